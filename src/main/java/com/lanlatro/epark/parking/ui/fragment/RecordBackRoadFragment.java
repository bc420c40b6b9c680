/*
 * Shows back-payment records for road parking in a pull-to-refresh list that pages from 1 in both
 * directions. A ListHelper holds the data, model and adapter. Each row shows plate, place, entry
 * time, amount and paid state, and unpaid rows get a pay button. A row click opens the detail page
 * and the pay button starts payment for that record. Every loaded page passes through onListLoaded
 * before the default callback handles it, and the helper is released in onDestroy.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.model.BackPayDetailModel;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.callback.ListDataCallback;
import com.lanlatro.epark.publics.helper.callback.OnItemClickListener;
import com.lanlatro.epark.publics.helper.mvp.list.ListHelper;
import com.lanlatro.epark.publics.helper.mvp.model.BaseListModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MoneyUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 补缴记录（道路临停）：全部记录的刷新列表，未缴的可去支付
 */
public class RecordBackRoadFragment extends BasisFragment<MvpPresenter> {
    /**
     * Package-private so RecordBackRoadFragment_ViewBinding can assign it. BasisFragment binds it
     * before initView runs, and the builder below depends on that.
     */
    PullToRefreshRecyclerView ptrRecord;
    ListNoDataView emptyView;
    private ListHelper<ResBackDetail> listHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_back_road;
    }

    @Override
    public void initView(View view) {
        // Mode BOTH allows pull-down refresh and pull-up paging, and setStartPage(1) makes the
        // first request ask for page 1.
        ListHelper.ListHelperBuilder builder = new ListHelper.ListHelperBuilder()
                .setView(this).setActivity(activity).setPtrView(ptrRecord).setEmptyView(emptyView)
                .setStartPage(1).setMode(PullToRefreshBase.Mode.BOTH);
        listHelper = new ListHelper<ResBackDetail>(builder, new PtrParamInfo()) {
            @Override
            public BaseListModel createModel() {
                return new BackPayDetailModel(null);
            }

            @Override
            public MultiItemTypeAdapter<ResBackDetail> createAdapter(Activity activity, List<ResBackDetail> list) {
                return new CommonAdapter<ResBackDetail>(activity, list) {
                    @Override
                    protected int getItemViewLayoutId() {
                        return R.layout.item_record_back_road;
                    }

                    @Override
                    protected void convert(ViewHolder holder, final ResBackDetail record, final int position) {
                        // Only paystatus "0" counts as unpaid; "1", any other value or null shows
                        // as paid and hides the pay button.
                        boolean unpaid = "0".equals(record.paystatus);
                        holder.setText(R.id.record_plate, record.carplate);
                        holder.setText(R.id.record_place, record.secname + " " + record.berthcode);
                        holder.setText(R.id.record_time, DateDeserializer.formatTime(record.intime));
                        holder.setText(R.id.record_amount, getString(R.string.rmb_zh, MoneyUtil.formatMoney(record.total)));
                        holder.setText(R.id.record_state, unpaid ? "未缴" : "已缴");
                        View pay = holder.getView(R.id.record_pay);
                        pay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
                        // Set on every bind because rows are recycled; the listener captures this
                        // row's record, so a reused view pays the right one.
                        pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toPay(record, position);
                            }
                        });
                    }
                };
            }
        };
        listHelper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked record is looked up by its position in the helper's current data.
                openDetail(listHelper.getData().get(position), position);
            }
        });
        listHelper.setDataCallback(new ListDataCallback(true) {
            @Override
            public ResBaseList onResult(ResBaseList result) {
                // Runs before the default handling in super.onResult, so the hook sees each page
                // first; the value returned is whatever super returns.
                onListLoaded(result);
                return super.onResult(result);
            }
        });
    }

    /** 每次加载返回的记录与汇总 */
    public void onListLoaded(ResBaseList data) {
    }

    /** 显示含滞纳金的汇总 */
    public void showDelaySummary(String summary) {
    }

    /** 跳转详情 */
    protected void openDetail(ResBackDetail data, int position) {
        // The default startDetailActivity does not use position.
        startDetailActivity(BackPayDetailsActivityNew.class, data, position);
    }

    /** 直接支付这笔欠费（停车费与滞纳金） */
    public void toPay(ResBackDetail data, int position) {
        // Passes the record's total unchanged as the amount, with no further extras.
        BackPayDetailsActivityNew.startPay(activity, data, data.total, null);
    }

    protected void startDetailActivity(Class<? extends Activity> detailClass, ResBackDetail data, int position) {
        // Only the arrear id reaches the detail page, under the key "arrears_arrears_id"; position
        // is ignored.
        startActivity(new Intent(activity, detailClass).putExtra("arrears_arrears_id", data.arrearid));
    }

    @Override
    public void onDestroy() {
        // Null when the view was never created, because listHelper is built in initView.
        if (listHelper != null) listHelper.release();
        super.onDestroy();
    }
}
