/*
 * Data source for ListHelper: loadList emits one page, with index and size passed as decimal
 * strings such as "1" and "10".
 */
package com.lanlatro.epark.publics.helper.mvp.model;

import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;

import rx.Observable;

/**
 * 分页列表的数据层
 */
public abstract class BaseListModel extends BaseModel {
    public abstract Observable<? extends ResBaseList> loadList(PtrParamInfo paramInfo, String pageIndex, String pageSize);
}
