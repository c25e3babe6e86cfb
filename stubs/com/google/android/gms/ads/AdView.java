package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's banner view. With no ad server here, a load leaves it empty.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, String adUnitId) {
        super(context);
    }

    public void loadAd(AdRequest request) {
    }
}
