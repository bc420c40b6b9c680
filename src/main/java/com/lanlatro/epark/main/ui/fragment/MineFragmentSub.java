/*
 * Overrides item taps on the personal-centre list so that two flags get local handling: the
 * month-card entry behind a login check, and the reverse car search opened as a web page. All
 * other flags keep MineFragment's behaviour.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.trinity.parking.ui.activity.MonthCardListActivity;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.mine.ui.activity.WebViewActivity;
import com.lanlatro.epark.trinity.main.ui.fragment.MineFragment;
import com.lanlatro.epark.util.ActivityHelper;

/**
 * 个人界面
 *
 */
public class MineFragmentSub extends MineFragment {


    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        // Items are read from mAdapter, the list owned by the parent, so position must index that
        // adapter.
        ItemConfigure bean = mAdapter.get(position);

        switch (bean.getFlag()) {
            case "ITEM_MINE_MONTH_CARD_RQ":

                // 月卡申请
                //判断是否需要跳转登录页面（true：跳转到登录页面）
                if (!ActivityHelper.checkLogin(getActivity(), REQUEST_LOGIN)) {
                    Intent intent = new Intent(getActivity(), MonthCardListActivity.class);
                    startActivity(intent);
                }
                break;
            case "ITEM_MINE_REVERSE_CAR_RQ":
                // 反向寻车
                WebViewActivity.start(activity, "https://map.parking-service.example/build/#/map?mapId=5&type=car"
                        , bean.getName()
                        , true, true, true);

                break;
            default:
                super.onItemClick(itemView, viewHolder, position);
                break;
        }
    }

}
