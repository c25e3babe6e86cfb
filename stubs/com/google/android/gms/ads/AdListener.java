package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener: onAdFailedToLoad hears of a failed load.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
