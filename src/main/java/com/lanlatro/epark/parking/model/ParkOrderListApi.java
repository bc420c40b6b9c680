/*
 * Supplies the parking order list page for a pull-to-refresh list model: it picks a base parameter
 * set and method name, adds paging, signs, and calls getParkOrderList.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.BaseListModel;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.util.TreeMap;

import rx.Observable;

public class ParkOrderListApi extends BaseListModel {

    @Override
    public Observable<ResBaseList<StopRecodeInfoNew>> getOrderList(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> params;
        if ("taizhou".equals("renqiu")) {
            params = ApiParams.getParams();
            params.put("method", "getParkingOrderList");
        } else {
            params = ApiParams.getRoadParams();
            params.put("method", "getRoadOrderList");
        }

        // pageIndex and pageSize are sent exactly as the caller formatted them, and the map is
        // signed last so both are part of its input.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params = ApiParams.signParams(params);
        return apiService.getParkOrderList(params);
    }
}
