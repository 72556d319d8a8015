package com.lanritor.bxgj.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. Methods taking a long take milliseconds; those taking a String take the
 * backend's seconds.
 */
public class DateTimeUtils {

    private static String pattern(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long seconds(String seconds) {
        try {
            return Long.parseLong(seconds.trim()) * 1000L;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Seconds as "yyyy-MM-dd HH:mm". */
    public static String times(String seconds) {
        return pattern("yyyy-MM-dd HH:mm", seconds(seconds));
    }

    /** Seconds as "yyyy.MM.dd". */
    public static String formatdian(String seconds) {
        return pattern("yyyy.MM.dd", seconds(seconds));
    }

    /** "yyyy-MM-dd". */
    public static String format(long millis) {
        return pattern("yyyy-MM-dd", millis);
    }

    /** "MM月dd日", or "结束" once the time has passed. */
    public static String formatMoth(long millis) {
        return millis < System.currentTimeMillis() ? "结束" : pattern("MM月dd日", millis);
    }

    /** "MM月dd日 HH:mm". */
    public static String formatMothHour(long millis) {
        return pattern("MM月dd日 HH:mm", millis);
    }

    /** "MM月dd日 HH:mm开始", the notice of a start. */
    public static String formatMothHourNitice(long millis) {
        return pattern("MM月dd日 HH:mm", millis) + "开始";
    }

    /** Whole hours left until the time, 0 once it has passed. */
    public static int dateTransformation(long millis) {
        return (int) (compareTime(millis) / 3600000L);
    }

    /** 1 when the time falls today, else 0. */
    public static int forToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) ? 1 : 0;
    }

    /** Milliseconds left until the time, 0 once it has passed. */
    public static long compareTime(long millis) {
        return Math.max(0, millis - System.currentTimeMillis());
    }
}
