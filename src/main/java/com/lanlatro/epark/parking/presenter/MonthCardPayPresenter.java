/*
 * Pays for a month card or outstanding arrears on top of MultiPayPresenter. Each pay method checks
 * the pay info is usable, calls the matching RechargePayApi request, and on success hands the pay
 * info and server response to startPay; failures are shown as toasts. handleResultCode overrides
 * the parent's result handling for two codes and passes every other code up. Subscriptions go into
 * subscriptionManager.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.trinity.parking.ui.activity.MonthCardListActivity;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.parking.contract.MultiPayContract;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.model.RechargePayApi;
import com.lanlatro.epark.util.ActivityHelper;

import rx.Subscription;

public class MonthCardPayPresenter extends MultiPayPresenter {


    public MonthCardPayPresenter(Activity activity, MultiPayContract.MultiPayView view, RechargePayApi model) {
        super(activity, view, model);
    }


    @Override
    protected void handleResultCode(int code, String msg, boolean isOnline) {

        if (133 == code) {
            ActivityHelper.closeAll(activity);
            Intent intent = new Intent(activity, MonthCardListActivity.class);
            activity.startActivity(intent);
        }else if (260 == code) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }else {
            super.handleResultCode(code, msg, isOnline);
        }
    }




    /**
     * 支付购买的月卡
     *
     * @param inputamount 输入金额
     * @param multiPay     支付实体类
     */
    public void payMonthCard(ResMonthCardAmountInfo cardAmountInfo, String inputamount, MultiPayInfo multiPay){
        // If isUsable returns false, no request is made and the call returns without notifying the
        // view.
        if (multiPay.isUsable()) {
            // The cast relies on model being the RechargePayApi passed to the constructor.
            Subscription subscription = ((RechargePayApi) model).payMonthCard(cardAmountInfo,inputamount,multiPay)
                    .compose(RxUtils.applySchedulers(true, view))
                    .subscribe(new BaseSubscriber(activity, view) {
                        @Override
                        protected void onSuccess(Object t) {
                            handleSubMoney((ResRechargeSubMoney) t);
                        }

                        @Override
                        protected void onFailure(CommonException e) {
                            MonthCardPayPresenter.this.view.showToast(e.getMsg());
                        }

                        protected void handleSubMoney(ResRechargeSubMoney t) {
                            // The response is passed along with the multiPay the caller gave, so
                            // startPay receives both the chosen payment info and the server's
                            // answer.
                            MonthCardPayPresenter.this.startPay(multiPay,t);
                        }

                    });

            // Adding the subscription to subscriptionManager keeps it with the presenter's other
            // requests rather than leaving it untracked.
            subscriptionManager.add(subscription);
        }
    }



    /**
     * 通过余额支付欠款
     *
     * @param orderids  欠费的单号
     * @param rechargemoney  应支付的钱
     */
    public void payArrearsByBalance(String orderids, String rechargemoney, MultiPayInfo multiPay){
        if (multiPay.isUsable()) {
            // Balance payment uses the same flow as the month card call; only the request differs,
            // built from the order ids.
            Subscription subscription = ((RechargePayApi) model).payArrearsByBalance(orderids,rechargemoney,multiPay)
                    .compose(RxUtils.applySchedulers(true, view))
                    .subscribe(new BaseSubscriber(activity, view) {
                        @Override
                        protected void onSuccess(Object t) {
                            handleSubMoney((ResRechargeSubMoney) t);
                        }

                        @Override
                        protected void onFailure(CommonException e) {
                            MonthCardPayPresenter.this.view.showToast(e.getMsg());
                        }

                        protected void handleSubMoney(ResRechargeSubMoney t) {
                            MonthCardPayPresenter.this.startPay(multiPay,t);
                        }

                    });

            subscriptionManager.add(subscription);
        }
    }

    /**
     * 通过第三方支付欠款
     *
     * @param rechargemoney  应支付的钱
     */
    public void payArrearsByThirdParty(String rechargeid, String rechargemoney, MultiPayInfo multiPay){
        if (multiPay.isUsable()) {
            // The third-party arrears call follows the same pattern, sending the recharge id and
            // amount before startPay takes over.
            Subscription subscription = ((RechargePayApi) model).payArrearsByThirdParty(rechargeid,rechargemoney,multiPay)
                    .compose(RxUtils.applySchedulers(true, view))
                    .subscribe(new BaseSubscriber(activity, view) {
                        @Override
                        protected void onSuccess(Object t) {
                            handleSubMoney((ResRechargeSubMoney) t);
                        }

                        @Override
                        protected void onFailure(CommonException e) {
                            MonthCardPayPresenter.this.view.showToast(e.getMsg());
                        }

                        protected void handleSubMoney(ResRechargeSubMoney t) {
                            MonthCardPayPresenter.this.startPay(multiPay,t);
                        }

                    });

            subscriptionManager.add(subscription);
        }
    }

}
