package com.lanlatro.epark.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转与页面栈
 */
public class ActivityHelper {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /** 由页面基类在创建(alive)与销毁时调用 */
    public static void track(Activity activity, boolean alive) {
        if (alive) {
            ACTIVITIES.add(activity);
        } else {
            ACTIVITIES.remove(activity);
        }
    }

    /** 提示信息 */
    public static void showMessage(Activity activity, String msg) {
        MessageUtils.showToast(activity, msg);
    }

    /** 关闭所有页面 */
    public static void closeAll(Activity activity) {
        for (Activity open : new ArrayList<>(ACTIVITIES)) {
            open.finish();
        }
        activity.finish();
    }
}
