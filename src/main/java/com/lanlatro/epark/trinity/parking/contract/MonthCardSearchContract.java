/*
 * View callbacks for paged lot search: all loaded results with a success flag, the load-more
 * state, and the end of a refresh with its outcome.
 */
package com.lanlatro.epark.trinity.parking.contract;

import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.publics.contract.BaseView;

import java.util.List;

/**
 * 包月停车场搜索的契约
 */
public interface MonthCardSearchContract {
    interface MonthCardSearchView extends BaseView {
        /** results为已加载的全部停车场，result为这次请求是否成功 */
        void showSearchResult(List<NearInfo> results, boolean result);

        /** hasMore：还有下一页；isAll：这是第一页（刷新或新的搜索），没有下一页时不必提示 */
        void showLoadMoreState(boolean hasMore, boolean isAll);

        void showRefreshComplete(boolean result);
    }
}
