/*
 * Shows a shop's feedback list in a RecyclerView, one row per FanKuiBean, using the layout id
 * passed in. The adapter keeps the caller's list itself, so loadMore appends into that same list
 * and redraws. onBindViewHolder fills the order code and the reply through formatted string
 * resources, and hides the reply line when there is no reply.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.beans.FanKuiBean;

import java.util.ArrayList;

/**
 * Feedback rows: order code, content, time, and the reply when there is one.
 */
public class FeedBackRecyclerAdapter extends RecyclerView.Adapter<FeedBackRecyclerAdapter.FeedBackViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private int mLayout;
    /**
     * The caller's own list, not a copy; rows read it by position on every bind.
     */
    private ArrayList<FanKuiBean> mFanKuiBeans;

    /**
     * The handler is not used: rows send no messages to the screen.
     */
    public FeedBackRecyclerAdapter(Context context, int layout, ArrayList<FanKuiBean> fanKuiBeans, Handler handler) {
        this.mContext = context;
        this.mLayout = layout;
        this.mFanKuiBeans = fanKuiBeans;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends the next page and redraws.
     */
    public void loadMore(ArrayList<FanKuiBean> fanKuiBeans) {
        mFanKuiBeans.addAll(fanKuiBeans);
        notifyDataSetChanged();
    }

    @Override
    public FeedBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for the layout parameters.
        return new FeedBackViewHolder(mInflater.inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedBackViewHolder holder, int position) {
        FanKuiBean fanKuiBean = mFanKuiBeans.get(position);
        holder.orderCodeTv.setText(mContext.getString(R.string.feed_back_order_code, fanKuiBean.getOrderCode()));
        holder.contentTv.setText(fanKuiBean.getContent());
        holder.timeTv.setText(fanKuiBean.getCreateTime());
        // TextUtils.isEmpty is true for both null and an empty reply, so either one hides the
        // line.
        if (TextUtils.isEmpty(fanKuiBean.getReplyContent())) {
            holder.replyTv.setVisibility(View.GONE);
        } else {
            // Visibility is set on both branches because holders are reused: a row shown after one
            // with no reply would otherwise keep the line hidden.
            holder.replyTv.setVisibility(View.VISIBLE);
            holder.replyTv.setText(mContext.getString(R.string.feed_back_reply, fanKuiBean.getReplyContent()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing here.
        return mFanKuiBeans != null ? mFanKuiBeans.size() : 0;
    }

    static class FeedBackViewHolder extends RecyclerView.ViewHolder {
        TextView orderCodeTv;
        TextView contentTv;
        TextView timeTv;
        TextView replyTv;

        FeedBackViewHolder(View view) {
            super(view);
            orderCodeTv = (TextView) view.findViewById(R.id.order_code_tv);
            contentTv = (TextView) view.findViewById(R.id.content_tv);
            timeTv = (TextView) view.findViewById(R.id.time_tv);
            replyTv = (TextView) view.findViewById(R.id.reply_tv);
        }
    }
}
