/*
 * Sets the title bar through TitleUtils, then writes one debug log line that names the page.
 */
package com.lanlatro.epark.util;

import android.app.Activity;
import android.view.View;

/**
 * 页面统计：设置页面标题并记录页面的打开
 */
public class PageStatistics {
    public static void setupPage(String title, Activity activity, View.OnClickListener backListener) {
        TitleUtils.initTitle(title, activity, backListener);
        MessageUtils.debugLog("page start: " + title);
    }
}
