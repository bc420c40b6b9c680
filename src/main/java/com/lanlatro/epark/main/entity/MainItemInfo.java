package com.lanlatro.epark.main.entity;

/**
 * 主页面功能项的类型
 */
public class MainItemInfo {
    /** 汽车生活服务：全部服务的商品 */
    public static final int MAIN_ITEM_TYPE_CAR_LIFE_SERVICE = 1;
}
