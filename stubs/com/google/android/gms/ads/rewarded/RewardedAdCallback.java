package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the AdMob SDK's rewarded ad show callback.
 */
public abstract class RewardedAdCallback {
    public abstract void onRewardedAdOpened();

    public abstract void onRewardedAdFailedToShow(int errorCode);

    public abstract void onUserEarnedReward(RewardItem reward);

    public abstract void onRewardedAdClosed();
}
