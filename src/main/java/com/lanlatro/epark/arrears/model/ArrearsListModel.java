/*
 * Builds the signed request for the member coupon list and returns it as an Observable from
 * CouponApi, without subscribing; the price and coupon status filters are added only when the
 * PtrParamInfo carries them.
 */
package com.lanlatro.epark.arrears.model;

import android.text.TextUtils;

import com.ecar.ecarnetwork.http.request.HttpRequest;
import com.lanlatro.epark.api.CouponApi;
import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.lanlatro.epark.publics.api.ApiConfig;
import com.lanlatro.epark.publics.http.params.ApiParams;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.TreeMap;

import rx.Observable;

public  class ArrearsListModel extends com.lanlatro.epark.publics.helper.mvp.model.BaseListModel {
    @Override
    public Observable<ResBaseList<ResCouponEntitySub>> loadList(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getMebCouponList");
        // TextUtils.isEmpty treats null and an empty string alike, so either one leaves the price
        // key out of the request.
        if (!TextUtils.isEmpty(paramInfo.couponParamPrice)){//如果传金额，就查可用优惠券
            params.put("price", ApiParams.formatValue(paramInfo.couponParamPrice));
        }

        // The status filter follows the same rule, so a null or empty couponStatus leaves it out.
        if (!TextUtils.isEmpty(paramInfo.couponStatus)){
            params.put("couponstatus", ApiParams.formatValue(paramInfo.couponStatus));
        }
        // Signing comes last, once the map holds every filter.
        params = ApiParams.signParams(params);
        return HttpRequest.getInstance().create(CouponApi.class, ApiConfig.BASE_URL).getMebCouponList(params);
    }
}
