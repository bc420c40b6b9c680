/*
 * List reply on top of ResBase's common fields, for server calls that return a list of T.
 */
package com.lanlatro.epark.publics.bean;

import com.ecar.ecarnetwork.bean.ResBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 列表返回，数据在"data"或"datalist"中
 */
public class ResBaseList<T> extends ResBase {
    /**
     * Gson fills this field from either key name.
     */
    @SerializedName(value = "data", alternate = "datalist")
    public List<T> data;
}
