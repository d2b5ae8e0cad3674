/*
 * Puts an AdMob smart banner into a given layout, or hides the layout when the "purchased" flag in
 * TinyDB is set.
 */
package sollebex.nikunj.nicklock.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import sollebex.nikunj.nicklock.util.TinyDB;

public class Banner {
    /**
     * Static, and recreated on every Admob call from the context passed in that call.
     */
    static TinyDB tinyDB;
    public static void Admob(final Context context, RelativeLayout bannerld) {
        tinyDB = new TinyDB(context);
        if (tinyDB.getBoolean("purchased")) {
            bannerld.setVisibility(View.GONE);
            Log.e("ShowInterstial", "Ad is blocked");
        } else {
            AdView admobView = new AdView(context);
            admobView.setAdSize(AdSize.SMART_BANNER);
            admobView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            admobView.loadAd(new AdRequest.Builder().build());
            bannerld.addView(admobView);
        }
    }

}
