/*
 * Answers whether a given service class is running and whether this app's accessibility service is
 * turned on in system settings. It also starts LockService by its intent action within this
 * package.
 */
package sollebex.nikunj.nicklock.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import sollebex.nikunj.nicklock.service.LockService;
import sollebex.nikunj.nicklock.service.MyAccessibilityService;

public class SeviceChecker {

    private static final String TAG = "ContentValues";

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list, and a match is made on the running service's
        // fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public static boolean isAccessibilitySettingsOn(Context mContext) {
        // Stays 0 if the setting is missing, which is then treated like accessibility being off.
        int accessibilityEnabled = 0;
        // Entries in the enabled-services setting have the form package/class, so the same form is
        // built for comparison, such as
        // pkg/sollebex.nikunj.nicklock.service.MyAccessibilityService.
        final String service = mContext.getPackageName() + "/" + MyAccessibilityService.class.getCanonicalName();
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v(TAG, "accessibilityEnabled = " + accessibilityEnabled);

        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        // Only the global switch value 1 goes on to check the service list; any other value
        // returns false.
        if (accessibilityEnabled == 1) {
            Log.v(TAG, "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            // The setting is a colon-separated list such as first/A:pkg/B. Each entry is compared
            // ignoring case, and the first match returns true.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    Log.v(TAG, "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.v(TAG, "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            Log.v(TAG, "***ACCESSIBILITY IS DISABLED***");
        }

        return false;
    }


    public static void serviceStart(Context context) {
        isMyServiceRunning(context, LockService.class);
        // setPackage limits the implicit action intent to components of this app.
        Intent intent = new Intent("nikunj.sollebex.nicklock.LockService").setPackage(context.getPackageName());
        context.startService(intent);
    }


}
