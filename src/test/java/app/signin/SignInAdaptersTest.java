/*
 * Checks the sign-in glue under Robolectric: the two adapters pass each callback through
 * unchanged, and SignInButtonCreatorProxy sends createSignInButton over a real Binder to a fake
 * creator. The fake decodes the call in the order the proxy must write it, records every value it
 * reads, and answers with a chosen binder or an exception. The tests then compare the recorded
 * list and the returned object.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.SignInButtonConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.RemoteObject;

@RunWith(RobolectricTestRunner.class)
public class SignInAdaptersTest {

    /** Plays the remote creator: reads the call, records it, and answers with its reply binder. */
    static class RemoteCreator extends Binder {
        /**
         * Holds, in order: transaction code, the wrapper's binder, the config-present flag, and,
         * only when that flag is 1, the config's two ints.
         */
        final List<Object> received = new ArrayList<>();
        IBinder replyBinder;
        RuntimeException error;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the parcel starts with this interface token, so a proxy that writes
            // another descriptor fails every test that transacts.
            data.enforceInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            received.add(code);
            received.add(data.readStrongBinder());
            int present = data.readInt();
            received.add(present);
            if (present == 1) {
                received.add(data.readInt());
                received.add(data.readInt());
            }
            // An exception written here is rethrown on the caller's side by Parcel.readException
            // in BaseProxy.transact.
            if (error != null) {
                reply.writeException(error);
                return true;
            }
            reply.writeNoException();
            reply.writeStrongBinder(replyBinder);
            return true;
        }
    }

    @Test
    public void connectionCallbacksAreForwarded() {
        List<Object> calls = new ArrayList<>();
        ConnectionCallbacksAdapter adapter = new ConnectionCallbacksAdapter(new GoogleApiClient.ConnectionCallbacks() {
            public void onConnected(Bundle bundle) {
                calls.add(bundle);
            }

            public void onConnectionSuspended(int cause) {
                calls.add(cause);
            }
        });
        Bundle bundle = new Bundle();
        adapter.onConnected(bundle);
        adapter.onConnectionSuspended(2);
        assertSame(bundle, calls.get(0));
        assertEquals(2, calls.get(1));
    }

    @Test
    public void connectionFailureIsForwarded() {
        List<ConnectionResult> calls = new ArrayList<>();
        ConnectionResult result = new ConnectionResult(7);
        new ConnectionFailedAdapter(calls::add).onConnectionFailed(result);
        assertSame(result, calls.get(0));
    }

    @Test
    public void createSignInButtonSendsTransactionTwoAndReturnsTheRemoteObject() throws RemoteException {
        RemoteCreator remote = new RemoteCreator();
        remote.replyBinder = new Binder();
        RemoteObject wrapper = new RemoteObject.Stub() {
        };
        RemoteObject result = new SignInButtonCreatorProxy(remote).createSignInButton(wrapper, new SignInButtonConfig(1, 2));
        assertSame(remote.replyBinder, result.asBinder());
        // SignInButtonConfig(1, 2) arrives as flag 1 followed by 1 and 2, after code 2 and the
        // wrapper's binder.
        assertEquals(List.of(2, wrapper.asBinder(), 1, 1, 2), remote.received);
    }

    @Test
    public void nullArgumentsAndLocalOrNullRepliesComeThroughAsSuch() throws RemoteException {
        RemoteCreator remote = new RemoteCreator();
        RemoteObject local = new RemoteObject.Stub() {
        };
        remote.replyBinder = local.asBinder();
        // The reply binder belongs to a local Stub, so the proxy must hand back that very object,
        // as asInterface does for a binder that holds one, rather than a proxy.
        assertSame(local, new SignInButtonCreatorProxy(remote).createSignInButton(null, null));
        // A null wrapper and a null config go out as a null binder and a 0 flag, with no config
        // ints after it.
        assertEquals(Arrays.asList(2, null, 0), remote.received);

        remote.replyBinder = null;
        assertNull(new SignInButtonCreatorProxy(remote).createSignInButton(null, null));
    }

    @Test
    public void remoteErrorComesBackAsException() throws RemoteException {
        RemoteCreator remote = new RemoteCreator();
        remote.error = new IllegalStateException("creator failed");
        try {
            new SignInButtonCreatorProxy(remote).createSignInButton(null, new SignInButtonConfig(0, 0));
            fail("the remote error was lost");
        } catch (IllegalStateException e) {
            assertEquals("creator failed", e.getMessage());
        }
    }
}
