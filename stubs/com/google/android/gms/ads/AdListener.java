// Stand-in for the Google Mobile Ads library: a small working replacement written for this
// project; there is no ad network here, so no ad ever loads. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * Ad events; every method does nothing unless overridden. A failed load is reported through
 * onAdFailedToLoad(LoadAdError) only.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Older form of the failure event; never called by these classes. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }
}
