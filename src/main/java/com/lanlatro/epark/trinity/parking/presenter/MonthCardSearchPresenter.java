/*
 * Pages through lots that offer month cards and gathers the pages in one list that the adapter
 * holds by reference. search and refresh ask for page 1, and the list is cleared only when that
 * answer arrives; loadMore asks for page + 1. The location is read fresh on every request. The
 * page number, the list and results change only in the success callback, so a failed request
 * changes nothing but what the view shows.
 */
package com.lanlatro.epark.trinity.parking.presenter;

import android.app.Activity;
import android.location.Location;

import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.trinity.parking.contract.MonthCardSearchContract.MonthCardSearchView;
import com.lanlatro.epark.trinity.parking.model.MonthCardSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 包月停车场搜索：按关键词和最近的定位分页加载，结果累积在同一个列表中
 */
public class MonthCardSearchPresenter extends BasePresenter<MonthCardSearchView, MonthCardSearchModel> {
    /**
     * A page shorter than this means there is nothing more to load.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Final, so the reference handed out by getData stays valid; pages are cleared or appended in
     * place, never replaced.
     */
    private final List<NearInfo> data = new ArrayList<>();
    private List<NearInfo> results;
    private String keyword = "";
    /**
     * Last page that loaded; it starts at 1, so loadMore before any answer asks for page 2.
     */
    private int page = 1;

    public MonthCardSearchPresenter(Activity activity, MonthCardSearchView view, MonthCardSearchModel model) {
        super(activity, view, model);
    }

    /** 适配器使用的列表，始终是同一个对象 */
    public List<NearInfo> getData() {
        return data;
    }

    /** 最后一次请求返回的列表，尚未返回时为null */
    public List<NearInfo> getResults() {
        return results;
    }

    /** 关键词为空时搜索全部 */
    public void search(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        refresh();
    }

    public void refresh() {
        request(1);
    }

    public void loadMore() {
        request(page + 1);
    }

    private void request(final int pageIndex) {
        // With no location fix both coordinates are null and the request goes without them.
        Location location = LocationHelper.getInstance().getLocation();
        String lat = location == null ? null : String.valueOf(location.getLatitude());
        String lng = location == null ? null : String.valueOf(location.getLongitude());
        // An empty keyword is sent as null, so search("") and search(null) both ask for all lots.
        subscriptionManager.add(model.getPloList(lat, lng, keyword.isEmpty() ? null : keyword, pageIndex, PAGE_SIZE)
                .compose(RxUtils.<ResBaseList<NearInfo>>applySchedulers(true, view))
                .subscribe(new BaseSubscriber<ResBaseList<NearInfo>>(activity, view) {
                    @Override
                    protected void onSuccess(ResBaseList<NearInfo> t) {
                        results = t.data != null ? t.data : new ArrayList<NearInfo>();
                        // Updated only on success, so a failed loadMore asks for the same index
                        // again next time.
                        page = pageIndex;
                        // Clearing waits for page 1 to arrive, so the old rows stay visible until
                        // a refresh succeeds.
                        if (pageIndex == 1) data.clear();
                        data.addAll(results);
                        // With PAGE_SIZE 10, a page of 10 rows keeps load-more on and a page of 7
                        // turns it off; a last page of exactly 10 costs one more request that
                        // returns 0 rows.
                        boolean hasMore = results.size() >= PAGE_SIZE;
                        view.showSearchResult(data, true);
                        view.showLoadMoreState(hasMore, pageIndex == 1);
                        view.showRefreshComplete(true);
                    }

                    @Override
                    protected void onFailure(CommonException e) {
                        view.showToast(e.getMsg());
                        // On failure the rows already loaded are shown again unchanged.
                        view.showSearchResult(data, false);
                        view.showRefreshComplete(false);
                    }
                }));
    }
}
