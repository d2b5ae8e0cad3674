/*
 * Receives interstitial outcomes: the ad was closed or skipped because ads are purchased, or it
 * failed to load.
 */
package sollebex.nikunj.nicklock.ad;

public interface InterstialListner {
    void onAdInstallClick();
    void onAdFailedClick();
    void onAdCloseClick();
}
