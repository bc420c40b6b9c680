/*
 * Looks up five views of a MonthCardSearchActivity by their resource ids and stores them in its
 * fields, then sets those fields back to null on unbind. Each lookup uses findRequiredView, so a
 * missing id stops binding instead of leaving a field null. bind has to run before the activity
 * uses any of these fields.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlatro.epark.pub.renqiu.R;

public class MonthCardSearchActivity$$ViewBinder<T extends com.lanlatro.epark.trinity.parking.ui.activity.MonthCardSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.month_card_search_list, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.month_card_search_list, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.month_card_none_data, "field 'mNoneData'");
    target.mNoneData = finder.castView(view, R.id.month_card_none_data, "field 'mNoneData'");
    view = finder.findRequiredView(source, R.id.month_card_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.month_card_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.month_card_search_loading, "field 'mSearchPb'");
    target.mSearchPb = finder.castView(view, R.id.month_card_search_loading, "field 'mSearchPb'");
    view = finder.findRequiredView(source, R.id.month_card_search_close, "field 'mSearchClose'");
    // The clear button is only ever used as a plain View, so it is assigned without a cast.
    target.mSearchClose = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the activity holding no references into the unbound layout.
    target.mPullToRefreshRecyclerView = null;
    target.mNoneData = null;
    target.mSearchEt = null;
    target.mSearchPb = null;
    target.mSearchClose = null;
  }
}
