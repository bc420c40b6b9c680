/*
 * Builds signed request maps for parking calls and hands them to the shared apiService, returning
 * the resulting Observables without subscribing. Each method starts from ApiParams.getParams, sets
 * a method name and its own fields, then signs the map last.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.util.TreeMap;

import rx.Observable;

public class CarParkApi extends BaseModel {


    public Observable<BindCarModel> getBindCarList() {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getBindedCarnumList");
        // Signing comes after every put, so signParams gets the finished map; a key added later
        // would not be part of its input.
        params = ApiParams.signParams(params);
        return apiService.getBindCarList(params);
    }

    public Observable<ResPark> getBerthStatus(String berthcode){
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getBerthNowStatus");
        params.put("berthcode", berthcode);
        // The comid is a fixed constant here, not taken from the caller.
        params.put("comid", "200000017");
        params = ApiParams.signParams(params);
        return apiService.getBerthStatus(params);
    }

    public Observable<ResParkPrice> getPrepaidParkPrice(String berthCode, int minute, String orderId,String parkUnit,  String extraParams,BindCarInfo selectBindCar) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "prepaidParkTime");
        params.put("berthcode", berthCode);
        params.put("parktime", String.valueOf(minute));

        params.put("orderid", orderId);
        params.put("vehicletype", parkUnit);

        // carnumber is sent only when a bound car is selected and its number is non-null;
        // otherwise the key is absent from the map.
        if (selectBindCar != null){
            String carnum = selectBindCar.getCarnumber();
            if (carnum != null){
                params.put("carnumber", carnum);
            }
        }

        // Extra parameters are merged in before signing so they are part of what signParams
        // receives.
        params = ApiParams.addExtraParams(params, extraParams);
       params = ApiParams.signParams(params);

        return apiService.getPrepaidParkPrice(params);
    }

}
