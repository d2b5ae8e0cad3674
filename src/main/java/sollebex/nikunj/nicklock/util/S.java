/*
 * Wraps TinyDB with typed getters and setters for the app's stored settings: theme index and
 * colour, on/off state, intruder and alarm flags, auto-lock, a temporary PIN list, email and code,
 * wrong-entry counters with a timestamp, and a timed window for entering a code. No value is
 * cached in the object; each getter reads storage at call time.
 */
package sollebex.nikunj.nicklock.util;

import android.content.Context;

import java.util.ArrayList;

import sollebex.nikunj.nicklock.R;

public class S {

    TinyDB tinyDB;

    public S(Context context) {
        tinyDB = new TinyDB(context);
    }

    public void updatecolor(Context context) {
        // Positions 0 to 11 each select one style, and any other stored value leaves the context's
        // current theme untouched. The style must be applied before the activity inflates its
        // views for it to show.
        switch (getThemePosition()) {
            case 0:
                context.setTheme(R.style.AppTheme_NoActionBar);
                break;
            case 1:
                context.setTheme(R.style.AppTheme_NoActionBar_One);
                break;
            case 2:
                context.setTheme(R.style.AppTheme_NoActionBar_two);
                break;
            case 3:
                context.setTheme(R.style.AppTheme_NoActionBar_three);
                break;
            case 4:
                context.setTheme(R.style.AppTheme_NoActionBar_four);
                break;
            case 5:
                context.setTheme(R.style.AppTheme_NoActionBar_five);
                break;
            case 6:
                context.setTheme(R.style.AppTheme_NoActionBar_six);
                break;
            case 7:
                context.setTheme(R.style.AppTheme_NoActionBar_seven);
                break;
            case 8:
                context.setTheme(R.style.AppTheme_NoActionBar_eight);
                break;
            case 9:
                context.setTheme(R.style.AppTheme_NoActionBar_nine);
                break;
            case 10:
                context.setTheme(R.style.AppTheme_NoActionBar_ten);
                break;
            case 11:
                context.setTheme(R.style.AppTheme_NoActionBar_11);
                break;
        }
    }


    public void setthemeColor(String color) {
        tinyDB.putString(C.THEME_COLOR, color);
    }

    public String getthemecolor() {
        String color = tinyDB.getString(C.THEME_COLOR);
        // An empty stored string falls back to a fixed default colour.
        if (color.equals(""))
            color = "#3D3332";
        return color;
    }


    public void setThemePosition(final int position) {
        tinyDB.putInt(C.THEME_POSITION, position);
    }

    public int getThemePosition() {
        return tinyDB.getInt(C.THEME_POSITION);
    }


    public void setAppState(boolean state) {
        // true is stored as 1 and false as 2, never 0, so getAppState can tell an explicit off
        // apart from 0.
        if (state)
            tinyDB.putInt(C.AppState, 1);
        else
            tinyDB.putInt(C.AppState, 2);
    }

    public boolean getAppState() {
        int state = tinyDB.getInt(C.AppState);
        // Both 0 and 1 read as on; only a stored 2 reads as off.
        return state == 0 || state == 1;
    }


    public void setItruder(Boolean boo) {
        tinyDB.putBoolean(C.INTRUDER, boo);
    }

    public boolean getIntruders() {
        return tinyDB.getBoolean(C.INTRUDER);
    }


    public void setNumberError(int number) {
        tinyDB.putInt(C.NUMBERERROR, number);
    }

    /**
     * Read-modify-write that increments the stored count by one, so 2 becomes 3.
     */
    public void setNumberErrorplus() {
        tinyDB.putInt(C.NUMBERERROR, getNumberError() + 1);
    }

    public int getNumberError() {
        return tinyDB.getInt(C.NUMBERERROR);
    }

    public void setBunchError(int number) {
        tinyDB.putInt(C.BunchERROR, number);
    }

    public int getBunchError() {
        return tinyDB.getInt(C.BunchERROR);
    }

    public void setErrorTime() {
        tinyDB.putLong(C.CurrentTime, System.currentTimeMillis());
    }

    /**
     * Resetting to 0 puts the stored time at the epoch, so any elapsed-time check against it sees
     * a very old timestamp.
     */
    public void setErrorTimeZero() {
        tinyDB.putLong(C.CurrentTime, 0);
    }

    public long getErrorTime() {
        return tinyDB.getLong(C.CurrentTime, 0);
    }


    public void setAlarmState(Boolean boo) {
        tinyDB.putBoolean(C.ALARMSTATE, boo);
    }

    public boolean getAlarmState() {
        return tinyDB.getBoolean(C.ALARMSTATE);
    }


    public void setAutoLock(boolean autoLock) {
        tinyDB.putBoolean(C.AUTOLOCK, autoLock);
    }

    public boolean getAutoLock() {
        return tinyDB.getBoolean(C.AUTOLOCK);
    }


    public void setTempPin(ArrayList<Integer> arrayList) {
        tinyDB.putListInt(C.TEMPPIN, arrayList);
    }

    public ArrayList<Integer> getTempPin() {
        return tinyDB.getListInt(C.TEMPPIN);
    }


    public void setEmail(String email) {
        tinyDB.putString(C.EMAIL, email);
    }

    public String getEmail() {
        return tinyDB.getString(C.EMAIL);
    }


    public void setCode(String code) {
        tinyDB.putString(C.TEXT, code);
    }

    public String getCode() {
        return tinyDB.getString(C.TEXT);
    }


    // this is for entering code only 5 min is countdown
    public void setCodeTiming() {
        tinyDB.putLong(C.CODETIME, System.currentTimeMillis());
    }

    /**
     * Pushes the stored start back 500000 ms. Start plus 300000 ms then lands 200000 ms before the
     * original start, so getCodeAvailable returns false from then on; this closes the window
     * without clearing the key.
     */
    public void setCodeDone() {
        long code = tinyDB.getLong(C.CODETIME, 0) - 500000;
        tinyDB.putLong(C.CODETIME, code);
    }

    public boolean getCodeAvailable() {

        // The window lasts 300000 ms (five minutes) from setCodeTiming, and with no stored time
        // the default 0 makes it false. A start set at t and queried at t + 200000 gives true, but
        // at t + 300000 gives false.
        return tinyDB.getLong(C.CODETIME, 0) + 300000 > System.currentTimeMillis();
    }

    public void setAdsNumber(int number) {
        tinyDB.putInt(C.DRAWER_ADS, number);
    }

    public int getAdsNumber() {
        return tinyDB.getInt(C.DRAWER_ADS);
    }


}
