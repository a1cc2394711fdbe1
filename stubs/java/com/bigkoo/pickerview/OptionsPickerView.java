// Stand-in for Android-PickerView's OptionsPickerView (3.x API): a dialog with 取消 / 确定 over an
// android.widget.NumberPicker of the items; 确定 reports the picked index and closes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * The library draws its own wheel views and, unless set to dialog mode, adds them to the
 * activity's window. This stub always shows a platform Dialog holding a NumberPicker instead.
 */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final NumberPicker picker;
    private final Dialog dialog;
    private int selected;

    private OptionsPickerView(Builder b) {
        Context context = b.context;
        selected = b.selected;
        picker = new NumberPicker(context);
        TextView cancel = button(context, "取消", Gravity.START);
        TextView sure = button(context, "确定", Gravity.END);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            b.listener.onOptionsSelect(picker.getValue(), 0, 0, v);
            dismiss();
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(picker);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(gravity);
        button.setPadding(32, 24, 32, 24);
        return button;
    }

    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
    }

    public void setSelectOptions(int option) {
        selected = option;
        picker.setValue(option);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int selected;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSelectOptions(int option) {
            selected = option;
            return this;
        }

        // Styling only: the dialog keeps the platform's look.
        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setBgColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
