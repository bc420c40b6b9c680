/*
 * Shows the user's arrears records in a pull-to-refresh list with multi-select and hands the
 * chosen records on to payment. ListHelper owns loading and paging and asks the nested overrides
 * for its model and adapter; each result resets the selection summary and updates the totals
 * banner. The adapter reports selection changes through onSelectionChanged, and the select-all box
 * pushes its state back to the adapter. The filter button copies the car number and start date
 * into the shared PtrParamInfo before a refresh, and the pay button collects the checked ids and
 * total and opens the payment screen.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatro.epark.arrears.adapter.ArrearsPaymentAdapter;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.model.BackPayDetailModel;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.callback.ListDataCallback;
import com.lanlatro.epark.publics.helper.callback.OnItemClickListener;
import com.lanlatro.epark.publics.helper.mvp.model.BaseListModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;
import com.lanlatro.epark.publics.helper.mvp.list.ListHelper;
import com.lanlatro.epark.trinity.widget.DatePicker;
import com.lanlatro.epark.trinity.widget.GridSpacingItemDecoration;
import com.lanlatro.epark.util.MoneyUtil;
import com.lanlatro.epark.util.TitleUtils;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 补缴列表
 */
public class ArrearsPaymentActivity extends BasisActivity<MvpPresenter> implements CompoundButton.OnCheckedChangeListener, ArrearsPaymentAdapter.SelectionListener{
    /**
     * Created in initList, so it is null before initView runs; this is why refreshData and
     * onDestroy check for null.
     */
    private ListHelper<ResBackDetail> listHelper;
    /**
     * Filter state shared with listHelper; the filter button writes carnumber and starttime here
     * before refreshing.
     */
    private PtrParamInfo paramInfo;
    @BindView(R.id.arrears_payment_no_data)
    ListNoDataView mNoData;
    @BindView(R.id.arrears_payment_recycler_view)
    PullToRefreshRecyclerView mPtr;
    @BindView(R.id.arrears_payment_tips)
    TextView mTextTips;

    @BindView(R.id.arrears_payment_carnumber)
    EditText mEtCarnumber;
    @BindView(R.id.arrears_payment_start_date)
    TextView mTxStartDate;
    /**
     * The picked day with its time of day cleared, or null when no date is chosen or the pick
     * failed; it is read only when the filter button is pressed.
     */
    private Date startDate;
    private DatePicker datePicker;

    @BindView(R.id.arrears_payment_amount)
    TextView mTxAmount;
    @BindView(R.id.arrears_payment_all_cb)
    CheckBox mCheckBox;
    @BindView(R.id.arrears_select_number)
    TextView mSelectNumber;
    @BindView(R.id.is_show_ll)
    LinearLayout mLlIsShow;

