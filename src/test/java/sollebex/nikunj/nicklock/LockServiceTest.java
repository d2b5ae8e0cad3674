/*
 * Exercises LockService and the LockerActivity it starts when a locked app comes to the front.
 * setUp installs Mail and Chat, stores Mail as locked and Chat as unlocked, and grants usage
 * access. front() brings a package forward, waits 600 ms of looper time for the service to poll,
 * and returns the one activity it started. Tests build the lock screen from that intent and check
 * PIN entry, lockouts, fingerprint, back and leaving, and the Locker rows kept in step with
 * package broadcasts. wentHome() drains the queue of started activities, so later front() calls
 * see only their own starts.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sollebex.nikunj.nicklock.TestSupport.app;
import static sollebex.nikunj.nicklock.TestSupport.bringToFront;
import static sollebex.nikunj.nicklock.TestSupport.idle;
import static sollebex.nikunj.nicklock.TestSupport.idleFor;
import static sollebex.nikunj.nicklock.TestSupport.minute;
import static sollebex.nikunj.nicklock.TestSupport.otherMinute;
import static sollebex.nikunj.nicklock.TestSupport.texts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToneGenerator;

import sollebex.nikunj.nicklock.model.Locker;
import sollebex.nikunj.nicklock.model.Locker_Table;
import sollebex.nikunj.nicklock.service.LockService;
import sollebex.nikunj.nicklock.ui.LockerActivity;
import sollebex.nikunj.nicklock.util.S;

/** The lock service, the lock screen it opens, and apps installed or removed while it runs. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    private static final String MAIL = "com.example.mail";
    private static final String CHAT = "com.example.chat";

    private S s;

    @Before
    public void setUp() {
        TestSupport.installApp(MAIL, "Mail");
        TestSupport.installApp(CHAT, "Chat");
        s = TestSupport.setUpDone();
        // The second argument is the isLocked value that row().getIsLocked() reads back: 1 for
        // Mail, 0 for Chat.
        new Locker(MAIL, 1).save();
        new Locker(CHAT, 0).save();
        TestSupport.usageAccess(true);
    }

    /** Brings an app to the front and lets the service poll; returns the lock screen it opened, or null. */
    private Intent front(String packagename) {
        bringToFront(packagename);
        idleFor(600);
        Intent started = shadowOf(app()).getNextStartedActivity();
        // At most one start may follow a single move to the front; the second read fails the test
        // if there was another.
        assertNull(shadowOf(app()).getNextStartedActivity());
        return started;
    }

    private ActivityController<LockerActivity> lockScreenFor(String packagename) {
        Intent intent = front(packagename);
        assertNotNull("no lock screen for " + packagename, intent);
        return Robolectric.buildActivity(LockerActivity.class, intent).setup();
    }

    /** Types digits on the lock screen; a failed check clears the dots 200 ms later. */
    private static void enter(LockerActivity lock, String digits) {
        TestSupport.type(lock.getWindow().getDecorView(), digits);
        // 250 ms covers the 200 ms delay before the dots are cleared, so the next entry starts
        // from empty dots.
        idleFor(250);
    }

    private static boolean wentHome() {
        boolean home = false;
        // Every queued start is read, not only the first, so the queue is empty afterwards and a
        // home intent anywhere in it counts.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            home |= i.getCategories() != null && i.getCategories().contains(Intent.CATEGORY_HOME);
        }
        return home;
    }

    private static Locker row(String packagename) {
        // querySingle gives null when the package has no row, which the removal checks rely on.
        return SQLite.select().from(Locker.class).where(Locker_Table.packagename.eq(packagename)).querySingle();
    }

    private static void broadcast(String action, String packagename, boolean replacing) {
        app().sendBroadcast(new Intent(action, Uri.parse("package:" + packagename))
                .putExtra(Intent.EXTRA_REPLACING, replacing));
        idle();
    }

    @Test
    public void lockedAppInFrontOpensTheLockScreenForIt() {
        // MainActivity starts the service by action, and that action must resolve through the
        // manifest to LockService.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals("nikunj.sollebex.nicklock.LockService", start.getAction());
        assertEquals(LockService.class.getName(),
                app().getPackageManager().resolveService(start, 0).serviceInfo.name);

        // Chat is unlocked and opens nothing.
        Robolectric.buildService(LockService.class).create();
        assertNull(front(CHAT));
        Intent lock = front(MAIL);
        assertEquals(LockerActivity.class.getName(), lock.getComponent().getClassName());
        // The lock screen intent carries the locked package under a key equal to this app's own
        // package name.
        assertEquals(MAIL, lock.getStringExtra(app().getPackageName()));

        LockerActivity activity = Robolectric.buildActivity(LockerActivity.class, lock).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_icon)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_lock_bg)).getDrawable());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Enter Your Pin"));
    }

    @Test
    public void nothingOpensWithProtectionOffOrWithoutUsageAccess() {
        Robolectric.buildService(LockService.class).create();
        // With protection off, even the locked Mail opens nothing.
        s.setAppState(false);
        assertNull(front(MAIL));
        assertNull(front(CHAT)); // so that Mail comes to the front anew

        // Without usage access nothing opens either, and granting it again brings the lock back.
        TestSupport.usageAccess(false);
        s.setAppState(true);
        assertNull(front(MAIL));

        TestSupport.usageAccess(true);
        assertNotNull(front(MAIL));
    }

    @Test
    public void rightPasswordOpensTheAppUntilAnotherAppComesToTheFront() {
        Robolectric.buildService(LockService.class).create();
        ActivityController<LockerActivity> controller = lockScreenFor(MAIL);
        LockerActivity lock = controller.get();

        // A right entry closes the lock screen without sending the user home.
        enter(lock, "1234" + minute());
        assertTrue(lock.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(wentHome());

        // Mail stays open while it remains in front, and after Chat has been in front, Mail locks
        // again.
        assertNull(front(MAIL));
        assertNull(front(CHAT));
        assertNotNull(front(MAIL));
    }

    @Test
    public void wrongEntriesSoundTheAlarmAndLockTheKeypadOut() {
        Robolectric.buildService(LockService.class).create();
        LockerActivity lock = lockScreenFor(MAIL).get();
        TextView info = lock.findViewById(R.id.tv_lock_info);

        // 4321 with the right minute is also wrong, so the first two entries make 2 errors with no
        // tone, and the third sounds the alarm and shows the wrong-password message.
        enter(lock, "1234" + otherMinute());
        enter(lock, "4321" + minute());
        assertEquals(2, s.getNumberError());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        enter(lock, "1234" + otherMinute());
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertTrue(texts(lock.getWindow().getDecorView()).contains("Wrong Password inserted"));

        enter(lock, "1234" + otherMinute());
        enter(lock, "1234" + otherMinute());
        // Five errors start the countdown, and a right entry during it neither closes the screen
        // nor adds an error.
        assertEquals(5, s.getNumberError());
        assertTrue(info.getText().toString(), info.getText().toString().matches("\\d+ Second Remains to unlock"));
        enter(lock, "1234" + minute());
        assertFalse(lock.isFinishing());
        assertEquals(5, s.getNumberError());

        // 61 s of looper time passes the 60-second lockout; the right entry then unlocks and sets
        // the count back to 0.
        idleFor(61_000);
        assertEquals("Enter Your Pin", info.getText().toString());
        enter(lock, "1234" + minute());
        assertTrue(lock.isFinishing());
        assertEquals(0, s.getNumberError());
    }

    @Test
    public void backOrLeavingTheLockScreenGoesHome() {
        Robolectric.buildService(LockService.class).create();
        ActivityController<LockerActivity> controller = lockScreenFor(MAIL);
        // Back finishes the lock screen and goes to the home screen instead of Mail.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();
        assertTrue(wentHome());

        // Bringing Chat to the front first makes Mail come forward anew and lock again.
        assertNull(front(CHAT));
        controller = lockScreenFor(MAIL);
        // Leaving without unlocking also finishes the screen and goes home.
        controller.pause().stop();
        assertTrue(controller.get().isFinishing());
        assertTrue(wentHome());
    }

    @Test
    public void fingerprintUnlocksAndAStrangeFingerCountsAsWrong() {
        Robolectric.buildService(LockService.class).create();
        // The shadow lets the test set the hardware state and drive authentication results.
        ShadowFingerprintManager finger = Shadow.extract(app().getSystemService(Context.FINGERPRINT_SERVICE));
        LockerActivity lock = lockScreenFor(MAIL).get();
        // There is no fingerprint hardware by default, so the finger view is hidden; this first
        // screen is finished before the apps are brought forward again.
        assertEquals(View.GONE, lock.findViewById(R.id.finger).getVisibility());
        lock.finish();

        // Hardware with one enrolled fingerprint makes the next lock screen show the finger view.
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        assertNull(front(CHAT));
        ActivityController<LockerActivity> controller = lockScreenFor(MAIL);
        lock = controller.get();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.finger).getVisibility());
        // A failed match counts one error and shows a message, but the screen stays open.
        finger.authenticationFails();
        idle();
        assertEquals(1, s.getNumberError());
        assertTrue(texts(lock.getWindow().getDecorView()).contains("Fingerprint Does not Match"));
        assertFalse(lock.isFinishing());
        // A match closes the screen and sets the count back to 0.
        finger.authenticationSucceeds();
        assertTrue(lock.isFinishing());
        assertEquals(0, s.getNumberError());

        // unlocked before the camera surface was due: the closed screen attaches none later
        controller.pause().stop().destroy();
        idleFor(600);
        assertEquals(0, ((ViewGroup) lock.findViewById(R.id.picSurfaceView)).getChildCount());
    }

    @Test
    public void installedAppGetsALockedRowAndARemovedAppLosesIt() {
        Robolectric.buildService(LockService.class).create();
        // A fresh install, not flagged as replacing, gets a row with isLocked 1.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.new", false);
        assertEquals(1, row("com.example.new").getIsLocked());
        // Removing Mail deletes its row.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, MAIL, false);
        assertNull(row(MAIL));
    }

    @Test
    public void newAppsStayUnlockedWhenAutoLockIsOffAndUpdatesKeepTheirRow() {
        Robolectric.buildService(LockService.class).create();
        // With auto lock off, the new package's row has isLocked 0.
        s.setAutoLock(false);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.new", false);
        assertEquals(0, row("com.example.new").getIsLocked());

        s.setAutoLock(true);
        // Both broadcasts are flagged as replacing, as for an update, and Chat keeps a single row
        // and its unlocked state even with auto lock back on.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, CHAT, true);
        broadcast(Intent.ACTION_PACKAGE_ADDED, CHAT, true);
        assertEquals(1, SQLite.select().from(Locker.class).where(Locker_Table.packagename.eq(CHAT)).queryList().size());
        assertEquals(0, row(CHAT).getIsLocked());
    }
}
