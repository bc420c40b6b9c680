/*
 * Coupon data parsed from the server, plus a list-item type fixed at construction, so one list can
 * mix real coupons with a placeholder row. couponstatus takes one of the COUPON_ constants, and
 * scope decides whether the coupon can be used on the road.
 */
package com.lanlatro.epark.mine.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * 优惠券
 */
public class ResCouponEntity extends ResBase implements Serializable {
    public static final int COUPON_ENABLE = 1;
    public static final int COUPON_USED = 2;
    public static final int COUPON_OVERDUE = 3;
    /** 消费未达到规定金额 */
    public static final int COUPON_CONSUMPTION_LIMIT = 4;
    /** 列表中的占位项 */
    public static final int ITEM_EMPTY = 1;
    public static final int ITEM_COUPON = 2;

    public String couponno;
    public String title;
    public String consumelimit;
    public String channellimit;
    public String timelimit;
    /** 面额与最低消费金额 */
    public String money;
    public String limit;
    /** 适用范围："road"路边，"lot"停车场 */
    public String scope;
    public int couponstatus;
    public boolean usable;
    private int itemType;

    public ResCouponEntity(int itemType) {
        this.itemType = itemType;
    }

    public boolean isEmptyEntity() {
        return itemType == ITEM_EMPTY;
    }

    public boolean isRoadUsable() {
        // Any scope other than "lot", null included, counts as usable on the road.
        return !"lot".equals(scope);
    }
}
