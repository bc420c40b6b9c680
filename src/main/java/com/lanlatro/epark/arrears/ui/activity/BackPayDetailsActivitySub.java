/*
 * Shows a roadside parking arrears record with an optional coupon, and pays it. showDetail fills
 * the plate, fee and late-fee views, stores the late fee in delayFee and shows the total due.
 * Tapping the coupon row opens BackPayCouponActivity; its reply in onActivityResult either clears
 * the choice or asks couponPresenter to price the chosen coupon, and showBackPayCoupon stores the
 * priced result. pay reads backPayCoupon and selectedCoupon: an amount that drops to zero after
 * the coupon goes through startBalancePay and payPresenter, and other amounts go through the
 * inherited startPay.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatro.epark.arrears.contract.ArrearsContract;
import com.lanlatro.epark.arrears.model.CouponModel;
import com.lanlatro.epark.arrears.presenter.ArrearsPresenter;
import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.parking.contract.MultiPayContract;
import com.lanlatro.epark.parking.model.MultiPayApi;
import com.lanlatro.epark.parking.presenter.MultiPayPresenter;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew;
import com.lanlatro.epark.parking.ui.activity.PayActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.util.MoneyUtil;

import java.math.BigDecimal;

/**
 * 描述：道路临停欠费详情(包含多优惠券及支付)
 *
 */
public class BackPayDetailsActivitySub extends BackPayDetailsActivityNew implements ArrearsContract.ArrearsView,MultiPayContract.MultiPayView {
    /**
     * Prices a chosen coupon against the amount due and replies through showBackPayCoupon.
     */
    ArrearsPresenter couponPresenter;
    /**
     * Used only by startBalancePay, for payments whose amount drops to zero after a coupon.
     */
    MultiPayPresenter payPresenter;
    @BindView(R.id.backde_coupon_price) TextView txCouponprice;//优惠券
    @BindView(R.id.backde_actualpay)  TextView txActualpay;//实际支付：
    @BindView(R.id.carnum) TextView carnum;//车牌号码：
    @BindView(R.id.carcolor) TextView carcolor;//车牌颜色：
    @BindView(R.id.totalmpney) TextView totalmpney;//停车费支付显示
    @BindView(R.id.zhinajin) TextView zhinajin;//滞纳金支付
    @BindView(R.id.backde_price) TextView backdeprice;//总金额
    @BindView(R.id.zhinajin_layout) View zhinajin_layout;
    /**
     * Set together with backPayCoupon in showBackPayCoupon and cleared together with it when the
     * picker reports no selection; pay takes the coupon path only when both are present.
     */
    ResCouponEntity selectedCoupon;
    BackPayCouponEntity backPayCoupon;
    /**
     * Late fee as a decimal string, "0.00" when the record has none. showDetail sets it and
     * showBackPayCoupon adds it to the coupon price, so showDetail must run first.
     */
    private String delayFee;

    @Override
    public void initPresenter() {
        // super runs first so the parent's presenters are registered before the two added here.
        super.initPresenter();
        // 优惠券相关
        couponPresenter = new ArrearsPresenter(this, this, new CouponModel());
        addPresenter(couponPresenter);
        payPresenter = new MultiPayPresenter(this, this, new MultiPayApi());
        addPresenter(payPresenter);
    }

