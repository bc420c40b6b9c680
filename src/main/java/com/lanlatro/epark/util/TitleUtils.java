/*
 * Fills in the title bar of an activity's layout by view id.
 */
package com.lanlatro.epark.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.pub.renqiu.R;

/**
 * 标题栏：设置标题，返回键默认关闭页面
 */
public class TitleUtils {
    public static void initTitle(String title, final Activity activity, View.OnClickListener backListener) {
        TextView titleView = activity.findViewById(R.id.head_title);
        // Missing views are skipped, so pages without a title bar can call this safely.
        if (titleView != null) titleView.setText(title);
        View back = activity.findViewById(R.id.back_btn);
        // With a null listener no click handler is set here.
        if (back != null && backListener != null) back.setOnClickListener(backListener);
    }
}
