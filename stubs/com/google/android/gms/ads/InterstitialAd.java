package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the interstitial ad: there is no ad server, so none ever loads. Both the renamed
 * members and the named ones that the pack list calls are here.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /**
     * Any number of calls pass here, while the real ad accepts its unit id only once.
     */
    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    /** Loads an ad: nothing to load from. */
    public void a(AdRequest request) {
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void a(AdListener listener) {
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }

    /** Whether an ad has loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
