// Stand-in for the picker library's date picker (not the real one): shows a framework DatePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder builder;

    public TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** Shows the dialog; OK reports the picked day at 00:00. */
    public void show() {
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(builder.context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            // The view argument is always null here, and the Date holds no time of day. The real
            // picker also reports the hours, minutes and seconds its wheels show when setType
            // enables them.
            builder.listener.onTimeSelect(picked.getTime(), null);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (builder.start != null) {
            dialog.getDatePicker().setMinDate(builder.start.getTimeInMillis());
        }
        if (builder.end != null) {
            dialog.getDatePicker().setMaxDate(builder.end.getTimeInMillis());
        }
        if (builder.titleText != null && !builder.titleText.isEmpty()) {
            dialog.setTitle(builder.titleText);
        }
        if (builder.submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, dialog);
        }
        if (builder.cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, dialog);
        }
        dialog.setCanceledOnTouchOutside(builder.outsideCancelable);
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    // Colours, sizes, labels, cyclic and dialog-mode settings are accepted and ignored.
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String submitText;
        private String cancelText;
        private String titleText;
        private boolean outsideCancelable = true;
        private Calendar start;
        private Calendar end;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Shown columns (year..second); the date dialog always shows year, month and day. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            return this;
        }

        public Builder setOutSideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            return this;
        }

        public Builder setBgColor(int bgColor) {
            return this;
        }

        public Builder setTextColorCenter(int centerTextColor) {
            return this;
        }

        public Builder setTextColorOut(int outTextColor) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setRangeDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }
    }
}
