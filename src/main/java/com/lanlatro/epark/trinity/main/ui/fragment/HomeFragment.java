/*
 * Home grid of items read from home_items and titled with the app name; clicks go to onItemClick
 * together with the adapter, so the clicked item can be looked up.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.trinity.adapter.ItemConfigureSource;

/**
 * 首页
 */
public class HomeFragment extends ItemGridFragment {
    @Override
    protected int getConfigRes() {
        return R.array.home_items;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void onItemClicked(View view, RecyclerView.ViewHolder holder, int position) {
        // When the click is repeated after login, view and holder are null.
        onItemClick(view, holder, mAdapter, position);
    }

    /** 子类按功能项的标记打开页面 */
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, ItemConfigureSource data, int position) {
    }
}
