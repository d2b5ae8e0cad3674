/*
 * Rewarded ad outcomes; earned is true when a reward was granted or ads are purchased.
 */
package sollebex.nikunj.nicklock.ad;

public interface RewardListner {
    void onAdClosed(boolean earned);

    void onAdopened();

    void onAdFailed();
}
