/*
 * Formats epoch milliseconds with fixed patterns in the device's default time zone, and turns
 * times into short Chinese phrases for how long ago something was or how long remains.
 * getDateformat_Y_M_D is also the fallback of getTimeDistanceByNow for times a month or more ago.
 */
package com.prideza.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat is made for each call, because that class keeps mutable state and
        // cannot be shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getDateformat_M_D(long time) {
        return format("MM-dd", time);
    }

    public static String getDateformat_M_D_H_M(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String getDateformat_Y_M_D(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getDateformat_Y_M_D_H_M(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getDateformat_Y_M_D_H_M_S(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getNowDateFormat() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    public static String getNowDateFormatYHD() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /** "yyyy-MM-dd HH:mm:ss" text to ms; 0 when it does not parse. */
    public static long dateToStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** How long ago: "刚刚", "5分钟前", "3小时前", "2天前", else the date. */
    public static String getTimeDistanceByNow(long time) {
        long diff = System.currentTimeMillis() - time;
        // A time in the future gives a negative difference and so also "刚刚".
        if (diff < 60 * 1000L) return "刚刚";
        if (diff < 60 * 60 * 1000L) return diff / (60 * 1000L) + "分钟前";
        // Whole units are floored: 125 minutes ago gives "2小时前".
        if (diff < 24 * 60 * 60 * 1000L) return diff / (60 * 60 * 1000L) + "小时前";
        if (diff < 30 * 24 * 60 * 60 * 1000L) return diff / (24 * 60 * 60 * 1000L) + "天前";
        return getDateformat_Y_M_D(time);
    }

    /** Seconds as "1小时2分3秒", dropping leading zero parts; 0 gives "0秒". */
    public static String getSecondFormatH_M_S(long seconds) {
        // 3723 seconds give h 1, m 2 and s 3, so "1小时2分3秒"; any negative input ends in "0秒"
        // through Math.max.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        if (h > 0) return h + "小时" + m + "分" + s + "秒";
        if (m > 0) return m + "分" + s + "秒";
        return Math.max(s, 0) + "秒";
    }

    /** Time left from now to end (ms): "2天3小时4分钟"; "已过期" when end has passed. */
    public static String getDatePoor(long now, long end) {
        long diff = end - now;
        if (diff <= 0) return "已过期";
        long day = diff / (24 * 60 * 60 * 1000L);
        // Each part is what remains after the larger units. 1 day 3 h 4 min 30 s gives "1天3小时4分钟",
        // with the seconds dropped, and anything under a minute gives "0天0小时0分钟".
        long hour = diff % (24 * 60 * 60 * 1000L) / (60 * 60 * 1000L);
        long min = diff % (60 * 60 * 1000L) / (60 * 1000L);
        return day + "天" + hour + "小时" + min + "分钟";
    }
}
