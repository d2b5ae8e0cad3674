package sollebex.nikunj.nicklock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import sollebex.nikunj.nicklock.util.S;

/**
 * Shared steps of the tests: a phone with installed apps, the first start, typing on a keypad and
 * the time password.
 */
final class TestSupport {

    private static long lastEventTime;

    private TestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Installs an app with a launcher activity, a label and an icon of one colour (iconColor). */
    static void installApp(String packagename, String label) {
        install(packagename, label, Intent.CATEGORY_LAUNCHER);
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        icon.eraseColor(iconColor(label));
        shadowOf(app().getPackageManager()).setApplicationIcon(packagename, new BitmapDrawable(app().getResources(), icon));
    }

    static int iconColor(String label) {
        return 0xFF000000 | label.hashCode();
    }

    /** Installs a home screen app (it answers the HOME intent). */
    static void installHomeApp(String packagename, String label) {
        install(packagename, label, Intent.CATEGORY_HOME);
    }

    private static void install(String packagename, String label, String category) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packagename;
        applicationInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packagename;
        packageInfo.applicationInfo = applicationInfo;
        shadowOf(app().getPackageManager()).installPackage(packageInfo);
        ComponentName main = new ComponentName(packagename, packagename + ".MainActivity");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * The app's first start on a phone with these apps: fresh settings, then NickApplication's
     * start-up (Robolectric already ran it once, before the apps were installed).
     */
    static void firstStart() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().clear().commit();
        ((NickApplication) app()).onCreate();
    }

    /** A finished setup: PIN 1234 and a recovery email are stored. */
    static S setUpDone() {
        S s = new S(app());
        s.setTempPin(new ArrayList<>(Arrays.asList(1, 2, 3, 4)));
        s.setEmail("me@example.com");
        return s;
    }

    /** Usage access as the user left it (Robolectric allows every app op until told otherwise). */
    static void usageAccess(boolean granted) {
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
    }

    /** A usage event that says this app came to the front. */
    static void bringToFront(String packagename) {
        lastEventTime = Math.max(lastEventTime + 1, System.currentTimeMillis() - 1000);
        shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(packagename, lastEventTime, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** Presses the keypad keys num_0 .. num_9 under root, one per digit. */
    static void type(View root, String digits) {
        for (char digit : digits.toCharArray()) {
            int id = app().getResources().getIdentifier("num_" + digit, "id", app().getPackageName());
            root.findViewById(id).performClick();
        }
    }

    /**
     * The current two-digit minute, which the time password ends with. Close to a minute's end it
     * first waits for the next minute, so the typed password does not go stale.
     */
    static String minute() {
        if (Calendar.getInstance().get(Calendar.SECOND) >= 55) {
            try {
                Thread.sleep((61 - Calendar.getInstance().get(Calendar.SECOND)) * 1000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return new SimpleDateFormat("mm").format(new Date());
    }

    /** A two-digit minute that is not the current one. */
    static String otherMinute() {
        return String.format("%02d", (Integer.parseInt(minute()) + 30) % 60);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
