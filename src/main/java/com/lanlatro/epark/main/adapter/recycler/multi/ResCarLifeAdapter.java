/*
 * Shows each life-service entry with a single view type. The one delegate accepts every item and
 * binds its name and desc into the item_car_life layout. Adding another delegate would need
 * isForViewType here to stop accepting every item.
 */
package com.lanlatro.epark.main.adapter.recycler.multi;

import android.app.Activity;

import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.pub.renqiu.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 生活服务列表：服务名称与说明
 */
public class ResCarLifeAdapter extends MultiItemTypeAdapter<ResCarLifeListInfo> {

    public ResCarLifeAdapter(Activity activity, List<ResCarLifeListInfo> list) {
        super(activity, list);
        addItemViewDelegate(new ItemViewDelegate<ResCarLifeListInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_car_life;
            }

            @Override
            public boolean isForViewType(ResCarLifeListInfo item, int position) {
                // Always true, so every item uses this layout whatever its parastate.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, ResCarLifeListInfo info, int position) {
                // Fields are passed to setText as received, with no formatting or fallback text.
                holder.setText(R.id.item_car_life_name, info.name);
                holder.setText(R.id.item_car_life_desc, info.desc);
            }
        });
    }
}
