package com.lanritor.baixingguanjia.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the pickers show them: "yyyy-MM-dd HH:mm" with the time of day, "yyyy-MM-dd"
 * without, in the device's time zone.
 */
public class DateFormatUtils {

    private static SimpleDateFormat format(boolean showTime) {
        return new SimpleDateFormat(showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
    }

    /** The time in milliseconds, or 0 when the text is not such a time. */
    public static long str2Long(String text, boolean showTime) {
        try {
            return format(showTime).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String long2Str(long millis, boolean showTime) {
        return format(showTime).format(new Date(millis));
    }
}
