/*
 * Builds signed payment requests. Both the balance query and the pay call go through
 * apiService.submitPay, and after getBalance the presenter reads only the balance field of the
 * reply.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.util.TreeMap;

import rx.Observable;

/**
 * 支付请求：余额查询与单笔订单支付
 */
public class MultiPayApi extends BaseModel {

    public Observable<ResRechargeSubMoney> getBalance() {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getMebBalance");
        return apiService.submitPay(ApiParams.signParams(params));
    }

    /**
     * 余额支付一笔欠费订单，可带优惠券
     */
    public Observable<ResRechargeSubMoney> requestPay(ParamPayModel model) {
        // getPayParams, not getParams, supplies the common fields for the pay call.
        TreeMap<String, String> params = ApiParams.getPayParams();
        params.put("method", "appArrearsPayByBalance");
        // orderid and amount pass through ApiParams.formatValue, while couponno is null when no
        // coupon is chosen.
        params.put("orderid", ApiParams.formatValue(model.orderid));
        params.put("payamount", ApiParams.formatValue(model.amount));
        params.put("couponno", model.couponno);
        params.put("payfrom", model.payFrom);
        params.put("paytype", model.payInfo.paytype);
        // The scene number is sent as a string: 1 for balance or 2 for third-party.
        params.put("casetype", String.valueOf(model.payInfo.getCaseType()));
        return apiService.submitPay(ApiParams.signParams(params));
    }
}
