/*
 * Hooks a list screen overrides to change each page response and to watch results; ListHelper
 * calls parseResponse, then onResult, then onDataLoaded, and reads showNoData when the list ends
 * up empty.
 */
package com.lanlatro.epark.publics.helper.callback;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.List;

/**
 * ListHelper的数据回调
 */
public class ListDataCallback {
    /** 列表为空时是否显示无数据页面 */
    public final boolean showNoData;

    public ListDataCallback(boolean showNoData) {
        this.showNoData = showNoData;
    }

    /** 请求线程中调用：返回的数据可在此替换 */
    public ResBaseList parseResponse(ResBaseList response) {
        return response;
    }

    /** 主线程中调用：每次请求的结果 */
    public ResBaseList onResult(ResBaseList result) {
        return result;
    }

    /** 主线程中调用：列表当前的全部数据 */
    public void onDataLoaded(List data) {
    }
}
