/*
 * Builds the whole sheet in its constructor. It inflates dialog_action_sheet, hides an empty
 * title, adds one white TextView per item to the list container, wires the cancel row to dismiss,
 * and pins the window to the bottom at full width. The listener is reached only through an item
 * row, so cancel, back press or an outside tap closes the sheet without calling it. An empty item
 * list leaves just the title and cancel rows.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.tools.Tools;

import java.util.List;

/**
 * Bottom sheet across the screen: an optional title, one row per item and a cancel row. A tap on
 * an item tells the listener its number, counted from 1 in item order, then closes the sheet.
 */
public class ActionSheetDialog extends Dialog {

    public ActionSheetDialog(Context context, String title, List<SheetItemBean> items,
                             final OnSheetItemClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        TextView titleTv = (TextView) view.findViewById(R.id.sheet_title_tv);
        // Both null and "" hide the title, so the list starts at the top of the sheet.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }

        // The rows sit 1px apart on the grey list background, which draws the lines between them.
        LinearLayout itemsLl = (LinearLayout) view.findViewById(R.id.sheet_items_ll);
        for (int i = 0; i < items.size(); i++) {
            // A fresh final copy on each pass lets every click handler keep its own number: with
            // three items the rows report 1, 2 and 3.
            final int which = i + 1;
            TextView row = new TextView(context);
            row.setText(items.get(i).getName());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            row.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so the sheet is still showing while the
                    // callback works.
                    listener.onClick(which);
                    dismiss();
                }
            });
            // The row height is 48dp converted by dip2px. At density 2.0 that is 48 * 2.0 + 0.5 =
            // 96.5, cut to 96 px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(context, 48));
            // This margin is in raw pixels, not dp, so the gap stays one pixel at every density.
            lp.topMargin = 1;
            itemsLl.addView(row, lp);
        }

        view.findViewById(R.id.sheet_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
