package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the AdMob SDK's native ad loader. With no ad server here, a load hands the
 * loaded-listener one native ad whose headline says it is a test ad; its other assets are absent.
 */
public class AdLoader {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

    public AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void loadAd(AdRequest request) {
        loadedListener.onUnifiedNativeAdLoaded(new TestNativeAd());
    }

    public static class Builder {
        public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        /** A load never fails here, so the listener of failed loads is never called. */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(loadedListener);
        }
    }

    static class TestNativeAd extends UnifiedNativeAd {
        public void destroy() {
        }

        public String getAdvertiser() {
            return null;
        }

        public String getBody() {
            return null;
        }

        public String getCallToAction() {
            return null;
        }

        public String getHeadline() {
            return "Test ad";
        }

        public NativeAd.Image getIcon() {
            return null;
        }

        public MediaContent getMediaContent() {
            return null;
        }

        public String getPrice() {
            return null;
        }

        public Double getStarRating() {
            return null;
        }

        public String getStore() {
            return null;
        }

        public VideoController getVideoController() {
            return new VideoController();
        }
    }
}
