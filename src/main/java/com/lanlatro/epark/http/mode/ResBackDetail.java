/*
 * One arrears record as parsed from the server, used by the detail page and for payment. intime
 * and outtime are numbers formatted with DateDeserializer.formatTime, while the amounts stay
 * strings and are shown as they are.
 */
package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * 欠费（补缴）记录
 */
public class ResBackDetail extends ResBase {
    public String arrearid;
    public String orderid;
    public String carplate;
    public String carplatecolorname;
    public String berthcode;
    public String secname;
    public String billduration;
    public long intime;
    public long outtime;
    public String shouldpay;
    /** 滞纳金，没有时为null */
    public String delayfee;
    /** 停车费加滞纳金 */
    public String total;
    /** "0"未缴 "1"已缴 */
    public String paystatus;
    /** 列表中是否选中 */
    public boolean check;
}
