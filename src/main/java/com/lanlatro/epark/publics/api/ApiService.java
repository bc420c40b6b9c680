/*
 * Declares the parking server calls as Retrofit methods that all post form fields to the single
 * "api" path. The methods differ only in the type each reply is parsed into. Which operation the
 * server runs depends on the fields in the map, so the caller must put the matching method in it.
 * Each method returns an RxJava 1 Observable, and no request is made until it is subscribed.
 */
package com.lanlatro.epark.publics.api;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.entity.ResMonthCardAmountList;
import com.lanlatro.epark.entity.ResMonthCardTypeList;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.parking.entity.FootListBean;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 停车服务接口，参数中的method决定调用的业务
 */
public interface ApiService {
    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or value in a FieldMap.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<ResMonthCardAmountList> getPloCardList(@FieldMap Map<String, String> params);

    /**
     * Only the common status fields of ResBase are parsed from this reply.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<ResBase> deletePloCard(@FieldMap Map<String, String> params);

    /**
     * The nearby list may arrive under "data" or "datalist"; ResBaseList maps both.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<ResBaseList<NearInfo>> getPloList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<ResMonthCardTypeList> getPloCardTypeList(@FieldMap Map<String, String> params);

    /** 新办或续费月卡的报价；提交订单也返回月卡 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResMonthCardAmountInfo> getPloCardAmount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<BindCarModel> getBindCarList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<ResPark> getBerthStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<ResParkPrice> getPrepaidParkPrice(@FieldMap Map<String, String> params);

    /** 支付与余额查询 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResRechargeSubMoney> submitPay(@FieldMap Map<String, String> params);

    /** 欠费记录列表（含汇总）与单条记录 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResBackRecord> getArrearsList(@FieldMap Map<String, String> params);

    /**
     * The reply is parsed as one record, not a list.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<ResBackDetail> getArrearsDetail(@FieldMap Map<String, String> params);

    /** 生活服务列表与某个服务（typeid为空时全部服务）的商品 */
    @FormUrlEncoded
    @POST("api")
    Observable<ResCarLifeListInfo> getCarLifeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<FootListBean> getCarLifeGoods(@FieldMap Map<String, String> params);
}
