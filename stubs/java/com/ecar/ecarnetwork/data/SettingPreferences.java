// Stand-in for the networking library's SettingPreferences: settings kept in SharedPreferences.
package com.ecar.ecarnetwork.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingPreferences {
    private static final String KEY_SERVER_TIME = "server_time";
    private final SharedPreferences prefs;

    private SettingPreferences(Context context) {
        prefs = context.getSharedPreferences("ecar_setting", Context.MODE_PRIVATE);
    }

    /** A light wrapper per call; the framework caches the preferences themselves. */
    public static SettingPreferences getInstance(Context context) {
        return new SettingPreferences(context);
    }

    /** Last server time seen in a response, or null. */
    public String getServerTime() {
        return prefs.getString(KEY_SERVER_TIME, null);
    }

    public void setServerTime(String serverTime) {
        prefs.edit().putString(KEY_SERVER_TIME, serverTime).apply();
    }
}
