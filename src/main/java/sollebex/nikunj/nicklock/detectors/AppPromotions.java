/*
 * Picks one app to promote from a bundled JSON asset, moving to the next candidate on each call.
 * loadJSONFromAsset reads the asset as text. getadsList parses its "tools" array into name/package
 * maps and skips apps already installed on the device. getadsPackagename walks that filtered list
 * using a counter stored through S, so the position is kept between calls and between instances.
 */
package sollebex.nikunj.nicklock.detectors;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sollebex.nikunj.nicklock.interfaces.AdsTaker;
import sollebex.nikunj.nicklock.util.AppUtils;
import sollebex.nikunj.nicklock.util.S;

public class AppPromotions {
    Context mContext;
    S s;

    AdsTaker madsTaker;
    public AppPromotions(Context mContext, AdsTaker adsTaker) {
        this.mContext = mContext;
        s=new S(mContext);
        madsTaker=adsTaker;
    }

    /**
     * Builds one map per listed app that is not installed, with keys "app_name" and
     * "app_packagename". It returns null when the JSON cannot be parsed and an empty list when
     * every app is installed, so callers must treat these two cases separately.
     */
    private ArrayList<HashMap<String, String>> getadsList() {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONObject(loadJSONFromAsset()).getJSONArray("tools");
            ArrayList<HashMap<String, String>> appList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObj = jsonArray.getJSONObject(i);
                String app_name = jObj.getString("app_name");
                String app_pkgname = jObj.getString("app_package");


                // only promote apps that are not installed yet
                if (!AppUtils.appInstalledOrNot(mContext, app_pkgname)) {
                    HashMap<String, String> appDetail = new HashMap<>();
                    appDetail.put("app_name", app_name);
                    appDetail.put("app_packagename", app_pkgname);

                    appList.add(appDetail);
                }

            }
            return appList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rotates through the filtered list with the stored counter. Example with 3 apps: a counter of
     * 1 returns entry 1 and stores 2. A counter of 3 is not below 3, so it stores 0 and returns
     * entry 0. The list is rebuilt on each call and can shrink as apps get installed, so the
     * counter is checked against the current size before it is used as an index.
     */
    private  HashMap<String, String> getadsPackagename() {
        String jasonstring=loadJSONFromAsset();
        Log.e("jason**",jasonstring);
        ArrayList<HashMap<String, String>> adsList = getadsList();
        Log.e("jason**","1");
        // A null list (parse failure) and an empty list (nothing left to promote) both end in a
        // null return.
        if (adsList != null && !adsList.isEmpty()) {
            Log.e("jason**","2");
            int adsCounter = s.getAdsNumber();
            // cycle through the list, starting over at the end
            if (adsCounter < adsList.size()) {
                Log.e("jason**","3");
                s.setAdsNumber(adsCounter + 1);
                return adsList.get(adsCounter);

            } else {
                Log.e("jason**","4");
                s.setAdsNumber(0);
                return adsList.get(0);
            }
        }
        Log.e("jason**","5");
        return null;


    }


    /**
     * Reads the whole "TopApps.json" asset into one buffer sized from available() and decodes it
     * as UTF-8. It returns null if opening or reading the asset throws an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("TopApps.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
