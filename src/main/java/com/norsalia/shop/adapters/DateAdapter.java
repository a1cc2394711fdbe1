/*
 * Holds no data of its own: count, binding and taps all read ChooseDateDialog's static dateBeens.
 * A toggle therefore changes the shared bean in place, and any other reader of that list sees it.
 * The row layout is chosen by the caller.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.beans.DateBean;
import com.norsalia.shop.ui.ChooseDateDialog;

/**
 * Weekdays of the static ChooseDateDialog.dateBeens with their check marks; a tap toggles a day.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private int mLayout;

    public DateAdapter(Context context, int layout) {
        this.mContext = context;
        this.mLayout = layout;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DateViewHolder holder = new DateViewHolder(mInflater.inflate(mLayout, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                // The bean is flipped in place, and only this row is rebound below.
                DateBean dateBean = ChooseDateDialog.dateBeens.get(position);
                dateBean.setCheck(!dateBean.isCheck());
                // Without this, the row would keep its old icon until it is rebound for some other
                // reason.
                notifyItemChanged(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        DateBean dateBean = ChooseDateDialog.dateBeens.get(position);
        holder.dateTv.setText(dateBean.getDate());
        holder.checkIv.setImageResource(dateBean.isCheck() ? R.drawable.ic_check_on : R.drawable.ic_check_off);
    }

    @Override
    public int getItemCount() {
        // Read live from the static list, so adding or removing entries elsewhere needs a notify
        // call before rows catch up.
        return ChooseDateDialog.dateBeens.size();
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        TextView dateTv;
        ImageView checkIv;

        DateViewHolder(View view) {
            super(view);
            // The layout passed to the constructor must contain date_tv and check_iv; otherwise
            // these stay null and binding fails.
            dateTv = (TextView) view.findViewById(R.id.date_tv);
            checkIv = (ImageView) view.findViewById(R.id.check_iv);
        }
    }
}
