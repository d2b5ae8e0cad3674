/*
 * First step of changing the PIN. The keypad collects four digits, filling one indicator circle
 * per digit, and the entry is then compared with the PIN held in S. A match moves on to
 * NewPinFragment. A mismatch shows a snackbar and clears the entry. pinentry is the shared state:
 * onClick appends to it, addimageview reads its size and calls check on the fourth digit, and
 * removeOne and removeall shrink it.
 */
package sollebex.nikunj.nicklock.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import sollebex.nikunj.nicklock.R;

public class ChangePinFragment extends BaseFragment implements View.OnClickListener {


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
    @BindView(R.id.lay_main)
    RelativeLayout lay_main;
    @BindView(R.id.tv_pin)
    TextView tv_pin;

    /**
     * Theme colour parsed once in init. It is reused for the snackbar background in check.
     */
    int color;


    /**
     * Digits in the order they were pressed. Its size, from 0 to 4, matches the number of filled
     * circles.
     */
    ArrayList<Integer> pinentry = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.changepinfragment;
    }


    @Override
    protected void setActionBar() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // All twelve keys share onClick, which branches on the view id.
        num_0.setOnClickListener(this);
        num_1.setOnClickListener(this);
        num_2.setOnClickListener(this);
        num_3.setOnClickListener(this);
        num_4.setOnClickListener(this);
        num_5.setOnClickListener(this);
        num_6.setOnClickListener(this);
        num_7.setOnClickListener(this);
        num_8.setOnClickListener(this);
        num_9.setOnClickListener(this);
        back.setOnClickListener(this);
        back_all.setOnClickListener(this);
        color = Color.parseColor(s.getthemecolor());
        lay_main.setBackgroundColor(color);

        tv_pin.setText("Enter Current Pin");

    }


    @Override
    public void onClick(View view) {

        // Each digit case appends first and then calls addimageview, so the new size picks the
        // circle to fill. Example: the third press gives size 3 and fills iv_circle_3.
        switch (view.getId()) {
            case R.id.num_1:
                pinentry.add(1);
                addimageview();
                break;

            case R.id.num_2:
                pinentry.add(2);
                addimageview();
                break;
            case R.id.num_3:
                pinentry.add(3);
                addimageview();
                break;
            case R.id.num_4:
                pinentry.add(4);
                addimageview();
                break;
            case R.id.num_5:
                pinentry.add(5);
                addimageview();
                break;
            case R.id.num_6:
                pinentry.add(6);
                addimageview();
                break;
            case R.id.num_7:
                pinentry.add(7);
                addimageview();
                break;
            case R.id.num_8:
                pinentry.add(8);
                addimageview();
                break;
            case R.id.num_9:
                pinentry.add(9);
                addimageview();
                break;
            case R.id.num_0:
                pinentry.add(0);
                addimageview();
                break;


            case R.id.back:
                removeOne();
                break;

            case R.id.back_all:
                removeall();
                break;
        }

    }

    /**
     * Resets all four circles to empty and clears the entry.
     */
    private void removeall() {
        iv_circle_1.setImageResource(R.drawable.num_point);
        iv_circle_2.setImageResource(R.drawable.num_point);
        iv_circle_3.setImageResource(R.drawable.num_point);
        iv_circle_4.setImageResource(R.drawable.num_point);
        pinentry.clear();
    }

    /**
     * Removes the last digit and empties its circle. Example: with size 3 it empties iv_circle_3
     * and removes index 2. With an empty list no case matches and nothing changes.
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
        }
    }

    /**
     * Only sizes 1 to 4 change a circle. Size 4 completes the entry, so that case also calls
     * check.
     */
    private void addimageview() {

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
                check();

                break;
        }


    }

    /**
     * Turns both digit lists into strings and compares them, which keeps digit order. Example:
     * stored [1,2,0,4] gives "1204", and the entry must be exactly 1, 2, 0, 4. A stored PIN of any
     * other length never equals a four-digit entry.
     */
    private void check() {
        StringBuilder strPin = new StringBuilder();
        for (Integer i : s.getTempPin()) {
            strPin.append(i);
        }
        StringBuilder text = new StringBuilder();
        for (Integer i : pinentry) {
            text.append(i);
        }


        if (text.toString().equals(strPin.toString())) {
            activity.changeSupportFragment(new NewPinFragment(), true);

        } else {
            Snackbar snackbar = Snackbar.make(lay_main, "Incorrect Pin", Snackbar.LENGTH_LONG);

            snackbar.getView().setBackgroundColor(color);
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            // Clearing after a mismatch lets the next digit start again at the first circle.
            removeall();

        }


    }
}
