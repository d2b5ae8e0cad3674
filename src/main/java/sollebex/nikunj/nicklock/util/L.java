/*
 * Writes error-level log messages under one fixed tag.
 */
package sollebex.nikunj.nicklock.util;

import android.util.Log;

public class L {

    public static void e(String msg) {
        Log.e("NickLock", msg);
    }
}