    /**
     * Set when ListHelper calls createAdapter, so it stays null until the list builds its adapter.
     */
    private ArrearsPaymentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.zs_activity_arrears_payment;
    }

    @Override
    public void initView() {
        TitleUtils.initTitle(getString(R.string.payment_arrears_title), this, null);
        mLlIsShow.setVisibility(View.VISIBLE);
        mTextTips.setVisibility(View.GONE);
        initList();
        mCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects payments or changes made on screens opened
        // from here.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listHelper != null) listHelper.release();
    }

    @OnClick({R.id.arrears_payment_pay, R.id.arrears_payment_check, R.id.arrears_payment_start_date})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.arrears_payment_pay:
                // 当前用户选择项不能为空
                String arrearIds = adapter.getCheckedArrearIds();
                String orderIds = adapter.getCheckedOrderIds();
                goToPay(adapter.getCheckedTotal(),orderIds,arrearIds);
                break;
            case R.id.arrears_payment_start_date:
                showDatePicker();
                break;
            case R.id.arrears_payment_check:
                // The car number is trimmed, and starttime becomes the start date's epoch
                // milliseconds as a string, or null to drop the date filter.
                paramInfo.carnumber = mEtCarnumber.getText().toString().trim();
                paramInfo.starttime = startDate == null ? null : String.valueOf(startDate.getTime());
                refreshData();
                break;
        }
    }
    /**
     * 全选或全否按钮选择
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (adapter != null) {
            // The adapter is null until the list creates it, and in that case the box has no
            // effect on any item.
            adapter.setAllChecked(isChecked);
        }
    }

    /**
     * 跳转支付
     * @param totalMonry 总金额
     * @param ids 欠费订单号
     * @param arrearids 欠费单号
     */
    public void goToPay(float totalMonry, String ids,String arrearids) {
        // Both id strings must be non-empty and the total non-negative, otherwise nothing happens.
        // The count comes from the order ids, so "a,b,c" gives the tip 补缴笔数:3笔.
        if (!TextUtils.isEmpty(ids)&&!TextUtils.isEmpty(arrearids) && totalMonry >= 0.00f) {
            String[] arrears_id = ids.split(",");
            String tips = "补缴笔数:" + arrears_id.length + "笔";
            Bundle bundle = new Bundle();
            bundle.putString("orderids", ids);
            bundle.putString("arrearids",arrearids);
            // The total travels in its String.valueOf form, so 12.5f becomes "12.5", and both id
            // lists travel in the bundle.
            PaySubActivity.start(this, 260, String.valueOf(totalMonry), tips, bundle);

        }
    }

    /**
     * 选中列表子项时
     *
     * @param isAllChecked 是否选中所有
     * @param totalAmount  选中欠费总额
     * @param totalCount   选中笔数
     */
    @Override
    public void onSelectionChanged(boolean isAllChecked, float totalAmount, int totalCount) {
        if (totalCount > 0) {
            mLlIsShow.setVisibility(View.VISIBLE);
        } else {
            mLlIsShow.setVisibility(View.VISIBLE);
        }
        mSelectNumber.setText(String.valueOf(totalCount));
        mTxAmount.setText(getResources().getString(R.string.rmb_zh, MoneyUtil.formatAmount(totalAmount)));
        // The listener is removed while the box is set, so syncing it to the adapter's state does
        // not fire onCheckedChanged and apply select-all or clear-all to every item again.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(isAllChecked);
        mCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        if (listHelper != null) listHelper.refresh();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        ListHelper.ListHelperBuilder builder = new ListHelper.ListHelperBuilder();
        paramInfo = new PtrParamInfo();
        builder.setView(this).setLoadingView(loadingView).setPtrView(mPtr).setEmptyView(mNoData)
                .setAutoRefresh(false).setStartPage(1)
                .setMode(PullToRefreshBase.Mode.BOTH);
        listHelper = new ListHelper<ResBackDetail>(builder, paramInfo) {

            @Override
            public BaseListModel createModel() {
                return new BackPayDetailModel("1");
            }

            @Override
            public MultiItemTypeAdapter<ResBackDetail> createAdapter(Activity activity, List<ResBackDetail> list) {
                // Keeping the adapter in a field lets clicks, select-all and payment reach the
                // same instance that ListHelper uses.
                adapter = new ArrearsPaymentAdapter(activity, list, ArrearsPaymentActivity.this);
                return adapter;
            }

            @Override
            protected RecyclerView.ItemDecoration createItemDecoration() {
                return new GridSpacingItemDecoration(3 * 3, 2);
            }
        };

        listHelper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                // Only positions within the adapter's item count are opened, so a position outside
                // the list is ignored.
                if (position < adapter.getItemCount()) {
                    ResBackDetail backDetail = (ResBackDetail) adapter.getListItem(position);
                    openDetail(BackPayDetailsActivityNew.class, backDetail, position);
                }
            }
        });
        listHelper.setDataCallback(new ListDataCallback(true) {
            @Override
            public ResBaseList onResult(ResBaseList o) {
                // Each new result sets the shown selection count and amount to zero and unticks
                // the select-all box before the summary is updated.
                onSelectionChanged(false, 0.0f, 0);
                showSummary(o);
                return super.onResult(o);
            }

            @Override
            public void onDataLoaded(List data) {
                super.onDataLoaded(data);
            }
        });
    }

    /**
     * 打开欠费详情页
     */
    protected <T extends Activity> void openDetail(final Class<T> clas, ResBackDetail response, int position) {
        // Only the record's arrearid is passed to the detail screen, under the extra key
        // arrears_arrears_id.
        Intent intent = new Intent(this, clas);
        intent.putExtra("arrears_arrears_id", response.arrearid);
        startActivity(intent);
    }

    /**
     * 显示欠费汇总
     */
    public void showSummary(ResBaseList o) {
        // The cast assumes the list result is a ResBackRecord; any other ResBaseList throws
        // ClassCastException here.
        ResBackRecord record = (ResBackRecord) o;
        // A count of zero hides the banner rather than showing an empty summary.
        if (record.totalcount > 0) {
            showTips("共" + record.totalcount + "笔欠费单，合计欠费金额：" + getResources().getString(R.string.rmb_zh, MoneyUtil.formatMoney
                    (record.totalpay)));
            mTextTips.setVisibility(View.VISIBLE);
        } else {
            mTextTips.setVisibility(View.GONE);
        }
    }

    /**
     * 显示摘要信息
     */
    public void showTips(String tips) {
        // Both highlights depend on the shape of the text: the first runs from index 1 up to the
        // first 笔, and the second runs from just after the last full-width colon to the end. For
        // "共12笔欠费单，合计欠费金额：" followed by the amount, the first span covers indices 1 to 3, the
        // digits 12, and the second covers the formatted amount. The text must contain 笔 at index
        // 1 or later.
        SpannableString span = new SpannableString(tips);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), 1, tips.indexOf("笔"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), tips.lastIndexOf("：") + 1, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextTips.setText(span);
    }

    /**
     * 选择开始日期
     */
    public void showDatePicker() {
        // The picker and its date format are built once and reused on later taps.
        if (datePicker == null) {
            datePicker = new DatePicker(this, new DatePicker.DateSelectListener() {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                @Override
                public void onDateSelected(Date date) {
                    try {
                        // The hour, minute and second of the picked date are set to zero before
                        // the date is shown and stored.
                        date.setHours(0);
                        date.setMinutes(0);
                        date.setSeconds(0);
                        mTxStartDate.setText(format.format(date));
                        startDate = date;
                    } catch (Exception e) {
                        mTxStartDate.setText("");
                        startDate = null;
                    }
                }
            });
        }
        datePicker.show();
    }

}
