/*
 * Formats Date values and epoch-millisecond timestamps as day-start, millisecond and
 * second-precision strings. Each pattern has one shared static SimpleDateFormat. The current-time
 * and timestamp helpers both route into a single method per pattern, and that method locks on its
 * formatter, because SimpleDateFormat keeps mutable state and is not thread-safe.
 */
package app.report;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Suppresses lint's warning about building SimpleDateFormat without an explicit Locale. The
 * formatters use the default locale and time zone in effect when the class loads.
 */
@SuppressLint("SimpleDateFormat")
public class DateFormatUtil {

    /**
     * The time part is literal text in the pattern, so any moment formats as its date followed by
     * 00:00:00. For example, 18:30 on a day still gives that date with 00:00:00.
     */
    public final static SimpleDateFormat DAY_START_FORMAT = new SimpleDateFormat("yyyy-MM-dd 00:00:00");

    /**
     * 格式化当天时间为 yyyy-MM-dd 00:00:00 格式
     */
    public static String formatCurrentDay() {
        return formatDay(new Date());
    }

    /**
     * 格式化任意时间为 yyyy-MM-dd 00:00:00 格式
     */
    public static String formatDayAt(long timestamp) {
        return formatDay(new Date(timestamp));
    }

    /**
     * 格式化任意时间为 yyyy-MM-dd 00:00:00 格式
     */
    public static String formatDay(Date date) {
        synchronized (DAY_START_FORMAT) {
            return DAY_START_FORMAT.format(date);
        }
    }

    public final static SimpleDateFormat MILLIS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * 格式化当前时间为 yyyy-MM-dd HH:mm:ss.SSS 格式
     */
    public static String formatCurrentMillis() {
        return formatMillis(new Date());
    }

    /**
     * 格式化任意时间为 yyyy-MM-dd HH:mm:ss.SSS 格式
     */
    public static String formatMillisAt(long timestamp) {
        return formatMillis(new Date(timestamp));
    }

    /**
     * 格式化任意时间为 yyyy-MM-dd HH:mm:ss.SSS 格式
     */
    public static String formatMillis(Date date) {
        synchronized (MILLIS_FORMAT) {
            return MILLIS_FORMAT.format(date);
        }
    }

    public final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 格式化当前时间为 yyyy-MM-dd HH:mm:ss 格式
     */
    public static String formatCurrentDateTime() {
        return formatDateTime(new Date());
    }

    /**
     * 格式化任意时间为 yyyy-MM-dd HH:mm:ss 格式
     */
    public static String formatDateTimeAt(long timestamp) {
        return formatDateTime(new Date(timestamp));
    }

    /**
     * 格式化任意时间为 yyyy-MM-dd HH:mm:ss 格式
     */
    public static String formatDateTime(Date date) {
        synchronized (DATE_TIME_FORMAT) {
            return DATE_TIME_FORMAT.format(date);
        }
    }
}
