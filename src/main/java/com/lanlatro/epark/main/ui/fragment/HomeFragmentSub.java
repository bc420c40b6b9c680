/*
 * Intercepts taps on the home screen's configured item grid. Items whose flag matches one of two
 * keys open the month-card list or the arrears payment screen once the login check passes. Every
 * other flag falls through to the parent HomeFragment handling.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.arrears.ui.activity.ArrearsPaymentActivity;
import com.lanlatro.epark.trinity.parking.ui.activity.MonthCardListActivity;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.trinity.adapter.ItemConfigureSource;
import com.lanlatro.epark.trinity.main.ui.fragment.HomeFragment;
import com.lanlatro.epark.util.ActivityHelper;

/**
 * 电子停车
 *
 */
public class HomeFragmentSub extends HomeFragment {

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, ItemConfigureSource data, int position) {
        ItemConfigure bean = data.get(position);

        // The flag string, not the position, picks the action, so reordering the configured items
        // does not change what a tap does; unknown flags go to the superclass.
        switch (bean.getFlag()) {
            case "ITEM_HOME_MONTH_CARD_RQ":
                //月卡申请
                //判断是否需要跳转登录页面（true：跳转到登录页面）
                if (!ActivityHelper.checkLogin(getActivity(), REQUEST_LOGIN)) {
                    Intent intent = new Intent(getActivity(), MonthCardListActivity.class);
                    startActivity(intent);
                }
                break;
            case "ITEM_HOME_PAYMENT_ARREARS":
                //停车欠费缴纳
                if (!ActivityHelper.checkLogin(activity, REQUEST_LOGIN)) {
                    Intent intent = new Intent(getActivity(), ArrearsPaymentActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                super.onItemClick(itemView, viewHolder, data, position);
                break;
        }
    }
}
