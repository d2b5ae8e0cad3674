/*
 * Application subclass that stores a static reference to itself, configures the ads SDK, sets up
 * the settings object and TinyDB, and starts DBFlow. On the first launch it then seeds the
 * database with one Locker row per launchable app. The order in onCreate matters: the static
 * instance is set first, and FlowManager must be initialized before the seeding step uses it. The
 * database overrides pass the result of getDatabasePath to the framework, so that method alone
 * decides where databases are opened, created and deleted.
 */
package sollebex.nikunj.nicklock;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sollebex.nikunj.nicklock.model.Locker;
import sollebex.nikunj.nicklock.util.C;
import sollebex.nikunj.nicklock.util.L;
import sollebex.nikunj.nicklock.util.S;
import sollebex.nikunj.nicklock.util.TinyDB;

public class NickApplication extends Application {
    public static String Tag = "NickApplication";
    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before the
     * Application is created.
     */
    private static NickApplication nickApplication;
    /**
     * Replaced with an empty list on every onCreate; nothing in this class adds to it.
     */
    private static List<AppCompatActivity> activityList;
    private S settings;
    private TinyDB tinyDB;

    public static NickApplication getInstance() {
        return nickApplication;
    }

    public void onCreate() {
        super.onCreate();
        nickApplication = this;

        // Registers one device id for test ads, so ad requests from that device get test
        // creatives.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("72AB9C457869E7BA608FEE0BA26A778E")).build());

        activityList = new ArrayList<>();
        settings = new S(this);
        settings.updatecolor(this);
        tinyDB = new TinyDB(this);
        // Must stay before getLauncherPackagename, which gets a model adapter and a database from
        // FlowManager.
        FlowManager.init(new FlowConfig.Builder(this).build());
        getLauncherPackagename();
    }


    /**
     * On first start, stores every launchable app except home launchers,
     * the Google search apps and this app as a Locker entry.
     */
    private void getLauncherPackagename() {
        Log.e("1", "1");
        // The seeding runs only while the first-run flag reads false. The flag is set to true at
        // the end of the block, so every later start skips it.
        if (!tinyDB.getBoolean(C.NickLock_First)) {
            settings.setItruder(false);
            settings.setAutoLock(true);
            settings.setAlarmState(true);
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // Every activity that answers the HOME category is a launcher, and its package goes
            // into the exclusion list next to the two fixed entries.
            final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            final List<String> packagesToExclude = new ArrayList<>();
            packagesToExclude.add(C.Google);
            packagesToExclude.add(C.Google_Searchbox);
            for (ResolveInfo ri : list) {
                packagesToExclude.add(ri.activityInfo.packageName);
                L.e("New Launcher Found: " + ri.activityInfo.packageName);
            }
            Intent i = new Intent(Intent.ACTION_MAIN, null);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> allApps = getPackageManager().queryIntentActivities(i, 0);
            List<Locker> lockWrappers = new ArrayList<>();
            for (ResolveInfo ri : allApps) {
                Locker lockWrapper = new Locker(ri.activityInfo.packageName, 0);
                Log.e(Tag, "Launcher package " + ri.activityInfo.packageName);
                // Excluded packages and this app's own package are skipped. A package with several
                // launcher activities adds one Locker per activity.
                if (packagesToExclude.contains(ri.activityInfo.packageName) || ri.activityInfo.packageName.equals(getPackageName())) {

                } else {
                    lockWrappers.add(lockWrapper);

                }
            }
            ModelAdapter<Locker> adapter = FlowManager.getModelAdapter(Locker.class);
            // All rows go into a single insert transaction; an empty list inserts nothing.
            FastStoreModelTransaction<Locker> fstransaciton = FastStoreModelTransaction.insertBuilder(adapter)
                    .addAll(lockWrappers)
                    .build();
            FlowManager.getDatabase(LockBase.class).executeTransaction(fstransaciton);
                Log.e("1", "2");
             // The flag is written only after executeTransaction returns. If the process stops
             // earlier, the next start runs the seeding again.
             tinyDB.putBoolean(C.NickLock_First, true);
        }
    }


    /**
     * The name is turned into an absolute path through getDatabasePath before the framework opens
     * the database.
     */
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), mode, factory);
    }

    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), mode, factory, errorHandler);
    }

    public boolean deleteDatabase(String name) {
        return super.deleteDatabase(getDatabasePath(name).getAbsolutePath());
    }

    // Databases live in the app's private database directory.
    public File getDatabasePath(String name) {
        return super.getDatabasePath(name);
    }
}
