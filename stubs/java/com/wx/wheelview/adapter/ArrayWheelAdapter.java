// Stand-in for WheelView's ArrayWheelAdapter: holds the wheel's items and makes a centred TextView row for each.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

public class ArrayWheelAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data = Collections.emptyList();

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 16, 0, 16);
        row.setText(String.valueOf(data.get(position)));
        if (parent instanceof WheelView) ((WheelView<?>) parent).styleRow(row, position);
        return row;
    }
}
