/*
 * Walks SetupActivity's wizard as a new user meets it: first-start seeding of the Locker table,
 * creating a PIN twice, SetupTest showing the PIN with live minute digits, SetupTryFragment
 * accepting only PIN plus current minute, choosing a recovery email, and the usage-access and
 * overlay permission steps that end in MainActivity. Apart from the first two tests, each one
 * jumps to a single step with openWithPin(), which finishes setup, denies usage access and swaps
 * the step's fragment in, so steps are checked in isolation. The helpers shown(), click() and
 * drawableOf() act on the activity field the test has set, and controller is kept so lifecycle
 * transitions can be driven.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sollebex.nikunj.nicklock.TestSupport.app;
import static sollebex.nikunj.nicklock.TestSupport.idle;
import static sollebex.nikunj.nicklock.TestSupport.idleFor;
import static sollebex.nikunj.nicklock.TestSupport.minute;
import static sollebex.nikunj.nicklock.TestSupport.otherMinute;
import static sollebex.nikunj.nicklock.TestSupport.texts;
import static sollebex.nikunj.nicklock.TestSupport.type;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import sollebex.nikunj.nicklock.fragment.EmailSetupFragment;
import sollebex.nikunj.nicklock.fragment.FinalizeSetup;
import sollebex.nikunj.nicklock.fragment.LolipopSetup;
import sollebex.nikunj.nicklock.fragment.OreoSetup;
import sollebex.nikunj.nicklock.fragment.SetupTest;
import sollebex.nikunj.nicklock.fragment.SetupTryFragment;
import sollebex.nikunj.nicklock.model.Locker;
import sollebex.nikunj.nicklock.service.Stepup;
import sollebex.nikunj.nicklock.ui.SetupActivity;
import sollebex.nikunj.nicklock.util.C;
import sollebex.nikunj.nicklock.util.S;

/** The first start and the setup wizard, as a new user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

    private SetupActivity activity;
    /**
     * Kept so a test can pause, stop, restart and resume the same activity.
     */
    private ActivityController<SetupActivity> controller;

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.setup_container);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private int drawableOf(int imageId) {
        return shadowOf(((ImageView) activity.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstStartSeedsEveryLaunchableAppUnlockedOnce() {
        TestSupport.installApp("com.example.mail", "Mail");
        TestSupport.installApp("com.example.chat", "Chat");
        TestSupport.installApp("com.example.home", "Home");
        // Mail, Chat and Home are installed apps, and Home is also registered as a home app.
        TestSupport.installHomeApp("com.example.home", "Home");
        TestSupport.installApp(C.Google, "Google");
        TestSupport.installApp(C.Google_Searchbox, "Google Go");

        // Expected to seed a Locker row for each qualifying app and set the default settings
        // below.
        TestSupport.firstStart();

        List<Locker> rows = SQLite.select().from(Locker.class).queryList();
        HashSet<String> packages = new HashSet<>();
        for (Locker row : rows) {
            packages.add(row.getPackagename());
            assertEquals(0, row.getIsLocked());
        }
        // Only mail and chat are seeded. The home app and the C.Google and C.Google_Searchbox
        // packages are left out although they are installed.
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.chat")), packages);
        S s = new S(app());
        assertFalse(s.getIntruders());
        assertTrue(s.getAutoLock());
        // The defaults after a first start: intruder capture off, auto-lock on, alarm on.
        assertTrue(s.getAlarmState());

        ((NickApplication) app()).onCreate();
        // A second application start must not add rows: the table still holds exactly the two
        // seeded apps.
        assertEquals(2, SQLite.select().from(Locker.class).queryList().size());
    }

    @Test
    public void createPinNeedsTheSameFourDigitsTwice() {
        activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        TextView tvPin = activity.findViewById(R.id.tv_pin);

        type(activity.findViewById(R.id.setup_container), "1234");
        // 300 ms lets the screen switch to the confirmation prompt.
        idleFor(300);
        assertEquals("Confirm Your Pin", tvPin.getText().toString());
        // 1243 differs from 1234, so the confirmation fails.
        type(activity.findViewById(R.id.setup_container), "1243");
        // A mismatch starts an animation on the PIN row straight away, before any idling.
        assertNotNull(activity.findViewById(R.id.lay_pin).getAnimation());
        // After 700 ms the wizard starts over: prompt reset, first circle cleared, and nothing
        // stored as a temporary PIN.
        idleFor(700);
        assertEquals("Enter Your Pin", tvPin.getText().toString());
        assertEquals(R.drawable.num_point, drawableOf(R.id.iv_circle_1));
        assertTrue(new S(app()).getTempPin().isEmpty());

        type(activity.findViewById(R.id.setup_container), "1234");
        idleFor(300);
        type(activity.findViewById(R.id.setup_container), "1234");
        idleFor(700);
        // Two matching entries store the PIN, after which the wizard moves to SetupTest.
        assertEquals(Arrays.asList(1, 2, 3, 4), new S(app()).getTempPin());
        assertTrue(shown() instanceof SetupTest);
    }

    private void openWithPin(Fragment fragment) {
        TestSupport.setUpDone();
        // Usage access is reported as not granted, so the permission step does not find it already
        // done.
        TestSupport.usageAccess(false);
        controller = Robolectric.buildActivity(SetupActivity.class).setup();
        activity = controller.get();
        // The step fragment replaces whatever the setup opened with.
        activity.changeSupportFragment(fragment, true, true);
        idle();
    }

    @Test
    public void setupTestShowsPinAndLiveMinutes() {
        // Read before the screen opens; the digits are compared with this value.
        String minute = minute();
        openWithPin(new SetupTest());
        // Six boxes: the four PIN digits, then the two characters of minute(). For example, if
        // minute() returned "07" the boxes would read 1, 2, 3, 4, 0, 7.
        List<String> digits = Arrays.asList("1", "2", "3", "4", minute.substring(0, 1), minute.substring(1));
        int[] ids = {R.id.tv_pass_1, R.id.tv_pass_2, R.id.tv_pass_3, R.id.tv_pass_4, R.id.tv_pass_5, R.id.tv_pass_6};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(digits.get(i), ((TextView) activity.findViewById(ids[i])).getText().toString());
        }

        // the clock keeps running: a second later the minute digits are written again
        ((TextView) activity.findViewById(R.id.tv_pass_5)).setText("");
        // A second later the cleared box is filled in again, so the screen rewrites the minute
        // digits on a repeating timer.
        idleFor(1000);
        assertEquals(minute().substring(0, 1), ((TextView) activity.findViewById(R.id.tv_pass_5)).getText().toString());
        // and again once the user comes back to the app
        controller.pause().stop().restart().resume();
        ((TextView) activity.findViewById(R.id.tv_pass_5)).setText("");
        // After a restart and resume the timer is running again.
        idleFor(1000);
        assertEquals(minute().substring(0, 1), ((TextView) activity.findViewById(R.id.tv_pass_5)).getText().toString());

        click(R.id.ic_try);
        assertTrue(shown() instanceof SetupTryFragment);
    }

    @Test
    public void tryingThePasswordShowsTheMenuOnlyForTheCurrentMinute() {
        openWithPin(new SetupTryFragment());
        View menu = activity.findViewById(R.id.lay_menu);

        // PIN plus a minute other than the current one is rejected.
        type(activity.findViewById(R.id.setup_container), "1234" + otherMinute());
        idle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("You are entered Wrong Password"));
        assertEquals(View.INVISIBLE, menu.getVisibility());
        // A wrong try clears all six circles; the sixth is back to num_point.
        assertEquals(R.drawable.num_point, drawableOf(R.id.iv_circle_6));

        type(activity.findViewById(R.id.setup_container), "1234" + minute());
        // The right six digits show the menu at once, without idling.
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(R.id.btn_try_once);
        // "Try once" hides the menu and clears the entry for another attempt.
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(R.drawable.num_point, drawableOf(R.id.iv_circle_1));

        type(activity.findViewById(R.id.setup_container), "1234" + minute());
        // Confirming from the menu moves on to the email step.
        click(R.id.btn_confirm_setup);
        assertTrue(shown() instanceof EmailSetupFragment);
    }

    @Test
    public void recoveryEmailIsPrefilledAndChecked() {
        // Two accounts; the field is expected to pick the one whose name is an email address, not
        // "Phone owner".
        shadowOf(AccountManager.get(app())).addAccount(new Account("Phone owner", "com.example.phone"));
        shadowOf(AccountManager.get(app())).addAccount(new Account("first@example.com", "com.example.mail"));
        openWithPin(new EmailSetupFragment());
        EditText email = activity.findViewById(R.id.et_email);
        assertEquals("first@example.com", email.getText().toString());

        email.setText("abc");
        click(R.id.btn_save);
        // "abc" is rejected with a message, and the previously stored email stays.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Email is Incorrect"));
        assertEquals("me@example.com", new S(app()).getEmail());

        email.setText("new@example.com");
        click(R.id.btn_save);
        assertEquals("new@example.com", new S(app()).getEmail());
        // A valid address is saved and the wizard moves on to the usage-access step.
        assertTrue(shown() instanceof LolipopSetup);
    }

    @Test
    public void permissionStepsEndInMainActivity() {
        openWithPin(new LolipopSetup());
        // Permit opens the usage-access settings for a result and also starts the Stepup service.
        click(R.id.btn_permit);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        assertEquals(Stepup.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // Stepup waits while the user is in the settings, and brings the setup back once access is granted
        Stepup stepup = Robolectric.buildService(Stepup.class).create().get();
        // Three seconds without access leave the wizard where it is.
        idleFor(3000);
        assertTrue(shown() instanceof LolipopSetup);
        TestSupport.usageAccess(true);
        idleFor(1000);
        // Within a second of access being granted, Stepup starts SetupActivity with
        // FLAG_ACTIVITY_CLEAR_TOP.
        Intent back = shadowOf(app()).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Stepup then stops itself.
        assertTrue(shadowOf(stepup).isStoppedBySelf());
        // The result arrives as RESULT_CANCELED, yet the wizard advances once access is granted.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(shown() instanceof OreoSetup);

        click(R.id.btn_permit);
        Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed, the overlay result moves the wizard to FinalizeSetup.
        shadowOf(activity).receiveResult(overlay, Activity.RESULT_OK, null);
        idle();
        assertTrue(shown() instanceof FinalizeSetup);
        // After 1.5 s FinalizeSetup opens MainActivity and finishes the setup activity.
        idleFor(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
