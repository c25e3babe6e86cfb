/*
 * Adapts a GoogleApiClient.OnConnectionFailedListener to BaseClient.ConnectionFailedListener,
 * passing each ConnectionResult unchanged to the wrapped delegate.
 */
package app.signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailedAdapter implements BaseClient.ConnectionFailedListener {
    public final GoogleApiClient.OnConnectionFailedListener delegate;

    public ConnectionFailedAdapter(GoogleApiClient.OnConnectionFailedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // No filtering or translation happens here, so the delegate sees the same result object.
        delegate.onConnectionFailed(connectionResult);
    }
}
