/*
 * Base fragment whose onCreateView inflates the layout, binds views with the same reflective
 * lookup as BasisActivity and runs the setup hooks in a fixed order. Views are unbound in
 * onDestroyView, while the presenter lives until onDestroy.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatro.epark.publics.contract.BaseView;
import com.lanlatro.epark.util.MessageUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载布局、绑定控件，再依次调用initArguments、initPresenter、initView、initListeners、initData
 */
public abstract class BasisFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected Activity activity;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context fails this cast.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before the hooks, so initView already sees the bound fields.
        unbinder = BasisActivity.bindViews(this, view);
        initArguments();
        initPresenter();
        initView(view);
        initListeners();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    protected void initArguments() {
    }

    public void initView(View view) {
    }

    public void initListeners() {
    }

    protected void initData() {
    }

    @Override
    public void showToast(String msg) {
        MessageUtils.showToast(activity, msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later onDestroyView does not unbind again, which the generated binding
            // rejects.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter survives view recreation and ends only with the fragment.
        if (mPresenter != null) mPresenter.onDestroy();
    }
}
