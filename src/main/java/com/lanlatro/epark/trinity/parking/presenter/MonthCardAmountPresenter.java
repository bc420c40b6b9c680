/*
 * Submits a quoted card order and, on success, hands the record the server returns to the view's
 * payment opener. The subscription is added to subscriptionManager, and only the success path is
 * handled here. Failures are left to the BaseSubscriber built with this activity and view.
 */
package com.lanlatro.epark.trinity.parking.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.parking.contract.MonthCardAmountContract.MonthCardAmountView;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.trinity.parking.model.MonthCardAmountModel;

/**
 * 新办月卡：先提交订单，再到支付界面
 */
public class MonthCardAmountPresenter extends BasePresenter<MonthCardAmountView, MonthCardAmountModel> {

    public MonthCardAmountPresenter(Activity activity, MonthCardAmountView view, MonthCardAmountModel model) {
        super(activity, view, model);
    }

    /**
     * The card passed in is the quote from the amount page; the order is built from it by the
     * model.
     */
    public void submitOrder(ResMonthCardAmountInfo card) {
        subscriptionManager.add(model.submitPloCardOrder(card)
                .compose(RxUtils.<ResMonthCardAmountInfo>applySchedulers(true, view))
                .subscribe(new BaseSubscriber<ResMonthCardAmountInfo>(activity, view) {
                    @Override
                    protected void onSuccess(ResMonthCardAmountInfo t) {
                        // 服务器保存的待支付月卡，按新办支付
                        t.setRenew(false);
                        view.openPaySub(t);
                    }
                }));
    }
}
