/*
 * Immutable pair of a flag and a display name for one function item. Both are fixed in the
 * constructor and have no setters.
 */
package com.lanlatro.epark.configure.model;

/**
 * 首页、我的页面的功能项：标记决定图标和点击后的页面
 */
public class ItemConfigure {
    private final String flag;
    private final String name;

    public ItemConfigure(String flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
