/*
 * Response whose data list holds the user's bound cars.
 */
package com.lanlatro.epark.http.mode.trinity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * 绑定车辆列表
 */
public class BindCarModel extends ResBase {
    public List<BindCarInfo> data;
}
