// Stand-in for the payment SDK's order-string and app-launch helpers.
package com.renbenix.sdk.util;

import android.app.Activity;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ParamUtil {
    /** The URL-decoded value of key in "k=v&k=v"; null when absent. */
    public static String getParam(String orderInfo, String key) {
        if (orderInfo == null) return null;
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith(key + "=")) {
                try {
                    return URLDecoder.decode(pair.substring(key.length() + 1), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** Launches the installed app; does nothing but log when it is not installed. extra: callers pass none. */
    public static void openApp(String packageName, String extra, Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            LogUtil.log("ParamUtil", packageName + " is not installed");
            return;
        }
        activity.startActivity(intent);
    }
}
