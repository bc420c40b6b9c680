/*
 * Reserves space below each row in getItemOffsets and paints the divider into that space in
 * onDraw. Both use isLast, so the final adapter item gets neither a gap nor a line.
 */
package com.lanlatro.epark.main.adapter.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：除最后一项外，每项下方画一条drawable高度的分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    private boolean isLast(View child, RecyclerView parent) {
        // Compares adapter positions, not child indexes, so only the last item of the data is
        // skipped, not merely the last visible row.
        return parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            // The line starts below the child's bottom margin and spans the width inside the
            // parent's horizontal padding. For example, a child bottom of 200, a margin of 8 and a
            // divider height of 2 give vertical bounds from 208 to 210, which is the gap
            // getItemOffsets added.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
