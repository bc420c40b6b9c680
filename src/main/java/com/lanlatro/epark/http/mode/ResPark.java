/*
 * Server response for one berth, holding its code and its status.
 */
package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * 泊位当前状态：berthstatus "0"空闲 "1"占用
 */
public class ResPark extends ResBase {
    public String berthcode;
    public String berthstatus;
}
