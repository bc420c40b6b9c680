/*
 * Requests the user's month card list or deletes a card by id; each request is built from the
 * common parameters plus a method, and is signed last.
 */
package com.lanlatro.epark.trinity.parking.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.entity.ResMonthCardAmountList;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.util.TreeMap;

import rx.Observable;

/**
 * 用户的月卡：列表与删除
 */
public class MonthCardListModel extends BaseModel {

    public Observable<ResMonthCardAmountList> getPloCardList() {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getPloCardList");
        return apiService.getPloCardList(ApiParams.signParams(params));
    }

    /** 只有已到期的月卡可以删除，由服务器判断 */
    public Observable<ResBase> deletePloCard(String cardid) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "deletePloCard");
        // A null cardid is dropped by signParams, so the request is then sent without it.
        params.put("cardid", cardid);
        return apiService.deletePloCard(ApiParams.signParams(params));
    }
}
