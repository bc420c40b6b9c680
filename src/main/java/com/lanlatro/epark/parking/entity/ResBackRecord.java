/*
 * One page of arrears records with totals; the amounts stay strings as sent by the server.
 */
package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * 欠费记录列表及汇总：总笔数、停车费合计、滞纳金合计（没有滞纳金时为null）
 */
public class ResBackRecord extends ResBaseList<ResBackDetail> {
    public int totalcount;
    public String totalpay;
    public String delay_total;
}
