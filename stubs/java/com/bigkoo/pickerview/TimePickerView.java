// Stand-in for Android-PickerView's TimePickerView (3.x API): one dialog with the custom layout above a
// year-month-day android.widget.DatePicker (spinners) set to the date and limited to the range.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final View custom;
    private final DatePicker picker;
    private final Dialog dialog;

    private TimePickerView(Builder b) {
        listener = b.listener;
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        custom = LayoutInflater.from(b.context).inflate(b.layoutRes, root, false);
        root.addView(custom);
        // Holo themes give the spinner form of the picker.
        picker = new DatePicker(new ContextThemeWrapper(b.context, android.R.style.Theme_Holo_Light));
        picker.setCalendarViewShown(false);
        // Both range ends must be set here, or this line throws. The library falls back to its
        // default year range when setRangDate is not called.
        picker.setMinDate(b.start.getTimeInMillis());
        picker.setMaxDate(b.end.getTimeInMillis());
        // A date is required here. The library uses the current date when setDate is not called.
        picker.updateDate(b.date.get(Calendar.YEAR), b.date.get(Calendar.MONTH), b.date.get(Calendar.DAY_OF_MONTH));
        root.addView(picker);
        dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        b.customListener.customLayout(custom);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked day (at midnight) to onTimeSelect. */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        listener.onTimeSelect(picked.getTime(), custom);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, start, end;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        // Styling and the column choice: the picker here always shows year, month and day.
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
