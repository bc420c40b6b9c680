/*
 * Lists the user's monthly cards, lets the user delete expired ones and leads to a search screen
 * for getting a new card. The presenter reloads the cards on every onResume and returns them
 * through showCards, which refills the list shared with the adapter and switches between the list
 * and the empty view. Tapping an expired card opens a delete/cancel action sheet that is built
 * once and reused, and its delete choice goes to the presenter's deleteCard. refresh and
 * openTransact are view callbacks for the presenter or the adapter listener to call.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.dialog.ListDialog;
import com.lanlatro.epark.publics.helper.mvp.dialog.impl.ActionSheetDialog;
import com.lanlatro.epark.trinity.widget.GridSpacingItemDecoration;
import com.lanlatro.epark.trinity.parking.adapter.MonthCardListAdapter;
import com.lanlatro.epark.trinity.parking.contract.MonthCardListContract.MonthCardListView;
import com.lanlatro.epark.trinity.parking.model.MonthCardListModel;
import com.lanlatro.epark.trinity.parking.presenter.MonthCardListPresenter;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.util.PageStatistics;
import com.lanlatro.epark.view.ListNoDataView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 新月卡（续费相关） -- 展示用户的所有月卡列表
 */
public class MonthCardListActivity extends BasisActivity<MonthCardListPresenter>
        implements MonthCardListAdapter.MonthCardListAdapterListener, MonthCardListView {
    @Bind(R.id.month_card_no_data)
    ListNoDataView mListNoDataView;
    @Bind(R.id.month_card_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old data.
     */
    private List<ResMonthCardAmountInfo> cards = new ArrayList<>();
    private MonthCardListAdapter adapter;
    private ListDialog actionDialog;
    private ResMonthCardAmountInfo selectedCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_card_list;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MonthCardListPresenter(this, this, new MonthCardListModel());
    }
    @Override
    protected void initData() {
        // initView sets this adapter on the RecyclerView, so initData must run before initView.
        adapter = new MonthCardListAdapter(this, cards);
        adapter.setListener(this);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Item taps only ever lead to the delete dialog, and showDeleteDialog ignores
                // cards that are not expired.
                showDeleteDialog((ResMonthCardAmountInfo) adapter.getListItem(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });

    }

    public void refreshCards() {
        if (mPresenter != null) {
            mPresenter.requestCards();
        }
    }

    @Override
    public void initView() {
        PageStatistics.setupPage("我的月卡", this, null);
        // A grid with one span lays the cards out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(9, 2));
        mRecyclerView.setAdapter(adapter);
        // Both views stay hidden until the first showCards result, so neither an empty message nor
        // an empty list appears while loading.
        mRecyclerView.setVisibility(View.GONE);
        mListNoDataView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up cards that were bought, renewed or deleted in screens
        // opened from here.
        refreshCards();
    }

    @OnClick(R.id.btn_month_card)
    public void onViewClick(View view) {
        Intent intent = new Intent(this, MonthCardSearchActivity.class); //从这里点进去查询月卡信息然后办理月卡
        startActivity(intent);
    }

    @Override
    public void showCards(List<ResMonthCardAmountInfo> data) {
        cards.clear();
        cards.addAll(data);
        adapter.notifyDataSetChanged();
        // For example, a result of 0 cards hides the list and shows the empty view, and 3 cards do
        // the reverse.
        if (!cards.isEmpty()) {
            mListNoDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mListNoDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        refreshCards();
    }

    @Override
    public void openTransact(ResMonthCardAmountInfo cardInfo) {
        Intent intent = new Intent(this, MonthCardTransactActivity.class);
        // The card travels under the "data" extra key used for cards across these screens.
        intent.putExtra("data", cardInfo);
        startActivity(intent);
    }

    private void showDeleteDialog(final ResMonthCardAmountInfo info){
        // Only expired cards can be deleted, and a null card is ignored.
        if(info == null || !info.isOverdue()) return; //只有已到期的月卡可以删除
        // The dialog listener is created only once, so it reads the card from this field to act on
        // the card tapped most recently and not on the one tapped when the dialog was first built.
        selectedCard = info;
        if (actionDialog == null) {
            List<String> items = new ArrayList<>();
            items.add("删除");
            items.add("取消");
            actionDialog = new ActionSheetDialog(this, items);
            actionDialog.setOnItemClickListener(new ListDialog.ListDialogItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions follow the order of items: 0 is delete and 1 is cancel.
                    if (position == 0) {
                        actionDialog.dismiss();
                        if (mPresenter != null) {
                            mPresenter.deleteCard(selectedCard);
                        }
                    } else if (position == 1) {
                        actionDialog.dismiss();
                    }
                }
            });
        }
        actionDialog.show();
        actionDialog.setTitle("是否删除该月卡?");
    }
}
