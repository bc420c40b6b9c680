/*
 * Shows one monthly card passed in as the "data" intent extra and lets the user pay for it.
 * initData reads the card and closes the screen if it is missing, and initView fills in the price
 * text, duration, start and end dates and total from it, choosing the button label and statistics
 * name by isRenew. A button tap sends a renewal straight to PaySubActivity, while a new purchase
 * goes to the presenter's submitOrder. openPaySub is part of the view contract as well, so the
 * presenter can also call it.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.parking.contract.MonthCardAmountContract.MonthCardAmountView;
import com.lanlatro.epark.trinity.parking.model.MonthCardAmountModel;
import com.lanlatro.epark.trinity.parking.presenter.MonthCardAmountPresenter;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.util.MoneyUtil;
import com.lanlatro.epark.util.PageStatistics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新月卡（续费/办理）--->月卡信息界面
 */
public class MonthCardAmountActivity extends BasisActivity<MonthCardAmountPresenter>
        implements MonthCardAmountView {
    @Bind(R.id.month_card_details_price)
    TextView mTextUnitPrice;            //月租金描述(如：满1000减9)
    @Bind(R.id.month_card_details_valid_time)
    TextView mTextValidTime;            //月卡时长描述(如：2个月，xx-xx)
    @Bind(R.id.month_card_details_start_time)
    TextView mTextTimeStart;            //起始时间
    @Bind(R.id.month_card_details_end_time)
    TextView mTextTimeEnd;              //到期时间
    @Bind(R.id.month_card_details_amount)
    TextView mTextAmount;               //月卡金额(元)
    @Bind(R.id.btn_transact)
    TextView mBtnTransact;

    private ResMonthCardAmountInfo cardInfo;
    /**
     * Formats a date as a four-digit year and two-digit month and day, each followed by its
     * Chinese unit character.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());


    @Override
    public int getLayoutId() {
        return R.layout.activity_month_card_amount_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MonthCardAmountPresenter(this, this, new MonthCardAmountModel());
    }

    @Override
    protected void initData() {
        // The "data" key matches the key MonthCardListActivity.openTransact and openPaySub here
        // use for the card.
        cardInfo = (ResMonthCardAmountInfo) getIntent().getSerializableExtra("data");
        if (cardInfo == null) {
            // Without a card this screen has nothing to show, so it shows a message and closes.
            showMsg("数据错误");
            finish();
        }
    }

    @Override
    public void initView() {
        PageStatistics.setupPage(cardInfo.isRenew()?"续费月卡":"办理月卡", this, null);
        mBtnTransact.setText(cardInfo.isRenew() ? "立即续费" : "立即办理");

        mTextUnitPrice.setText(cardInfo.getUnitpricestr());
        mTextValidTime.setText(cardInfo.getValiditydays());
        // An unset time of 0 formats as the start of the epoch in the device's time zone.
        mTextTimeStart.setText(dateFormat.format(new Date(cardInfo.getStarttime())));
        mTextTimeEnd.setText(dateFormat.format(new Date(cardInfo.getEndtime())));

        // The total falls back to "0.00" when missing, is formatted by MoneyUtil and then inserted
        // into the rmb_zh string resource.
        String rmbZh = getResources().getString(R.string.rmb_zh, MoneyUtil.formatMoney(cardInfo.getTotalprice()));
        mTextAmount.setText(rmbZh);
    }

    @OnClick(R.id.btn_transact)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_transact:
                // This null check ignores taps if the card was missing when the screen opened.
                if(cardInfo != null) {
                    if(cardInfo.isRenew()) {
                        // 续费直接到支付界面
                        openPaySub(cardInfo);
                    } else {
                        // 月卡办理交由presenter处理
                        mPresenter.submitOrder(cardInfo);
                    }
                }
                break;
        }
    }

    @Override
    public void openPaySub(ResMonthCardAmountInfo bean) {
        Intent intent = new Intent(this, PaySubActivity.class);
        intent.putExtra(PaySubActivity.INTENT_FROM_FLAG, 8);
        // The card is sent on under the same "data" key this screen read it from.
        intent.putExtra("data", bean);
        startActivityForResult(intent, 8);
    }
}
