/*
 * Loads one arrears record by id when the page opens, fills the detail views from it and keeps it
 * for paying. Paying opens PaySubActivity with the record's order id, the amount and an optional
 * coupon number under request code 3. A RESULT_OK reply to that code closes this page. The views
 * are bound by the generated _ViewBinding class, and the load subscription is cancelled in
 * onDestroy.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.model.BackPayDetailModel;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;
import com.lanlatro.epark.util.DateDeserializer;

import rx.Subscription;

/**
 * 欠费详情：显示"arrears_arrears_id"指定的一笔欠费，支付其停车费与滞纳金
 */
public class BackPayDetailsActivityNew extends BasisActivity<MvpPresenter> {
    /** 单笔欠费支付的请求码，也是支付页面的来源标记 */
    private static final int REQUEST_PAY = 3;

    /**
     * Package-private so the generated binding in the same package can assign these fields.
     */
    TextView plate;
    TextView plateColor;
    TextView street;
    TextView berth;
    TextView inTime;
    TextView outTime;
    TextView duration;
    TextView fee;
    TextView lateFee;
    View lateFeeRow;
    TextView total;

    /**
     * Null until the detail load succeeds, so pay does nothing before then.
     */
    protected ResBackDetail backDetail;
    private BackPayDetailModel model;
    private Subscription detailLoad;

    @Override
    public int getLayoutId() {
        return R.layout.jz_activity_backpay_details_new;
    }

    @Override
    public void initPresenter() {
        // status is null because this page only uses getDetail, which ignores it.
        model = new BackPayDetailModel(null);
    }

    @Override
    public void initView() {
        setTitleText("欠费详情");
        // Kept so onDestroy can cancel a load that is still running when the page closes, so
        // showDetail is not called on a destroyed page.
        detailLoad = model.getDetail(getIntent().getStringExtra("arrears_arrears_id"))
                .compose(RxUtils.<ResBackDetail>applySchedulers(true, this))
                .subscribe(new BaseSubscriber<ResBackDetail>(this, this) {
                    @Override
                    protected void onSuccess(ResBackDetail detail) {
                        showDetail(detail);
                    }
                });
    }

    public void showDetail(ResBackDetail data) {
        backDetail = data;
        plate.setText(data.carplate);
        plateColor.setText(data.carplatecolorname);
        street.setText(data.secname);
        berth.setText(data.berthcode);
        inTime.setText(DateDeserializer.formatTime(data.intime));
        outTime.setText(DateDeserializer.formatTime(data.outtime));
        duration.setText(data.billduration);
        fee.setText(getString(R.string.rmb_zh, data.shouldpay));
        // The row is only ever hidden here, never made visible again.
        if (data.delayfee == null) {
            lateFeeRow.setVisibility(View.GONE);
        } else {
            lateFee.setText(getString(R.string.rmb_zh, data.delayfee));
        }
        // total is shown as the server gave it, not summed here from the two fees.
        total.setText(getString(R.string.rmb_zh, data.total));
    }

    /** 支付按钮：支付停车费与滞纳金 */
    protected void pay() {
        if (backDetail != null) startPay(backDetail.total, null);
    }

    /** 打开支付页面，couponNo为空时不使用优惠券 */
    protected void startPay(String amount, String couponNo) {
        // Passes this page as the caller, so the pay result comes back to onActivityResult below.
        startPay(this, backDetail, amount, couponNo);
    }

    /** 打开支付页面支付一笔欠费（请求码3），couponNo为空时不使用优惠券 */
    public static void startPay(Activity activity, ResBackDetail record, String amount, String couponNo) {
        Bundle extras = new Bundle();
        // The order id goes under "orderids" and the coupon under "couponno"; a null couponNo is
        // stored as null.
        extras.putString("orderids", record.orderid);
        extras.putString("couponno", couponNo);
        // The description on the pay page is the fixed prefix followed by record.carplate.
        PaySubActivity.start(activity, REQUEST_PAY, amount, "补缴车牌：" + record.carplate, extras);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a payment that does not return RESULT_OK, leaves the page
        // open.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) finish();
    }

    @Override
    protected void onDestroy() {
        // Null if initView never assigned it.
        if (detailLoad != null) detailLoad.unsubscribe();
        super.onDestroy();
    }
}
