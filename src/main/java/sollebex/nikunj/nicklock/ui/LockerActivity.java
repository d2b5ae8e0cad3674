/*
 * Full-screen PIN lock shown in front of another app whose package name arrives in the launching
 * intent. Keypad presses fill six circles, and the sixth digit compares the entry with the stored
 * temp pin followed by the current two-digit minute; a matched fingerprint unlocks the same way.
 * Each failure goes through error(), which raises a persisted counter, may sound an alarm or take
 * one camera picture, and on every fifth failure stores a start time and lockout minutes that
 * countdown() turns into a timer blocking input. Leaving without unlocking finishes the screen and
 * sends the user home.
 */
package sollebex.nikunj.nicklock.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.multidots.fingerprintauth.AuthErrorCodes;
import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.multidots.fingerprintauth.FingerPrintAuthHelper;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.service.LockService;
import sollebex.nikunj.nicklock.service.PlayWarringSoundService;
import sollebex.nikunj.nicklock.util.AppIconRequestHandler;
import sollebex.nikunj.nicklock.util.AppUtils;
import sollebex.nikunj.nicklock.util.C;
import sollebex.nikunj.nicklock.util.FastBlur;
import sollebex.nikunj.nicklock.util.ImageUtil;
import sollebex.nikunj.nicklock.util.L;
import sollebex.nikunj.nicklock.util.S;
import sollebex.nikunj.nicklock.views.CameraFuncation;

public class LockerActivity extends AppCompatActivity implements View.OnClickListener, FingerPrintAuthCallback {

    SharedPreferences preferences;
    private Picasso mPicasso;
    /**
     * True while a lockout timer runs; the digit keys and both delete keys ignore presses while it
     * is set.
     */
    boolean lockedOut;
    CameraFuncation cameraFuncation;
    String appname;
    Handler handler;
    CountDownTimer countDownTimer;
    S settings;
    String packagename;
    PlayWarringSoundService soundservice;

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

    @BindView(R.id.iv_circle_1)	ImageView iv_circle_1;
    @BindView(R.id.iv_circle_2)	ImageView iv_circle_2;
    @BindView(R.id.iv_circle_3)	ImageView iv_circle_3;
    @BindView(R.id.iv_circle_4)	ImageView iv_circle_4;
    @BindView(R.id.iv_circle_5)	ImageView iv_circle_5;
    @BindView(R.id.iv_circle_6)	ImageView iv_circle_6;

    @BindView(R.id.finger)ImageView finger;
    @BindView(R.id.picSurfaceView)FrameLayout picSurfaceView;
    @BindView(R.id.tv_lock_info) TextView tv_lock_info;
    @BindView(R.id.iv_icon) ImageView iv_icon;
    @BindView(R.id.iv_lock_bg) ImageView iv_lock_bg;


    KeyboardOnclick keyboard;

    /**
     * Set only by button(); onStop uses it to tell a successful unlock apart from the user leaving
     * the lock screen.
     */
    boolean unlockFlag = false;
    /**
     * Allows one intruder picture per lockout period: error() clears it after a picture, and
     * countdown() sets it again whenever the stored lockout minutes are nonzero.
     */
    boolean newsession = true;
    /**
     * Digits typed so far, in order; its size, from 0 to 6, decides which circle addDots and
     * removeDotsOne change.
     */
    ArrayList<Integer> pinentry = new ArrayList<>();


