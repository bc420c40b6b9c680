/*
 * Base for tab pages that show a three-column grid of configured items. initView builds the
 * adapter from getConfigRes, records each clicked position and passes the click on to
 * onItemClicked. When a login started with REQUEST_LOGIN returns OK, the remembered position is
 * clicked again.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;
import com.lanlatro.epark.trinity.adapter.ItemConfigureSource;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 功能项网格页面；点击时未登录则打开登录页面（请求码10），登录后再打开点击的项
 */
public abstract class ItemGridFragment extends BasisFragment<MvpPresenter> {
    /**
     * Subclasses must start login with this request code for the click to be repeated afterwards.
     */
    protected static final int REQUEST_LOGIN = 10;
    protected ItemConfigureSource mAdapter;
    /**
     * Stays -1 until the first click, so a login result that arrives before any click repeats
     * nothing.
     */
    private int clickedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_grid;
    }

    /** 功能项配置（字符串数组） */
    protected abstract int getConfigRes();

    protected abstract String getTitle();

    protected abstract void onItemClicked(View view, RecyclerView.ViewHolder holder, int position);

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.head_title)).setText(getTitle());
        // The grid pages have no back button.
        view.findViewById(R.id.back_btn).setVisibility(View.GONE);
        RecyclerView grid = view.findViewById(R.id.item_grid);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        mAdapter = new ItemConfigureSource(activity, getConfigRes());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Stored before dispatch so that the click can be repeated after login.
                clickedPosition = position;
                onItemClicked(view, holder, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        grid.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Repeating the click needs this request code, a success result, a recorded click and a
        // visible fragment; it passes a null view and holder, so onItemClicked must cope with
        // them.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK && clickedPosition >= 0 && !isHidden()) {
            onItemClicked(null, null, clickedPosition);
        }
    }
}
