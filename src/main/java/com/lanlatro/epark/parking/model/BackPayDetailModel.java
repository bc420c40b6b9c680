/*
 * Builds signed arrears requests. One is a paged list filtered by the status given at
 * construction, with optional car and start-time filters. The other fetches a single record by id.
 * Both hand back the Observable from apiService.
 */
package com.lanlatro.epark.parking.model;

import android.text.TextUtils;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.BaseListModel;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.util.TreeMap;

import rx.Observable;

/**
 * 欠费记录：status "1"只查未缴，"2"只查已缴，null查全部
 */
public class BackPayDetailModel extends BaseListModel {
    private final String status;

    public BackPayDetailModel(String status) {
        this.status = status;
    }

    @Override
    public Observable<ResBackRecord> loadList(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getArrearsList");
        // A null status is still put into the map as a key with a null value.
        params.put("status", status);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        // A null or empty car number or start time is left out entirely, so it does not narrow the
        // list.
        if (!TextUtils.isEmpty(paramInfo.carnumber)) {
            params.put("carnumber", paramInfo.carnumber);
        }
        if (!TextUtils.isEmpty(paramInfo.starttime)) {
            params.put("starttime", paramInfo.starttime);
        }
        return apiService.getArrearsList(ApiParams.signParams(params));
    }

    /**
     * Does not use status; BackPayDetailsActivityNew builds this model with null only to call this
     * method.
     */
    public Observable<ResBackDetail> getDetail(String arrearid) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getArrearsDetail");
        params.put("arrearid", arrearid);
        return apiService.getArrearsDetail(ApiParams.signParams(params));
    }
}
