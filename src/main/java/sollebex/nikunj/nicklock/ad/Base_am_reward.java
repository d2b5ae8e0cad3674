/*
 * Wraps a RewardedVideoAd. The constructor starts a load, and its listener only records whether
 * the load succeeded or failed. show replaces that listener with one that records whether a reward
 * was granted, dismisses any waiting dialog, shows the ad once it has loaded, and reports the
 * open, the close and any failure to a RewardListner. When "purchased" is set, show reports a
 * close with earned=true and shows no ad.
 */
package sollebex.nikunj.nicklock.ad;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import sollebex.nikunj.nicklock.BuildConfig;
import sollebex.nikunj.nicklock.util.TinyDB;

public class Base_am_reward {
    protected static final String TAG = "Base_am_reward";
    RewardedVideoAd mRewardedVideoAd;
    /**
     * Load state read by show: isloded means an ad is ready, and isfailed means the last load
     * failed or the last ad was closed.
     */
    boolean isloded = false;
    boolean isfailed = false;
    Dialog dialog;
    Context context;

    public Base_am_reward(Context instance) {

        context=instance;
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isloded = true;
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewarded(RewardItem reward) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                isloded = false;
                isfailed = true;
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        mRewardedVideoAd.loadAd(BuildConfig.admob_reward, builder.build());


    }

    public void show(final RewardListner rewardListner) {
        // A one-element array lets the anonymous listener write the result. It starts false on
        // each show call.
        final boolean[] rewarded = {false};
        if (new TinyDB(context).getBoolean("purchased")) {
            // A purchase counts as an earned reward without any ad being shown.
            rewardListner.onAdClosed(true);
        } else {
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem reward) {
                    rewarded[0] = true;
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    // Leaving the app keeps the reward; the close that follows reports it once.

                }

                @Override
                public void onRewardedVideoAdClosed() {
                    isloded = false;
                    // Marking the ad as failed after a close makes the next show start a fresh
                    // load instead of waiting for an ad that will never come.
                    isfailed = true;
                    rewardListner.onAdClosed(rewarded[0]);

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    try {
                        // Removes the waiting dialog that show opened. Any exception during
                        // dismissal is ignored, so rewardListner.onAdFailed is still called.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    rewardListner.onAdFailed();
                    isloded = false;
                    isfailed = true;

                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    // The ad is shown as soon as the load requested in show completes, so the
                    // caller does not need to call show again.
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    }
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    if (rewardListner != null) {
                        rewardListner.onAdopened();
                    }
                }

                @Override
                public void onRewardedVideoStarted() {

                }

                @Override
                public void onRewardedVideoCompleted() {

                }

            });
            // Trace: isloded=true shows the ad now. isfailed=true starts a new load and opens a
            // wait dialog. If neither is set, the constructor's load is still pending and only the
            // dialog is opened.
            if (isloded) {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            } else if (isfailed) {
                Toast.makeText(context, "Please Wait we are serving ads for you", Toast.LENGTH_SHORT)
                        .show();
                AdRequest.Builder builder = new AdRequest.Builder();
                mRewardedVideoAd.loadAd(BuildConfig.admob_reward, builder.build());
                dialog = NikDailog.show(context);
            } else {
                // No new request is made here, because the listener installed above shows the ad
                // once the pending load finishes.
                dialog = NikDailog.show(context);
                Toast.makeText(context, "Please Wait we are serving ads for you", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
