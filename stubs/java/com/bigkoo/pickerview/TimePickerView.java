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
    public void f() {
        final Builder b = builder;
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(b.context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            b.listener.onTimeSelect(picked.getTime(), null);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (b.start != null) {
            dialog.getDatePicker().setMinDate(b.start.getTimeInMillis());
        }
        if (b.end != null) {
            dialog.getDatePicker().setMaxDate(b.end.getTimeInMillis());
        }
        if (b.titleText != null && !b.titleText.isEmpty()) {
            dialog.setTitle(b.titleText);
        }
        if (b.submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, b.submitText, dialog);
        }
        if (b.cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, dialog);
        }
        dialog.setCanceledOnTouchOutside(b.outsideCancelable);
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
        public Builder a(boolean[] type) {
            return this;
        }

        public Builder b(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder a(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder i(int contentSize) {
            return this;
        }

        public Builder h(int titleSize) {
            return this;
        }

        public Builder c(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder b(boolean cyclic) {
            return this;
        }

        public Builder f(int titleColor) {
            return this;
        }

        public Builder b(int submitColor) {
            return this;
        }

        public Builder c(int cancelColor) {
            return this;
        }

        public Builder e(int titleBgColor) {
            return this;
        }

        public Builder d(int bgColor) {
            return this;
        }

        public Builder l(int centerTextColor) {
            return this;
        }

        public Builder m(int outTextColor) {
            return this;
        }

        public Builder j(int dividerColor) {
            return this;
        }

        public Builder a(String year, String month, String day, String hours, String minutes, String seconds) {
            return this;
        }

        public Builder e(boolean centerLabel) {
            return this;
        }

        public Builder a(boolean isDialog) {
            return this;
        }

        public Builder c(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder a(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder a(Calendar date) {
            this.date = date;
            return this;
        }
    }
}
