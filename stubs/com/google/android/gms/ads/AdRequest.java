package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request (no network here). Built by AdRequest.Builder.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
