/*
 * Stand-in for Google's AdMob SDK (play-services-ads), which no served registry has: the events
 * that an ad reports. Each does nothing unless the app overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}
