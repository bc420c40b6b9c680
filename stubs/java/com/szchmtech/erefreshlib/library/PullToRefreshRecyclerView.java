// Stand-in for the pull-to-refresh library's PullToRefreshRecyclerView: pull to refresh around a RecyclerView.
package com.szchmtech.erefreshlib.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A plain RecyclerView; callers set the layout manager. */
    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }
}
