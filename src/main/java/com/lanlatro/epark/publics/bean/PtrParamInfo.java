/*
 * Filter values for list requests; every field starts null, and RecordBackRoadFragment passes an
 * unfilled instance.
 */
package com.lanlatro.epark.publics.bean;

/**
 * 列表请求参数
 */
public class PtrParamInfo {
    public String couponParamPrice;
    public String couponStatus;
    public String carnumber;
    public String starttime;
}
