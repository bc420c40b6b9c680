/*
 * Coupon list item that always marks itself as a real coupon rather than the empty placeholder,
 * and exposes couponno and usable through getters.
 */
package com.lanlatro.epark.main.ui.fragment.entity;

import com.lanlatro.epark.mine.entity.ResCouponEntity;

/**
 * 优惠券列表项
 */
public class ResCouponEntitySub extends ResCouponEntity {
    public ResCouponEntitySub() {
        super(ITEM_COUPON);
    }

    public String getCouponno() {
        return couponno;
    }

    public boolean isUsable() {
        return usable;
    }
}
