/*
 * Presenter with no behaviour of its own, for pages whose lists ListHelper drives; it only
 * forwards the activity, view and model to BasePresenter.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;

import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.contract.BaseView;

/**
 * 通用Presenter，用于列表交给ListHelper处理的页面
 */
public class MvpPresenter extends BasePresenter<BaseView, BaseModel> {
    public MvpPresenter(Activity activity, BaseView view, BaseModel model) {
        super(activity, view, model);
    }
}
