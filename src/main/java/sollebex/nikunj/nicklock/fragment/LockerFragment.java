/*
 * Runs a six-digit PIN pad whose code is the stored temporary PIN followed by the current minute,
 * and counts failures with escalating timed lockouts. Digit taps go through KeyboardOnclick to
 * manageText and addtoEditor, which fill one dot per digit and call checker on the sixth. A match
 * clears the stored error state and moves to FinalizeSetup. A miss clears the pad and calls error,
 * which may sound an alarm, take a camera picture and, on every fifth failure, store a lockout
 * length that countdown turns into a timer. While that timer runs, lockKey blocks digit entry and
 * deletion.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.service.PlayWarringSoundService;
import sollebex.nikunj.nicklock.util.C;
import sollebex.nikunj.nicklock.util.General;
import sollebex.nikunj.nicklock.util.L;
import sollebex.nikunj.nicklock.views.CameraFuncation;

public class LockerFragment extends SetupBaseFragment implements View.OnClickListener {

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
    @BindView(R.id.tv_lock_info)
    TextView tv_lock_info;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_all)
    ImageView back_all;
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
    @BindView(R.id.picSurfaceView)
    FrameLayout picSurfaceView;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    /**
     * Holds the digits entered so far, in order. Its size picks which dot is filled or cleared,
     * and it is compared only once it reaches six.
     */
    ArrayList<Integer> pinentry = new ArrayList<>();

    KeyboardOnclick keyboard;
    SimpleDateFormat fulltime, halftime;
    CountDownTimer countDownTimer;
    CameraFuncation cameraFuncation;
    PlayWarringSoundService soundservice;
    Calendar c;
    boolean is24hour;
    /**
     * Allows one picture in error(). error clears it after taking a picture, and countdown sets it
     * again whenever a lockout length is stored.
     */
    boolean newsession = true;
    /**
     * True from the first timer tick until the lockout ends. While set, taps on digits, back and
     * clear-all are ignored.
     */
    boolean lockKey = false;

    @Override
    protected int layout() {
        return R.layout.locker_fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both formats use the pattern mm, so whichever one is17hour picks, checker reads the
        // current minute as two digits, e.g. 09 at 14:09.
        is24hour = DateFormat.is24HourFormat(activity);
        halftime = new SimpleDateFormat("mm");
        fulltime = new SimpleDateFormat("mm");

        pinentry.clear();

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
        tv_forget.setOnClickListener(this);
        back_all.setOnClickListener(this);

        soundservice = new PlayWarringSoundService(activity);


        // The camera is set up 700 ms later, and only if General.isSafeFragment approves. Until
        // then cameraFuncation stays null and error() takes no picture.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (General.isSafeFragment(LockerFragment.this)) {
                    L.e("safe");
                    SurfaceView surfaceView = new SurfaceView(activity);
                    picSurfaceView.addView(surfaceView);
                    cameraFuncation = new CameraFuncation(activity, surfaceView, "NickLock");
                } else {
                    L.e("Unsafe");
                }
            }
        }, 700);

        // Resumes a lockout stored from earlier failures, so reopening this screen does not skip
        // the remaining wait.
        countdown();
    }


    /**
     * Turns the stored lockout length in minutes and the stored error time into a timer for the
     * time that is left. Example: after the 10th failure the length is 3, i.e. 180000 ms; if the
     * error time was 30 s ago, the timer runs 150000 ms, ticking every 500 ms. A length of 0, or
     * an end time already passed, starts nothing and leaves lockKey unchanged.
     */
    private void countdown() {

        int bunch_error = s.getBunchError();

        if (bunch_error != 0) {
            // Any stored lockout lets the next failure take a picture again, even when that
            // lockout has already run out.
            newsession = true;
            final long starttime = s.getErrorTime();
            bunch_error = bunch_error * 60 * 1000;

            final long endTime = starttime + bunch_error;
            long currentloop = System.currentTimeMillis();

            if (endTime > currentloop) {
                countDownTimer = new CountDownTimer(endTime - currentloop, 500) {

                    public void onTick(long millisUntilFinished) {

                        long millis = System.currentTimeMillis();
                        lockKey = true;
                        // Integer division shows whole seconds, so 2999 ms remaining reads as 2.
                        long seconds = millisUntilFinished / 1000;
                        L.e("seconds remaining: " + seconds + " starttime: " + starttime + " Currenttime: " + millis + " Diffrence : " + (millis - starttime) / 1000);
                        tv_lock_info.setText(seconds + " Second Remains to unlock");
                    }

                    public void onFinish() {
                        lockKey = false;
                        tv_lock_info.setText("Enter Your Password");
                    }
                }.start();

            }
        }
    }

    private class KeyboardOnclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (!lockKey) {
                // The key's own label is the digit; a label that is not a number would throw here.
                manageText(Integer.parseInt(((TextView) v).getText().toString()));
            }
        }
    }

    /**
     * Records one failed attempt and applies its effects in order: alarm, then picture, then
     * lockout.
     */
    public void error() {
        //Error Handling Done here

        s.setNumberErrorplus();
        int errornumber = s.getNumberError();
        // Every fifth failure (5, 10, 15, ...) gives remainder 0 and sets a new lockout below.
        int modulous = errornumber % 5;
        L.e("errornumber % 5 == 0 " + modulous);
        if (s.getAlarmState()) {
            // The alarm plays for every failure count except those listed in C.ints.
            if (!C.ints.contains(errornumber)) {
                soundservice.playSound();
            }
        }
        if (s.getIntruders()) {
            if (cameraFuncation != null) {
                if (newsession) {
                    cameraFuncation.tackPicture();
                    L.e("selfie taken");
                    newsession = false;
                }
            }
        }

        if (modulous == 0) {
            // The stored time becomes the start point that countdown measures the lockout from.
            s.setErrorTime();
            int errors = s.getNumberError();

            // Lockout minutes grow with the count: 5 gives 1, 10 gives 3, 15 gives 5, 20 gives 10,
            // and 25 or more give 20.
            switch (errors) {
                case 5:
                    s.setBunchError(1);
                    break;
                case 10:
                    s.setBunchError(3);
                    break;
                case 15:
                    s.setBunchError(5);
                    break;
                case 20:
                    s.setBunchError(10);
                    break;
                default:
                    s.setBunchError(20);
                    break;
            }

            countdown();
        }

    }

    private void manageText(int num) {

        // Caps the list at eight digits. checker acts on the sixth digit, so the entry is matched
        // or cleared before the cap is reached.
        if (pinentry.size() < 8) {
            addtoEditor(num);
        }
    }

    /**
     * Filling dot n for the n-th digit keeps the dots in step with pinentry; only the sixth digit
     * triggers checker.
     */
    private void addtoEditor(int num) {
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
     * Builds the expected code from each digit of the stored temporary PIN plus the two minute
     * digits, and compares it as text with the entered digits. Example: a temporary PIN of 4 7 1 2
     * at 10:05 expects 471205, so that entry is accepted only during that minute.
     */
    private void checker() {

        c = Calendar.getInstance();
        String currentTime;
        if (is24hour) {
            currentTime = fulltime.format(c.getTime());
        } else {
            currentTime = halftime.format(c.getTime());
        }

        StringBuilder expected = new StringBuilder();
        for (Integer mPin : s.getTempPin()) {
            expected.append(mPin);
        }

        for (int i = 0; i < 2; i++) {
            expected.append(currentTime.charAt(i));
        }

        StringBuilder entry = new StringBuilder();
        for (Integer pin : pinentry) {
            entry.append(pin);
        }
        // Success resets the lockout length, error time and failure count together, so the next
        // failure starts again from the first tier.
        if (expected.toString().equals(entry.toString())) {
            L.e("Matched");
            s.setBunchError(0);
            s.setErrorTimeZero();
            s.setNumberError(0);
            s.setCodeDone();
            activity.changeSupportFragment(new FinalizeSetup(), true, true);
        } else {
            // The failed entry is cleared and reported as wrong before error() counts it.
            removeall();
            Snackbar snackbar = Snackbar.make(iv_bg, "Wrong Password inserted", Snackbar.LENGTH_LONG);


            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
            error();
        }
    }

    /**
     * Clears the digits and all six dots, but does nothing during a lockout.
     */
    private void removeall() {
        if (!lockKey) {
            pinentry.clear();
            ClearAllText();
        }
    }

    /**
     * Removes only the last digit and blanks its dot; with no digits entered, nothing happens.
     */
    private void removeOne() {
        if (!lockKey) {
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
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeOne();
                break;
            case R.id.back_all:
                removeall();
                break;
            case R.id.tv_forget:
                // Leaves for ForgotFragment without changing the failure count or any running
                // lockout state.
                activity.changeSupportFragment(new ForgotFragment(), true, true);
                break;
        }
    }

    private void ClearAllText() {
        iv_circle_1.setImageResource(R.drawable.num_point);
        iv_circle_2.setImageResource(R.drawable.num_point);
        iv_circle_3.setImageResource(R.drawable.num_point);
        iv_circle_4.setImageResource(R.drawable.num_point);
        iv_circle_5.setImageResource(R.drawable.num_point);
        iv_circle_6.setImageResource(R.drawable.num_point);
    }


    @Override
    protected void setActionBar() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer, cancelled by onStop or just started by init, is ended and started again from
        // the stored error time, so one timer runs and a lockout that ended meanwhile frees input.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the timer so it no longer writes to the views after the fragment stops (onStart
        // starts it again), and releases the camera.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (cameraFuncation != null) {
            cameraFuncation.clearCamera();
        }
    }


}
