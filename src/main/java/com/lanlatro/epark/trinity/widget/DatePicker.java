/*
 * Wraps DatePickerDialog so callers get one Date through DateSelectListener instead of separate
 * year, month and day numbers.
 */
package com.lanlatro.epark.trinity.widget;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择框：默认选中今天，确定后回调所选日期
 */
public class DatePicker {
    private final Activity activity;
    private final DateSelectListener listener;

    public DatePicker(Activity activity, DateSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                // clear() zeroes every field, so the Date is local midnight of the picked day,
                // e.g. picking the 8th gives 00:00:00.000 on the 8th.
                Calendar picked = Calendar.getInstance();
                picked.clear();
                // The month is zero-based both from the dialog and in Calendar.set, so it passes
                // through unchanged.
                picked.set(year, month, day);
                listener.onDateSelected(picked.getTime());
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }
}
