/*
 * Gson response wrapper for a list of month cards, read from the data key or, if that is absent,
 * datalist; the element type is the ResMonthCardAmountInfo named in the import, which the
 * single-type import selects over the same-named class in this package.
 */
package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;
import com.google.gson.annotations.SerializedName;

import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;

import java.util.List;

/**
 * <p>月卡列表Type Response</p>
 */

public class ResMonthCardAmountList extends ResBase {

    @SerializedName(value = "data", alternate = "datalist")
    public List<ResMonthCardAmountInfo> data;
}
