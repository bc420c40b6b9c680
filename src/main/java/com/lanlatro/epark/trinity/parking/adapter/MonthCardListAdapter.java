/*
 * Binds each month card to a row showing its lot, plate, type, validity span and status, and sends
 * renew taps to the listener with that row's card.
 */
package com.lanlatro.epark.trinity.parking.adapter;

import android.app.Activity;
import android.view.View;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的月卡列表：停车场、车牌、类型、有效期、状态和续费按钮
 */
public class MonthCardListAdapter extends CommonAdapter<ResMonthCardAmountInfo> {
    /**
     * One formatter per adapter, used from convert; the pattern gives year, month and day
     * separated by dots.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    private MonthCardListAdapterListener listener;

    public interface MonthCardListAdapterListener {
        /** 续费该月卡 */
        void openTransact(ResMonthCardAmountInfo card);
    }

    public MonthCardListAdapter(Activity activity, List<ResMonthCardAmountInfo> cards) {
        super(activity, cards);
    }

    public void setListener(MonthCardListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_month_card_list;
    }

    @Override
    protected void convert(ViewHolder holder, final ResMonthCardAmountInfo card, int position) {
        // Start and end times are passed to Date as epoch milliseconds and joined with " - "; the
        // status text depends only on isOverdue.
        holder.setText(R.id.item_month_card_lot, card.getPloname())
                .setText(R.id.item_month_card_plate, card.getCarnumber())
                .setText(R.id.item_month_card_type, card.getTypename())
                .setText(R.id.item_month_card_date, dateFormat.format(new Date(card.getStarttime()))
                        + " - " + dateFormat.format(new Date(card.getEndtime())))
                .setText(R.id.item_month_card_state, card.isOverdue() ? "已到期" : "使用中");
        // The click listener is reset on every bind, so a recycled row renews the card it now
        // shows, not the one it held before. With a null listener the tap is ignored.
        holder.getView(R.id.item_month_card_renew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.openTransact(card);
            }
        });
    }
}
