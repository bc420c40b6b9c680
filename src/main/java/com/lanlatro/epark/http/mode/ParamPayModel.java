/*
 * Carries everything MultiPayApi.requestPay sends for one order. The constructor does not set
 * couponno, so it stays null unless it is assigned afterwards.
 */
package com.lanlatro.epark.http.mode;

/**
 * 单笔订单的支付参数
 */
public class ParamPayModel {
    public MultiPayInfo payInfo;
    public String amount;
    public String orderid;
    /** 支付来源，见PayActivity.getPayFrom */
    public String payFrom;
    public String couponno;

    public ParamPayModel(MultiPayInfo payInfo, String amount, String orderid, String payFrom) {
        this.payInfo = payInfo;
        this.amount = amount;
        this.orderid = orderid;
        this.payFrom = payFrom;
    }
}
