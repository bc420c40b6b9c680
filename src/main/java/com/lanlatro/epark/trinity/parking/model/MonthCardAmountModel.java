/*
 * Submits a new month card order: the common parameters plus the method and the card's lot id,
 * type, plate, start time and count, signed and sent through apiService.
 */
package com.lanlatro.epark.trinity.parking.model;

import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.params.ApiParams;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import java.util.TreeMap;

import rx.Observable;

/**
 * 提交新办月卡的订单（待支付）
 */
public class MonthCardAmountModel extends BaseModel {

    public Observable<ResMonthCardAmountInfo> submitPloCardOrder(ResMonthCardAmountInfo card) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "submitPloCardOrder");
        params.put("comid", card.getCid());
        params.put("cardtypeid", card.getCardtypeid());
        params.put("carnumber", card.getCarnumber());
        // Numbers are sent as decimal strings; any null string field is removed by signParams
        // before signing.
        params.put("starttime", String.valueOf(card.getStarttime()));
        params.put("cardnum", String.valueOf(card.getNum()));
        return apiService.getPloCardAmount(ApiParams.signParams(params));
    }
}
