/*
 * Shows a preview built from the PIN just set up. The four digits appear in tv_pass_1 to
 * tv_pass_4, and a clock in tv_demo_time also supplies its minute digits to tv_pass_5 and
 * tv_pass_6. init reads the digits through s.getTempPin and starts updateTime, a Runnable that
 * refreshes the clock every second on timerHandler; onStop removes it and onStart posts it again.
 * Tapping ic_try opens SetupTryFragment.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.util.L;

public class SetupTest extends SetupBaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_demo_pin)
    TextView tv_demo_pin;
    @BindView(R.id.tv_demo_time)
    TextView tv_demo_time;
    @BindView(R.id.tv_pass_1)
    TextView tv_pass_1;
    @BindView(R.id.tv_pass_2)
    TextView tv_pass_2;
    @BindView(R.id.tv_pass_3)
    TextView tv_pass_3;
    @BindView(R.id.tv_pass_4)
    TextView tv_pass_4;
    @BindView(R.id.tv_pass_5)
    TextView tv_pass_5;
    @BindView(R.id.tv_pass_6)
    TextView tv_pass_6;
    @BindView(R.id.tv_pass_7)
    TextView tv_pass_7;
    @BindView(R.id.tv_pass_8)
    TextView tv_pass_8;
    @BindView(R.id.ic_try)
    LinearLayout ic_try;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    SimpleDateFormat halftime;
    SimpleDateFormat fulltime;
    Handler timerHandler;
    Runnable updater;
    Calendar c;
    boolean is24hour;


    @Override
    protected int layout() {
        return R.layout.setuptest;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ic_try.setOnClickListener(this);
        // Follows the device's 12 or 24 hour setting, read once at init; updateTime uses the same
        // choice on every tick.
        is24hour = DateFormat.is24HourFormat(activity);
        c = Calendar.getInstance();
        // hh gives 01 to 12 and HH gives 00 to 23; in both patterns the minutes sit at indexes 3
        // and 4, which updateTime relies on.
        halftime = new SimpleDateFormat("hh:mm");
        fulltime = new SimpleDateFormat("HH:mm");
        String pin = getTempPin();
        tv_demo_pin.setText(pin);
        if (is24hour)
            tv_demo_time.setText(fulltime.format(c.getTime()));
        else
            tv_demo_time.setText(halftime.format(c.getTime()));
        updateTime();
        updatePin(pin);
    }

    /**
     * pin must have at least four characters, or charAt throws StringIndexOutOfBoundsException.
     */
    private void updatePin(String pin) {
        tv_pass_1.setText("" + pin.charAt(0));
        tv_pass_2.setText("" + pin.charAt(1));
        tv_pass_3.setText("" + pin.charAt(2));
        tv_pass_4.setText("" + pin.charAt(3));
    }

    /**
     * Joins the first four stored digits, so [0, 4, 1, 9] becomes "0419"; a list with fewer than
     * four entries makes get throw IndexOutOfBoundsException.
     */
    private String getTempPin() {
        StringBuilder sb = new StringBuilder();
        ArrayList<Integer> temp = s.getTempPin();
        sb.append(temp.get(0)).append(temp.get(1)).append(temp.get(2)).append(temp.get(3));
        String pin = sb.toString();
        L.e("temp :" + pin);
        return pin;
    }

    @Override
    protected void setActionBar() {

    }

    void updateTime() {
        timerHandler = new Handler();
        updater = new Runnable() {
            @Override
            public void run() {
                c = Calendar.getInstance();
                // Formats the current time, for example "09:41", whose minute digits are at
                // indexes 3 and 4.
                String time = (is24hour ? fulltime : halftime).format(c.getTime());
                tv_demo_time.setText(time);
                // Posting again from inside run keeps the tick going every 1000 ms until
                // removeCallbacks stops it.
                timerHandler.postDelayed(updater, 1000);
                // the two minute digits of the current time
                tv_pass_5.setText(""+time.charAt(3));
                tv_pass_6.setText(""+time.charAt(4));
            }
        };
        // The first tick runs as soon as the main looper reaches it, not one second later.
        timerHandler.post(updater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the ticks again after onStop; removing first keeps a single chain.
        timerHandler.removeCallbacks(updater);
        timerHandler.post(updater);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticks while the fragment is stopped, so tv_demo_time is not updated in the
        // background.
        timerHandler.removeCallbacks(updater);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_try)
            activity.changeSupportFragment(new SetupTryFragment(), true, true);

    }
}
