/*
 * Runs a two-stage four-digit PIN setup on a custom keypad: the user types a PIN, then types it
 * again to confirm. Digit taps go through KeyboardOnclick into manageText and addtoEditor, which
 * add the digit to pinentry or confirmPinentry depending on isConfirm and fill one of four circle
 * images per digit. A fourth digit in the first stage starts confirmHandler, which moves to the
 * confirm stage after 300 ms; a fourth confirm digit runs CheckPassword. A match hands the PIN to
 * s and opens SetupTest 700 ms later, while a mismatch shakes the pin row and goes back to the
 * first stage after 700 ms.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.balysv.materialmenu.MaterialMenu;
import com.balysv.materialmenu.MaterialMenuDrawable;

import java.util.ArrayList;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.util.L;

/**
 * The fragment is itself the listener for the backspace, clear-all and restart controls, while the
 * digit keys share the separate KeyboardOnclick listener.
 */
public class Setup1Fragment extends SetupBaseFragment implements View.OnClickListener {


    /**
     * Ten digit keys; setupUI attaches the one KeyboardOnclick instance to each of them.
     */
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
    /**
     * One circle per PIN position: num_point_check marks a filled position and num_point an empty
     * one.
     */
    @BindView(R.id.iv_circle_1)
    ImageView iv_circle_1;
    @BindView(R.id.iv_circle_2)
    ImageView iv_circle_2;
    @BindView(R.id.iv_circle_3)
    ImageView iv_circle_3;
    @BindView(R.id.iv_circle_4)
    ImageView iv_circle_4;
    @BindView(R.id.tv_pin)
    TextView tv_pin;
    /**
     * Restart control, shown only during the confirm stage; tapping it returns to the first stage.
     */
    @BindView(R.id.lay_state)
    RelativeLayout lay_state;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_all)
    ImageView back_all;
    @BindView(R.id.lay_pin)
    LinearLayout lay_pin;
    @BindView(R.id.material_menu_button)
    MaterialMenu material_menu_button;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    KeyboardOnclick keyboard;
    /**
     * Loaded in setActionBar, which the base class calls before init, and played on lay_pin when
     * the confirmation does not match.
     */
    Animation shake;
    /**
     * Digits of the first PIN in the order entered; manageText keeps it at four entries at most.
     */
    ArrayList<Integer> pinentry = new ArrayList<>();
    /**
     * Digits of the confirmation, compared with pinentry by CheckPassword once it holds four.
     */
    ArrayList<Integer> confirmPinentry = new ArrayList<>();

    /**
     * Chooses which list receives key presses and backspaces; confirmHandler sets it true, and the
     * restart control, resetpin and openTestFragment set it false.
     */
    boolean isConfirm = false;
    /**
     * While this is true, digit keys, backspace and the reset control are all ignored. It is true
     * in the 300 ms before the confirm step, and for good once the confirmation matches.
     */
    boolean inputLocked = false;

    @Override
    protected int layout() {
        return R.layout.setup_1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // init runs on every onCreateView, so each rebuilt view gets a new listener and an
        // unlocked keypad, while the lists and isConfirm keep whatever values the fragment
        // instance already holds.
        keyboard = new KeyboardOnclick();
        inputLocked = false;
        setupUI();
        L.e("init");
    }

    private void setupUI() {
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
        // These three controls go to this fragment's onClick, which tells them apart by view id.
        lay_state.setOnClickListener(this);
        back.setOnClickListener(this);
        back_all.setOnClickListener(this);
    }

    @Override
    protected void setActionBar() {
        shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
    }

    // Digit keys: the key's label is the digit entered
    private class KeyboardOnclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The digit comes from Integer.parseInt on the key's label, so a key labelled 7 yields
            // 7; a label that is not a plain integer throws NumberFormatException.
            if (!inputLocked)
                manageText(Integer.parseInt(((TextView) v).getText().toString()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!inputLocked)
                    removeOne();
                break;
            case R.id.back_all:
                if (!inputLocked)
                    removeAll();
                break;
            // Restart clears only the confirmation; pinentry still holds its four digits, so
            // setStartpin shows all four circles filled and backspace can then edit the first PIN.
            case R.id.lay_state:
                if (!inputLocked) {
                    isConfirm = false;
                    confirmPinentry.clear();
                    lay_state.setVisibility(View.INVISIBLE);
                    tv_pin.setText("Enter Your Pin");
                    setStartpin();
                }
                break;
        }
    }

    /**
     * Fills all four circles to match a complete pinentry.
     */
    private void setStartpin() {
        iv_circle_1.setImageResource(R.drawable.num_point_check);
        iv_circle_2.setImageResource(R.drawable.num_point_check);
        iv_circle_3.setImageResource(R.drawable.num_point_check);
        iv_circle_4.setImageResource(R.drawable.num_point_check);
    }

    /**
     * Clears only the current stage's list, then empties all four circles.
     */
    private void removeAll() {
        if (isConfirm)
            confirmPinentry.clear();
        else
            pinentry.clear();
        ClearAllText();
    }

    /**
     * Removes the last digit of the current stage's list and empties its circle, with the list
     * size picking the position: size 3 removes index 2 and empties iv_circle_3. An empty list
     * falls to default and nothing changes.
     */
    private void removeOne() {
        if (isConfirm) {
            switch (confirmPinentry.size()) {
                case 4:
                    iv_circle_4.setImageResource(R.drawable.num_point);
                    confirmPinentry.remove(3);
                    // Removing the fourth confirm digit also turns the menu icon back to the
                    // arrow.
                    material_menu_button.animateIconState(MaterialMenuDrawable.IconState.ARROW);
                    break;
                case 3:
                    confirmPinentry.remove(2);
                    iv_circle_3.setImageResource(R.drawable.num_point);
                    break;
                case 2:
                    iv_circle_2.setImageResource(R.drawable.num_point);
                    confirmPinentry.remove(1);
                    break;
                case 1:
                    iv_circle_1.setImageResource(R.drawable.num_point);
                    confirmPinentry.remove(0);
                    break;
                default:
                    break;
            }
        } else {
            switch (pinentry.size()) {
                case 4:
                    iv_circle_4.setImageResource(R.drawable.num_point);
                    pinentry.remove(3);
                    break;
                case 3:
                    iv_circle_3.setImageResource(R.drawable.num_point);
                    pinentry.remove(2);
                    break;
                case 2:
                    iv_circle_2.setImageResource(R.drawable.num_point);
                    pinentry.remove(1);
                    break;
                case 1:
                    iv_circle_1.setImageResource(R.drawable.num_point);
                    pinentry.remove(0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each list is capped at four digits, and any further digit is dropped without effect.
     */
    private void manageText(int num) {
        if (isConfirm) {
            if (confirmPinentry.size() < 4) {
                L.e(num + " " + confirmPinentry.size());
                addtoEditor(num);
            }
        } else {
            if (pinentry.size() < 4) {
                L.e(num + " " + pinentry.size());
                addtoEditor(num);
            }
        }
    }

    /**
     * Adds the digit to the current stage's list and fills the circle for the new size. Reaching
     * four ends the stage: confirmHandler runs in the first stage and CheckPassword in the confirm
     * stage.
     */
    private void addtoEditor(int num) {
        if (isConfirm) {
            confirmPinentry.add(num);
            switch (confirmPinentry.size()) {
                case 4:
                    iv_circle_4.setImageResource(R.drawable.num_point_check);
                    CheckPassword();
                    break;
                case 3:
                    iv_circle_3.setImageResource(R.drawable.num_point_check);
                    break;
                case 2:
                    iv_circle_2.setImageResource(R.drawable.num_point_check);
                    break;
                case 1:
                    iv_circle_1.setImageResource(R.drawable.num_point_check);
                    break;
            }
        } else {
            pinentry.add(num);
            switch (pinentry.size()) {
                case 4:
                    iv_circle_4.setImageResource(R.drawable.num_point_check);
                    confirmHandler();
                    break;
                case 3:
                    iv_circle_3.setImageResource(R.drawable.num_point_check);
                    break;
                case 2:
                    iv_circle_2.setImageResource(R.drawable.num_point_check);
                    break;
                case 1:
                    iv_circle_1.setImageResource(R.drawable.num_point_check);
                    break;
            }

        }
    }

    private void CheckPassword() {
        // ArrayList.equals compares element by element in order, so 1,2,3,4 matches only 1,2,3,4
        // and not 4,3,2,1.
        if (pinentry.equals(confirmPinentry)) {
            material_menu_button.animateIconState(MaterialMenuDrawable.IconState.CHECK);
            // Locks input for good, so no key can change the lists before the delayed switch to
            // SetupTest.
            inputLocked = true;
            openTestFragment();
            L.e("same");
        } else {
            lay_pin.startAnimation(shake);
            material_menu_button.animateIconState(MaterialMenuDrawable.IconState.X);
            // The reset waits 700 ms, so the shake and the X icon show while all four circles are
            // still filled.
            resetpin();
            L.e("not same");
        }
    }

    /**
     * pinentry goes to s.setTempPin before the delayed task clears the lists; SetupTest later
     * reads four digits back through s.getTempPin.
     */
    private void openTestFragment() {
        s.setTempPin(pinentry);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pinentry.clear();
                confirmPinentry.clear();
                isConfirm = false;
                activity.changeSupportFragment(new SetupTest(), true, true);
            }
        }, 700);
    }

    /**
     * After 700 ms both lists and all circles are emptied, the restart control is hidden and the
     * first stage returns, so the PIN must be entered twice again.
     */
    private void resetpin() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pinentry.clear();
                confirmPinentry.clear();
                ClearAllText();
                lay_state.setVisibility(View.INVISIBLE);
                isConfirm = false;
                tv_pin.setText("Enter Your Pin");
            }
        }, 700);
    }

    /**
     * Only the circle images change here; the caller looks after the digit lists.
     */
    private void ClearAllText() {
        iv_circle_1.setImageResource(R.drawable.num_point);
        iv_circle_2.setImageResource(R.drawable.num_point);
        iv_circle_3.setImageResource(R.drawable.num_point);
        iv_circle_4.setImageResource(R.drawable.num_point);
    }

    // Switches to the confirmation step once the first pin is complete
    private void confirmHandler() {
        // Input waits for the stage switch, so the first pin stays at four digits.
        inputLocked = true;
        // The 300 ms delay keeps the fourth filled circle visible before ClearAllText empties the
        // circles for the confirmation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputLocked = false;
                isConfirm = true;
                tv_pin.setText("Confirm Your Pin");
                lay_state.setVisibility(View.VISIBLE);
                ClearAllText();
                material_menu_button.animateIconState(MaterialMenuDrawable.IconState.ARROW);
            }
        }, 300);
    }
}
