/*
 * Lets a user buy a new parking month card, or renew an existing one, depending on whether the
 * launching intent carries a NearInfo (new) or a ResMonthCardAmountInfo (renewal). initData reads
 * that payload, and initView fills the fixed fields and decides which rows can be edited. onClick
 * checks the form before handing off to the presenter's transact or renew. Car and card-type lists
 * arrive through showCars and showCardTypes and are picked in one shared options picker, while the
 * start date comes from a date picker. The selectedType, selectedDate and count text shared by
 * these methods drive isOpen, setCount and refreshDisplay, which keep the count buttons and the
 * validity text in step.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.ecar.ecarnetwork.data.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.parking.contract.MonthCardTransactContract;
import com.lanlatro.epark.trinity.parking.model.MonthCardTransactModel;
import com.lanlatro.epark.trinity.parking.presenter.MonthCardTransactPresenter;
import com.lanlatro.epark.trinity.parking.entity.ResMonthCardAmountInfo;
import com.lanlatro.epark.entity.ResMonthCardTypeInfo;
import com.lanlatro.epark.util.PageStatistics;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthCardTransactActivity extends BasisActivity<MonthCardTransactPresenter> implements MonthCardTransactContract.MonthCardTransactView {

    @Bind(R.id.month_card_park_lot)
    TextView mTvParkLot;
    @Bind(R.id.month_card_count)
    TextView mTvCount;
    @Bind(R.id.month_card_minus)
    View mViewMinus;
    @Bind(R.id.month_card_plus)
    View mViewPlus;
    @Bind(R.id.month_card_valid_time)
    TextView mTvValidTime;
    @Bind(R.id.month_card_plate)
    TextView mTvPlate;
    @Bind(R.id.month_card_type)
    TextView mTvType;
    @Bind(R.id.month_card_date)
    TextView mTvDate;
    @Bind(R.id.btn_transact)
    TextView mBtnTransact;

    /**
     * At most one of nearInfo and amountInfo is set by initData, and whichever is non-null puts
     * every method in new-card mode or renewal mode.
     */
    private NearInfo nearInfo;
    private ResMonthCardAmountInfo amountInfo;
    private TimePickerView.Builder timePickerBuilder;
    private OptionsPickerView optionsPicker;
    private List<BindCarInfo> carList;
    private List<ResMonthCardTypeInfo> typeList;
    private BindCarInfo selectedCar;
    private ResMonthCardTypeInfo selectedType;
    private Calendar selectedDate;
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * The same pattern is used to show selectedDate and to parse mTvDate's text back in
     * showDatePicker, so both directions must keep it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    /**
     * Holds the text view the shared options picker is filling; its id decides, in the select
     * callback, whether carList or typeList is indexed.
     */
    private TextView pickerTarget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_card_transact;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MonthCardTransactPresenter(this, this, new MonthCardTransactModel());
    }

    @Override
    protected void initData() {
        // Any other payload type leaves both fields null, which initView and onClick report as a
        // data error.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data != null) {
            if (data instanceof NearInfo) {
                nearInfo = (NearInfo) data;
            } else if (data instanceof ResMonthCardAmountInfo) {
                amountInfo = (ResMonthCardAmountInfo) data;
                // Marks the card info as a renewal before it is later passed to the presenter's
                // renew.
                amountInfo.setRenew(true);
            }
        }
    }

    @Override
    public void initView() {
        if (nearInfo == null && amountInfo == null) {
            showMsg("数据错误");
            return;
        }

        PageStatistics.setupPage(amountInfo != null ? "续费月卡" : "办理月卡", this, null);
        mBtnTransact.setText(amountInfo != null ? "立即续费" : "立即办理");
        if (amountInfo != null) {
            mTvParkLot.setText(amountInfo.getPloname());
            mTvPlate.setText(amountInfo.getCarnumber());
            mTvType.setText(amountInfo.getTypename());
            // selectedDate is null on first entry, so a fresh Calendar is created before it is
            // moved to the renewal start.
            if (selectedDate == null) {
                selectedDate = Calendar.getInstance();
            }
            // An overdue card restarts from the server's current day; if server time is
            // unavailable, the device time from getInstance is kept.
            if (amountInfo.isOverdue()) {
                long serverTime = getServerTime();
                if (serverTime > 0) {
                    selectedDate.setTimeInMillis(serverTime);
                }
            } else {
                // renewal starts the day after the current card ends
                selectedDate.setTimeInMillis(amountInfo.getEndtime());
                // Calendar is lenient, so the last day of a month plus one rolls over; for
                // example, 31 January becomes 1 February.
                selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) + 1);
            }
            // Truncating to midnight makes the start a whole day.
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);

        } else if (nearInfo != null) {
            mTvParkLot.setText(nearInfo.getName());
        }
        // Car and type can be chosen only for a new card, while the date row is also open for an
        // overdue renewal, whose start is chosen again.
        findViewById(R.id.month_card_plate_layout).setEnabled(nearInfo != null);
        findViewById(R.id.month_card_type_layout).setEnabled(nearInfo != null);
        findViewById(R.id.month_card_date_layout).setEnabled(nearInfo != null || (amountInfo!=null && amountInfo.isOverdue()));


        // Sets the count to 1 and fills the date and validity texts.
        resetSelection();
    }

    @OnClick({R.id.month_card_minus, R.id.month_card_plus, R.id.month_card_plate_layout, R.id.month_card_type_layout, R.id.month_card_date_layout, R.id.btn_transact})
    public void onClick(View v) {
        if (nearInfo == null && amountInfo == null) {
            showMsg("数据错误");
            return;
        }

        switch (v.getId()) {
            case R.id.month_card_plate_layout:
                // A renewal keeps its car, so the car list is requested only for a new card; the
                // reply arrives in showCars.
                if (amountInfo == null) {
                    mPresenter.requestCars();
                }
                break;
            case R.id.month_card_type_layout:
                if (amountInfo == null && nearInfo != null) {
                    String comid = nearInfo.getComid();
                    // Without a company id no request is sent and the row does nothing.
                    if (comid != null) {
                        mPresenter.requestCardTypes(comid);
                    }
                }
                break;
            case R.id.month_card_date_layout:
                // A renewal that is not overdue keeps its computed start, so the picker opens only
                // for new cards or overdue renewals, and only once a type is known and the card is
                // open.
                if (amountInfo == null || amountInfo.isOverdue()) {
                    if (amountInfo == null && selectedType == null) {
                        showMsg("请选择月卡类型");
                    } else if (!isOpen()) {
                        showMsg("该月卡暂不开放");
                    } else {
                        showDatePicker();
                    }
                }
                break;
            case R.id.month_card_minus:
            case R.id.month_card_plus:
                if (amountInfo == null && selectedType == null) {
                    showMsg("请选择月卡类型");
                } else if (!isOpen()) {
                    showMsg("该月卡暂不开放");
                } else if (mTvDate.getText().toString().isEmpty() || selectedDate == null) {
                    showMsg("请选择开始时间");
                } else {
                    int count = getCount();
                    // setCount clamps the new value; for example, pressing plus at the maximum
                    // leaves the count at the maximum.
                    setCount(v.getId() == R.id.month_card_plus ? count + 1 : count - 1);
                }
                break;
            case R.id.btn_transact:
                if (amountInfo == null && nearInfo == null) {
                    showMsg("数据错误");
                } else if (mTvPlate.getText().toString().isEmpty()
                        || amountInfo == null && selectedCar == null) {
                    showMsg("请选择车辆");
                } else if (mTvType.getText().toString().isEmpty()
                        || amountInfo == null && selectedType == null) {
                    showMsg("请选择月卡类型");
                } else if (!isOpen()) {
                    showMsg("该月卡暂不开放");
                } else if (mTvDate.getText().toString().isEmpty() || selectedDate == null) {
                    showMsg("请选择开始时间");
                } else {
                    int count = getCount();
                    int maxCount = getMaxCount();
                    // A maxCount of 0 means no upper limit, so only a positive maximum bounds the
                    // count.
                    if (count <= 0 || (maxCount > 0 && count > maxCount)) {
                        resetSelection();
                        showMsg("请选择办理个数");
                    } else if (nearInfo != null) {
                        mPresenter.transact(nearInfo, selectedType, selectedCar,
                                selectedDate.getTimeInMillis(), count);
                    } else if (amountInfo != null) {
                        mPresenter.renew(amountInfo,
                                selectedDate.getTimeInMillis(), count);
                    }

                }
                break;
        }
    }

    private boolean isOpen() {
        // The card counts as open when a type is known, the maximum is not negative, and each card
        // covers at least one month.
        return (selectedType != null || amountInfo != null)//月卡类型
                && getMaxCount() >= 0/*个数有值*/
                && getUnitCount() > 0/*单个月卡到期时间跨度有值*/;
    }

    private boolean isTodayOnly() {
        return (amountInfo != null && amountInfo.isToday())
                || (selectedType != null && selectedType.isToday());
    }

    private int getMaxCount() {
        // The chosen type wins over the renewal info; with neither, 0 is returned, which setCount
        // and onClick read as no upper limit.
        int maxCount = 0;
        if (selectedType != null) {
            maxCount = selectedType.getMaxnum();
        } else if (amountInfo != null) {
            maxCount = amountInfo.getMaxnum();
        }
        return maxCount;
    }

    private int getUnitCount() {
        // Months covered by one card, taken from the same source as getMaxCount; a value of 0
        // makes isOpen false.
        int count = 0;
        if (selectedType != null) {
            count = selectedType.getNumber();
        } else if (amountInfo != null) {
            count = amountInfo.getNumber();
        }
        return count;
    }

    private int getCount() {
        String countText = mTvCount.getText().toString();
        int count;
        // A non-numeric count text is replaced by resetSelection, which always writes a number
        // through setCount, so the recursive call parses on its second try.
        try {
            count = Integer.parseInt(countText);
        } catch (Exception e) {
            resetSelection();
            count = getCount();
        }
        return count;
    }

    private void setCount(int count) {
        // Example with maxCount 3: a request for 4 is shown as 3 with plus disabled, and a request
        // for 1 disables minus; a closed card, or a count of 0 or less, shows 0 with both buttons
        // off.
        if (isOpen() && count > 0) {
            mViewMinus.setEnabled(true);
            mViewPlus.setEnabled(true);
            if (count <= 1) {
                mViewMinus.setEnabled(false);
                count = 1;
            }
            int maxCount = getMaxCount();
            if (maxCount > 0 && count >= maxCount) {
                mViewPlus.setEnabled(false);
                count = maxCount;
            }
        } else {
            mViewMinus.setEnabled(false);
            mViewPlus.setEnabled(false);
            count = 0;
        }
        mTvCount.setText(String.valueOf(count));
        // The validity text depends on the count, so it is redrawn on every change.
        refreshDisplay();
    }

    private void resetSelection() {
        // A today-only card must start today, so for a new card or an overdue renewal the date
        // moves to server time; it is cleared when server time is unavailable, so the user has to
        // pick a date again.
        if (isTodayOnly() && selectedDate != null && (amountInfo == null || amountInfo.isOverdue())) {
            long serverTime = getServerTime();
            if (serverTime > 0) {
                selectedDate.setTimeInMillis(serverTime);
            } else {
                selectedDate = null;
            }
        }
        setCount(1);
    }



    private void ensureDate() {
        // An existing choice is left alone; otherwise the date defaults to today at midnight by
        // server time, falling back to the device time.
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
            long serverTime = getServerTime();
            if (serverTime > 0) {
                selectedDate.setTimeInMillis(serverTime);
            }
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);
        }
    }

    private void refreshDisplay() {
        if (selectedDate != null && isOpen()) {
            // starting in the second half of a month adds the rest of that month
            int halfMonthDays = 0;
            // Example: starting on the 20th of a 31-day month adds 11 days, while starting on the
            // 14th adds nothing.
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            if (day >= 15) {
                halfMonthDays = selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH) - day;
            }
            // Example: 2 cards of 3 months each give 6 months, shown as 6月 plus any extra days; 5
            // cards of 3 months give 15, shown as 1年3月.
            int monthCount = getCount() * getUnitCount();
            int years = monthCount / 12;
            int months = monthCount % 12;
            String validTime = "";
            if (years > 0) {
                validTime = years + "年";
            }
            if (months > 0) {
                validTime += months + "月";
            }
            if (halfMonthDays > 0) {
                validTime += halfMonthDays + "天";
            }
            mTvValidTime.setText(validTime);
        } else {
            mTvValidTime.setText("");
        }

        // The date text is redrawn even when the card is closed, so clearing selectedDate also
        // empties the row.
        if (selectedDate != null) {
            mTvDate.setText(dateFormat.format(selectedDate.getTime()));
        } else {
            mTvDate.setText("");
        }
    }

    @Override
    public void showCars(List<BindCarInfo> data) {
        // The list is kept so that the picker callback can map the chosen index back to a
        // BindCarInfo.
        carList = data;
        if (carList == null || carList.isEmpty()) {
            showMsg("请前往先绑定车牌");
        } else {
            showPicker(data, mTvPlate);
        }
    }

    @Override
    public void showCardTypes(List<ResMonthCardTypeInfo> data) {
        // Kept so that the picker callback can turn the chosen index into selectedType.
        typeList = data;
        if (typeList == null || typeList.isEmpty()) {
            showMsg("该停车场暂无月卡");
        } else {
            showPicker(data, mTvType);
        }
    }

    @Override
    public void openAmountPage(ResMonthCardAmountInfo info) {
        // The "data" key matches the key read in initData.
        startActivity(new Intent(this, MonthCardAmountActivity.class)
                .putExtra("data", info));
    }


    private void showDatePicker() {
        // The builder and its listener are created once and reused; each call resets only the
        // title, the range and the initial date.
        if (timePickerBuilder == null) {
            timePickerBuilder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Picks outside the range set by the most recent call are ignored, and the
                    // previous start date stays.
                    if (date.getTime() > maxDate.getTimeInMillis()
                            || date.getTime() < minDate.getTimeInMillis()) {
                        return;
                    }
                    if (selectedDate == null) {
                        selectedDate = Calendar.getInstance();
                    }
                    selectedDate.setTime(date);
                    refreshDisplay();
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消").setSubmitText("确定").setContentSize(18).setTitleSize(14)
                    .setOutSideCancelable(true).setCyclic(false)
                    .setTitleColor(getResources().getColor(R.color.text_04))
                    .setSubmitColor(getResources().getColor(R.color.text_02))
                    .setCancelColor(getResources().getColor(R.color.text_02))
                    .setTitleBgColor(getResources().getColor(R.color.background_01))
                    .setBgColor(getResources().getColor(R.color.background_02))
                    .setTextColorCenter(getResources().getColor(R.color.text_theme_01))
                    .setTextColorOut(getResources().getColor(R.color.text_04))
                    .setDividerColor(getResources().getColor(R.color.divider_01))
                    .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(true).isDialog(false);
        }
        // Today is taken from server time when it is available, so the range follows the server's
        // day rather than the device's.
        Calendar now = Calendar.getInstance();
        long serverTime = getServerTime();
        if (serverTime > 0) {
            now.setTimeInMillis(serverTime);
        }
        minDate = Calendar.getInstance();
        minDate.setTimeInMillis(now.getTimeInMillis());
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);
        minDate.set(Calendar.SECOND, 0);
        minDate.set(Calendar.MILLISECOND, 0);
        maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(now.getTimeInMillis());
        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);
        maxDate.set(Calendar.SECOND, 59);
        maxDate.set(Calendar.MILLISECOND, 999);
        // A today-only card is limited to today, from midnight to the last millisecond; otherwise
        // the range runs from the first of this month to the same day next year.
        if (isTodayOnly()) {
            timePickerBuilder.setTitleText("该月卡只限当天办理");
        } else {
            timePickerBuilder.setTitleText("");
            minDate.set(Calendar.DAY_OF_MONTH, 1);
            maxDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) + 1);
            // The picker opens on the date already shown if that text parses and lies in range;
            // otherwise it opens on today.
            String dateText = mTvDate.getText().toString();
            if (!dateText.isEmpty()) {
                try {
                    Date date = dateFormat.parse(dateText);
                    if (date.getTime() <= maxDate.getTimeInMillis()
                            && date.getTime() >= minDate.getTimeInMillis()) {
                        now.setTime(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        timePickerBuilder.setRangeDate(minDate, maxDate);
        timePickerBuilder.setDate(now);
        new TimePickerView(timePickerBuilder).show();
    }

    private void showPicker(List list, TextView tv) {
        if (list == null || list.isEmpty() || tv == null) {
            return;
        }
        // One options picker serves both the car row and the type row, so pickerTarget is set
        // before showing to tell the callback which list it is indexing.
        pickerTarget = tv;
        if (optionsPicker == null) {
            optionsPicker = new OptionsPickerView.Builder(this,
                    new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            if (pickerTarget == null) {
                                return;
                            }
                            switch (pickerTarget.getId()) {
                                case R.id.month_card_plate:
                                    if (carList != null && carList.size() > options1) {
                                        selectedCar = carList.get(options1);
                                        pickerTarget.setText(selectedCar.getPickerViewText());
                                    }
                                    break;
                                case R.id.month_card_type:
                                    if (typeList != null && typeList.size() > options1) {
                                        // After a type is picked, a start date is ensured and the
                                        // count is reset to 1, because a new type can change the
                                        // maximum, the months per card and the today-only rule.
                                        selectedType = typeList.get(options1);
                                        pickerTarget.setText(selectedType.getPickerViewText());
                                        ensureDate();
                                        resetSelection();
                                    }
                                    break;
                            }
                        }
                    })
                    .setCancelText("取消").setSubmitText("确定").setContentSize(18)
                    .setSubmitColor(getResources().getColor(R.color.text_02))
                    .setCancelColor(getResources().getColor(R.color.text_02))
                    .setTitleBgColor(getResources().getColor(R.color.background_01))
                    .setBgColor(getResources().getColor(R.color.background_02))
                    .setTextColorCenter(getResources().getColor(R.color.text_theme_01))
                    .setTextColorOut(getResources().getColor(R.color.text_04))
                    .setDividerColor(getResources().getColor(R.color.background_02)).setCyclic(true)
                    .setCyclic(false, false, false).setOutSideCancelable(true).isDialog(false)
                    .build();
        }
        optionsPicker.setPicker(list);
        int select = -1;
        // Selects the first entry whose picker text matches the row's current text; with no match,
        // the first entry is selected.
        for (int i = 0; i < list.size() && select == -1; i++) {
            if (tv.getText().toString().equals(((IPickerViewData) list.get(i)).getPickerViewText())) {
                select = i;
            }
        }
        optionsPicker.setSelectOptions(select == -1 ? 0 : select);
        optionsPicker.show();
    }

    /** Server time in milliseconds, or 0 when it is not available. */
    private long getServerTime() {
        // Any exception while reading or parsing the stored value leaves serverTime at 0, and
        // callers check for a positive value before using it.
        long serverTime = 0;
        try {
            serverTime = Long.parseLong(SettingPreferences.getInstance(this).getServerTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverTime;
    }
}
