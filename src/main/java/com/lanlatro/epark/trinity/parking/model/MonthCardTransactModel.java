/*
 * Wraps the card-type and price-quote calls; each builds a fresh parameter map, names the remote
 * method and passes the signed map to apiService. getCardAmount and getRenewAmount call the same
 * getPloCardAmount method. They differ only in the keys they send: comid, cardtypeid and carnumber
 * for a new card, cardid for a renewal. Each returns the unsubscribed observable, so the caller
 * decides when the request goes out.
 */
package com.lanlatro.epark.trinity.parking.model;

import com.lanlatro.epark.entity.ResMonthCardTypeList;
import com.lanlatro.epark.parking.model.CarParkApi;
import com.lanlatro.epark.publics.http.params.ApiParams;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import java.util.TreeMap;

import rx.Observable;

/**
 * 办理/续费月卡：绑定车辆（CarParkApi.getBindCarList）、月卡类型与报价
 */
public class MonthCardTransactModel extends CarParkApi {

    /**
     * Lists the card types offered by the lot identified by comid;
     * MonthCardTransactPresenter.requestCardTypes shows the result.
     */
    public Observable<ResMonthCardTypeList> getPloCardTypeList(String comid) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getPloCardTypeList");
        params.put("comid", comid);
        return apiService.getPloCardTypeList(ApiParams.signParams(params));
    }

    /** 新办月卡的报价 */
    public Observable<ResMonthCardAmountInfo> getCardAmount(String comid, String cardtypeid, String carnumber, long starttime, int cardnum) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getPloCardAmount");
        params.put("comid", comid);
        params.put("cardtypeid", cardtypeid);
        params.put("carnumber", carnumber);
        // starttime goes as raw epoch milliseconds turned into a string; cardnum is the number of
        // cards, e.g. 3 sends "3".
        params.put("starttime", String.valueOf(starttime));
        params.put("cardnum", String.valueOf(cardnum));
        return apiService.getPloCardAmount(ApiParams.signParams(params));
    }

    /** 续费的报价 */
    public Observable<ResMonthCardAmountInfo> getRenewAmount(String cardid, long starttime, int cardnum) {
        TreeMap<String, String> params = ApiParams.getParams();
        // Same method name as getCardAmount, so a renewal quote is told apart only by sending
        // cardid instead of comid, cardtypeid and carnumber.
        params.put("method", "getPloCardAmount");
        params.put("cardid", cardid);
        params.put("starttime", String.valueOf(starttime));
        params.put("cardnum", String.valueOf(cardnum));
        return apiService.getPloCardAmount(ApiParams.signParams(params));
    }
}
