/*
 * Static helpers over PackageManager and AppOpsManager: app labels, install checks, the
 * usage-access check that Stepup waits on, a jump to the home screen and the hashing of the reset
 * code.
 */
package sollebex.nikunj.nicklock.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {

    /**
     * The app's label, or the package name when the app is not installed.
     */
    public static String getAppName(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packagename, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packagename;
        }
    }

    public static void goHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns the mode instead of throwing; only MODE_ALLOWED counts, so
        // MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as no access.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean appInstalledOrNot(Context context, String packagename) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * One-way hash of the reset code (SHA-256 as hex), so the stored value does not give the code
     * back.
     */
    public static String hash(String text) {
        try {
            // SHA-256 gives 32 bytes; UTF-8 fixes the byte form of the text, so the same code
            // always hashes the same.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Two lowercase hex digits per byte, negative bytes included: byte -1 gives "ff"
                // and byte 10 gives "0a", so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
