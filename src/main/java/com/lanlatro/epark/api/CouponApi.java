/*
 * Declares Retrofit calls for the member's coupon list, the usable coupons and a check of one
 * coupon number. All three post url-encoded form fields to the same "api" path, so the call the
 * server runs depends only on the fields in the map.
 */
package com.lanlatro.epark.api;

import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.TreeMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 优惠券接口
 */
public interface CouponApi {
    /**
     * FieldMap sends each map entry as a form field, and a TreeMap keeps the entries in key order.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<ResBaseList<ResCouponEntitySub>> getMebCouponList(@FieldMap TreeMap<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<ResCouponEntity> getUsableCoupon(@FieldMap TreeMap<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<BackPayCouponEntity> checkCouponByCouponNo(@FieldMap TreeMap<String, String> params);
}
