/*
 * Runs FeedbackFragment inside MainActivity against a local feedback server, against no server,
 * and against a server that answers with status 500. fill() types a name and a message and presses
 * submit. await() then keeps draining the main looper until the reply has been shown, because the
 * request completes on another thread. Each test checks what the server received as well as what
 * the screen kept, showed or moved to.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static sollebex.nikunj.nicklock.TestSupport.idle;
import static sollebex.nikunj.nicklock.TestSupport.idleFor;
import static sollebex.nikunj.nicklock.TestSupport.texts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import feedbackserver.FeedbackServer;
import sollebex.nikunj.nicklock.fragment.FeedbackFragment;
import sollebex.nikunj.nicklock.fragment.FragmentMain;
import sollebex.nikunj.nicklock.util.C;

/** Feedback goes to the feedback server, and the screen says when it cannot. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Only the success test starts this server; tearDown stops it when it is set.
     */
    private FeedbackServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.setUpDone();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feedback screen is placed in content_main, which is where shown() looks for it.
        activity.changeSupportFragment(new FeedbackFragment(), true);
        idle();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private void fill(String name, String feedback) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_feedback)).setText(feedback);
        activity.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    /** The call runs on OkHttp's thread and its reply is posted to the main looper. */
    private static void await(BooleanSupplier condition) {
        // The deadline is ten seconds, in nanoseconds, before the wait fails.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("timed out");
            }
            // Each pass runs what the reply posted to the main looper, and yield gives the network
            // thread a turn between checks.
            idle();
            Thread.yield();
        }
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenGoesBack() {
        server = FeedbackServer.start(C.FEEDBACK_PORT);
        TextView dialog = activity.findViewById(R.id.tv_dilog);

        // The dialog text changing to Feedback Submitted marks the server's reply as handled.
        fill("Ann", "Works well");
        await(() -> "Feedback Submitted".equals(dialog.getText().toString()));

        // The server got exactly one submission, carrying the package, app name, version, both
        // typed fields and the stored account email.
        assertEquals(1, server.feedbacks().size());
        Map<String, String> sent = server.feedbacks().get(0);
        assertEquals("sollebex.nikunj.nicklock", sent.get("package_name"));
        assertEquals("NickLock", sent.get("app_name"));
        assertEquals("3", sent.get("version"));
        assertEquals("Ann", sent.get("name"));
        assertEquals("me@example.com", sent.get("email"));
        assertEquals("Works well", sent.get("feedback"));
        // A successful send clears both fields.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_feedback)).getText().toString());

        assertTrue(shown() instanceof FeedbackFragment);
        // The screen goes back to FragmentMain 700 ms after the success.
        idleFor(700);
        assertTrue(shown() instanceof FragmentMain);
    }

    @Test
    public void emptyNameOrFeedbackIsNotSent() {
        // A name of a single space is refused as empty, and focus moves to the field at fault.
        fill(" ", "Works well");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Enter Name First"));
        assertTrue(activity.findViewById(R.id.et_name).hasFocus());
        idleFor(2000); // the first message has gone, so the next one shows at once
        fill("Ann", "  ");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Enter FeedBack"));
        assertTrue(activity.findViewById(R.id.et_feedback).hasFocus());

        // sending shows the loader first; neither attempt got that far
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_lay).getVisibility());
        assertTrue(shown() instanceof FeedbackFragment);
    }

    @Test
    public void serverDownOrFailingKeepsTheTextAndSaysTryLater() throws IOException {
        fill("Ann", "Works well");
        assertKeptAndTryLater();

        // a server that answers with an error status has not taken the feedback either
        HttpServer failing = HttpServer.create(new InetSocketAddress(C.FEEDBACK_HOST, C.FEEDBACK_PORT), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // The toast is reset first so that await waits for this attempt's toast rather than
            // the one from the first attempt.
            ShadowToast.reset();
            fill("Ann", "Works well");
            assertKeptAndTryLater();
        } finally {
            failing.stop(0);
        }
    }

    private void assertKeptAndTryLater() {
        // A toast appearing shows the request has ended, and the 700 ms idle lets delayed work
        // posted with it run before the checks.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        idleFor(700);
        assertEquals("Please Try After Some Times", ShadowToast.getTextOfLatestToast());
        // After a failure nothing typed is lost, the loader is hidden and the screen does not
        // leave.
        assertEquals("Ann", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("Works well", ((EditText) activity.findViewById(R.id.et_feedback)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_lay).getVisibility());
        assertTrue(shown() instanceof FeedbackFragment);
    }
}
