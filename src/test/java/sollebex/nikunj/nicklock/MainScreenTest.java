/*
 * Drives MainActivity under Robolectric after a finished setup and checks what a user sees and
 * what gets stored: the app list with locked apps first, a row tap writing the lock state to the
 * Locker table, the drawer's protection switch and screens, the double-back exit, the hidden ad
 * space and ManagerSpace closing itself. Every test first calls start(), which runs AsyncTask work
 * inline and idles the main looper so the list exists before any assertion. The other helpers read
 * the screen back: rows() turns the RecyclerView into "Label locked/open" strings while checking
 * each icon, storedLock() reads the database, and frames() advances the clock while drawing the
 * window so drawer animations move on. Writes and icon loads from other threads are polled with
 * waitFor(), which both sleeps and advances the looper clock.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sollebex.nikunj.nicklock.TestSupport.app;
import static sollebex.nikunj.nicklock.TestSupport.idle;
import static sollebex.nikunj.nicklock.TestSupport.idleFor;
import static sollebex.nikunj.nicklock.TestSupport.texts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuDrawable.IconState;
import com.google.android.material.navigation.NavigationView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import sollebex.nikunj.nicklock.fragment.ChangePinFragment;
import sollebex.nikunj.nicklock.fragment.FeedbackFragment;
import sollebex.nikunj.nicklock.fragment.FragmentMain;
import sollebex.nikunj.nicklock.fragment.FragmentSetting;
import sollebex.nikunj.nicklock.model.Locker;
import sollebex.nikunj.nicklock.model.Locker_Table;
import sollebex.nikunj.nicklock.ui.ManagerSpace;
import sollebex.nikunj.nicklock.util.S;
import sollebex.nikunj.nicklock.util.TinyDB;

/** The main screen after setup, its drawer, its ad space, and ManagerSpace. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Set by start(). shown(), rows(), icon(), clickToolbarIcon(), frames() and pick() all read
     * it, so start() must run before them. A test that calls start() twice then works on the newer
     * activity.
     */
    private MainActivity activity;

    /** A finished setup, then MainActivity shown on the screen (the package lookups run inline). */
    private MainActivity start() {
        TestSupport.setUpDone();
        // ShadowPausedAsyncTask.overrideExecutor(Runnable::run) makes paused-looper AsyncTasks run
        // on the calling thread, so the installed-package lookups complete during setup() instead
        // of on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are attached to a window.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Flushes main-looper work posted during startup, such as fragment transactions and
        // adapter updates, before the caller reads the screen.
        idle();
        return activity;
    }

    private Fragment shown() {
        // Returns whichever fragment currently sits in R.id.content_main, or null if none is
        // there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Waits briefly for work of other threads (database writes, icon loads) to show; the clock moves on with it. */
    private static void waitFor(BooleanSupplier done) {
        // At most 100 rounds of 20 ms real sleep plus 20 ms of looper time, about 2 s in all. On
        // timeout the loop just ends, and the caller's next assertEquals reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the loop keeps polling.
                Thread.currentThread().interrupt();
            }
            // Advances the main looper so results that other threads post back, such as a loaded
            // icon, get delivered.
            idleFor(20);
        }
    }

    private static int storedLock(String packagename) {
        Locker row = SQLite.select().from(Locker.class).where(Locker_Table.packagename.eq(packagename)).querySingle();
        // -1 means no row exists for the package, kept apart from 0 (open) and 1 (locked). Tests
        // use it to check that a row was deleted.
        return row == null ? -1 : row.getIsLocked();
    }

    /** The list as the user reads it: "Label locked" or "Label open", top to bottom, each with its icon. */
    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        List<String> rows = new ArrayList<>();
        // Reads only the attached child views, so every row counts only when the whole list fits
        // on screen; the count check at the end compares against the adapter to catch a cut-off
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView icon = row.findViewById(R.id.iv_icon);
            String label = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
            // Icons load off the main thread, so each row waits for its drawable before the pixel
            // is read.
            waitFor(() -> icon.getDrawable() != null);
            // The top-left pixel must equal the colour TestSupport.iconColor gives for this label,
            // which shows each row shows its own app's icon and not a recycled one. The label is
            // the failure message.
            assertEquals(label, TestSupport.iconColor(label), ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0));
            // The checkbox state on screen decides "locked" or "open", not the stored value.
            rows.add(label + (((CheckBox) row.findViewById(R.id.lock_check)).isChecked() ? " locked" : " open"));
        }
        assertEquals(list.getAdapter().getItemCount(), rows.size());
        return rows;
    }

    private IconState icon() {
        // Casts the navigation icon to MaterialMenuDrawable. The tests expect BURGER on the app
        // list and ARROW on sub-screens.
        return ((MaterialMenuDrawable) ((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon()).getIconState();
    }

    /** Taps the toolbar's burger/arrow button. */
    private void clickToolbarIcon() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        boolean clicked = false;
        // Finds the toolbar's navigation button by comparing each ImageButton's drawable with the
        // navigation icon by identity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                clicked = child.performClick();
            }
        }
        // Fails if no child matched or if the matched button had no click listener, since
        // performClick returns false then.
        assertTrue(clicked);
        // A second of drawn frames lets the drawer's open or close animation finish.
        frames(1000);
    }

    /**
     * Lets time pass while the screen is drawn every frame, as a phone does: the drawer slides
     * only as it is drawn.
     */
    private void frames(long millis) {
        View screen = activity.getWindow().getDecorView();
        // An offscreen ARGB_8888 bitmap the size of the window. The decor view must already be
        // laid out with a non-zero size, because createBitmap rejects zero dimensions.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 16 ms steps approximate 60 frames a second. For 1000 ms, t runs 0, 16, … 992, which
        // gives 63 draws.
        for (long t = 0; t < millis; t += 16) {
            idleFor(16);
            screen.draw(canvas);
        }
    }

    /** Opens the drawer with the toolbar button and picks a menu item; waits for the screen change. */
    private void pick(int itemId) {
        clickToolbarIcon();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Fires the menu item as if tapped, which triggers the NavigationView's selection
        // listener.
        nav.getMenu().performIdentifierAction(itemId, 0);
        // Lets the drawer close and the fragment transaction complete before the caller checks
        // shown().
        frames(1000);
    }

    @Test
    public void appListShowsLockedFirstAndATapStoresTheState() {
        TestSupport.installApp("com.example.mail", "Mail");
        TestSupport.installApp("com.example.chat", "Chat");
        // Seeds a Locker row for both apps before Chat is marked locked directly in the database.
        TestSupport.firstStart();
        SQLite.update(Locker.class).set(Locker_Table.isLocked.eq(1))
                .where(Locker_Table.packagename.eq("com.example.chat")).execute();

        start();
        // The activity is expected to start the lock service by this action string when it opens.
        assertEquals("nikunj.sollebex.nicklock.LockService", shadowOf(activity).getNextStartedService().getAction());
        // Chat is listed first because it is locked, even though Mail was installed first.
        assertEquals(Arrays.asList("Chat locked", "Mail open"), rows());

        RecyclerView list = activity.findViewById(R.id.main_recycler);
        // Index 1 is Mail. The tap flips its checkbox at once, but the database write lands later,
        // so the stored value is polled.
        list.getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList("Chat locked", "Mail locked"), rows());
        waitFor(() -> storedLock("com.example.mail") == 1);
        assertEquals(1, storedLock("com.example.mail"));
        // Unlocking Chat does not reorder the visible list; only the stored state is checked here.
        list.getChildAt(0).performClick();
        idle();
        waitFor(() -> storedLock("com.example.chat") == 0);
        assertEquals(0, storedLock("com.example.chat"));

        // A fresh start rebuilds the list from the database. Mail (locked) now sorts above Chat
        // (open), so the order comes from the stored state at load time.
        start();
        assertEquals(Arrays.asList("Mail locked", "Chat open"), rows());
    }

    @Test
    public void appsThatAreGoneAreDroppedAndTheOthersKeepTheirOwnState() {
        TestSupport.installApp("com.example.a", "Alpha");
        TestSupport.installApp("com.example.c", "Gamma");
        // An app whose label equals its package name.
        TestSupport.installApp("com.example.nolabel", "com.example.nolabel");
        new Locker("com.example.a", 1).save();
        // com.example.b has a row but no installed app.
        new Locker("com.example.b", 1).save();
        new Locker("com.example.c", 0).save();
        new Locker("com.example.nolabel", 0).save();

        start();
        assertEquals(Arrays.asList("Alpha locked", "Gamma open"), rows());
        // Rows for uninstalled packages are deleted at startup, not just hidden.
        assertEquals(-1, storedLock("com.example.b"));
        // The app labelled with its own package name is also removed from the database, not only
        // from the list.
        assertEquals(-1, storedLock("com.example.nolabel"));

        // the remaining rows still toggle their own app
        ((RecyclerView) activity.findViewById(R.id.main_recycler)).getChildAt(1).performClick();
        idle();
        waitFor(() -> storedLock("com.example.c") == 1);
        assertEquals(Arrays.asList("Alpha locked", "Gamma locked"), rows());
        assertEquals(1, storedLock("com.example.c"));
        // Alpha's locked state is untouched by the tap on Gamma's row.
        assertEquals(1, storedLock("com.example.a"));
    }

    @Test
    public void drawerShowsAccountSwitchesProtectionAndOpensItsScreens() {
        start();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The drawer header shows the account email that the finished setup stored.
        assertEquals("me@example.com", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_account)).getText().toString());
        Switch protection = (Switch) nav.getMenu().findItem(R.id.nav_app_state).getActionView();
        // Protection is on after setup, and the drawer's action-view Switch reflects it.
        assertTrue(protection.isChecked());

        // The drawer switch writes the app state to S directly, with no confirmation.
        protection.performClick();
        assertFalse(new S(app()).getAppState());
        pick(R.id.nav_setting);
        assertTrue(shown() instanceof FragmentSetting);
        Switch settingsState = activity.findViewById(R.id.switch_state);
        // Settings reads the same S flag, so it opens showing protection off.
        assertFalse(settingsState.isChecked());
        // Switching it back on in Settings also re-checks the drawer switch, which shows that both
        // views track the one stored flag.
        settingsState.performClick();
        assertTrue(new S(app()).getAppState());
        assertTrue(protection.isChecked());
        activity.onBackPressed();
        // Back returns to the app list; a second of looper time lets the transaction and
        // animations finish.
        idleFor(1000);
        assertTrue(shown() instanceof FragmentMain);

        pick(R.id.nav_password);
        assertTrue(shown() instanceof ChangePinFragment);
        // Sub-screens turn the toolbar's burger into an arrow.
        assertEquals(IconState.ARROW, icon());
        activity.onBackPressed();
        idleFor(1000);
        assertTrue(shown() instanceof FragmentMain);
        // Going back to the list restores the burger.
        assertEquals(IconState.BURGER, icon());

        pick(R.id.nav_feedback);
        assertTrue(shown() instanceof FeedbackFragment);
        assertEquals(IconState.ARROW, icon());
        // On a sub-screen the toolbar arrow acts as back: it returns to the list and leaves the
        // activity running.
        clickToolbarIcon();
        assertTrue(shown() instanceof FragmentMain);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheListAsksOnceAndExitsOnASecondBackWithinTwoSeconds() {
        start();
        // The first back on the list only shows the exit prompt.
        activity.onBackPressed();
        idle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Please click BACK again to exit"));
        assertFalse(activity.isFinishing());

        // Waiting 2.1 s, longer than the two-second window, makes the next back count as a first
        // press again.
        idleFor(2100);
        activity.onBackPressed();
        idle();
        // That press only re-arms the prompt.
        assertFalse(activity.isFinishing());
        // 1.5 s is within the window, so the following back finishes the activity.
        idleFor(1500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdSpaceHidesWhenNoAdLoads() {
        start();
        // With no ad loaded in the test environment the ad container is INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adcontainer).getVisibility());
        // The purchase flag is false, so the space is hidden because no ad loaded, not because of
        // a purchase.
        assertFalse(new TinyDB(app()).getBoolean("purchased"));
    }

    @Test
    public void managerSpaceClosesAtOnce() throws Exception {
        // The manifest names ManagerSpace as the application's manageSpaceActivity, the screen the
        // system opens from the app's storage settings.
        assertEquals(ManagerSpace.class.getName(), app().getPackageManager()
                .getApplicationInfo(app().getPackageName(), 0).manageSpaceActivityName);
        // create() alone is enough: ManagerSpace finishes inside onCreate.
        assertTrue(Robolectric.buildActivity(ManagerSpace.class).create().get().isFinishing());
    }
}
