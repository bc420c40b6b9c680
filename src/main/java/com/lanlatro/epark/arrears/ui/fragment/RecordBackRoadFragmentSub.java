/*
 * A roadside arrears record list that opens BackPayDetailsActivitySub both for row taps and for
 * the pay action, and fills a coloured summary line after each load. onListLoaded picks the format
 * with or without late fees from the record totals. The two show methods colour the numbers by
 * finding marker characters in the formatted text.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatro.epark.arrears.ui.activity.BackPayDetailsActivitySub;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.ui.fragment.RecordBackRoadFragment;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.util.MoneyUtil;

/**
 * 描述：缴费记录道路临停
 *
 */
public class RecordBackRoadFragmentSub extends RecordBackRoadFragment{
    @BindView(R.id.tx_back_total) TextView txBackTotal;

    //跳转详情
    @Override
    protected void openDetail(ResBackDetail data, int position) {
        // startDetailActivity passes the row and its position to the detail screen.
        startDetailActivity(BackPayDetailsActivitySub.class,data,position);
    }

    //置顶：支付
    @Override
    public void toPay(ResBackDetail data, int position) {
        // Paying goes through the detail screen, where a coupon can be chosen first.
        openDetail(data,position);
    }

    /**
     * 数据返回
     * @param data
     */
    @Override
    public void onListLoaded(ResBaseList data) {
        // Assumes the model returns a ResBackRecord.
        ResBackRecord backRecord = (ResBackRecord) data;
        // A count of zero hides the summary line.
        if(backRecord.totalcount>0){
            // When delay_total is present, the three-value format with the late-fee sum is used.
            if (backRecord.delay_total!=null){
                showDelaySummary(getString(R.string.payment_arrears_summation2,String.valueOf(backRecord.totalcount),  MoneyUtil.formatMoney(backRecord.totalpay), MoneyUtil.formatMoney(backRecord.delay_total)));
            }else{
                showSummaryText(getString(R.string.payment_arrears_summation,String.valueOf(backRecord.totalcount), MoneyUtil.formatMoney(backRecord.totalpay)));
            }
            txBackTotal.setVisibility(View.VISIBLE);
        }else{
            txBackTotal.setVisibility(View.GONE);
        }
    }

    /**
     * 显示含滞纳金的汇总（总笔数、总金额、滞纳金）
     * @param str
     */
    @Override
    public void showDelaySummary(String str){
        SpannableString spanStrp = new SpannableString(str);
        // The formatted text must contain "笔", a full-width "：" and an ASCII ",". The count span
        // runs from index 1 to "笔", the amount span from the first "：" to the last ",", and the
        // late-fee span from after the last "：" to the end. A missing marker gives index -1, and
        // setSpan rejects the range.
        spanStrp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)),1,str.indexOf("笔"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//笔数
        spanStrp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)),str.indexOf("：")+1,str.lastIndexOf(","), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//金额
        spanStrp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)),str.lastIndexOf("：")+1,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//总滞納金
        txBackTotal.setText(spanStrp);
    }

    /**
     * 显示不含滞纳金的汇总
     * @param str 文字信息（总笔数、总金额）
     */
    public void showSummaryText(String str) {
        SpannableString txtSpanp = new SpannableString(str);
        txtSpanp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)),1,str.indexOf("笔"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the count and the text after the last "：" are coloured here.
        txtSpanp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)),str.lastIndexOf("：")+1,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txBackTotal.setText(txtSpanp);
    }
}
