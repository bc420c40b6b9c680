/*
 * Drives the card purchase page. It loads the member's bound cars and the lot's card types for the
 * pickers, then asks the server to price a new card or a renewal. Both quote paths go through
 * quote, which subscribes the given observable and opens the amount page with the server's answer.
 * Nothing is kept between calls, so every request stands alone, and each subscription is added to
 * subscriptionManager.
 */
package com.lanlatro.epark.trinity.parking.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.entity.ResMonthCardTypeInfo;
import com.lanlatro.epark.entity.ResMonthCardTypeList;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.parking.contract.MonthCardTransactContract.MonthCardTransactView;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.trinity.parking.model.MonthCardTransactModel;

import rx.Observable;

/**
 * 办理/续费月卡：车辆、月卡类型，以及服务器的报价
 */
public class MonthCardTransactPresenter extends BasePresenter<MonthCardTransactView, MonthCardTransactModel> {

    public MonthCardTransactPresenter(Activity activity, MonthCardTransactView view, MonthCardTransactModel model) {
        super(activity, view, model);
    }

    public void requestCars() {
        subscriptionManager.add(model.getBindCarList()
                .compose(RxUtils.<BindCarModel>applySchedulers(true, view))
                .subscribe(new BaseSubscriber<BindCarModel>(activity, view) {
                    @Override
                    protected void onSuccess(BindCarModel t) {
                        // t.data is passed on as is, so the view has to cope with a null list.
                        view.showCars(t.data);
                    }
                }));
    }

    public void requestCardTypes(String comid) {
        subscriptionManager.add(model.getPloCardTypeList(comid)
                .compose(RxUtils.<ResMonthCardTypeList>applySchedulers(true, view))
                .subscribe(new BaseSubscriber<ResMonthCardTypeList>(activity, view) {
                    @Override
                    protected void onSuccess(ResMonthCardTypeList t) {
                        view.showCardTypes(t.data);
                    }
                }));
    }

    /** 新办月卡：从startMillis起办count张 */
    public void transact(NearInfo lot, ResMonthCardTypeInfo type, BindCarInfo car, long startMillis, int count) {
        // Takes the comid from the lot, the type id from the chosen type and the plate from the
        // chosen car; all three arguments must be non-null or this line throws.
        quote(model.getCardAmount(lot.getComid(), type.getCardtypeid(), car.getCarnumber(), startMillis, count));
    }

    public void renew(ResMonthCardAmountInfo card, long startMillis, int count) {
        // A renewal needs only the existing card id besides the start time and count.
        quote(model.getRenewAmount(card.getCardid(), startMillis, count));
    }

    /**
     * The observable passed in has not been sent yet; the request goes out at the subscribe below.
     */
    private void quote(Observable<ResMonthCardAmountInfo> request) {
        subscriptionManager.add(request
                .compose(RxUtils.<ResMonthCardAmountInfo>applySchedulers(true, view))
                .subscribe(new BaseSubscriber<ResMonthCardAmountInfo>(activity, view) {
                    @Override
                    protected void onSuccess(ResMonthCardAmountInfo t) {
                        view.openAmountPage(t);
                    }
                }));
    }
}
