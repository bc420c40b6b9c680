package com.lanlatro.epark.publics.api;

import com.lanlatro.epark.entity.ResMonthCardAmountList;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 停车服务接口，参数中的method决定调用的业务
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("api")
    Observable<ResMonthCardAmountList> getPloCardList(@FieldMap Map<String, String> params);
}
