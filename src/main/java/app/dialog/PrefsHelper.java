package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * init(Context) must run before the first getInstance. Otherwise that call throws Error.
 */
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
        // All values live in the private "config" file. Call this with the application Context.
        preferences = application.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as false, "" and 0.
     */
    public boolean getBoolean(String isLogin) {
        return preferences.getBoolean(isLogin, false);
    }
    public String getString(String str) {
        return preferences.getString(str, "");
    }

    public int getInt(String str) {
        return preferences.getInt(str, 0);
    }

    /**
     * Returns false until markFirstDone has stored true under "isFirst".
     */
    public boolean isFirst() {
        return getBoolean("isFirst");
    }

    public void putBoolean(String key, Boolean isLogin) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, isLogin);
        // apply() writes asynchronously. A read right after this already sees the new value in
        // memory.
        editor.apply();
    }


    public void putString(String key, String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, token);
        editor.apply();
    }

    public void markFirstDone() {
        putBoolean("isFirst", true);
    }

    public void putInt(String key, int index) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, index);
        editor.apply();
    }

}
