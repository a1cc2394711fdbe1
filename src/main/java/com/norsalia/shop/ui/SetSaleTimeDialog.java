/*
 * Shows a dialog with four wheels for choosing a sale start and end time in 15-minute steps,
 * returned as two "HH:mm" strings. A Builder supplies optional times, a listener and a limit flag.
 * The private constructor splits each time into hour and minute fields, then initWheelView fills
 * the wheels and preselects them. Wheel selection listeners keep the four fields in step with the
 * user's picks. On confirm with the limit flag on, checkSaleTime must accept the range; otherwise
 * the strings go to the listener and the dialog closes.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.xfxd.business.R;
import com.norsalia.shop.tools.Tools;

import java.util.ArrayList;

/**
 * 描述：设置售卖时间Dialog
 *
 */

public class SetSaleTimeDialog extends Dialog {

    @BindView(R.id.dialog_btn_fg)
    ImageView dialogBtnFg;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.start_hour)
    WheelView<String> startHourWheel;
    @BindView(R.id.start_minute)
    WheelView<String> startMinuteWheel;
    @BindView(R.id.end_hour)
    WheelView<String> endHourWheel;
    @BindView(R.id.end_minute)
    WheelView<String> endMinuteWheel;
    /**
     * Latest picks as two-digit strings, starting at "00"; checkSaleTime and onSureClick both read
     * them.
     */
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    // 开始和结束时间是否受限制
    private boolean isStartEndLimited;

    /**
     * Gets the start and end strings on a confirm that passes; may be null.
     */
    private OnGetTimeListener mListener;

    public SetSaleTimeDialog(@NonNull Context context) {
        this(context, R.style.myDialogTheme);
    }

    /**
     * Sets defaults, the layout and bindings only; the wheels get their data when the Builder
     * constructor calls initWheelView.
     */
    public SetSaleTimeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        this.startHour = "00";
        this.startMinute = "00";
        this.endHour = "00";
        this.endMinute = "00";

        setContentView(R.layout.dialog_set_sale_time);
        ButterKnife.bind(this);
        // 设置宽度
        setWindowSize();

    }
    /**
     * Width is 80% of the screen width, so 720 gives 576, with height wrapping the content.
     * Nothing changes if there is no window.
     */
    private void setWindowSize() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (Tools.getScreenWidth(getContext()) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    /**
     * Defaults and binding come from the public constructor first, then builder values replace
     * them. initWheelView runs last so the preselected positions use those values.
     */
    private SetSaleTimeDialog(Builder builder) {
        this(builder.context);

        if (builder.startTime != null) {
            // "21:45" splits into "21" and "45"; any text without exactly one colon leaves the
            // "00" defaults.
            String[] split = builder.startTime.split(":");
            if (split.length == 2) {
                startHour = split[0];
                startMinute = split[1];
            }
        }
        if (builder.endTime != null) {
            String[] split = builder.endTime.split(":");
            if (split.length == 2) {
                endHour = split[0];
                endMinute = split[1];
            }
        }
        // Read on every confirm to decide whether checkSaleTime runs.
        this.isStartEndLimited = builder.isStartEndLimited;
        this.mListener = builder.mListener;

        initWheelView();
    }

    private void initWheelView() {
        // All four wheels share this style: blue selected text at size 20 and gray for the other
        // items.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#34aeff");
        style.textColor = Color.GRAY;
        style.selectedTextSize = 20;

        startHourWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                startHour = s;
            }
        });
        startHourWheel.setSkin(WheelView.Skin.Holo);
        startHourWheel.setStyle(style);
        startHourWheel.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        ArrayList<String> startHours = createHours();
        // Looked up in the list that is set as data on the next line, so the index points at the
        // same value.
        int startHourIndex = getSelection(startHour, startHours);
        startHourWheel.setWheelData(startHours);  // 数据集合
        startHourWheel.setSelection(startHourIndex);
        startHourWheel.setVisibility(View.VISIBLE);

        startMinuteWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                startMinute = s;
            }
        });
        startMinuteWheel.setSkin(WheelView.Skin.Holo);
        startMinuteWheel.setStyle(style);
        startMinuteWheel.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        ArrayList<String> startMinutes = createMinutes();
        int startMinuteIndex = getSelection(startMinute, startMinutes);
        startMinuteWheel.setWheelData(startMinutes);  // 数据集合
        startMinuteWheel.setSelection(startMinuteIndex);
        startMinuteWheel.setVisibility(View.VISIBLE);

        endHourWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                endHour = s;
            }
        });
        endHourWheel.setSkin(WheelView.Skin.Holo);
        endHourWheel.setStyle(style);
        endHourWheel.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        ArrayList<String> endHours = createHours();
        int endHourIndex = getSelection(endHour, endHours);
        endHourWheel.setWheelData(endHours);  // 数据集合
        endHourWheel.setSelection(endHourIndex);
        endHourWheel.setVisibility(View.VISIBLE);

        endMinuteWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                endMinute = s;
            }
        });
        endMinuteWheel.setSkin(WheelView.Skin.Holo);
        endMinuteWheel.setStyle(style);
        endMinuteWheel.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        ArrayList<String> endMinutes = createMinutes();
        int endMinuteIndex = getSelection(endMinute, endMinutes);
        endMinuteWheel.setWheelData(endMinutes);  // 数据集合
        endMinuteWheel.setSelection(endMinuteIndex);
        endMinuteWheel.setVisibility(View.VISIBLE);

    }

    /**
     * Returns the first matching position, or 0 for null input or no match; "45" in the minute
     * list gives 3, and "20" gives 0.
     */
    private int getSelection(String value, ArrayList<String> lists) {
        if (lists == null || value == null)
            return 0;
        for (int i = 0; i < lists.size(); i++) {
            if (value.equals(lists.get(i)))
                return i;
        }
        return 0;
    }

    /**
     * Produces 24 labels from "00" to "23", padding single digits, so 3 becomes "03".
     */
    private ArrayList<String> createHours(){
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String hour;
            if (i < 10) {
                hour = "0" + i;
            } else {
                hour = "" + i;
            }
            hours.add(hour);
        }
        return hours;
    }

    /**
     * Four quarter-hour choices, so a time such as "08:20" has no matching minute and preselects
     * index 0.
     */
    private ArrayList<String> createMinutes(){
        ArrayList<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("15");
        minutes.add("30");
        minutes.add("45");
        return minutes;
    }

    @OnClick(R.id.sure_tv)
    public void onSureClick() {
        // While start and end are limited, an invalid range keeps the dialog open with a toast, and
        // the listener is not called.
        if (isStartEndLimited && !checkSaleTime()) {
            Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // With hours "10" and "22" and minutes "15" and "45", these become "10:15" and "22:45".
        String start = String.format("%s:%s", startHour, startMinute);
        String end = String.format("%s:%s", endHour, endMinute);
        if (mListener != null) {
            mListener.onGetTime(start, end);
        }

        dismiss();
    }

    @OnClick(R.id.cancel_tv)
    public void onCancelClick() {
        dismiss();
    }

    /**
     * Accepts the range when the end is on or after the start, comparing hours first and minutes
     * only when the hours are equal. So 09:30 to 09:30 passes, 10:00 to 09:45 fails, and 22:00 to
     * 02:00 fails. For the two-digit strings the wheels supply, string order matches numeric
     * order, as "09" sorts before "10". Any null field also fails.
     */
    private boolean checkSaleTime() {
        if (startHour == null || startMinute == null || endHour == null || endMinute == null)
            return false;
        if (endHour.compareTo(startHour) < 0)
            return false;
        if (endHour.compareTo(startHour) == 0 && endMinute.compareTo(startMinute) < 0) {
            return false;
        }
        return true;
    }

    /**
     * Every setter is optional; an unset time stays "00:00", start and end stay limited, and with no
     * listener confirming only closes the dialog.
     */
    public static class Builder {

        private Context context;
        private String startTime;
        private String endTime;
        private OnGetTimeListener mListener;

        /**
         * Passing false through setStartEndLimited lets confirm send an end earlier than the
         * start, such as 22:00 to 02:00.
         */
        private boolean isStartEndLimited = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder startTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setListener(OnGetTimeListener listener) {
            this.mListener = listener;
            return this;
        }

        public Builder setStartEndLimited(boolean startEndLimited) {
            isStartEndLimited = startEndLimited;
            return this;
        }

        public SetSaleTimeDialog build() {
            return new SetSaleTimeDialog(this);
        }

    }

    /**
     * Invoked at most once per confirm, with both times as "HH:mm" strings.
     */
    public interface OnGetTimeListener {
        void onGetTime(String startTime, String endTime);
    }

}
