/*
 * Loads one interstitial ad when constructed and shows it on request, reporting through an
 * InterstialListner. When "purchased" is set, construction does no ad setup and ShowInterstial
 * reports a close right away. Otherwise the loaded and isfailed flags, which the constructor's
 * listener sets, choose between three paths: show the ad now, report failure, or start or wait for
 * a load that shows the ad once it arrives. Each path installs a new AdListener, so later
 * callbacks go to the listener from the most recent ShowInterstial call.
 */
package sollebex.nikunj.nicklock.ad;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import sollebex.nikunj.nicklock.BuildConfig;
import sollebex.nikunj.nicklock.util.TinyDB;

public class Base_am_interstial_new {
    public static final String TAG = "Base_am_interstial";
    /**
     * Set true when the first load succeeds, and reset to false after the ad is shown.
     */
    boolean loaded = false;
    /**
     * Set on a load failure and never cleared here. After one failure, any ShowInterstial call
     * without a loaded ad reports onAdFailedClick.
     */
    boolean isfailed = false;
    TinyDB tinyDB;
    InterstitialAd mInterstitialAd;
    Context context;
    public InterstialListner interstialListner;

    public Base_am_interstial_new(final Context instance) {
        tinyDB = new TinyDB(instance);
        context = instance;

        if (tinyDB.getBoolean("purchased")) {
            Log.e("ShowInterstial", "Ad is blocked");
        } else {

            context = instance;
            loaded = false;
            // Stays null when "purchased" is set. ShowInterstial checks the same flag and returns
            // before it uses this field.
            mInterstitialAd = new InterstitialAd(instance);
            mInterstitialAd.setAdUnitId(BuildConfig.admob_interstial[0]);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.tagForChildDirectedTreatment(true);
            AdRequest adRequest = builder.build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (mInterstitialAd.isLoaded()) {
                        loaded = true;
                    }
                    Log.e(TAG, "onAdLoaded");
                }

                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e(TAG, "onAdClosed");
                }

                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    isfailed = true;
                    Log.e(TAG, "onAdFailedToLoad " + i.toString());
                }
            });
        }
    }

    public void ShowInterstial(final InterstialListner interstialListner) {
        this.interstialListner = interstialListner;
        if (tinyDB.getBoolean("purchased")) {
            if (this.interstialListner != null) {
                this.interstialListner.onAdCloseClick();
            }
            Log.e("ShowInterstial", "Ad is blocked");
            return;
        }
        // Trace: with loaded=false and isfailed=true, failure is reported at once. With both
        // false, a load is started or awaited. With loaded=true, the ad is shown directly.
        if (!loaded) {
            if (isfailed) {
                interstialListner.onAdFailedClick();
            } else {
                // No second request is started while one is in progress. In both cases the
                // listener below shows the ad once loading finishes.
                if (!mInterstitialAd.isLoading()) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.tagForChildDirectedTreatment(true);
                    AdRequest adRequest = builder.build();
                    mInterstitialAd.loadAd(adRequest);
                    Toast.makeText(context, "Please wait we are loading ads for you", Toast.LENGTH_SHORT).show();
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Base_am_interstial_new.this.interstialListner.onAdCloseClick();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError i) {
                        super.onAdFailedToLoad(i);
                        Base_am_interstial_new.this.interstialListner.onAdFailedClick();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // loaded is not set here, because the ad is shown as soon as it arrives.
                        mInterstitialAd.show();
                    }
                });

                return;
            }
        } else {
            Log.e("ShowInterstial", "Ad is showing");
            // The ad is shown first, then the listener is swapped so that closing or a later
            // failure reaches the caller's listener, guarded against null.
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(TAG, "onAdLoaded");
                }

                public void onAdClosed() {
                    super.onAdClosed();
                    if (Base_am_interstial_new.this.interstialListner != null)
                        Base_am_interstial_new.this.interstialListner.onAdCloseClick();

                    Log.e(TAG, "onAdClosed");
                }

                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    if (Base_am_interstial_new.this.interstialListner != null)
                        Base_am_interstial_new.this.interstialListner.onAdFailedClick();
                    Log.e(TAG, "onAdFailedToLoad " + i.toString());
                }
            });
            // Cleared so the next ShowInterstial takes the not-loaded path and requests a new ad,
            // unless isfailed is already set.
            loaded = false;
        }
    }
}
