/*
 * Base activity that sets the layout, binds views with ButterKnife, wires an optional back button
 * and then runs the subclass hooks. onCreate stops after initData when the page is already
 * finishing, so initView and initListener only run with valid data. The page is tracked in
 * ActivityHelper from creation to destruction. onDestroy cancels the main presenter and any added
 * presenters, leaves RxBus if it joined, and releases both kinds of view binding.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.contract.BaseView;
import com.lanlatro.epark.util.ActivityHelper;
import com.lanlatro.epark.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * 页面基类：设置布局、绑定控件，再依次调用initPresenter、initData、initView、initListener
 */
public abstract class BasisActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected Activity activity;
    protected P mPresenter;
    protected View loadingView;
    /**
     * Extra presenters, each destroyed once in onDestroy; mPresenter is not destroyed a second
     * time when it is also in this list.
     */
    private final List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Makes onDestroy unregister only pages that called registerRxBus.
     */
    private boolean rxBusRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityHelper.track(this, true);
        setContentView(getLayoutId());
        // Binding comes after setContentView and before every hook, so bound fields are already
        // set in initPresenter, initData and initView.
        unbinder = bindViews(this, getWindow().getDecorView());
        View back = findViewById(R.id.back_btn);
        // Layouts without a back_btn view are allowed.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initPresenter();
        initData();
        // initData ends a page whose data is missing; its views are then not set up
        if (isFinishing()) return;
        initView();
        initListener();
    }

    /**
     * Binds the ButterKnife 7 binder (X$$ViewBinder) and the ButterKnife 8 binding (X_ViewBinding)
     * of the nearest class that has one.
     */
    static Unbinder bindViews(Object target, View source) {
        ButterKnife.bind(target, source);
        // Walks up the class chain, so a subclass such as PaySubActivity can use a parent's
        // binding when it has none of its own. The walk stops at Android framework classes.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            try {
                Class<?> binding = Class.forName(c.getName() + "_ViewBinding", true, c.getClassLoader());
                // The binding constructor takes exactly class c, which is why the lookup is done
                // per class.
                return (Unbinder) binding.getConstructor(c, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // try the parent class
            } catch (Exception e) {
                // Reflection wraps the constructor's own exception, for example the
                // IllegalStateException for a missing view; that cause is rethrown as the reason.
                throw new RuntimeException("Unable to bind views for " + c.getName(), e.getCause() != null ? e.getCause() : e);
            }
        }
        // Null when no class in the chain has a binding; both unbind paths check for null.
        return null;
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    protected void initData() {
    }

    public void initView() {
    }

    protected void initListener() {
    }

    /** 重新加载 */
    public void onReload() {
    }

    public void addPresenter(BasePresenter presenter) {
        presenters.add(presenter);
    }

    protected void registerRxBus() {
        // Sets rxBusRegistered so that onDestroy unregisters this page.
        RxBus.getDefault().register(this);
        rxBusRegistered = true;
    }

    public void setTitleText(String title) {
        TextView titleView = findViewById(R.id.head_title);
        if (titleView != null) titleView.setText(title);
    }

    public void showMsg(String msg) {
        MessageUtils.showToast(this, msg);
    }

    @Override
    public void showToast(String msg) {
        showMsg(msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.track(this, false);
        if (rxBusRegistered) RxBus.getDefault().unregister(this);
        // Skipped when mPresenter was also added with addPresenter, so the loop destroys it only
        // once.
        if (mPresenter != null && !presenters.contains(mPresenter)) mPresenter.onDestroy();
        for (BasePresenter presenter : presenters) {
            presenter.onDestroy();
        }
        // ButterKnife.unbind releases the older-style binder, and unbinder releases the
        // _ViewBinding one.
        ButterKnife.unbind(this);
        if (unbinder != null) unbinder.unbind();
    }
}
