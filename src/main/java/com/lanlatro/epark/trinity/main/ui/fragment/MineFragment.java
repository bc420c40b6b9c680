/*
 * Mine tab grid read from mine_items with a fixed title; clicks pass through to onItemClick by
 * position, and a click repeated after login gives a null view and holder.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.pub.renqiu.R;

/**
 * 我的
 */
public class MineFragment extends ItemGridFragment {
    @Override
    protected int getConfigRes() {
        return R.array.mine_items;
    }

    @Override
    protected String getTitle() {
        return "我的";
    }

    @Override
    protected void onItemClicked(View view, RecyclerView.ViewHolder holder, int position) {
        onItemClick(view, holder, position);
    }

    /** 子类按功能项的标记打开页面 */
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
    }
}
