/*
 * Builds signed requests for the life-service list and for the goods of one service. loadList is
 * the paging hook inherited from BaseListModel and receives the page index and size as strings.
 * getGoods is called directly with a type id.
 */
package com.lanlatro.epark.main.presenter;

import com.lanlatro.epark.parking.entity.FootListBean;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.BaseListModel;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.util.TreeMap;

import rx.Observable;

/**
 * 生活服务：服务列表与服务下的商品
 */
public class CarLifeListPresenter extends BaseListModel {

    @Override
    public Observable<ResCarLifeListInfo> loadList(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getCarLifeList");
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        // paramInfo is not read here; only the paging values go into the request.
        return apiService.getCarLifeList(ApiParams.signParams(params));
    }

    /** typeid为空时返回全部服务的商品 */
    public Observable<FootListBean> getGoods(String typeid) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getCarLifeGoods");
        // The value is put into the map as given, including null.
        params.put("typeid", typeid);
        return apiService.getCarLifeGoods(ApiParams.signParams(params));
    }
}
