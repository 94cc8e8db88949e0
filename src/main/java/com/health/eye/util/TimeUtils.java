/*
 * Converts between hour and minute values, "HH:mm" text and elapsed milliseconds.
 */
package com.health.eye.util;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * 时间格式化工具类
 */
public class TimeUtils {

    private static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * 毫秒数格式化为"分:秒"，如 1195000 -> "19:55"
     */
    public static String formatTimeString(long millis) {
        // Integer division drops leftover milliseconds, and minutes are not carried into hours:
        // 3,600,000 ms gives "60:00".
        long totalSeconds = millis / 1000;
        return String.format(Locale.CHINESE, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * 解析"HH:mm"格式的时间
     * @return {小时, 分钟}
     */
    public static int[] parseTimeWithLocalTime(String time) {
        // Throws DateTimeParseException for text that is not exactly two-digit HH:mm, such as
        // "9:00".
        LocalTime localTime = LocalTime.parse(time, HOUR_MINUTE);
        return new int[]{localTime.getHour(), localTime.getMinute()};
    }

    /**
     * 小时和分钟格式化为"HH:mm"
     */
    public static String formatTimeWithLocalTime(int hour, int minute) {
        // Unlike formatTime, this method rejects out-of-range values such as hour 24 with a
        // DateTimeException.
        return LocalTime.of(hour, minute).format(HOUR_MINUTE);
    }

    /**
     * 小时和分钟格式化为"HH:mm"
     */
    public static String formatTime(int hour, int minute) {
        return String.format(Locale.CHINESE, "%02d:%02d", hour, minute);
    }

    /**
     * 结束时间是否晚于开始时间
     */
    public static boolean isEndTimeValid(int startHour, int startMinute, int endHour, int endMinute) {
        // The check compares minutes since midnight, so a range over midnight such as 22:00 to
        // 06:00 is invalid, and equal times return false.
        return endHour * 60 + endMinute > startHour * 60 + startMinute;
    }
}
