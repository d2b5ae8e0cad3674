package sollebex.nikunj.nicklock.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import sollebex.nikunj.nicklock.detectors.Detector;
import sollebex.nikunj.nicklock.detectors.LollipopDetector;
import sollebex.nikunj.nicklock.model.Locker;
import sollebex.nikunj.nicklock.model.Locker_Table;
import sollebex.nikunj.nicklock.ui.LockerActivity;
import sollebex.nikunj.nicklock.util.S;

/**
 * Watches which app is in front and opens the lock screen for locked apps; keeps the Locker rows
 * in step with installed and removed apps.
 */
public class LockService extends Service {

    private static final long INTERVAL_MS = 500;
    private static LockService lockService;

    private final Detector detector = new LollipopDetector();
    private Handler handler;
    private Runnable poller;
    private BroadcastReceiver packageReceiver;
    private S s;
    /**
     * The app last seen in front. A locked app is asked for only when it comes to the front after
     * another app, so after unlocking it stays open.
     */
    private String lastPackagename;

    /**
     * The running service, or null when it is not running.
     */
    public static LockService getinstace() {
        return lockService;
    }

    public void setLastPackagename(String packagename) {
        lastPackagename = packagename;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lockService = this;
        s = new S(this);
        handler = new Handler();
        poller = new Runnable() {
            @Override
            public void run() {
                checkForeground();
                handler.postDelayed(this, INTERVAL_MS);
            }
        };
        handler.post(poller);

        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // an update sends removed and added with EXTRA_REPLACING; the row stays as it is
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    return;
                }
                String packagename = intent.getData().getSchemeSpecificPart();
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    new Locker(packagename, s.getAutoLock() ? 1 : 0).save();
                } else {
                    LockData.removePackage(packagename);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    private void checkForeground() {
        String foreground = detector.getForegroundApp(this);
        // The lock screen itself comes to the front too; it does not count as another app.
        if (foreground == null || foreground.equals(getPackageName()) || foreground.equals(lastPackagename)) {
            return;
        }
        lastPackagename = foreground;
        if (!s.getAppState()) {
            return;
        }
        Locker locker = SQLite.select().from(Locker.class).where(Locker_Table.packagename.eq(foreground)).querySingle();
        if (locker != null && locker.getIsLocked() == 1) {
            startActivity(new Intent(this, LockerActivity.class)
                    .putExtra(getPackageName(), foreground)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poller);
        unregisterReceiver(packageReceiver);
        lockService = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