    @Override
    public void initView() {
        super.initView();
        //默认优惠券显示
        updatePriceView(null, null, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_activity_backpay_details_new2;
    }


    @Override
    public void showDetail(ResBackDetail data) {
        super.showDetail(data);
        carnum.setText(data.carplate);
        carcolor.setText(data.carplatecolorname);
        //是否含有滞纳金，停车费
        totalmpney.setText(data.shouldpay+  "元");
        // Example: shouldpay "10.00" and delayfee "2.50" give a total of 12.50元. With no delayfee
        // the late-fee row is hidden, and 10.00 plus 0.00 gives 10.00元.
        BigDecimal totalPrice;
        if (data.delayfee==null){
            zhinajin_layout.setVisibility(View.GONE);
            totalPrice = new BigDecimal("0.00");
            delayFee = "0.00";
        }else {
            zhinajin.setText(data.delayfee+  "元");
            totalPrice = new BigDecimal(data.delayfee);
            delayFee = data.delayfee;
        }

        //支付总的金额
        BigDecimal shouldPay= new BigDecimal(data.shouldpay);
        totalPrice = shouldPay.add(totalPrice);
        backdeprice.setText(""+totalPrice+ "元");
        // Actual pay starts at data.total with count 0, so the coupon label reads as none
        // available until the picker reports a count.
        updatePriceView(data.total, null, 0);
    }

    /**
     * 选择优惠券
     * @param view
     */
    @OnClick({R.id.backde_coupon_price_layout})
    public void onClickSub(View view){
        switch (view.getId()){
            case R.id.backde_coupon_price_layout:
                // The picker opens only once a record with a non-empty amount due has loaded. The
                // current coupon number, if any, is passed so the picker can mark it.
                if(couponPresenter!=null&&backDetail!=null&&backDetail.shouldpay!=null&&!backDetail.shouldpay.isEmpty()){
                    String couponId = null;
                    if(selectedCoupon!=null&&selectedCoupon.couponno!=null&&!selectedCoupon.couponno.isEmpty()){
                        couponId = selectedCoupon.couponno;
                    }
                    BackPayCouponActivity.start(this,backDetail.shouldpay,couponId);
                }
                break;
            default:break;
        }
    }

    @Override
    protected void pay() {
        // The coupon path needs both a priced coupon and its number. compareTo is used rather than
        // equals so that "0.00" counts as zero, which sends a fully covered fee to balance pay
        // with the coupon.
        if(backPayCoupon!=null&&selectedCoupon!=null&&backPayCoupon.actualpay!=null&&!backPayCoupon.actualpay.isEmpty()&&selectedCoupon.couponno!=null&&!selectedCoupon.couponno.isEmpty()){
            String amount = backPayCoupon.actualpay;
            if(new BigDecimal(amount).compareTo(new BigDecimal("0")) ==0){
                startBalancePay(amount, backDetail.orderid, selectedCoupon.couponno);
            }else{
                //已选择优惠券----》不调用super
                super.startPay(amount, selectedCoupon.couponno);
            }
        }else if(backDetail!=null){
            // Without a coupon, the fee and the late fee must both be present to pay their sum,
            // for example "10.00" + "2.50" = "12.50"; otherwise the parent decides the amount.
            if(backDetail.shouldpay!=null&&backDetail.delayfee!=null){
                BigDecimal shouldpay = new BigDecimal(backDetail.shouldpay);
                BigDecimal delayFee = new BigDecimal(backDetail.delayfee);
                String amount = shouldpay.add(delayFee).toString();
                //无优惠券---支付需要延迟费
                startPay(amount,null);
            }else{
                super.pay();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles replies with request code 7 through the "result_coupon_count" and
        // "result_coupon" extras that BackPayCouponFragmentSub sets, and only after a record with
        // an amount due has loaded.
        if(requestCode == 7&&couponPresenter!=null&&backDetail!=null&&backDetail.shouldpay!=null&&!backDetail.shouldpay.isEmpty()){
            if (resultCode ==  RESULT_OK) {
                //优惠券界面返回
                int count = data.getIntExtra("result_coupon_count", 0);
                ResCouponEntity selectedCoupon = (ResCouponEntity) data.getSerializableExtra("result_coupon");
                if(selectedCoupon!=null&&selectedCoupon.couponno!=null&&!selectedCoupon.couponno.isEmpty()){
                    // A coupon number in the reply means a new choice; its price comes back later
                    // through showBackPayCoupon.
                    couponPresenter.checkBackPayCoupon(backDetail.shouldpay, selectedCoupon);
                }else{
                    // An OK reply without a coupon means the choice was dropped, for example
                    // because the current coupon was tapped again or is no longer usable, so both
                    // fields are cleared.
                    this.backPayCoupon = null;
                    this.selectedCoupon = null;
                    updatePriceView(backDetail.total, null, count);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled reply keeps the current choice unless the picker reported no coupons
                // at all.
                int count = data.getIntExtra("result_coupon_count", 0);
                if(count<=0){
                    this.backPayCoupon = null;
                    this.selectedCoupon = null;
                }
                // The stored actualpay already includes the late fee, so it is shown as it is.
                if(backPayCoupon!=null&&backPayCoupon.actualpay!=null&&!backPayCoupon.actualpay.isEmpty()&& backPayCoupon.deductionfee!=null&&!backPayCoupon.deductionfee.isEmpty()){
                    updatePriceView(backPayCoupon.actualpay, backPayCoupon.deductionfee, count);
                }else{
                    updatePriceView(backDetail.total, null, count);
                }
            }
        }
    }

    @Override
    public void showBackPayCoupon(BackPayCouponEntity data, ResCouponEntity selectedCoupon) {
        // A result missing the actual price, the deduction or the coupon number is ignored, and
        // the previous selection stays in place.
        if(data!=null&&selectedCoupon!=null&&data.actualpay!=null&&!data.actualpay.isEmpty()&&data.deductionfee!=null&&!data.deductionfee.isEmpty()
                &&selectedCoupon!=null&&selectedCoupon.couponno!=null&&!selectedCoupon.couponno.isEmpty()){
            this.backPayCoupon = data;
            //已选择优惠券---显示
            BigDecimal actualpay = new BigDecimal(backPayCoupon.actualpay);
            BigDecimal delayFee = new BigDecimal(this.delayFee);
            backPayCoupon.actualpay = actualpay.add(delayFee).toString();
            this.selectedCoupon = selectedCoupon;
            // data is the same object as backPayCoupon, so the shown actual pay includes the late
            // fee. Count 1 selects the chosen-coupon label.
            updatePriceView(data.actualpay, data.deductionfee, 1);
        }
    }

    /**
     * count <= 0 shows "无可用" (none available). A null deduction with coupons available shows
     * "未使用优惠券" (coupon not used). Otherwise the deduction is shown in the money colour.
     */
    private void updatePriceView(String actualPrice, String deductionfee, int count) {
        txActualpay.setText(getString(R.string.rmb_zh, MoneyUtil.formatMoney(actualPrice)));
        if(count<=0){
            //无优惠券
            txCouponprice.setTextColor(getResources().getColor(R.color.text_04));
            txCouponprice.setText("无可用");
        }else if(deductionfee==null){
            //未选择优惠券----有优惠券
            txCouponprice.setTextColor(getResources().getColor(R.color.text_04));
            txCouponprice.setText("未使用优惠券");
        }else{
            //已选择优惠券
            txCouponprice.setTextColor(getResources().getColor(R.color.text_money));
            txCouponprice.setText(getString(R.string.rmb_zh, MoneyUtil.formatMoney(deductionfee)));
        }
    }

    /**
     * 启动余额支付
     *
     * @param amount
     * @param orderid
     * @param couponId
     */
    private void startBalancePay(String amount, String orderid, String couponId) {
        // If the amount, the order id or the coupon number is missing, the method returns without
        // paying.
        if(payPresenter!=null&&amount!=null&&!amount.isEmpty()&&orderid!=null&&!orderid.isEmpty()&&couponId!=null&&!couponId.isEmpty()){
            // The flag 3 written to this activity's intent is the same 3 passed to
            // PayActivity.getPayFrom below.
            activity.getIntent().putExtra(PayActivity.INTENT_FROM_FLAG, 3);
            MultiPayInfo payInfo = new MultiPayInfo("TYPE_OWN");
            payInfo.paytype = "1";
            payInfo.setPaySceneType(MultiPayInfo.CASE_TYPE_BALANCE);
            ParamPayModel model = new ParamPayModel(payInfo, amount, orderid, PayActivity.getPayFrom(3));
            model.couponno = couponId;
            payPresenter.requestPay(model);
        }
    }

    /**
     * Balance reports from the pay presenter are not shown on this screen.
     */
    @Override
    public void showBalance(Double balance) {
    }
}
