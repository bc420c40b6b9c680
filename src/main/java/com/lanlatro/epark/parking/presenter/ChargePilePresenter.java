/*
 * Drives a charge-pile screen: loadChargePile fetches pile details by code and pushes them to the
 * view, and the open methods route to scan-pay, fast-park or pile-detail screens. Each open method
 * finishes the current activity after starting the next one, so this screen leaves the back stack.
 * Requests are added to subscriptionManager, and the view's progress is hidden on both completion
 * and error.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.parking.contract.ChargePileContract;
import com.lanlatro.epark.parking.ui.activity.FastParkActivity;
import com.lanlatro.epark.parking.ui.activity.ScanParkDetailActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.contract.CommonModel;
import com.lanlatro.epark.trinity.entity.ResChargePileInfo;
import com.lanlatro.epark.trinity.home.helper.ChargePileHelper;

import rx.Subscription;

public class ChargePilePresenter extends BasePresenter<ChargePileContract.ChargePileView, CommonModel> {


    public ChargePilePresenter(Activity context, ChargePileContract.ChargePileView view, CommonModel model) {
        super(context, view, model);
    }


    /**
     * A null or empty order starts nothing and leaves the screen open.
     */
    public void openScanPay(String order) {
        if (order == null || order.isEmpty()) {
            return;
        }
        ScanParkDetailActivity.start(activity, order,
                "扫码支付", 4);
        activity.finish();
    }

    /**
     * code must be non-null because it is upper-cased before being passed on; the fast-park screen
     * is opened with its flag set false.
     */
    public void openFastPark(String code) {
        FastParkActivity.builder()
                .setCode(code.toUpperCase())
                .setFlag(false)
                .start(activity);
        activity.finish();
    }

    public void openChargePileDetail(ResChargePileInfo data) {
        ChargePileHelper
                .open(activity,data);
        activity.finish();
    }


    /**
     * 获取充电桩信息
     */
    public void loadChargePile(String code) {
        // onBackpressureLatest keeps only the newest item if the subscriber falls behind, dropping
        // older ones.
        Subscription subscription = getCommonModel().getChargePileInfo(code, "1")
                .onBackpressureLatest()
                .compose(RxUtils.applySchedulers(true, view))
                .subscribe(new BaseSubscriber(activity, view) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleChargePile((ResChargePileInfo) t);
                    }





                    protected void handleChargePile(ResChargePileInfo chargePileInfo) {
                        // A response whose data is null is treated as a failure and shown as a
                        // toast instead of reaching showChargePile.
                        if (chargePileInfo.data != null) {
                            ChargePilePresenter.this.view.showChargePile(chargePileInfo.data);
                        } else {
                            ChargePilePresenter.this.view.showToast("获取信息异常");
                        }
                    }


                    @Override
                    protected void onFailure(CommonException e) {
                        ChargePilePresenter.this.view.showErrorMessage(e.getMsg());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ChargePilePresenter.this.view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ChargePilePresenter.this.view.hideProgress();
                    }

                    @Override
                    protected void onException(CommonException e) {
                        super.onException(e);
                    }
                });
        subscriptionManager.add(subscription);

    }
}
