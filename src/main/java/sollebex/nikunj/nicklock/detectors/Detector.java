package sollebex.nikunj.nicklock.detectors;

import android.content.Context;

public interface Detector {
    /**
     * The package name of the app in front, or null when it cannot be told.
     */
    String getForegroundApp(Context context);
}
