// Stand-in for the Google Mobile Ads library: a small working replacement written for this
// project; there is no ad network here, so no ad ever loads. Only the members the app calls.
package com.google.android.gms.ads.reward;

/**
 * The reward earned by watching a rewarded video.
 */
public interface RewardItem {

    String getType();

    int getAmount();
}
