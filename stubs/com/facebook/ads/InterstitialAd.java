package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Audience Network SDK's interstitial ad. A load always succeeds here; showing it,
 * in place of a full-screen ad, tells the user with a toast that a test ad was shown, and uses it.
 */
public class InterstitialAd implements Ad {
    public final Context context;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Toast.makeText(context, "Test interstitial ad", Toast.LENGTH_SHORT).show();
    }
}
