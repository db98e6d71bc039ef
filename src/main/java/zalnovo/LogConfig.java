/*
 * Stores a log switch and its enable time in the "log_cfg" preferences; isLogEnabled turns the
 * switch off after more than five minutes, or when the clock reads earlier than the stored time.
 */
package zalnovo;

import android.content.Context;
import android.content.SharedPreferences;

public class LogConfig {
    private static LogConfig instance;
    private static SharedPreferences prefs;

    /**
     * The context is used only on the first call, to open the preferences that every later call
     * shares.
     */
    public static LogConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (LogConfig.class) {
                if (instance == null) {
                    instance = new LogConfig();
                    if (prefs == null) {
                        prefs = context.getSharedPreferences("log_cfg", Context.MODE_PRIVATE);
                    }
                }
            }
        }
        return instance;
    }

    public void disableLog() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("log", false);
        editor.apply();
    }

    public boolean isLogEnabled() {
        long pre = prefs.getLong("time", 0);
        boolean flag = prefs.getBoolean("log", false);
        if (flag) {
            long now = System.currentTimeMillis();
            long value = now - pre;
            if (value < 0) {
                disableLog();
            } else {
                int min = (int) (value / 1000 / 60);
                if (min > 5) {
                    disableLog();
                }
            }
        }
        // Returns the value read before any disabling, so the call that finds 6 minutes elapsed
        // (360000 ms) still returns true and the next returns false; 5 min 59 s truncates to 5 and
        // stays on.
        return flag;
    }

    public void enableLog() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("log", true);
        editor.putLong("time", System.currentTimeMillis());
        editor.apply();
    }
}
