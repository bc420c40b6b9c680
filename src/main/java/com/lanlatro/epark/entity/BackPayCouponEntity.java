/*
 * Response of a coupon check, holding both amounts as strings as returned.
 */
package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * 优惠券验证结果：抵扣金额与实际支付
 */
public class BackPayCouponEntity extends ResBase {
    public String deductionfee;
    public String actualpay;
}
