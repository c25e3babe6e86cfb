package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the AdMob SDK's interstitial ad. A load always succeeds here; showing it, in place
 * of a full-screen ad, tells the user with a toast that a test ad was shown, and uses it.
 */
public class InterstitialAd {
    public final Context context;
    public boolean loaded;

    public InterstitialAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Toast.makeText(context, "Test interstitial ad", Toast.LENGTH_SHORT).show();
    }
}
