/*
 * Loads an AdMob unified native ad into a TemplateView with id my_template inside a given layout.
 * The shorter overloads fill in defaults: no video options and no listener. When "purchased" is
 * set in TinyDB, no request is made and the layout is made invisible. On a load failure, a
 * supplied NativeListner is called; without one, the layout is hidden.
 */
package sollebex.nikunj.nicklock.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import sollebex.nikunj.nicklock.BuildConfig;
import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.util.TinyDB;

public class Base_am_native {
    protected static void show(final Context context, final RelativeLayout relativeLayout){
        show(context,relativeLayout,false);
    }

    /**
     * videoAd only adds muted-start video options; it does not ask for a video ad.
     */
    protected static void show(final Context context, final RelativeLayout relativeLayout, boolean videoAd){
        show(context, relativeLayout, videoAd,null);
    }
    /**
     * nativeListner may be null, and failures then hide relativeLayout directly.
     */
    protected static void show(final Context context, final RelativeLayout relativeLayout, boolean videoAd, final NativeListner nativeListner){

        TinyDB tinyDB = new TinyDB(context);
        if (tinyDB.getBoolean("purchased")) {
            relativeLayout.setVisibility(View.INVISIBLE);
            Log.e("ShowInterstial", "Ad is blocked");
        } else {


            AdLoader.Builder builder = new AdLoader.Builder(context, BuildConfig.admob_native);
            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            // The layout must contain a TemplateView with this id. The template is
                            // made visible only after an ad arrives.
                            TemplateView template = relativeLayout.findViewById(R.id.my_template);
                            template.setNativeAd(ad);
                            template.setVisibility(View.VISIBLE);

                        }
                    });

            // Native ad options are attached only when videoAd is true, and they make video start
            // muted.
            if (videoAd) {
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);
            }

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + errorCode);
                    relativeLayout.setVisibility(View.INVISIBLE);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + adError.toString());
                    // A supplied listener takes over failure handling, so the layout is hidden
                    // only when no listener was given.
                    if(nativeListner!=null){
                        nativeListner.onAdFailed();
                    }else {
                        relativeLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }).build();

            // The request is built without options, unlike the interstitial requests, which set
            // child-directed treatment.
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }
}
