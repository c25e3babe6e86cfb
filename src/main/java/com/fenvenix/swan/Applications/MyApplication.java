package com.fenvenix.swan.Applications;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import config.AppConfig;

/**
 * The application: holds the ad network and its ad units (the networks' public test units), shows
 * banners and interstitials of that network, and plays the looped ringtones.
 */
public class MyApplication extends Application {

	public String admobNetwork = "admob", facebookNetwork = "facebook";
	public String adNetwork = AppConfig.adNetwork;
	public String admobPublisherId = "pub-3940256099942544";
	public String admobBanner = "ca-app-pub-3940256099942544/6300978111";
	public String admobInterstitial = "ca-app-pub-3940256099942544/1033173712";
	public String admobRewarded = "ca-app-pub-3940256099942544/5224354917";
	public String admobNative = "ca-app-pub-3940256099942544/2247696110";
	public String facebookBanner = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
	public String facebookInterstitial = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
	public String facebookNative = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

	public InterstitialAd interstitialAd;
	public com.facebook.ads.InterstitialAd facebookInterstitialAd;
	public MediaPlayer soundPlayer;

	@Override
	public void onCreate() {
		super.onCreate();
		loadInterstitial();
	}

	/**
	 * Puts the chosen network's banner into the layout and loads it.
	 */
	public void showBanner(RelativeLayout layout) {
		layout.removeAllViews();
		if (adNetwork.equals(facebookNetwork)) {
			com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, facebookBanner);
			layout.addView(adView);
			adView.loadAd();
		} else {
			AdView adView = new AdView(this, admobBanner);
			layout.addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	public void loadInterstitial() {
		if (adNetwork.equals(facebookNetwork)) {
			facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, facebookInterstitial);
			facebookInterstitialAd.loadAd();
		} else {
			interstitialAd = new InterstitialAd(this, admobInterstitial);
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Shows the chosen network's interstitial when one is loaded, then loads the next.
	 */
	public void showInterstitial() {
		if (adNetwork.equals(facebookNetwork)) {
			if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
				facebookInterstitialAd.show();
			}
		} else if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		loadInterstitial();
	}

	/**
	 * Plays the raw sound over and over until stopSound.
	 */
	public void playSoundLooped(Context context, int rawId) {
		stopSound();
		soundPlayer = MediaPlayer.create(context, rawId);
		soundPlayer.setLooping(true);
		soundPlayer.start();
	}

	public void stopSound() {
		if (soundPlayer != null) {
			soundPlayer.stop();
			soundPlayer.release();
			soundPlayer = null;
		}
	}
}
