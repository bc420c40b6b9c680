package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * 第三方支付的下单结果
 */
public class ResRechargeMoney extends ResBase {
    /** 支付宝支付用到的支付参数 */
    public String payparams;
}
