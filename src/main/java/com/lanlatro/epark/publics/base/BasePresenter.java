/*
 * Holds the page, view and model for a presenter, and collects its Rx subscriptions so that
 * onDestroy can cancel them together.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;

import com.lanlatro.epark.publics.contract.BaseView;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：持有页面、视图和数据层，页面销毁时取消所有请求
 */
public abstract class BasePresenter<V extends BaseView, M> {
    protected Activity activity;
    protected V view;
    protected M model;
    /**
     * After onDestroy the composite is spent: any subscription added to it later is cancelled at
     * once.
     */
    protected CompositeSubscription subscriptionManager = new CompositeSubscription();

    public BasePresenter(Activity activity, V view, M model) {
        this.activity = activity;
        this.view = view;
        this.model = model;
    }

    public void onDestroy() {
        subscriptionManager.unsubscribe();
    }
}
