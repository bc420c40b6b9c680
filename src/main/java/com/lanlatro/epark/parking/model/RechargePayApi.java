/*
 * Builds signed payment requests for month cards and arrears, all sent through
 * apiService.submitPay and told apart by their method value. Each starts from
 * ApiParams.getPayParams, adds its fields, and signs last; MonthCardPayPresenter subscribes to the
 * returned Observable and starts the payment from the response.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.util.TreeMap;

import rx.Observable;

public class RechargePayApi extends MultiPayApi {

    /**
     * 支付购买的月卡
     *
     * @param inputamount 输入金额
     * @param multiPay     支付实体类
     */
    public Observable<ResRechargeSubMoney> payMonthCard(ResMonthCardAmountInfo info, String inputamount, MultiPayInfo multiPay) {
        TreeMap<String, String> params = ApiParams.getPayParams();
        params.put("method", "payPloCardOrder");
        params.put("service", "PloCard");
        // Ids, prices and the typed amount go through formatValue, while numeric fields such as
        // cardtypeid and paycase are turned into text with String.valueOf.
        params.put("cardid", ApiParams.formatValue(info.getCardid()));
        params.put("cardtypeid", String.valueOf(info.getCardtypeid()));
        params.put("shouldpay", ApiParams.formatValue(info.getTotalprice()));
        params.put("applyprice", ApiParams.formatValue(inputamount));
        params.put("cid", ApiParams.formatValue(info.getCid()));
        params.put("paycase", String.valueOf(info.getPaycase()));
        // A renewal also sends the start and end times and the card count; other orders leave
        // these three keys out.
        if (info.isRenew()) {
            params.put("startdate", String.valueOf(info.getStarttime()));
            params.put("enddate", String.valueOf(info.getEndtime()));
            params.put("cardnum", String.valueOf(info.getNum()));
        }
        params.put("casetype", String.valueOf(multiPay.getCaseType()));
        params.put("paytype", multiPay.paytype);

        // channel and sub_type are optional: a null field leaves its key out of the map rather
        // than putting a null value into it.
        if (multiPay.channel != null) {
            params.put("channel", multiPay.channel);
        }
        if (multiPay.sub_type != null) {
            params.put("sub_type", multiPay.sub_type);
        }
        params = ApiParams.signParams(params);
        return apiService.submitPay(params);
    }


    /**
     * 通过余额支付欠款
     *
     * @param orderids  欠费的单号
     * @param rechargemoney  应支付的钱
     */
    public Observable<ResRechargeSubMoney> payArrearsByBalance(String orderids, String rechargemoney, MultiPayInfo multiPay) {
        // The balance request carries the arrears order ids under its method name and is signed
        // like the others.
        TreeMap<String, String> params = ApiParams.getPayParams();
        params.put("method", "appArrearsPayBatchByBalance");
        params.put("orderids", ApiParams.formatValue(orderids));
        params = ApiParams.signParams(params);
        return apiService.submitPay(params);
    }




    /**
     * 通过第三方支付欠款
     *
     * @param rechargemoney  应支付的钱
     */
    public Observable<ResRechargeSubMoney>payArrearsByThirdParty(String rechargeid, String rechargemoney, MultiPayInfo multiPay) {
        TreeMap<String, String> params = ApiParams.getPayParams();
        params.put("method", "appArrearsPayBatchByThirdParty");
        // The third-party request identifies the recharge by rechargeid and sends the amount, plus
        // the same optional channel fields as the month card call.
        params.put("rechargeid", ApiParams.formatValue(rechargeid));
        params.put("rechargemoney", ApiParams.formatValue(rechargemoney));
        if (multiPay.channel != null) {
            params.put("channel", multiPay.channel);
        }
        if (multiPay.sub_type != null) {
            params.put("sub_type", multiPay.sub_type);
        }
        params = ApiParams.signParams(params);
        return apiService.submitPay(params);
    }
}
