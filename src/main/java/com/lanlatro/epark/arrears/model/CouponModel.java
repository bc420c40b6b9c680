/*
 * Wraps two coupon calls for arrears payment: fetching a usable coupon for a total, and checking
 * one coupon number against that total. Each builds a TreeMap from ApiParams.getParams, names the
 * method, signs the map and returns the CouponApi Observable without subscribing.
 */
package com.lanlatro.epark.arrears.model;

import com.ecar.ecarnetwork.http.request.HttpRequest;
import com.lanlatro.epark.api.CouponApi;
import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.api.ApiConfig;
import com.lanlatro.epark.publics.http.params.ApiParams;
import com.lanlatro.epark.publics.base.BaseModel;

import java.util.TreeMap;

import rx.Observable;

/**
 * 转缴费--抵用券网络请求
 */

public class CouponModel extends BaseModel {

    /**
     * 转缴费--获取可用优惠券
     */
    public Observable<ResCouponEntity> getUsableCoupon( String totalPrice) {
        TreeMap<String, String> map = ApiParams.getParams();
        map.put("method", "getUsableCoupon");
        // The total is sent as given, without ApiParams.formatValue.
        map.put("shouldpay", totalPrice);
        // The signed map replaces the local one, so the request carries whatever signParams
        // returns.
        map= ApiParams.signParams(map);
        return HttpRequest.getInstance().create(CouponApi.class, ApiConfig.BASE_URL).getUsableCoupon(map);
    }

    /**
     *  转缴费--验证优惠券
     */
    public Observable<BackPayCouponEntity> checkCoupon(String totalPrice, String couponNo) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "checkCouponBycouponno");
        // A null couponNo goes into the map as is, since TreeMap accepts null values.
        params.put("couponno", couponNo);
        params.put("shouldpay", totalPrice);
        params.put("applytype", "1");
        params = ApiParams.signParams(params);
        return HttpRequest.getInstance().create(CouponApi.class, ApiConfig.BASE_URL).checkCouponByCouponNo(params);
    }
}
