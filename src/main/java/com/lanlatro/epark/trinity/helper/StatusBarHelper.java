/*
 * Pushes title views down by the status bar height, but only when the window uses a translucent
 * status bar.
 */
package com.lanlatro.epark.trinity.helper;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏兼容：窗口绘制在透明状态栏下时，标题栏让出状态栏的高度
 */
public class StatusBarHelper {

    public static void setTitlePadding(Activity activity, View[] views) {
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without the system dimension the height is 0 and the padding stays unchanged.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        for (View view : views) {
            // Adds to the existing padding, so each call grows it again: top 8 and height 24 give
            // 32, then 56.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
