package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the AdMob SDK's rewarded ad. With no ad server here a load always succeeds, and
 * showing the loaded ad reports opened, the reward and closed at once; the ad is then used.
 */
public class RewardedAd {
    public boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback loadCallback) {
        loaded = true;
        loadCallback.onRewardedAdLoaded();
    }

    /** True while a loaded ad has not been shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback showCallback) {
        loaded = false;
        showCallback.onRewardedAdOpened();
        showCallback.onUserEarnedReward(new RewardItem());
        showCallback.onRewardedAdClosed();
    }
}
