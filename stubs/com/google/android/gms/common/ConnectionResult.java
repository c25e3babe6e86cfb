package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' connection result: an error code.
 */
public class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
