/*
 * Declares the view callback for the arrears coupon flow, where the view receives a coupon check
 * result together with the coupon that was checked, which may be null.
 */
package com.lanlatro.epark.arrears.contract;

import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.contract.BaseView;

public interface ArrearsContract {
    interface ArrearsView extends BaseView {
        /**
         * 转交费时，是否可用优惠券
         *
         * @param checkCouponEntity 优惠券验证结果
         * @param selectCoupon     选中的优惠券
         */
        void showBackPayCoupon(BackPayCouponEntity checkCouponEntity,
                               ResCouponEntity selectCoupon);
    }
}
