/*
 * Client-side binder proxy for the ISignInButtonCreator interface. It writes the caller's
 * RemoteObject and a SignInButtonConfig into a parcel, sends the transaction, and wraps the
 * returned binder as a RemoteObject.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.SignInButtonConfig;

import binder.BaseProxy;
import binder.ParcelCodec;
import remote.RemoteObject;

public final class SignInButtonCreatorProxy extends BaseProxy implements SignInButtonCreator {

    public SignInButtonCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    @Override
    public final RemoteObject createSignInButton(RemoteObject wrapper, SignInButtonConfig signInButtonConfig) throws RemoteException {
        Parcel data = obtainData();
        // Argument order is the wire layout: the wrapper binder goes first, then the config
        // parcelable.
        ParcelCodec.writeStrongInterface(data, wrapper);
        ParcelCodec.writeParcelable(data, signInButtonConfig);
        // transaction code 2 asks the remote creator for the button
        Parcel reply = transact(2, data);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read out.
        reply.recycle();
        return result;
    }
}
