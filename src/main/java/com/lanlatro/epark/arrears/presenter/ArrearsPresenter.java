/*
 * Runs the arrears coupon flow in two steps: it asks CouponModel for a usable coupon for the
 * total, and only if one comes back with a coupon number does it check that coupon and hand the
 * result to the view. Both requests show progress through the view, and each keeps its
 * Subscription in the inherited subscriptionManager.
 */
package com.lanlatro.epark.arrears.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.arrears.contract.ArrearsContract;
import com.lanlatro.epark.arrears.model.CouponModel;
import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.ecar.ecarnetwork.rx.RxUtils;

import rx.Subscription;

/**
 * 补缴费--优惠券
 */
public class ArrearsPresenter extends BasePresenter<ArrearsContract.ArrearsView, CouponModel> {
    public ArrearsPresenter(Activity context, ArrearsContract.ArrearsView view, CouponModel model) {
        super(context, view, model);
    }

    /**
     * 转缴费--获取可用优惠券，有券号时再验证
     */
    public void loadUsableCoupon(String totalPrice) {
        Subscription subscription = model.getUsableCoupon( totalPrice)
                .compose(RxUtils.progressTransformer(true, view))
                .subscribe(new BaseSubscriber(activity, view) {
                    @Override
                    protected void onDataSuccess(Object o) {
                        handleCoupon((ResCouponEntity) o);
                    }

                    protected void handleCoupon(ResCouponEntity data){
                        // With no coupon number there is no check request and no call to the view,
                        // so the view is left as it was.
                        if (data.couponno != null && !data.couponno.isEmpty()) {
                            checkBackPayCoupon(totalPrice, data);
                        }
                    }
                });
        subscriptionManager.add(subscription);
    }

    /**
     * 转缴费-验证优惠券，结果交给视图显示
     */
    public void checkBackPayCoupon(final String totalPrice, final ResCouponEntity coupon) {
        // A null coupon sends a null coupon number but still reaches the view, which then gets
        // null as the selected coupon.
        Subscription subscription = model.checkCoupon(totalPrice,coupon != null ? coupon.couponno : null)
                .compose(RxUtils.progressTransformer(true, view))
                .subscribe(new BaseSubscriber(activity, view) {
                    @Override
                    protected void onDataSuccess(Object o) {
                        handleCheckResult((BackPayCouponEntity) o);
                    }

                    protected void handleCheckResult(BackPayCouponEntity data) {
                        // The coupon captured from the caller is passed back with the check
                        // result, so the view knows which coupon the verdict belongs to.
                        ArrearsPresenter.this.view.showBackPayCoupon(data, coupon);
                    }
                });

        subscriptionManager.add(subscription);
    }
}
