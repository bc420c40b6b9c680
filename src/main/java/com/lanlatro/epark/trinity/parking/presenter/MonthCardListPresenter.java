/*
 * Loads the member's month cards and deletes one by its card id, each as a subscription kept in
 * subscriptionManager. After a delete the presenter does not reload by itself. It calls
 * view.refresh and leaves reloading to the view. Errors on either call are left to BaseSubscriber.
 */
package com.lanlatro.epark.trinity.parking.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.entity.ResMonthCardAmountList;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.parking.contract.MonthCardListContract.MonthCardListView;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.trinity.parking.model.MonthCardListModel;

import java.util.ArrayList;

/**
 * 我的月卡：加载列表，删除已到期的月卡
 */
public class MonthCardListPresenter extends BasePresenter<MonthCardListView, MonthCardListModel> {

    public MonthCardListPresenter(Activity activity, MonthCardListView view, MonthCardListModel model) {
        super(activity, view, model);
    }

    public void requestCards() {
        subscriptionManager.add(model.getPloCardList()
                .compose(RxUtils.<ResMonthCardAmountList>applySchedulers(true, view))
                .subscribe(new BaseSubscriber<ResMonthCardAmountList>(activity, view) {
                    @Override
                    protected void onSuccess(ResMonthCardAmountList t) {
                        // A missing data field becomes an empty list, so showCards never receives
                        // null and an account with no cards shows an empty list.
                        view.showCards(t.data != null ? t.data : new ArrayList<ResMonthCardAmountInfo>());
                    }
                }));
    }

    /** 删除成功后重新加载列表 */
    public void deleteCard(ResMonthCardAmountInfo card) {
        // Only the card id is sent; nothing else on the card object is used.
        subscriptionManager.add(model.deletePloCard(card.getCardid())
                .compose(RxUtils.<ResBase>applySchedulers(true, view))
                .subscribe(new BaseSubscriber<ResBase>(activity, view) {
                    @Override
                    protected void onSuccess(ResBase t) {
                        // Both steps run only in onSuccess, so a failed delete shows no toast and
                        // leaves the list as it was.
                        view.showToast("删除成功");
                        view.refresh();
                    }
                }));
    }
}
