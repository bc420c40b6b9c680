/*
 * balance is a string, which MultiPayPresenter parses with Double.valueOf.
 */
package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.mode.ResRechargeMoney;

/**
 * 支付提交结果：code为结果码（如月卡133、欠费260），余额支付后带账户余额
 */
public class ResRechargeSubMoney extends ResRechargeMoney {
    public String balance;
}
