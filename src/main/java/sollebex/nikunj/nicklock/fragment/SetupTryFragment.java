/*
 * Runs a practice unlock on a six-dot PIN pad during setup. Digit keys feed pinentry, and each
 * added digit fills the next dot. The sixth digit triggers a comparison against an expected code
 * built from s.getTempPin() plus two characters of the current time. A match shows a confirmation
 * snackbar and reveals lay_menu, from which the user can try again or move on to
 * EmailSetupFragment; a mismatch shows an error snackbar and clears the entry. The back and clear
 * keys undo digits, and every path updates pinentry and the dots together so they stay in step.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.service.PlayWarringSoundService;
import sollebex.nikunj.nicklock.util.L;

public class SetupTryFragment extends SetupBaseFragment implements View.OnClickListener {
    /**
     * The view fields are package-private so the binding class in the same package can assign
     * them, and init dereferences them, so binding must happen before init runs.
     */
    @BindView(R.id.iv_circle_1)
    ImageView iv_circle_1;
    @BindView(R.id.iv_circle_2)
    ImageView iv_circle_2;
    @BindView(R.id.iv_circle_3)
    ImageView iv_circle_3;
    @BindView(R.id.iv_circle_4)
    ImageView iv_circle_4;
    @BindView(R.id.iv_circle_5)
    ImageView iv_circle_5;
    @BindView(R.id.iv_circle_6)
    ImageView iv_circle_6;
    @BindView(R.id.num_0)
    TextView num_0;
    @BindView(R.id.num_1)
    TextView num_1;
    @BindView(R.id.num_2)
    TextView num_2;
    @BindView(R.id.num_3)
    TextView num_3;
    @BindView(R.id.num_4)
    TextView num_4;
    @BindView(R.id.num_5)
    TextView num_5;
    @BindView(R.id.num_6)
    TextView num_6;
    @BindView(R.id.num_7)
    TextView num_7;
    @BindView(R.id.num_8)
    TextView num_8;
    @BindView(R.id.num_9)
    TextView num_9;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_all)
    ImageView back_all;
    @BindView(R.id.btn_confirm_setup)
    AppCompatButton btn_confirm_setup;
    @BindView(R.id.btn_try_once)
    AppCompatButton btn_try_once;
    @BindView(R.id.cordinator)
    RelativeLayout cordinator;
    @BindView(R.id.lay_menu)
    LinearLayout lay_menu;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    /**
     * Digits entered so far, in order. Its size (0 to 6) picks which dot is filled or cleared, and
     * manageText never lets it grow past six.
     */
    ArrayList<Integer> pinentry = new ArrayList<>();
    PlayWarringSoundService soundservice;
    /**
     * Read once in init, so a change to the device's 12/24-hour setting takes effect only when
     * init runs again.
     */
    boolean is24hour;
    SimpleDateFormat halftime;
    SimpleDateFormat fulltime;
    /**
     * Set fresh in checker so the expected code uses the time of the sixth key press.
     */
    Calendar calendar;

    @Override
    protected void init(Bundle savedInstanceState) {
        is24hour = DateFormat.is24HourFormat(activity);
        soundservice = new PlayWarringSoundService(activity);
        // Both formats use the pattern "mm", so either branch in checker yields the two-digit
        // minute, e.g. "07" at 10:07.
        halftime = new SimpleDateFormat("mm");
        fulltime = new SimpleDateFormat("mm");
        // One shared listener handles all ten digit keys, while back, back_all and both buttons go
        // to this fragment's onClick.
        keyboard = new KeyboardOnclick();
        num_0.setOnClickListener(keyboard);
        num_1.setOnClickListener(keyboard);
        num_2.setOnClickListener(keyboard);
        num_3.setOnClickListener(keyboard);
        num_4.setOnClickListener(keyboard);
        num_5.setOnClickListener(keyboard);
        num_6.setOnClickListener(keyboard);
        num_7.setOnClickListener(keyboard);
        num_8.setOnClickListener(keyboard);
        num_9.setOnClickListener(keyboard);
        back.setOnClickListener(this);
        btn_try_once.setOnClickListener(this);
        back_all.setOnClickListener(this);
        btn_confirm_setup.setOnClickListener(this);
    }

    KeyboardOnclick keyboard;

    /**
     * Turns a key's label into its digit, so each num_ view's text must be a plain integer; a
     * non-numeric label throws NumberFormatException.
     */
    private class KeyboardOnclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            manageText(Integer.parseInt(((TextView) v).getText().toString()));
        }
    }


    /**
     * Undoes the last digit: the current size names both the dot to blank and the index to remove,
     * e.g. size 3 blanks the third dot and removes index 2. With an empty entry no case matches
     * and nothing happens.
     */
    private void removeOne() {
        switch (pinentry.size()) {
            case 1:
                iv_circle_1.setImageResource(R.drawable.num_point);
                pinentry.remove(0);
                break;
            case 2:
                iv_circle_2.setImageResource(R.drawable.num_point);
                pinentry.remove(1);
                break;
            case 3:
                iv_circle_3.setImageResource(R.drawable.num_point);
                pinentry.remove(2);
                break;
            case 4:
                iv_circle_4.setImageResource(R.drawable.num_point);
                pinentry.remove(3);
                break;
            case 5:
                iv_circle_5.setImageResource(R.drawable.num_point);
                pinentry.remove(4);
                break;
            case 6:
                iv_circle_6.setImageResource(R.drawable.num_point);
                pinentry.remove(5);
                // Dropping below six digits hides the menu that a successful match revealed.
                lay_menu.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeOne();
                break;
            // Clears the digits and dots but leaves lay_menu as it is.
            case R.id.back_all:
                removeall();
                break;
            // Starts a new attempt after a match: clears the entry and hides the menu.
            case R.id.btn_try_once:
                removeall();
                lay_menu.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_confirm_setup:
                activity.changeSupportFragment(new EmailSetupFragment(), true, true);
                break;
        }
    }

    /**
     * Empties the list and resets all six dots in one step, so size and dots agree again at zero.
     */
    private void removeall() {
        pinentry.clear();
        ClearAllText();
    }

    private void ClearAllText() {
        iv_circle_1.setImageResource(R.drawable.num_point);
        iv_circle_2.setImageResource(R.drawable.num_point);
        iv_circle_3.setImageResource(R.drawable.num_point);
        iv_circle_4.setImageResource(R.drawable.num_point);
        iv_circle_5.setImageResource(R.drawable.num_point);
        iv_circle_6.setImageResource(R.drawable.num_point);
    }


    private void manageText(int i) {
        // Accepts a digit only while fewer than six are stored.
        if (pinentry.size() < 6) {
            L.e(i + " " + pinentry.size());
            addtoEditor(i);
        }
    }

    /**
     * Appends the digit and fills the dot for the new size. Only the sixth digit reaches checker,
     * so checker always sees exactly six entries.
     */
    private void addtoEditor(int i) {
        pinentry.add(i);
        switch (pinentry.size()) {
            case 1:
                iv_circle_1.setImageResource(R.drawable.num_point_check);
                break;
            case 2:
                iv_circle_2.setImageResource(R.drawable.num_point_check);
                break;
            case 3:
                iv_circle_3.setImageResource(R.drawable.num_point_check);
                break;
            case 4:
                iv_circle_4.setImageResource(R.drawable.num_point_check);
                break;
            case 5:
                iv_circle_5.setImageResource(R.drawable.num_point_check);
                break;
            case 6:
                iv_circle_6.setImageResource(R.drawable.num_point_check);
                checker();
                break;
        }
    }

    /**
     * Builds the expected string from the digits of s.getTempPin() followed by the first two
     * characters of min, then compares it with the entered digits as text. Example: with 1,2,3,4
     * from getTempPin at 10:07 the expected string is "123407", so entering 1 2 3 4 0 7 matches.
     */
    private void checker() {

        calendar = Calendar.getInstance();
        String min = "";
        if (is24hour)
            min = fulltime.format(calendar.getTime());
        else
            min = halftime.format(calendar.getTime());
        // expected entry: the stored temporary pin followed by the current minutes
        final StringBuilder s_entry = new StringBuilder();
        for (Integer i : s.getTempPin())
            s_entry.append(i);

        // Takes exactly the two characters that the "mm" pattern produces.
        for (int i = 0; i < 2; i++)
            s_entry.append(min.charAt(i));
        final StringBuilder entry = new StringBuilder();
        for (int i : pinentry)
            entry.append(i);


        // Both sides are compared as concatenated digit strings, so the digits must match in both
        // order and count.
        if (s_entry.toString().equals(entry.toString())) {
            L.e("Matched");
            Snackbar snackbar = Snackbar.make(cordinator, "Successfully Done", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();

            final View snackbarView = snackbar.getView();
            // Runs once, just before the snackbar is first drawn. It unregisters itself and clears
            // the Behavior on the snackbar's CoordinatorLayout params, which is where Snackbar's
            // swipe-to-dismiss handling lives.
            snackbarView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    snackbarView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams()).setBehavior(null);
                    return true;
                }
            });
            // The six digits stay in pinentry, so further digit presses are ignored until back,
            // back_all or try once removes some.
            lay_menu.setVisibility(View.VISIBLE);
        } else {
            Snackbar snackbar = Snackbar.make(cordinator, "You are entered Wrong Password", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();

            final View snackbarView = snackbar.getView();
            snackbarView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    snackbarView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams()).setBehavior(null);
                    return true;
                }
            });
            // A wrong entry is wiped at once, so the next key press starts a new attempt from the
            // first dot.
            removeall();
        }
        L.e("String builder :" + s_entry.toString());
        L.e("String builder :" + entry.toString());
    }

    /**
     * Supplies the layout resource this fragment's screen is built from.
     */
    @Override
    protected int layout() {
        return R.layout.setuptry_fragment;
    }

    /**
     * Left empty, so this screen sets nothing on the action bar.
     */
    @Override
    protected void setActionBar() {

    }
}
