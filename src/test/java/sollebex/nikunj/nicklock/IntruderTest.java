/*
 * Covers intruder photos from the settings switch, which turns on only when both camera and
 * storage permission are granted, through taking, listing, opening and deleting photos. Every test
 * starts with a front camera at index 0 and with setup done. openIntruders() reaches
 * IntruderFragment through FragmentSetting. Photos are Intruder rows queried with DBFlow, each
 * pointing to an image file that the delete test checks is removed.
 */
package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sollebex.nikunj.nicklock.TestSupport.app;
import static sollebex.nikunj.nicklock.TestSupport.idle;
import static sollebex.nikunj.nicklock.TestSupport.idleFor;
import static sollebex.nikunj.nicklock.TestSupport.otherMinute;
import static sollebex.nikunj.nicklock.TestSupport.texts;
import static sollebex.nikunj.nicklock.TestSupport.type;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.List;

import sollebex.nikunj.nicklock.fragment.DetailIntruderFragment;
import sollebex.nikunj.nicklock.fragment.FragmentSetting;
import sollebex.nikunj.nicklock.fragment.IntruderFragment;
import sollebex.nikunj.nicklock.model.Intruder;
import sollebex.nikunj.nicklock.ui.SetupActivity;
import sollebex.nikunj.nicklock.util.S;
import sollebex.nikunj.nicklock.views.CameraFuncation;

/** Intruder photos, from the switch that allows them to the list of photos taken. */
@RunWith(RobolectricTestRunner.class)
public class IntruderTest {

    private MainActivity activity;
    private S s;

    @Before
    public void phoneWithFrontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The camera is registered before setUpDone, so any screen built later finds a
        // front-facing camera.
        ShadowCamera.addCameraInfo(0, front);
        s = TestSupport.setUpDone();
    }

    /** Settings, then its intruder row (behind the ad gate, which no ad holds up). */
    private void openIntruders() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.changeSupportFragment(new FragmentSetting(), true);
        idle();
        // The settings row opens IntruderFragment, and the assertion fails if anything else is
        // shown.
        shown().getView().findViewById(R.id.lay_intruder_selfie).performClick();
        idle();
        assertTrue(shown() instanceof IntruderFragment);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    /** The app's own lock screen, its camera ready (it opens 700 ms after the screen starts). */
    private SetupActivity lockScreen() {
        SetupActivity lock = Robolectric.buildActivity(SetupActivity.class).setup().get();
        idleFor(700);
        return lock;
    }

    private static List<Intruder> photos() {
        return SQLite.select().from(Intruder.class).queryList();
    }

    @Test
    public void switchTurnsOnOnlyWithCameraAndStoragePermission() {
        openIntruders();
        Switch selfie = (Switch) view(R.id.switch_selfie);
        assertFalse(selfie.isChecked());

        // With no permission granted, the click asks for camera and storage together and leaves
        // both the switch and the stored flag off.
        selfie.performClick();
        idle();
        assertFalse(selfie.isChecked());
        assertFalse(s.getIntruders());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);

        // Camera permission alone is not enough, and the switch stays off.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        selfie.performClick();
        assertFalse(selfie.isChecked());
        assertFalse(s.getIntruders());

        // With both permissions granted the switch turns on, and the stored flag follows it on and
        // off.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        selfie.performClick();
        assertTrue(selfie.isChecked());
        assertTrue(s.getIntruders());
        selfie.performClick();
        assertFalse(s.getIntruders());
    }

    @Test
    public void photosOfWrongEntriesAreListedNewestFirstOpenedAndDeleted() {
        // Photos are enabled directly, without going through the switch.
        s.setItruder(true);
        SetupActivity lock = lockScreen();
        // One wrong entry on the app's own lock screen stores the first photo.
        type(lock.findViewById(R.id.setup_container), "1234" + otherMinute());
        idle();
        // the lock screen of another app takes its photo the same way, under that app's name
        new CameraFuncation(app(), new SurfaceView(app()), "Mail").tackPicture();
        List<Intruder> taken = photos();
        assertEquals(2, taken.size());

        openIntruders();
        RecyclerView list = (RecyclerView) view(R.id.recycler_intruder);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.tv_nothing).getVisibility());
        // The list shows the newest photo first: position 0 is Mail's photo, which is the second
        // row of the query.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.images).performClick();
        idle();
        assertTrue(shown() instanceof DetailIntruderFragment);
        List<String> detail = texts(shown().getView());
        assertEquals("Opened Mail", detail.get(0));
        assertEquals("at " + taken.get(1).getTime(), detail.get(1));

        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof IntruderFragment);
        // Delete all removes every row, every image file and every list item, and shows the empty
        // message.
        view(R.id.iv_deleteall).performClick();
        idle();
        assertTrue(photos().isEmpty());
        for (Intruder photo : taken) {
            assertFalse(new File(photo.getSelfiePath()).exists());
        }
        assertEquals(0, ((RecyclerView) view(R.id.recycler_intruder)).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.tv_nothing).getVisibility());
    }
}
