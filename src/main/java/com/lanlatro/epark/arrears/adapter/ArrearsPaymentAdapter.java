/*
 * Binds arrears records to checkbox rows and keeps each row's checked state in the record's own
 * check field. Toggling a row, or calling setAllChecked, walks all items again: it sums the
 * checked amounts with BigDecimal and reports the all-selected flag, total and count to
 * SelectionListener. getCheckedTotal and the id getters read the same flags, so they reflect
 * whatever the rows show.
 */
package com.lanlatro.epark.arrears.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MoneyUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ArrearsPaymentAdapter extends CommonAdapter implements CompoundButton.OnCheckedChangeListener {
    private SelectionListener listener;

    public ArrearsPaymentAdapter(Context context, List<ResBackDetail> datas, SelectionListener listener) {
        super(context, datas);
        this.listener = listener;
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.zs_item_arrears_payment;
    }

    @Override
    protected void convert(ViewHolder holder, Object entity, int position) {
        ResBackDetail resBackDetail = (ResBackDetail) entity;
        bindDetail(holder, resBackDetail, position);
    }


    protected void bindDetail(ViewHolder holder, ResBackDetail detail, int position) {
        // Null text fields are shown as empty strings.
        holder.setText(R.id.item_arrears_payment_carnumber, detail.carplate != null ? detail.carplate : "");
        holder.setText(R.id.item_arrears_payment_berth_code, detail.berthcode != null ? detail.berthcode : "");
        holder.setText(R.id.item_arrears_payment_station_name, detail.secname != null ? detail.secname : "");
        holder.setText(R.id.item_arrears_payment_berth_duration, detail.billduration != null ? detail.billduration : "");
        // Shows the period as "entry~exit", each end formatted by DateDeserializer.
        holder.setText(R.id.item_arrears_payment_berth_time,
                DateDeserializer.formatTime(detail.intime).concat("~")
                        .concat(DateDeserializer.formatTime(detail.outtime)));
        holder.setText(R.id.item_arrears_payment_should_pay,
                holder.getContext().getResources().getString(R.string.rmb_zh, MoneyUtil.formatMoney(detail.shouldpay)));
        // The plate field is itself the checkbox. Its listener is removed before setChecked so
        // that binding a recycled row does not fire onCheckedChanged and overwrite another item's
        // flag. The tag stores the position for the callback.
        CheckBox cbCheck = holder.getView(R.id.item_arrears_payment_carnumber);
        cbCheck.setOnCheckedChangeListener(null);
        cbCheck.setChecked(detail.check);
        cbCheck.setTag(position);
        cbCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The index comes from the tag set in bindDetail, and it is range-checked in case the list
        // has shrunk since binding.
        int index = (int) buttonView.getTag();
        //设置选中状态
        if (index < getItemCount()) {
            ((ResBackDetail) getListItem(index)).check = isChecked;
        }
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        notifySelection(true);
    }

    public float getCheckedTotal() {
        return notifySelection(false);
    }

    /**
     * isSelectAll turns false on any unchecked item, so an empty list reports true with a total of
     * 0. A checked item with an empty shouldpay is neither added nor counted. For example, checked
     * "12.50" and "3" plus one unchecked item give a total of 15.5, a count of 2 and isSelectAll
     * false. A non-numeric shouldpay makes the BigDecimal constructor throw NumberFormatException.
     */
    private float notifySelection(boolean isNotified) {
        boolean isSelectAll = true;
        BigDecimal total = new BigDecimal(0);
        int selectedCount = 0;
        for (int index = 0; index < getItemCount(); index++) {
            ResBackDetail detail = (ResBackDetail) getListItem(index);
            if (detail.check) {
                if (!TextUtils.isEmpty(detail.shouldpay)) {
                    total = total.add(new BigDecimal(detail.shouldpay));
                    selectedCount++;
                }
            } else {
                isSelectAll = false;
            }
        }
        float result = total.floatValue();
        if (isNotified && listener != null) {
            listener.onSelectionChanged(isSelectAll, result,selectedCount);
        }
        return result;
    }

    public String getCheckedArrearIds() {
        // Joins the ids of checked items with commas, e.g. "a1,a2", and returns null when none are
        // checked.
        StringBuilder ids = null;
        for (int index = 0; index < getItemCount(); index++) {
            ResBackDetail detail = (ResBackDetail) getListItem(index);
            if (detail.check) {
                if (ids == null) {
                    ids = new StringBuilder(detail.arrearid);
                } else {
                    ids.append(",").append(detail.arrearid);
                }
            }
        }
        return ids == null ? null : ids.toString();
    }

    public String getCheckedOrderIds() {
        StringBuilder ids = null;
        for (int index = 0; index < getItemCount(); index++) {
            ResBackDetail detail = (ResBackDetail) getListItem(index);
            if (detail.check) {
                if (ids == null) {
                    ids = new StringBuilder(detail.orderid);
                } else {
                    ids.append(",").append(detail.orderid);
                }
            }
        }
        return ids == null ? null : ids.toString();
    }
    /**
     * 设置所有子项选中
     */
    public void setAllChecked(boolean isSelectAll) {
        // The listener is told first, then the rows are redrawn so their checkboxes match the new
        // flags.
        for (int index = 0; index < getItemCount(); index++) {
            ((ResBackDetail) getListItem(index)).check = isSelectAll;
        }
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public interface SelectionListener {
        void onSelectionChanged(boolean isSelectAll, float total, int selectedCount);
    }
}
