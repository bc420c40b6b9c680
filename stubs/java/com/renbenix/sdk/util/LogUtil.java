// Stand-in for the payment SDK's log helper (android.util.Log).
package com.renbenix.sdk.util;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logException(Exception e) {
        Log.e("RenbenixSDK", String.valueOf(e.getMessage()), e);
    }
}
