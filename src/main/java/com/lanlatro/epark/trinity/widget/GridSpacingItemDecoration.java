/*
 * Adds fixed pixel offsets to each row of a RecyclerView from its adapter position and the item
 * count.
 */
package com.lanlatro.epark.trinity.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项的间距（像素）：相邻项之间为spacing，列表左右、首项之上和末项之下为edge
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edge;

    public GridSpacingItemDecoration(int spacing, int edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = edge;
        outRect.right = edge;
        // With spacing 8, edge 16 and three items, item 0 gets top 16, items 1 and 2 get top 8,
        // and only item 2 gets bottom 16.
        outRect.top = position == 0 ? edge : spacing;
        outRect.bottom = position == state.getItemCount() - 1 ? edge : 0;
    }
}
