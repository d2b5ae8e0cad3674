/*
 * Drives SetupActivity after setup is done through right and wrong PIN entries, lockouts, intruder
 * photos and the reset code for a forgotten PIN. When SetupActivity opens in that state,
 * LockerFragment is the first screen it shows. Each test starts from TestSupport.setUpDone() and
 * builds a fresh screen with open(). Entries go through enter(), which types into the setup
 * container and drains the main looper. Error counts are read back through s, and TinyDB writes
 * move a lockout or a sent code into the past. The mail tests start a GreenMail SMTP server and
 * the feedback server, and stopServers stops whichever of them a test started.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sollebex.nikunj.nicklock.TestSupport.app;
import static sollebex.nikunj.nicklock.TestSupport.idle;
import static sollebex.nikunj.nicklock.TestSupport.idleFor;
import static sollebex.nikunj.nicklock.TestSupport.minute;
import static sollebex.nikunj.nicklock.TestSupport.otherMinute;
import static sollebex.nikunj.nicklock.TestSupport.type;

import android.Manifest;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import feedbackserver.FeedbackServer;
import sollebex.nikunj.nicklock.fragment.FinalizeSetup;
import sollebex.nikunj.nicklock.fragment.ForgotFragment;
import sollebex.nikunj.nicklock.fragment.LockerFragment;
import sollebex.nikunj.nicklock.fragment.Setup1Fragment;
import sollebex.nikunj.nicklock.model.Intruder;
import sollebex.nikunj.nicklock.ui.SetupActivity;
import sollebex.nikunj.nicklock.util.AppUtils;
import sollebex.nikunj.nicklock.util.C;
import sollebex.nikunj.nicklock.util.S;
import sollebex.nikunj.nicklock.util.TinyDB;

/** The app's own lock screen at later starts, and the mailed reset code for a forgotten PIN. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private SetupActivity activity;
    private ActivityController<SetupActivity> controller;
    private S s;
    /**
     * Both servers stay null unless the test called startServers, which is why stopServers checks
     * each one before stopping it.
     */
    private GreenMail greenMail;
    private FeedbackServer feedbackServer;

    @Before
    public void setUp() {
        s = TestSupport.setUpDone();
        // Execution's background work runs inline; its result still arrives through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServers() {
        if (greenMail != null) {
            greenMail.stop();
        }
        if (feedbackServer != null) {
            feedbackServer.stop();
        }
    }

    /**
     * The SMTP user is accepted only with mailPassword, so passing any other password makes the
     * app's login fail, as the refused-login test needs.
     */
    private void startServers(String mailPassword) {
        feedbackServer = FeedbackServer.start(C.FEEDBACK_PORT);
        greenMail = new GreenMail(new ServerSetup(C.MAIL_PORT, null, "smtp"));
        greenMail.start();
        greenMail.setUser(C.MAIL_FROM, C.MAIL_USER, mailPassword);
    }

    private void open() {
        // setup() runs create, start and resume, so the screen has shown its first fragment before
        // idle() runs what it posted; each call replaces activity and controller, and the helpers
        // then act on the newest screen.
        controller = Robolectric.buildActivity(SetupActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.setup_container);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void enter(String digits) {
        type(activity.findViewById(R.id.setup_container), digits);
        idle();
    }

    /**
     * Each entry ends with otherMinute() instead of minute(), so the lock rejects it and counts
     * one more error.
     */
    private void wrong(int times) {
        for (int i = 0; i < times; i++) {
            enter("1234" + otherMinute());
        }
    }

    private String lockInfo() {
        return ((TextView) activity.findViewById(R.id.tv_lock_info)).getText().toString();
    }

    /** The seconds the lockout countdown shows; fails when no countdown is shown. */
    private int secondsLeft() {
        // The whole label must match, so a plain prompt such as Enter Your Password fails the
        // assertion instead of yielding a number.
        Matcher m = Pattern.compile("(\\d+) Second Remains to unlock").matcher(lockInfo());
        assertTrue(lockInfo(), m.matches());
        return Integer.parseInt(m.group(1));
    }

    private int firstDot() {
        // This is the resource id the first PIN dot was drawn from: num_point while it is empty
        // and num_point_check once a digit has been taken, as the tests assert.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_circle_1)).getDrawable()).getCreatedFromResId();
    }

    private EditText codeBox() {
        return activity.findViewById(R.id.ed_resetcode);
    }

    @Test
    public void rightPasswordClearsTheErrorsAndOpensMainActivity() {
        // Nonzero counters let the test see a correct entry reset both of them to 0.
        s.setNumberError(7);
        s.setBunchError(1);
        // a one-minute lockout that ended a minute ago no longer holds the keypad
        new TinyDB(app()).putLong(C.CurrentTime, System.currentTimeMillis() - 120_000);
        open();
        assertTrue(shown() instanceof LockerFragment);
        assertEquals("Enter Your Password", lockInfo());

        // 1234 followed by minute() is the entry the lock accepts.
        enter("1234" + minute());
        assertEquals(0, s.getNumberError());
        assertEquals(0, s.getBunchError());
        assertEquals(0, s.getErrorTime());
        assertTrue(shown() instanceof FinalizeSetup);
        // MainActivity is started after a delay; 1500 ms of looper time covers it, and the screen
        // is finishing by then.
        idleFor(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongEntriesSoundTheAlarmAndLockTheKeypadLongerEachTime() {
        open();
        // The asserted counts are no tone at two errors, one at three and eight at ten, which
        // matches one tone per error from the third on (errors 3 to 10 give 8).
        wrong(2);
        assertEquals(2, s.getNumberError());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        wrong(1);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

        // The fifth error starts a lockout of about 60 seconds, and the lower bound allows for
        // looper time already spent counting down.
        wrong(2);
        int left = secondsLeft();
        assertTrue(String.valueOf(left), left > 50 && left <= 60);
        // During the lockout even the correct entry is refused: the screen stays, the count stays
        // at 5 and the first dot stays empty.
        enter("1234" + minute());
        assertTrue(shown() instanceof LockerFragment);
        assertEquals(5, s.getNumberError());
        assertEquals(R.drawable.num_point, firstDot());

        // Once 60 seconds have run on the looper clock, the prompt returns and a typed digit fills
        // the first dot again.
        idleFor(60_000);
        assertEquals("Enter Your Password", lockInfo());
        enter("1");
        assertEquals(R.drawable.num_point_check, firstDot());
        // This finishes the entry begun with 1 as a wrong one, the sixth error, and four more
        // bring the count to 10.
        enter("234" + otherMinute());
        wrong(4);
        assertEquals(10, s.getNumberError());
        assertEquals(8, ShadowToneGenerator.getPlayedTones().size());
        left = secondsLeft();
        // The tenth error locks for about 180 seconds, three times the first lockout.
        assertTrue(String.valueOf(left), left > 170 && left <= 180);

        // the lock screen opened again keeps the running lockout
        open();
        left = secondsLeft();
        assertTrue(String.valueOf(left), left > 170 && left <= 180);
        // The reopened screen still refuses a correct entry and leaves the count at 10.
        enter("1234" + minute());
        assertTrue(shown() instanceof LockerFragment);
        assertEquals(10, s.getNumberError());
    }

    @Test
    public void lockoutGoesOnWhenTheUserComesBackToTheApp() {
        open();
        wrong(5);
        // Pausing and stopping the controller stands for leaving the app during the lockout.
        controller.pause().stop();
        // half a minute away: the app reads the wall clock, the timer the looper's clock
        new TinyDB(app()).putLong(C.CurrentTime, s.getErrorTime() - 30_000);
        idleFor(30_000);
        controller.restart().resume();
        idle();
        // After coming back, about 30 of the 60 seconds remain, and 31 more seconds of looper time
        // end the lockout.
        int left = secondsLeft();
        assertTrue(String.valueOf(left), left > 20 && left <= 30);

        idleFor(31_000);
        assertEquals("Enter Your Password", lockInfo());
        enter("1");
        assertEquals(R.drawable.num_point_check, firstDot());
    }

    @Test
    public void intruderPhotoIsTakenOncePerLockoutPeriod() {
        // Intruder photos are turned on and the alarm off, so the test can also show that no tone
        // plays.
        s.setItruder(true);
        s.setAlarmState(false);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The test supplies a front camera at index 0 and the camera permission, and after opening
        // it waits 700 ms for the camera to be ready.
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        open();
        idleFor(700);

        // The first error of a period stores one Intruder row under this app's name, with a time
        // and an image file on disk.
        wrong(1);
        List<Intruder> photos = SQLite.select().from(Intruder.class).queryList();
        assertEquals(1, photos.size());
        assertEquals("NickLock", photos.get(0).getAppName());
        assertFalse(photos.get(0).getTime().isEmpty());
        assertTrue(new File(photos.get(0).getSelfiePath()).isFile());

        // Errors two to five fall in the same period and add no row.
        wrong(4);
        assertEquals(1, SQLite.select().from(Intruder.class).queryList().size());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

        // the lockout after the fifth error starts a new period
        idleFor(60_000);
        // After the 60-second lockout the sixth error is the first of a new period and adds the
        // second row.
        wrong(1);
        assertEquals(2, SQLite.select().from(Intruder.class).queryList().size());
    }

    @Test
    public void forgotPinMailsACodeThatOpensANewPin() throws Exception {
        // The code box stays disabled until a code has been sent.
        startServers(C.MAIL_PASSWORD);
        open();
        click(R.id.tv_forget);
        assertTrue(shown() instanceof ForgotFragment);
        assertEquals("me@example.com", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        assertFalse(codeBox().isEnabled());

        click(R.id.btn_send_code);
        assertEquals("Check Your Mail for Code", ShadowToast.getTextOfLatestToast());
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        MimeMessage mail = greenMail.getReceivedMessages()[0];
        assertEquals("me@example.com", mail.getAllRecipients()[0].toString());
        // The mailed body carries the reset code as a six-digit word, and the test takes the first
        // such match.
        Matcher m = Pattern.compile("\\b(\\d{6})\\b").matcher(GreenMailUtil.getBody(mail));
        assertTrue(m.find());
        String code = m.group(1);
        assertTrue(codeBox().isEnabled());
        assertTrue(activity.findViewById(R.id.btn_code_confirm).isEnabled());

        // Swapping only the first digit, to 0 when it is 9 and to 9 otherwise, always gives a
        // different code: 912345 becomes 012345 and 123456 becomes 923456.
        codeBox().setText((code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        click(R.id.btn_code_confirm);
        assertEquals("Code is Incorrect", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof ForgotFragment);

        // The mailed code itself moves on to Setup1Fragment.
        codeBox().setText(code);
        click(R.id.btn_code_confirm);
        assertTrue(shown() instanceof Setup1Fragment);
    }

    @Test
    public void sendingTheCodeReportsAMissingServerAndARefusedLogin() {
        open();
        click(R.id.tv_forget);
        // No server is listening yet, so sending fails with a connection error and the code box
        // stays disabled.
        click(R.id.btn_send_code);
        assertEquals("Connection Error !", ShadowToast.getTextOfLatestToast());
        assertFalse(codeBox().isEnabled());

        // The SMTP server is now up but expects a different password: the login is refused and no
        // mail arrives, yet the code box is enabled.
        startServers("another password");
        click(R.id.btn_send_code);
        assertEquals("Failed Authentication", ShadowToast.getTextOfLatestToast());
        assertTrue(codeBox().isEnabled());
        assertEquals(0, greenMail.getReceivedMessages().length);
    }

    @Test
    public void aSentCodeStaysUsableForFiveMinutesUntilTheLockOpens() {
        // Seeding a hashed code and its timing through s makes the reset screen open with the code
        // box already enabled.
        s.setCode(AppUtils.hash("123456"));
        s.setCodeTiming();
        open();
        click(R.id.tv_forget);
        assertTrue(codeBox().isEnabled());

        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof LockerFragment);
        // Unlocking with the PIN ends the use of the sent code, so the next reset screen has the
        // box disabled.
        enter("1234" + minute());
        assertTrue(shown() instanceof FinalizeSetup);
        open();
        click(R.id.tv_forget);
        assertFalse(codeBox().isEnabled());

        // a code sent more than five minutes ago
        new TinyDB(app()).putLong(C.CODETIME, System.currentTimeMillis() - 301_000);
        // 301 s is past the 300-second limit and 290 s is within it, so the box is disabled the
        // first time and enabled the second.
        open();
        click(R.id.tv_forget);
        assertFalse(codeBox().isEnabled());
        new TinyDB(app()).putLong(C.CODETIME, System.currentTimeMillis() - 290_000);
        open();
        click(R.id.tv_forget);
        assertTrue(codeBox().isEnabled());
    }
}
