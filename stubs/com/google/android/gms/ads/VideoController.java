package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's controller of a native ad's video.
 */
public class VideoController {
}
