/*
 * Pays an amount either from the account balance or through Alipay, and shows it with a tips text
 * and the current balance. initData reads the origin flag and the amount from the intent and
 * closes the page when they cannot be used. initView then fills the screen, sets the submit
 * handler and asks the presenter for the balance, which comes back through showBalance. On submit,
 * pay() builds one MultiPayInfo from the selected radio button and hands it to one of four
 * presenter calls, chosen by flag.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlatro.epark.configure.controls.FlagControls;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.contract.MultiPayContract;
import com.lanlatro.epark.parking.model.RechargePayApi;
import com.lanlatro.epark.parking.presenter.MonthCardPayPresenter;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.util.MoneyUtil;
import com.lanlatro.epark.util.TitleUtils;

/**
 * 支付页面：显示金额和账户余额，选择余额或支付宝支付。
 * INTENT_FROM_FLAG：8 月卡（"data"为月卡），260 欠费补缴（extras中的orderids），3 单笔欠费（orderids为该笔订单，可带优惠券couponno）
 */
public class PayActivity extends BasisActivity<MonthCardPayPresenter> implements MultiPayContract.MultiPayView {
    /**
     * Read with default 0, so an intent without this key is treated as an arrears payment by
     * getPayFrom and pay().
     */
    public static final String INTENT_FROM_FLAG = "INTENT_FROM_FLAG";
    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_TIPS = "tips";

    protected int flag;
    /**
     * Kept as the raw string and passed unchanged to the presenter; it is formatted only for
     * display.
     */
    protected String amount;
    protected ResMonthCardAmountInfo cardInfo;
    private TextView balanceText;
    /**
     * Its checked state alone decides the payment method in pay().
     */
    private RadioButton balanceType;

    /** 支付来源：月卡(8)为"monthcard"，欠费详情(3)与补缴(260)为"arrears" */
    public static String getPayFrom(int flag) {
        // Any other value, including the default 0, also gives "arrears".
        return flag == 8 ? "monthcard" : "arrears";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initPresenter() {
        // The activity is both host and view, so presenter callbacks such as showBalance land
        // here.
        mPresenter = new MonthCardPayPresenter(this, this, new RechargePayApi());
    }

    @Override
    protected void initData() {
        flag = getIntent().getIntExtra(INTENT_FROM_FLAG, 0);
        cardInfo = (ResMonthCardAmountInfo) getIntent().getSerializableExtra("data");
        // A card's total price wins over EXTRA_AMOUNT: with a card priced "300" and an amount
        // extra of "250", "300" is used.
        amount = cardInfo != null ? cardInfo.getTotalprice() : getIntent().getStringExtra(EXTRA_AMOUNT);
        // A month-card payment passes the card object on, so flag 8 without "data" is rejected
        // even when an amount extra exists. There is no return after finish(); BasisActivity
        // checks isFinishing() after initData and skips initView, so the views never read a null
        // amount.
        if (amount == null || (flag == 8 && cardInfo == null)) {
            showMsg("数据错误");
            finish();
        }
    }

    @Override
    public void initView() {
        TitleUtils.initTitle("支付", this, null);
        ((TextView) findViewById(R.id.pay_amount)).setText(getString(R.string.rmb_zh, MoneyUtil.formatMoney(amount)));
        ((TextView) findViewById(R.id.pay_tips)).setText(getIntent().getStringExtra(EXTRA_TIPS));
        balanceText = findViewById(R.id.pay_balance);
        balanceType = findViewById(R.id.pay_type_balance);
        FlagControls controls = Subclass.create(FlagControls.class);
        setIcon(balanceType, controls.getIconRes("ITEM_MINE_WALLET"));
        setIcon((RadioButton) findViewById(R.id.pay_type_alipay), controls.getIconRes("ITEM_PAY_ALIPAY"));
        findViewById(R.id.pay_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Runs asynchronously; until showBalance is called, the balance text keeps its layout
        // default.
        mPresenter.requestBalance();
    }

    private void setIcon(RadioButton button, int iconRes) {
        Drawable icon = getResources().getDrawable(iconRes);
        // Halving the intrinsic size draws a 96x96 icon at 48x48. setCompoundDrawables uses these
        // bounds as given, so they must be set before the call.
        icon.setBounds(0, 0, icon.getIntrinsicWidth() / 2, icon.getIntrinsicHeight() / 2);
        button.setCompoundDrawables(icon, null, null, null);
    }

    private void pay() {
        // Whenever the balance option is unchecked, including when nothing is selected, the
        // payment takes the Alipay path.
        boolean byBalance = balanceType.isChecked();
        // Balance pays as "TYPE_OWN", paytype "1", no channel and the balance scene. Otherwise it
        // is "TYPE_ALIPAY", paytype "2", channel "alipay" and the third-party scene.
        MultiPayInfo payInfo = new MultiPayInfo(byBalance ? "TYPE_OWN" : "TYPE_ALIPAY");
        payInfo.paytype = byBalance ? "1" : "2";
        payInfo.channel = byBalance ? null : "alipay";
        payInfo.setPaySceneType(byBalance ? MultiPayInfo.CASE_TYPE_BALANCE : MultiPayInfo.CASE_TYPE_THIRD);
        Bundle extras = getIntent().getExtras();
        // Flag 8 pays the month card whichever method is chosen. Flag 3 with balance goes through
        // requestPay and can carry a coupon. Every other balance case, and every Alipay case
        // except flag 8 (flag 3 included), pays arrears by order ids without a coupon.
        if (flag == 8) {
            mPresenter.payMonthCard(cardInfo, amount, payInfo);
        } else if (flag == 3 && byBalance) {
            ParamPayModel model = new ParamPayModel(payInfo, amount, extras.getString("orderids"), getPayFrom(flag));
            // Stays null when the caller put no "couponno" in the extras.
            model.couponno = extras.getString("couponno");
            mPresenter.requestPay(model);
        } else if (byBalance) {
            mPresenter.payArrearsByBalance(extras.getString("orderids"), amount, payInfo);
        } else {
            mPresenter.payArrearsByThirdParty(extras.getString("orderids"), amount, payInfo);
        }
    }

    @Override
    public void showBalance(Double balance) {
        // String.valueOf turns a balance of 12.5 into "12.5", so it is formatted the same way as
        // the amount string.
        balanceText.setText(getString(R.string.pay_balance, MoneyUtil.formatMoney(String.valueOf(balance))));
    }
}
