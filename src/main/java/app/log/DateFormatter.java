/*
 * Formats and parses dates with a fixed Chinese locale through one lazily created shared instance.
 * Each call builds its own SimpleDateFormat, so concurrent callers never share a formatter, which
 * that class does not support.
 */
package app.log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile DateFormatter instance;

    private final Locale locale;

    private DateFormatter() {
        this.locale = Locale.CHINA;
    }

    public static DateFormatter getInstance() {
        if (instance == null) {
            synchronized (DateFormatter.class) {
                if (instance == null) {
                    instance = new DateFormatter();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public Date parse2(String time, String pattern) {
        try {
            SimpleDateFormat sf = new SimpleDateFormat(pattern, locale);
            return sf.parse(time);

        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * A null date gives "" instead of throwing.
     */
    public String format2(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat sf = new SimpleDateFormat(pattern, locale);
        return sf.format(date);
    }

    public String getCurrentDateTime() {
        return format2(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
    public String getCurrentTime() {
        return format2(new Date(), "yyyy-MM-dd HH:mm:ss");
    }


    public String formatDate(Date date) {
        return format2(date, "yyyy-MM-dd");
    }
}
