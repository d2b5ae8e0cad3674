/*
 * Tests the drawer's Settings fragment and the screens it leads to: switches that write S
 * preferences and stay in step with the drawer switch, the theme-colour dialog and its effect on
 * this and the next MainActivity, the PIN change flow through ChangePinFragment and
 * NewPinFragment, and the Advance screen. openSettings() finishes setup, starts MainActivity and
 * swaps FragmentSetting into content_main without using the drawer. The click, switchOf and
 * drawableOf helpers then look up ids in whatever fragment is currently shown, so they follow
 * navigation. PIN digits go in through TestSupport.type, and idleFor supplies the delays the PIN
 * screens wait out between steps.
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
import static sollebex.nikunj.nicklock.TestSupport.texts;
import static sollebex.nikunj.nicklock.TestSupport.type;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import sollebex.nikunj.nicklock.fragment.AdvanceFragment;
import sollebex.nikunj.nicklock.fragment.ChangePinFragment;
import sollebex.nikunj.nicklock.fragment.FinalizeSetup;
import sollebex.nikunj.nicklock.fragment.FragmentMain;
import sollebex.nikunj.nicklock.fragment.FragmentSetting;
import sollebex.nikunj.nicklock.fragment.IntruderFragment;
import sollebex.nikunj.nicklock.fragment.NewPinFragment;
import sollebex.nikunj.nicklock.ui.SetupActivity;
import sollebex.nikunj.nicklock.util.S;

/** The drawer's Settings, changing the PIN and the Advance screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by openSettings(); every helper reads it.
     */
    private MainActivity activity;

    /** MainActivity after a finished setup, showing Settings as the drawer opens it. */
    private void openSettings() {
        TestSupport.setUpDone();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shows Settings in content_main straight away, without opening the drawer.
        activity.changeSupportFragment(new FragmentSetting(), true);
        // Runs the posted fragment transaction so shown() returns FragmentSetting.
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private void click(int id) {
        // Searches only the shown fragment's view. An id such as switch_newapp exists on both
        // Settings and Advance, so it resolves to the visible screen's view.
        shown().getView().findViewById(id).performClick();
        idle();
    }

    private Switch switchOf(int id) {
        return shown().getView().findViewById(id);
    }

    private boolean says(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private int drawableOf(int imageId) {
        // Returns the drawable resource the ImageView was loaded from, so tests can compare it
        // with ids such as R.drawable.num_point.
        return shadowOf(((ImageView) shown().getView().findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchesShowAndStoreTheSettings() {
        // Flags are set before the activity exists so the screen must read them from S.
        // openSettings() calls setUpDone() again, and the assertions below expect these values to
        // survive that call.
        S s = TestSupport.setUpDone();
        s.setAppState(true);
        s.setAlarmState(false);
        s.setAutoLock(true);
        openSettings();
        Switch drawerSwitch = (Switch) ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.nav_app_state).getActionView();
        assertTrue(switchOf(R.id.switch_state).isChecked());
        assertFalse(switchOf(R.id.switch_alarm).isChecked());
        assertTrue(switchOf(R.id.switch_newapp).isChecked());

        // Each click flips one stored flag: app state, alarm and auto-lock.
        click(R.id.switch_state);
        click(R.id.switch_alarm);
        click(R.id.switch_newapp);
        assertFalse(s.getAppState());
        // Turning protection off in Settings also unchecks the drawer's switch.
        assertFalse(drawerSwitch.isChecked());
        assertTrue(s.getAlarmState());
        assertFalse(s.getAutoLock());

        // Turning it back on restores both the stored flag and the drawer switch.
        click(R.id.switch_state);
        assertTrue(s.getAppState());
        assertTrue(drawerSwitch.isChecked());
    }

    @Test
    public void themeColourRepaintsTheScreenAndTheNextStart() {
        openSettings();
        click(R.id.rl_theme_color);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid_color);
        // Idling lets the GridView lay out its swatches before a child is read by index.
        idle();
        // The third swatch (index 2) stores both the colour string "#3F51B5" and position 2, as
        // the asserts below show.
        grid.getChildAt(2).performClick();
        // Nothing is applied until the positive button confirms the choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        S s = new S(app());
        assertEquals("#3F51B5", s.getthemecolor());
        assertEquals(2, s.getThemePosition());
        int colour = Color.parseColor("#3F51B5");
        // The toolbar is repainted at once with a ColorDrawable of the chosen colour.
        assertEquals(colour, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        // Every icon on the Settings screen gets the colour as its tint.
        for (int icon : new int[]{R.id.iv_lockstate, R.id.iv_alarm, R.id.iv_color, R.id.iv_password, R.id.iv_advance,
                R.id.iv_newapp, R.id.iv_selfie}) {
            ImageView view = shown().getView().findViewById(icon);
            assertEquals(colour, ImageViewCompat.getImageTintList(view).getDefaultColor());
        }
        assertEquals(colour, activity.getWindow().getStatusBarColor());

        // A new MainActivity reads the stored position and picks the matching theme; position 2
        // maps to AppTheme_NoActionBar_two.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.style.AppTheme_NoActionBar_two, (int) shadowOf(next).callGetThemeResId());
    }

    @Test
    public void changePinNeedsTheCurrentPinThenTheNewOneTwice() {
        openSettings();
        click(R.id.lay_change_password);
        assertTrue(shown() instanceof ChangePinFragment);

        // The current PIN left by setUpDone is 1234, so 9999 is rejected.
        type(shown().getView(), "9999");
        idle();
        assertTrue(says("Incorrect Pin"));
        // After a wrong PIN the fourth circle is back to num_point, so the entry has been cleared.
        assertEquals(R.drawable.num_point, drawableOf(R.id.iv_circle_4));
        // The right current PIN moves on to NewPinFragment.
        type(shown().getView(), "1234");
        idle();
        assertTrue(shown() instanceof NewPinFragment);

        TextView tvPin = shown().getView().findViewById(R.id.tv_pin);
        type(shown().getView(), "5678");
        // 300 ms lets the screen switch from first entry to confirmation.
        idleFor(300);
        // A mismatched confirmation, 5679 against 5678.
        type(shown().getView(), "5679");
        idle();
        assertTrue(says("Pin not Matched"));
        // After 700 ms the screen asks for the new PIN from the start.
        idleFor(700);
        assertEquals("Enter Your New Pin", tvPin.getText().toString());
        // A failed confirmation leaves the stored PIN at 1234.
        assertEquals(Arrays.asList(1, 2, 3, 4), new S(app()).getTempPin());

        type(shown().getView(), "5678");
        idleFor(300);
        type(shown().getView(), "5678");
        idle();
        // Two matching entries replace the stored PIN with 5,6,7,8.
        assertEquals(Arrays.asList(5, 6, 7, 8), new S(app()).getTempPin());
        assertTrue(says("New Pin is Successfully Set"));
        // Half a second after the success message the app returns to the list.
        idleFor(500);
        assertTrue(shown() instanceof FragmentMain);

        SetupActivity lock = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // The lock screen takes the PIN followed by the two minute() characters, six digits in
        // all; "5678" plus the minute works, so the new PIN is what unlocks.
        type(lock.findViewById(R.id.setup_container), "5678" + minute());
        idle();
        assertTrue(lock.getSupportFragmentManager().findFragmentById(R.id.setup_container) instanceof FinalizeSetup);
    }

    @Test
    public void pinDigitsCanBeTakenBackAndExtraPressesAreDropped() {
        openSettings();
        click(R.id.lay_change_password);
        type(shown().getView(), "12");
        // back_all clears every digit entered so far.
        click(R.id.back_all);
        // 9 is typed, and back removes only that last digit, leaving 1, 2.
        type(shown().getView(), "129");
        click(R.id.back);
        // 1, 2 plus 3, 4 give 1234, the current PIN, so the flow advances.
        type(shown().getView(), "34");
        idle();
        assertTrue(shown() instanceof NewPinFragment);

        // a fifth digit before the confirm step is dropped; clearing the confirmation keeps the first entry
        type(shown().getView(), "05679");
        idleFor(300);
        type(shown().getView(), "12");
        click(R.id.back_all);
        type(shown().getView(), "0567");
        idle();
        // The stored 0,5,6,7 shows that the dropped 9 never reached the confirmation and that the
        // first entry survived back_all.
        assertEquals(Arrays.asList(0, 5, 6, 7), new S(app()).getTempPin());
    }

    @Test
    public void advanceStoresAutoLockAndLeadsToIntruders() {
        openSettings();
        click(R.id.lay_advance);
        assertTrue(shown() instanceof AdvanceFragment);
        // Auto-lock starts on after setup.
        assertTrue(switchOf(R.id.switch_newapp).isChecked());
        // The Advance switch writes auto-lock to S directly.
        click(R.id.switch_newapp);
        assertFalse(new S(app()).getAutoLock());

        click(R.id.lay_intruder_selfie);
        assertTrue(shown() instanceof IntruderFragment);
    }

    @Test
    public void autoLockSetOnAdvanceStaysAfterBack() {
        openSettings();
        click(R.id.lay_advance);
        click(R.id.switch_newapp);
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof FragmentSetting);
        // Back on Settings, the switch shows the value Advance stored, so Settings re-reads S when
        // it is shown again.
        assertFalse(switchOf(R.id.switch_newapp).isChecked());
        assertFalse(new S(app()).getAutoLock());
    }
}
