/*
 * Groups navigation helpers around a static list of live activities; the base page registers each
 * one through track, and closeAll finishes all of them. checkLogin reads the stored phone from the
 * user preferences and starts sign-in when it is empty, returning whether it did so. jumpTo and
 * openMainItem only start pages.
 */
package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.parking.ui.activity.zz.RefreshCarLifeOneListActivity;
import com.lanlatro.epark.publics.http.params.ApiParams;

import standin.signin.SignInActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转与页面栈
 */
public class ActivityHelper {
    /**
     * Static, so it outlives any one activity and keeps references until track(activity, false)
     * removes them.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /** 由页面基类在创建(alive)与销毁时调用 */
    public static void track(Activity activity, boolean alive) {
        if (alive) {
            // Duplicates are not checked: tracking an activity twice adds it twice, and remove
            // drops only one entry.
            ACTIVITIES.add(activity);
        } else {
            ACTIVITIES.remove(activity);
        }
    }

    /** 提示信息 */
    public static void showMessage(Activity activity, String msg) {
        MessageUtils.showToast(activity, msg);
    }

    /**
     * 判断是否需要跳转登录页面（true：跳转到登录页面，结果以requestCode返回）
     */
    public static boolean checkLogin(Activity activity, int requestCode) {
        String phone = activity.getSharedPreferences(ApiParams.USER_PREFS, Context.MODE_PRIVATE).getString(ApiParams.USER_PHONE, "");
        // Any non-empty stored phone counts as signed in; nothing else is checked.
        if (!TextUtils.isEmpty(phone)) return false;
        activity.startActivityForResult(new Intent(activity, SignInActivity.class), requestCode);
        return true;
    }

    /** 关闭所有页面 */
    public static void closeAll(Activity activity) {
        // Iterates over a copy, so entries that track removes while pages are finishing cannot
        // disturb the loop over the live list.
        for (Activity open : new ArrayList<>(ACTIVITIES)) {
            open.finish();
        }
        // The caller is finished as well, even if it was never tracked.
        activity.finish();
    }

    /** 打开页面，bundle为其参数（可为null） */
    public static void jumpTo(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /** 打开主页面功能项，type见MainItemInfo */
    public static void openMainItem(Activity activity, int type) {
        // Other types do nothing.
        if (type == MainItemInfo.MAIN_ITEM_TYPE_CAR_LIFE_SERVICE) {
            jumpTo(activity, RefreshCarLifeOneListActivity.class, null);
        }
    }
}
