// Stand-in for WheelView's WheelView: a list of items with one selected (drawn in the style's selected colour
// and size); setSelection or a tap selects and tells the listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    public enum Skin { Holo }

    public static class WheelViewStyle {
        public int selectedTextColor = Color.BLACK;
        public int textColor = Color.GRAY;
        public int selectedTextSize = 18; // sp
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private ArrayWheelAdapter<T> adapter;
    private WheelViewStyle style = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> listener;
    private int selected;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a tap or setSelection selects a row here, and scrolling never changes the
        // selection, unlike the library's wheel, which selects the row that comes to rest in the
        // middle.
        setOnItemClickListener((parent, view, position, id) -> select(position));
    }

    /** Holo: thin grey lines between the rows. */
    public void setSkin(Skin skin) {
        setDivider(new ColorDrawable(Color.LTGRAY));
        setDividerHeight(1);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        adapter.setData(data);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        select(position);
        super.setSelection(position);
    }

    private void select(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) return;
        selected = position;
        adapter.notifyDataSetChanged();
        if (listener != null) listener.onItemSelected(position, adapter.getItem(position));
    }

    /** Called by the adapter for each row it makes. */
    public void styleRow(TextView row, int position) {
        boolean on = position == selected;
        row.setTextColor(on ? style.selectedTextColor : style.textColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? style.selectedTextSize : 15);
    }
}
