/*
 * Formats a server millisecond timestamp in the device's default time zone and locale.
 */
package com.lanlatro.epark.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间（毫秒）的显示格式
 */
public class DateDeserializer {
    /** 0表示没有时间，显示为空 */
    public static String formatTime(long millis) {
        // A new formatter is built on every call; negative values also give an empty string.
        return millis > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis)) : "";
    }
}
