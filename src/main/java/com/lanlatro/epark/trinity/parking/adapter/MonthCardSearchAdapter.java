/*
 * Shows each lot's name, address and distance in the search results; getList returns the list the
 * adapter was built with.
 */
package com.lanlatro.epark.trinity.parking.adapter;

import android.app.Activity;

import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.pub.renqiu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 包月停车场搜索结果：名称、地址和距离
 */
public class MonthCardSearchAdapter extends CommonAdapter<NearInfo> {

    public MonthCardSearchAdapter(Activity activity, List<NearInfo> lots) {
        super(activity, lots);
    }

    public List<NearInfo> getList() {
        return mDatas;
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_month_card_search;
    }

    @Override
    protected void convert(ViewHolder holder, NearInfo lot, int position) {
        // Below 1000 the value is shown with "m"; from 1000 up it is divided by 1000 and shown
        // with one decimal, e.g. 850 gives "850m", 1234 gives "1.2km" and 1000 gives "1.0km"; the
        // default locale sets the decimal mark.
        int distance = lot.getDistance();
        holder.setText(R.id.item_month_card_search_name, lot.getName())
                .setText(R.id.item_month_card_search_address, lot.getAddress())
                .setText(R.id.item_month_card_search_distance,
                        distance < 1000 ? distance + "m" : String.format("%.1fkm", distance / 1000f));
    }
}
