/*
 * Gson response wrapper whose data key holds the list of month card types.
 */
package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * <p>月卡类型列表Response</p>
 */

public class ResMonthCardTypeList extends ResBase {

    public List<ResMonthCardTypeInfo> data;
}
