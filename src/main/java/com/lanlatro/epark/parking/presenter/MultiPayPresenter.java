/*
 * Drives the pay page. requestBalance loads the account balance into the view, and requestPay
 * submits the order and passes the reply to startPay. In the balance scene the result is handled
 * at once. In the third-party scene the result code is saved, AliPayHelper is created and its
 * listener registered on first use, and the later success callback reuses that code. onDestroy
 * unregisters the listener if one was registered.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.contract.MultiPayContract;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.model.MultiPayApi;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.wxapi.AliPayHelper;

/**
 * 支付：余额支付后按服务器的结果码处理；第三方支付拉起支付宝，由支付结果广播完成
 */
public class MultiPayPresenter extends BasePresenter<MultiPayContract.MultiPayView, MultiPayApi> {
    private AliPayHelper aliPayHelper;
    /** 第三方支付成功后使用的结果码 */
    private int thirdPartyCode;

    public MultiPayPresenter(Activity activity, MultiPayContract.MultiPayView view, MultiPayApi model) {
        super(activity, view, model);
    }

    public void requestBalance() {
        subscriptionManager.add(model.getBalance()
                .compose(RxUtils.applySchedulers(false, view))
                .subscribe(new BaseSubscriber(activity, view) {
                    @Override
                    protected void onSuccess(Object t) {
                        // The balance string is parsed with Double.valueOf, so it must be numeric;
                        // for example, "12.50" shows 12.5.
                        view.showBalance(Double.valueOf(((ResRechargeSubMoney) t).balance));
                    }
                }));
    }

    public void requestPay(final ParamPayModel payModel) {
        subscriptionManager.add(model.requestPay(payModel)
                .compose(RxUtils.applySchedulers(true, view))
                .subscribe(new BaseSubscriber(activity, view) {
                    @Override
                    protected void onSuccess(Object t) {
                        startPay(payModel.payInfo, (ResRechargeSubMoney) t);
                    }
                }));
    }

    /**
     * 订单提交成功后继续支付
     */
    protected void startPay(MultiPayInfo multiPay, ResRechargeSubMoney subMoney) {
        // A null code counts as 0; otherwise it must parse as an integer, so "260" gives 260.
        int code = subMoney.code == null ? 0 : Integer.parseInt(subMoney.code);
        // Any scene other than third-party, the default balance scene included, finishes here
        // without opening Alipay.
        if (multiPay.getCaseType() != MultiPayInfo.CASE_TYPE_THIRD) {
            handleResultCode(code, subMoney.msg, false);
            return;
        }
        thirdPartyCode = code;
        // The helper and its listener are made once and reused for later payments on this page.
        if (aliPayHelper == null) {
            aliPayHelper = new AliPayHelper();
            aliPayHelper.registerPayResultListener(activity, new AliPayHelper.PayResultListener() {
                @Override
                public void onPaySuccess() {
                    handleResultCode(thirdPartyCode, "支付成功", true);
                }

                @Override
                public void onPayFailed() {
                    view.showToast("支付失败");
                }
            });
        }
        aliPayHelper.payRecharge(activity, subMoney);
    }

    /**
     * 支付完成：提示并返回成功
     */
    protected void handleResultCode(int code, String msg, boolean isOnline) {
        // code and isOnline are not read here. The page shows msg, returns RESULT_OK to its caller
        // and closes.
        view.showToast(msg);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no third-party payment was started, since the helper is created only then.
        if (aliPayHelper != null) aliPayHelper.unregisterPayResultListener(activity);
    }
}
