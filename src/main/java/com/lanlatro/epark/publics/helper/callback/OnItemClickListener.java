/*
 * Overridable no-op item click hook; ListHelper forwards adapter item clicks to it.
 */
package com.lanlatro.epark.publics.helper.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表子项点击
 */
public class OnItemClickListener {
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }
}
