/*
 * Grid adapter whose rows are parsed once from a string-array resource; each "flag|name" entry
 * becomes an ItemConfigure, shown as the name with an icon above it that is looked up by flag.
 */
package com.lanlatro.epark.trinity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanlatro.epark.configure.controls.FlagControls;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.pub.renqiu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能项网格：配置中的每项为"标记|名称"，图标由FlagControls按标记给出
 */
public class ItemConfigureSource extends CommonAdapter<ItemConfigure> {
    private final FlagControls controls = Subclass.create(FlagControls.class);

    public ItemConfigureSource(Context context, int configRes) {
        super(context, read(context, configRes));
    }

    private static List<ItemConfigure> read(Context context, int configRes) {
        List<ItemConfigure> items = new ArrayList<>();
        for (String entry : context.getResources().getStringArray(configRes)) {
            // split takes a regex, so the bar is escaped; e.g. "x|Parking" gives flag "x" and name
            // "Parking", an entry without a bar throws, and any text after a second bar is
            // ignored.
            String[] parts = entry.split("\\|");
            items.add(new ItemConfigure(parts[0], parts[1]));
        }
        return items;
    }

    /**
     * Returns the row at a position from the list that read built.
     */
    public ItemConfigure get(int position) {
        return mDatas.get(position);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_configure;
    }

    @Override
    protected void convert(ViewHolder holder, ItemConfigure item, int position) {
        TextView name = holder.getView(R.id.item_configure_name);
        name.setText(item.getName());
        // The icon is drawn above the text; a resource id of 0 shows no icon.
        name.setCompoundDrawablesWithIntrinsicBounds(0, controls.getIconRes(item.getFlag()), 0, 0);
    }
}
