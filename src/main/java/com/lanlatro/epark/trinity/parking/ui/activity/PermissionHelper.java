/*
 * Starts the system details screen for this app, addressed by a package: URI built from the
 * activity's own package name.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒绝时引导用户到应用设置页
 */
public class PermissionHelper {
    public static void gotoAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
