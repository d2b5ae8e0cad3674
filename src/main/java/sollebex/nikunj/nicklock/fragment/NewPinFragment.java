/*
 * Collects a four-digit pin twice on a custom keypad and saves it only when both entries match.
 * Digit taps go through KeyboardOnclick to manageText and addtoEditor, which append to pinentry,
 * or to confirmPinentry once isConfirm is set, and fill one circle per digit. The back buttons
 * undo digits through removeOne and removeAll. A full first entry starts confirmHandler, which
 * moves to the confirm stage after a delay, and a full second entry runs CheckPassword. The shared
 * flags isConfirm and inputLocked decide which list a tap changes and whether it is taken at all.
 */
package sollebex.nikunj.nicklock.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.util.L;

public class NewPinFragment extends BaseFragment implements View.OnClickListener {
    boolean isConfirm = false;// true on second time
    /**
     * Keypad and back buttons act only while this is false. It is true in the 300 ms before the
     * confirm step and in the 500 ms between a successful match and the removal of the fragments.
     */
    boolean inputLocked = false;
    /**
     * Theme colour parsed in init and used as the background of the screen and of both snackbars.
     */
    int color;
    Animation shake;
    /**
     * Digits of the first entry in tap order, at most four; CheckPassword compares them with
     * equals, so order matters.
     */
    ArrayList<Integer> pinentry = new ArrayList<>();
    /**
     * Digits of the second entry; this list is filled only while isConfirm is true.
     */
    ArrayList<Integer> confirmPinentry = new ArrayList<>();
    KeyboardOnclick keyboard;
    @BindView(R.id.lay_main)
    RelativeLayout lay_main;
    @BindView(R.id.tv_pin)
    TextView tv_pin;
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
     * Row holding the four circles; it is what shakes on a mismatch.
     */
    @BindView(R.id.lay_pin)
    LinearLayout lay_pin;
    /**
     * Circle n is filled when the active list reaches n digits, and reset to num_point when that
     * digit is removed.
     */
    @BindView(R.id.iv_circle_1)
    ImageView iv_circle_1;
    @BindView(R.id.iv_circle_2)
    ImageView iv_circle_2;
    @BindView(R.id.iv_circle_3)
    ImageView iv_circle_3;
    @BindView(R.id.iv_circle_4)
    ImageView iv_circle_4;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_all)
    ImageView back_all;

    @Override
    protected void setActionBar() {
    }

    @Override
    protected int layout() {
        return R.layout.changepinfragment;
    }

    @Override
    protected void init(Bundle bundle) {
        shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // colour, so init fails at this line in that case.
        color = Color.parseColor(s.getthemecolor());
        lay_main.setBackgroundColor(color);
        // The listener must exist before setupUI, which gives this one instance to all ten digit
        // keys.
        keyboard = new KeyboardOnclick();
        inputLocked = false;
        setupUI();
        tv_pin.setText("Enter your New Pin");
    }

    @Override
    public void onClick(View v) {
        // Only the two erase buttons are routed here; digit keys use the separate keyboard
        // listener.
        switch (v.getId()) {
            case R.id.back:
                if (!inputLocked) removeOne();
                break;
            case R.id.back_all:
                if (!inputLocked) removeAll();
                break;
        }
    }

    /**
     * Empties only the list of the current stage, so clearing during confirmation keeps the first
     * pin, while all four circles are reset.
     */
    private void removeAll() {
        if (isConfirm) confirmPinentry.clear();
        else pinentry.clear();
        ClearAllText();
    }

    private class KeyboardOnclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The digit comes from the button's label, so each num_ key's text must parse as an
            // int or parseInt throws NumberFormatException.
            if (!inputLocked) manageText(Integer.parseInt(((TextView) v).getText().toString()));

        }
    }

    /**
     * Runs when the confirm entry reaches four digits. ArrayList.equals compares the size and then
     * each element in order, so [1,2,3,4] against [1,2,4,3] fails.
     */
    private void CheckPassword() {
        if (pinentry.equals(confirmPinentry)) {
            // Blocks taps during the 500 ms before the fragments are removed.
            inputLocked = true;
            //manage next screen
            s.setTempPin(pinentry);
            Snackbar snackbar = Snackbar
                    .make(lay_main, "New Pin is Successfully Set", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(color);
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();

            // Handler() posts to the calling thread's looper, here the UI thread, so the fragment
            // removal runs there after 500 ms.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputLocked = false;
                    activity.removeallFragment();
                }
            }, 500L);
            L.e("same");
        } else {
            // Both lists stay full until resetpin runs, so manageText ignores digits for the next
            // 700 ms.
            lay_pin.startAnimation(shake);
            resetpin();
            Snackbar snackbar = Snackbar
                    .make(lay_main, "Pin not Matched", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(color);
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            L.e("not same");
        }
    }

    /**
     * Delayed so the shake can play. Afterwards the flow restarts from the first entry instead of
     * repeating only the confirmation.
     */
    private void resetpin() {
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pinentry.clear();
                confirmPinentry.clear();
                ClearAllText();
                isConfirm = false;
                tv_pin.setText("Enter Your New Pin");
            }
        }, 700l);
    }

    private void ClearAllText() {
        iv_circle_1.setImageResource(R.drawable.num_point);
        iv_circle_2.setImageResource(R.drawable.num_point);
        iv_circle_3.setImageResource(R.drawable.num_point);
        iv_circle_4.setImageResource(R.drawable.num_point);
    }

    /**
     * Removes only the last digit and resets the circle whose number equals the list size before
     * removal; for example, [3,7] resets circle 2 and leaves [3]. An empty list matches no case
     * and nothing changes.
     */
    private void removeOne() {
        if (isConfirm) {
            switch (confirmPinentry.size()) {

                case 1:
                    iv_circle_1.setImageResource(R.drawable.num_point);
                    confirmPinentry.remove(0);
                    break;
                case 2:
                    iv_circle_2.setImageResource(R.drawable.num_point);
                    confirmPinentry.remove(1);
                    break;
                case 3:
                    confirmPinentry.remove(2);
                    iv_circle_3.setImageResource(R.drawable.num_point);
                    break;
                case 4:
                    iv_circle_4.setImageResource(R.drawable.num_point);
                    confirmPinentry.remove(3);
                    break;
            }
        } else {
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
            }
        }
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
        back.setOnClickListener(this);
        back_all.setOnClickListener(this);
    }


    /**
     * Taps past the fourth digit of the current stage are dropped here, so addtoEditor never
     * receives a fifth digit.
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
     * Appends the digit and fills the circle for the new size. Only the fourth digit moves on, to
     * confirmHandler in the first stage or to CheckPassword in the second.
     */
    private void addtoEditor(int num) {
        if (isConfirm) {
            confirmPinentry.add(num);
            switch (confirmPinentry.size()) {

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
                    CheckPassword();
                    break;
            }
        } else {
            pinentry.add(num);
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
                    // The stage switches 300 ms later. Until then input is blocked.
                    confirmHandler();
                    break;
            }
        }
    }


    /**
     * The circles are cleared together with the stage switch, so the fourth filled circle stays
     * visible for 300 ms.
     */
    private void confirmHandler() {
        // Input waits for the stage switch, so the first pin stays at four digits.
        inputLocked = true;
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputLocked = false;
                // From here taps go to confirmPinentry, while pinentry keeps the first four digits
                // for CheckPassword.
                isConfirm = true;

                tv_pin.setText("Confirm Entered New Pin");
                ClearAllText();
            }
        }, 300l);
    }
}
