package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the AdMob SDK's reward item, handed over when a rewarded ad has been watched.
 */
public class RewardItem {
}
