/*
 * Declares the binder call that asks a remote creator to build a sign-in button from a wrapped
 * object and its configuration.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.SignInButtonConfig;

import remote.RemoteObject;

/**
 * The remote creator of sign-in buttons.
 */
public interface SignInButtonCreator extends IInterface {
    RemoteObject createSignInButton(RemoteObject wrapper, SignInButtonConfig config) throws RemoteException;
}
