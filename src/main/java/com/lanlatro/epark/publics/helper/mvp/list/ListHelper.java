/*
 * Drives a paged pull-to-refresh RecyclerView. The constructor wires a subclass-made model and
 * adapter into the builder's views, and pull gestures trigger load. Each load asks the model for
 * one page, passes it through the data callback, and then replaces or extends the shared data
 * list. Only one request is live at a time, because load cancels the previous subscription. page
 * and hasMore record the last loaded page so that pull-up asks for the next one, and the builder's
 * loading, empty and pull-to-refresh views are shown or hidden around each request.
 */
package com.lanlatro.epark.publics.helper.mvp.list;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.contract.BaseView;
import com.lanlatro.epark.publics.helper.callback.ListDataCallback;
import com.lanlatro.epark.publics.helper.callback.OnItemClickListener;
import com.lanlatro.epark.publics.helper.mvp.model.BaseListModel;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Func1;

/**
 * 刷新列表：由model分页加载数据，交给adapter显示，下拉刷新、上拉加载更多
 */
public abstract class ListHelper<T> {
    /**
     * Sent as the page size and used to detect the last page: a page with fewer rows than this
     * ends paging.
     */
    private static final int PAGE_SIZE = 10;
    private final ListHelperBuilder builder;
    private final PtrParamInfo paramInfo;
    private final Activity activity;
    private final BaseListModel model;
    /**
     * The single list handed to createAdapter and filled by onLoaded; getData and onDataLoaded
     * expose this same instance.
     */
    private final List<T> data = new ArrayList<>();
    private final MultiItemTypeAdapter<T> adapter;
    private OnItemClickListener itemClickListener;
    private ListDataCallback dataCallback;
    /**
     * The in-flight request, cancelled by release before each new load.
     */
    private Subscription subscription;
    /**
     * Index of the last successfully loaded page; failures leave it unchanged, so the next pull-up
     * retries page + 1.
     */
    private int page;
    private boolean hasMore;

