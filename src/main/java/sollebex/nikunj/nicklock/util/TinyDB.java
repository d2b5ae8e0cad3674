/*
 * Wraps the default SharedPreferences of the application context with typed getters and setters;
 * each put writes one key through its own editor, and int lists are stored as comma-joined
 * strings.
 */
package sollebex.nikunj.nicklock.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Small typed store over the app's default SharedPreferences. Unset keys read as false, "", 0 or
 * an empty list.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        // Using the application context keeps the store from holding on to an activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Unlike the other getters, the caller picks the default here.
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    // The list is kept as one string, for example [1,2,3,4] as "1,2,3,4".
    public void putListInt(String key, ArrayList<Integer> list) {
        putString(key, TextUtils.join(",", list));
    }

    public ArrayList<Integer> getListInt(String key) {
        ArrayList<Integer> list = new ArrayList<>();
        // An unset key gives "", which splits into no items and so an empty list; a piece that is
        // not a whole number makes parseInt throw.
        for (String item : TextUtils.split(getString(key), ",")) {
            list.add(Integer.parseInt(item));
        }
        return list;
    }
}
