package sollebex.nikunj.nicklock.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import sollebex.nikunj.nicklock.ui.SetupActivity;
import sollebex.nikunj.nicklock.util.AppUtils;

/**
 * Runs while the usage access settings are open: once access is granted it brings the setup
 * screen back to the front and stops.
 */
public class Stepup extends Service {

    private static final long INTERVAL_MS = 1000;

    Handler handler;
    Runnable checker;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        checker = new Runnable() {
            @Override
            public void run() {
                if (AppUtils.hasUsageStatsPermission(Stepup.this)) {
                    // CLEAR_TOP closes the settings screen above the setup screen, which then gets
                    // its activity result; SINGLE_TOP keeps the setup screen as it is.
                    startActivity(new Intent(Stepup.this, SetupActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    stopSelf();
                } else {
                    handler.postDelayed(this, INTERVAL_MS);
                }
            }
        };
        handler.postDelayed(checker, INTERVAL_MS);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checker);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