    /**
     * Flips the stored "admob" flag whenever the stored "addno" counter is a multiple of 4, and
     * increments the counter in both branches. Example: addno 0 flips and becomes 1, then 1, 2 and
     * 3 only increment, and 4 flips again, so the flag changes on every fourth call.
     */
    public void loadads() {
        if (preferences.getInt("addno", 0) % 4 == 0) {
            if (preferences.getBoolean("admob", false)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("admob", false);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("admob", true);
                editor.apply();
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("addno", preferences.getInt("addno", 0) + 1);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("addno", preferences.getInt("addno", 0) + 1);
            editor.apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        overridePendingTransition(R.anim.stable_show, R.anim.stable_hide);



        L.e("Lock _create");
        this.getWindow().setWindowAnimations(0);
        settings= new S(LockerActivity.this);
        // Precondition: the launching intent carries the locked app's package name as a
        // CharSequence extra keyed by this app's own package name; without it this line throws.
        packagename = getIntent().getExtras().getCharSequence(this.getPackageName()).toString();
        LockService.getinstace().setLastPackagename(packagename);
        appname = AppUtils.getAppName(this, packagename);

        // Picasso instance owned by this activity, with AppIconRequestHandler added; onDestroy
        // shuts it down.
        Picasso.Builder builder = new Picasso.Builder(this);
        builder.addRequestHandler(new AppIconRequestHandler(this));
        mPicasso = builder.build();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainlock);
        mFingerPrintAuthHelper = FingerPrintAuthHelper.getHelper(LockerActivity.this, this);
        // Bound views are usable only after this bind, so the icon code below must stay after it.
        ButterKnife.bind(this);

        keyboard = new KeyboardOnclick();
        Bitmap bitmap;
        try {
            // If loading the icon throws, the exception is only printed and the icon and
            // background keep their layout defaults.
            bitmap = AppIconRequestHandler.getAppIcon(getPackageManager(), packagename);

                iv_icon.setImageBitmap(bitmap);
                iv_lock_bg.setImageBitmap(FastBlur.doBlur(ImageUtil.big(bitmap), 30, true));

        } catch (Exception e) {
            e.printStackTrace();
        }
        soundservice=new PlayWarringSoundService(LockerActivity.this);

        handler = new Handler();
        // The camera surface is attached 500 ms later, so cameraFuncation is null until then;
        // onStop, or onDestroy after an unlock, drops this runnable if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SurfaceView surfaceView = new SurfaceView(LockerActivity.this);
                picSurfaceView.addView(surfaceView);
                cameraFuncation=new CameraFuncation(getApplicationContext(),surfaceView,appname);

            }
        }, 500);

        // Restores a lockout left from an earlier launch, because countdown() works only from the
        // persisted start time and minutes.
        countdown();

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
     * Shared listener for the ten digit keys: maps each view id to its digit, appends it and
     * updates the circles; presses are dropped during a lockout.
     */
    private class KeyboardOnclick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (!lockedOut) {
                switch (view.getId()) {
                    case R.id.num_1:
                        pinentry.add(1);
                        break;
                    case R.id.num_2:
                        pinentry.add(2);
                        break;
                    case R.id.num_3:
                        pinentry.add(3);
                        break;
                    case R.id.num_4:
                        pinentry.add(4);
                        break;
                    case R.id.num_5:
                        pinentry.add(5);
                        break;
                    case R.id.num_6:
                        pinentry.add(6);
                        break;
                    case R.id.num_7:
                        pinentry.add(7);
                        break;
                    case R.id.num_8:
                        pinentry.add(8);
                        break;
                    case R.id.num_9:
                        pinentry.add(9);
                        break;
                    case R.id.num_0:
                        pinentry.add(0);
                        break;
                }
                addDots();
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!lockedOut) {
                    removeDotsOne();
                }
                break;
            case R.id.back_all:
                if (!lockedOut) {
                    removeDotsAll();
                }
                break;
        }
    }

    private FingerPrintAuthHelper mFingerPrintAuthHelper;

    @Override
    public void onNoFingerPrintHardwareFound() {
        finger.setVisibility(View.GONE);
    }

    @Override
    public void onNoFingerPrintRegistered() {
        finger.setVisibility(View.GONE);
        Log.e("Nikss**", "2");

    }

    @Override
    public void onBelowMarshmallow() {
        Log.e("Nikss**", "3");

        finger.setVisibility(View.GONE);
    }

    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        button();
    }

    @Override
    public void onAuthFailed(int errorCode, String errorMessage) {
        switch (errorCode) {
            // An unrecognized finger counts as a failed attempt, feeding the same counter, alarm,
            // picture and lockout logic as a wrong PIN.
            case AuthErrorCodes.CANNOT_RECOGNIZE_ERROR:
                Log.e("Nikss**", "5");

                error();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeDotsAll();
                    }
                }, 200);


                Snackbar snackbar = Snackbar.make(iv_lock_bg, "Fingerprint Does not Match", Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();
                break;

            case AuthErrorCodes.NON_RECOVERABLE_ERROR:
                Log.e("Nikss**", "6");

                finger.setVisibility(View.GONE);
                break;

            case AuthErrorCodes.RECOVERABLE_ERROR:
                Log.e("Nikss**","7");
                finger.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * After the last digit is removed the new size n names circle n+1 to empty. Example: with 3
     * digits, removal leaves 2 and iv_circle_3 is emptied; on an empty entry the size stays 0 and
     * iv_circle_1 is reset, which changes nothing.
     */
    private void removeDotsOne() {

        switch (pinentry.size()) {
            case 0:
                break;
            default:

                pinentry.remove((pinentry.size() - 1));
                break;
        }

        switch (pinentry.size()) {
            case 0:
                iv_circle_1.setImageResource(R.drawable.num_point);
                break;

            case 1:
                iv_circle_2.setImageResource(R.drawable.num_point);
                break;

            case 2:
                iv_circle_3.setImageResource(R.drawable.num_point);
                break;

            case 3:
                iv_circle_4.setImageResource(R.drawable.num_point);
                break;

            case 4:
                iv_circle_5.setImageResource(R.drawable.num_point);
                break;

            case 5:
                iv_circle_6.setImageResource(R.drawable.num_point);
                break;

        }
    }

    /**
     * Used after a wrong PIN or unrecognized finger and by the clear-all key; both the circles and
     * the digit list return to empty.
     */
    private void removeDotsAll() {
        iv_circle_1.setImageResource(R.drawable.num_point);
        iv_circle_2.setImageResource(R.drawable.num_point);
        iv_circle_3.setImageResource(R.drawable.num_point);
        iv_circle_4.setImageResource(R.drawable.num_point);
        iv_circle_5.setImageResource(R.drawable.num_point);
        iv_circle_6.setImageResource(R.drawable.num_point);
        pinentry.clear();

    }

    /**
     * Fills the circle matching the new entry length, and the sixth digit also runs checker().
     * Sizes above six, reachable while a failed entry waits 200 ms to be cleared, change no
     * circle.
     */
    private void addDots() {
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
     * Builds the expected text from each digit of settings.getTempPin() plus both characters of
     * the zero-padded minute, and compares it with the typed digits as text. Example: temp pin
     * 1,2,3,4 at 09:07 expects "123407". The entry here is always six digits, so the temp pin's
     * digits and the minute must together make six characters, and the minute is read when the
     * sixth digit is typed.
     */
    private void checker() {
        Calendar calendar = Calendar.getInstance();

        // expected entry: stored pin followed by the current minute
        SimpleDateFormat mdformat = new SimpleDateFormat("mm");
        String time = mdformat.format(calendar.getTime());

        StringBuilder expected = new StringBuilder();
        for (Integer digit : settings.getTempPin()) {
            expected.append(digit);
        }
        for (int i = 0; i < 2; i++) {
            expected.append(time.charAt(i));
        }

        StringBuilder entry = new StringBuilder();
        for (Integer digit : pinentry) {
            entry.append(digit);
        }
        if (expected.toString().equals(entry.toString())) {
            button();
        } else {

            error();
            // The filled circles stay visible for 200 ms before the entry is cleared.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeDotsAll();
                }
            }, 200);


            Snackbar snackbar = Snackbar.make(iv_lock_bg, "Wrong Password inserted", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();


        }
    }

    /**
     * Clears the lockout minutes, error start time and failure count so the next launch's
     * countdown() finds no lockout, then closes; unlockFlag is set first so onStop does not treat
     * this close as leaving.
     */
    public void button() {
        unlockFlag = true;

        settings.setBunchError(0);
        settings.setErrorTimeZero();
        settings.setNumberError(0);

        finished();
    }

    public void error() {

        // The persisted count is raised before it is read, so the first failure sees 1.
        settings.setNumberErrorplus();

        int errornumber=settings.getNumberError();

        L.e("errornumber % 5 == 0 " + errornumber % 5);

        if (settings.getAlarmState()){
            if (!(C.ints.contains(errornumber ))){
                    soundservice.playSound();


            }

        }

        // Needs the intruder setting, the camera created 500 ms after onCreate, and newsession;
        // clearing newsession limits this to one picture until countdown() sets it again.
        if (settings.getIntruders()) {
            if (cameraFuncation!=null&&newsession) {
                cameraFuncation.tackPicture();
                L.e("selfie taken");
                newsession = false;
            }
        }

        // every fifth failure locks the keypad for a growing number of minutes
        if (((errornumber % 5) == 0)) {

            // The start time is stored before the minutes, so countdown() below measures the
            // lockout from this failure.
            settings.setErrorTime();
            // Count 5 gives 1 minute, 10 gives 3, 15 gives 5, 20 gives 10, and 25, 30 and each
            // later multiple of five give 20.
            switch (settings.getNumberError()) {
                case 5:
                    settings.setBunchError(1);
                    countdown();
                    break;
                case 10:
                    settings.setBunchError(3);
                    countdown();
                    break;
                case 15:
                    settings.setBunchError(5);
                    countdown();
                    break;
                case 20:
                    settings.setBunchError(10);
                    countdown();
                    break;
                default:
                    settings.setBunchError(20);
                    countdown();
                    break;

            }
        }
    }

    /**
     * Rebuilds the lockout from stored state, with end = start + minutes × 60000 ms. Example: 3
     * minutes stored at time T, with now at T + 60000, runs a 120000 ms timer ticking every 500
     * ms. If the end has passed or minutes is 0, no timer starts and lockedOut keeps its current
     * value.
     */
    private void countdown() {
        int minutes = settings.getBunchError() ;

        if (minutes != 0) {
            newsession = true;
            long starttime = settings.getErrorTime();
            long endTime = starttime + minutes * 60000;
            long Currenttime = System.currentTimeMillis();
            if (endTime > Currenttime) {
                lockedOut = true;
                // Half-second ticks keep the shown count current; seconds are msUntilFinished /
                // 1000 rounded down.
                countDownTimer = new CountDownTimer(endTime - Currenttime, 1000 / 2) {

                    @Override
                    public void onTick(long msUntilFinished) {
                        lockedOut = true;

                        long Currenttime = System.currentTimeMillis();
                        long seconds = msUntilFinished / 1000;

                        long difference = (Currenttime - starttime) / 1000;
                        L.e("seconds remaining: " + seconds + " starttime: " + starttime + " Currenttime: " + Currenttime + " Diffrence : " + difference);
                        tv_lock_info.setText(seconds + " Second Remains"+ " to unlock");

                    }

                    @Override
                    public void onFinish() {
                        // Only a finished timer re-enables input; a timer cancelled in onStop
                        // leaves lockedOut set.
                        lockedOut = false;
                        tv_lock_info.setText("Enter Your Pin");

                    }
                }.start();
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finished();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (cameraFuncation!=null)
            cameraFuncation.clearCamera();
        // Without an unlock, the pending camera runnable is dropped and the screen finished before
        // AppUtils.goHome runs.
        if (!unlockFlag) {
            L.e("Lock _stop");
            handler.removeCallbacksAndMessages(null);
            finished();

            AppUtils.goHome(LockerActivity.this);

        }
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.e("Lock _destroy");
        handler.removeCallbacksAndMessages(null);
        mPicasso.shutdown();
        if (cameraFuncation!=null)
            cameraFuncation.clearCamera();
    }

    /**
     * Every close uses the same stable_show and stable_hide transition that onCreate applies when
     * opening.
     */
    private void finished() {
        finish();
        overridePendingTransition(R.anim.stable_show, R.anim.stable_hide);

    }



    @Override
    protected void onResume() {
        mFingerPrintAuthHelper.startAuth();
        super.onResume();
    }



    @Override
    protected void onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mFingerPrintAuthHelper.stopAuth();
        }
        super.onPause();
    }

}
