package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import a2.d_2;

/**
 * Stand-in for the AdMob SDK's banner view. With no ad server here, a load leaves it empty.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, String adUnitId) {
        super(context);
    }

    public void loadAd(d_2 request) {
    }
}