    public ListHelper(ListHelperBuilder builder, PtrParamInfo paramInfo) {
        this.builder = builder;
        this.paramInfo = paramInfo;
        // An explicit activity wins; otherwise it is taken from the view when that is a support
        // Fragment or an Activity, and is null otherwise.
        this.activity = builder.activity != null ? builder.activity : activityOf(builder.view);
        // createModel and createAdapter run inside this constructor, before a subclass's own field
        // initialisers, so overrides must not rely on subclass fields.
        model = createModel();
        adapter = createAdapter(activity, data);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (itemClickListener != null) itemClickListener.onItemClick(view, holder, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // builder.ptrView is dereferenced here and on every load completion, so it must be set on
        // the builder.
        RecyclerView list = builder.ptrView.getRefreshableView();
        // STYLE_GRID gives two columns; any other listStyle value gives a vertical single-column
        // list.
        list.setLayoutManager(builder.listStyle == ListHelperBuilder.STYLE_GRID
                ? new GridLayoutManager(activity, 2) : new LinearLayoutManager(activity));
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        builder.ptrView.setMode(builder.mode);
        builder.ptrView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // With no further page the indicator is only completed, and no request is made.
                if (hasMore) {
                    load(page + 1);
                } else {
                    refreshView.onRefreshComplete(true);
                }
            }
        });
        if (builder.autoRefresh) {
            // after the caller has set its listeners and data callback
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /**
     * Returns null for any other view type, including null.
     */
    private static Activity activityOf(BaseView view) {
        if (view instanceof Fragment) return ((Fragment) view).getActivity();
        return view instanceof Activity ? (Activity) view : null;
    }

    public abstract BaseListModel createModel();

    public abstract MultiItemTypeAdapter<T> createAdapter(Activity activity, List<T> list);

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDataCallback(ListDataCallback callback) {
        this.dataCallback = callback;
    }

    public List<T> getData() {
        return data;
    }

    /** 从第一页重新加载 */
    public void refresh() {
        // Loads builder.startPage, which onLoaded treats as a reset: the list is cleared before
        // the new rows are added.
        load(builder.startPage);
    }

    /**
     * Cancels the current request so that its result is never delivered; does nothing if no
     * request has been made yet.
     */
    public void release() {
        if (subscription != null) subscription.unsubscribe();
    }

    private void load(final int pageIndex) {
        // Cancelling first means a slow earlier page cannot arrive after a newer refresh and be
        // appended to the fresh data.
        release();
        if (builder.loadingView != null) builder.loadingView.setVisibility(View.VISIBLE);
        // Page index and size go to the model as strings, e.g. page 2 and size 10 become "2" and
        // "10".
        subscription = model.loadList(paramInfo, String.valueOf(pageIndex), String.valueOf(PAGE_SIZE))
                .map(new Func1<ResBaseList, ResBaseList>() {
                    @Override
                    public ResBaseList call(ResBaseList response) {
                        return dataCallback != null ? dataCallback.parseResponse(response) : response;
                    }
                })
                .compose(RxUtils.<ResBaseList>applySchedulers(false, builder.view))
                .subscribe(new BaseSubscriber<ResBaseList>(activity, builder.view) {
                    @Override
                    protected void onSuccess(ResBaseList result) {
                        // The value onResult returns, which may differ from result, is what gets
                        // loaded.
                        onLoaded(pageIndex, dataCallback != null ? dataCallback.onResult(result) : result);
                    }

                    @Override
                    protected void onFailure(CommonException e) {
                        // The base subscriber's failure handling runs first, then the indicators
                        // are cleared; data, page and hasMore keep their previous values.
                        super.onFailure(e);
                        finishLoading();
                    }
                });
    }

    /**
     * result.data is taken as a raw list of T; a null result or null data counts as an empty page.
     */
    @SuppressWarnings("unchecked")
    private void onLoaded(int pageIndex, ResBaseList result) {
        List<T> list = result != null && result.data != null ? result.data : new ArrayList<T>();
        // Only a load of startPage replaces the list and any other page appends, e.g. with
        // startPage 1, loading page 1 clears the list and loading page 2 adds to it.
        if (pageIndex == builder.startPage) data.clear();
        data.addAll(list);
        page = pageIndex;
        // A full page of 10 rows sets hasMore so pull-up asks for the next page; 7 rows, or any
        // load under LOAD_ALL, clears it. A last page of exactly 10 rows therefore costs one more
        // request that returns 0 rows.
        hasMore = builder.loadType != ListHelperBuilder.LOAD_ALL && list.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
        // The empty state needs no rows at all after this load and either no callback or one with
        // showNoData set; then the empty view is shown and the list hidden, and otherwise the
        // reverse.
        boolean empty = data.isEmpty() && (dataCallback == null || dataCallback.showNoData);
        if (builder.emptyView != null) builder.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        builder.ptrView.setVisibility(empty ? View.GONE : View.VISIBLE);
        finishLoading();
        // Runs last, after the views are updated, and receives the same list that was given to the
        // adapter.
        if (dataCallback != null) dataCallback.onDataLoaded(data);
    }

    private void finishLoading() {
        if (builder.loadingView != null) builder.loadingView.setVisibility(View.GONE);
        builder.ptrView.onRefreshComplete(true);
    }

    /**
     * Holds the settings that the ListHelper constructor and each load read; every setter returns
     * the builder for chaining. Defaults are auto refresh on, start page 1, both pull directions,
     * paged loading and the single-column list style.
     */
    public static class ListHelperBuilder {
        /** listStyle：两列网格；其他为单列列表 */
        public static final int STYLE_GRID = 1;
        /** loadType：一次加载全部数据，不分页 */
        public static final int LOAD_ALL = 2;
        private BaseView view;
        private Activity activity;
        private View loadingView;
        private PullToRefreshRecyclerView ptrView;
        private ListNoDataView emptyView;
        private boolean autoRefresh = true;
        private int startPage = 1;
        private PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.BOTH;
        private int loadType;
        private int listStyle;

        public ListHelperBuilder setView(BaseView view) {
            this.view = view;
            return this;
        }

        public ListHelperBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public ListHelperBuilder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public ListHelperBuilder setPtrView(PullToRefreshRecyclerView ptrView) {
            this.ptrView = ptrView;
            return this;
        }

        public ListHelperBuilder setEmptyView(ListNoDataView emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public ListHelperBuilder setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public ListHelperBuilder setStartPage(int startPage) {
            this.startPage = startPage;
            return this;
        }

        public ListHelperBuilder setMode(PullToRefreshBase.Mode mode) {
            this.mode = mode;
            return this;
        }

        public ListHelperBuilder setLoadType(int loadType) {
            this.loadType = loadType;
            return this;
        }

        public ListHelperBuilder setListStyle(int listStyle) {
            this.listStyle = listStyle;
            return this;
        }
    }
}
