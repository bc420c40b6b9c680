/*
 * Serves as both the list response and its item type, since it extends ResBaseList of itself, so
 * one class parses the envelope and each entry.
 */
package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.io.Serializable;

/**
 * 生活服务：列表返回带提示文字hint；每项为一个服务，parastate为0时暂不开放
 */
public class ResCarLifeListInfo extends ResBaseList<ResCarLifeListInfo> implements Serializable {
    public String hint;
    public String id;
    public String name;
    public String desc;
    public int parastate;
}
