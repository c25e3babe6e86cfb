package app.signin;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client of a remote service, and the callback types through which it reports its connection.
 */
public abstract class BaseClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }
}
