/*
 * Guards toasts against a null context or empty message and writes debug logs under one tag.
 */
package com.lanlatro.epark.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * 提示信息和调试日志
 */
public class MessageUtils {
    public static void showToast(Context context, String msg) {
        // Null or empty messages are dropped silently, so callers may pass server messages without
        // checking them.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void debugLog(String msg) {
        Log.d("epark", msg);
    }
}
