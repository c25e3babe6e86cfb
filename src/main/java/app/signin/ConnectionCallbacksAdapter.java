/*
 * Adapts a GoogleApiClient.ConnectionCallbacks to the BaseClient.ConnectionCallbacks interface,
 * passing each suspension cause and connection bundle unchanged to the wrapped delegate.
 */
package app.signin;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionCallbacksAdapter implements BaseClient.ConnectionCallbacks {
    /**
     * Public and final, so the wrapped callbacks are fixed once the adapter is built.
     */
    public final GoogleApiClient.ConnectionCallbacks delegate;

    public ConnectionCallbacksAdapter(GoogleApiClient.ConnectionCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        delegate.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        delegate.onConnected(bundle);
    }
}
