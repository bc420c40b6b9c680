/*
 * Server response pairing a requested park time with its price.
 */
package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * 预付停车时长的应付金额
 */
public class ResParkPrice extends ResBase {
    public String parktime;
    public String shouldpay;
}
