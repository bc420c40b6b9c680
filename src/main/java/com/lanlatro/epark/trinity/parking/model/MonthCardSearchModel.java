/*
 * Builds the signed request for the getPloList call from a fresh parameter map and returns the
 * service's observable without subscribing, so nothing is sent until a caller subscribes.
 */
package com.lanlatro.epark.trinity.parking.model;

import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.util.TreeMap;

import rx.Observable;

/**
 * 可办月卡的停车场，按距离由近到远分页
 */
public class MonthCardSearchModel extends BaseModel {

    /** lat、lng、keyword为null时不发送 */
    public Observable<ResBaseList<NearInfo>> getPloList(String lat, String lng, String keyword, int pageIndex, int pageSize) {
        // A TreeMap iterates its keys in sorted order, and that is the order signParams sees; page
        // numbers go as decimal strings, e.g. page 2 of 10 sends "2" and "10".
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getPloList");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("keyword", keyword);
        params.put("pageindex", String.valueOf(pageIndex));
        params.put("pagesize", String.valueOf(pageSize));
        return apiService.getPloList(ApiParams.signParams(params));
    }
}
