/*
 * Wraps the app's private "config" SharedPreferences with typed getters and putters. init must
 * store the preferences before the first getInstance call, which otherwise throws Error, and
 * double-checked locking on the volatile field creates one shared helper. Getters fall back to
 * false, the empty string or 0 for missing keys, and writes use apply, which persists
 * asynchronously.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static volatile PrefsHelper instance = null;
    public PrefsHelper() {
    }
    private static SharedPreferences preferences;
    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper();
                    if (preferences == null) {
                        throw new Error("SharedPreferences 未初始化");
                    }
                }
            }
        }
        return instance;
    }

    public static void init(Context application) {
        preferences = application.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * This reads false until markFirstDone stores true, so it reports whether the first-run step
     * has completed.
     */
    public boolean isFirst() {
        return getBoolean("isFirst");
    }

    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void markFirstDone() {
        putBoolean("isFirst", true);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

}
