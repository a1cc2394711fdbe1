/*
 * Shows a list of check-record beans in a RecyclerView, one row per bean, and hands the tapped
 * bean to a registered listener. The constructor keeps the caller's list itself, so loadMore
 * appends to that same list and then redraws everything. The context is taken from the parent when
 * a row is created, so binding relies on onCreateViewHolder having run first.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xfxd.business.R;
import com.norsalia.shop.beans.CheckRecordsResult;

import java.util.List;

public class RecordsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CheckRecordsResult.ResultBean.RecordListBean> mRecordListBeen;
    private OnItemClickListener onItemClickListener = null;

    public RecordsListAdapter(List<CheckRecordsResult.ResultBean.RecordListBean> recordListBeen) {
        this.mRecordListBeen = recordListBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept here because the price text in onBindViewHolder needs a context to read the
        // currency string.
        mContext = parent.getContext();
        View recordView = LayoutInflater.from(mContext).inflate(R.layout.item_record_view, parent, false);
        return new RecordListViewHolder(recordView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecordListViewHolder) {
            final RecordListViewHolder recordListViewHolder = (RecordListViewHolder) holder;
            final CheckRecordsResult.ResultBean.RecordListBean recordListBean = mRecordListBeen.get(position);
            recordListViewHolder.goodsnameTv.setText(recordListBean.getGoodsName());
            // The date text is a fixed label, then the check time, then a trailing marker.
            recordListViewHolder.checkdataTv.setText("核销日期：" + recordListBean.getCheckTime() + " >");
            recordListViewHolder.goodspriceTv.setText(mContext.getString(R.string.rmb_str) + recordListBean.getPrice());

            // Only the exact string "1" picks the first label; any other value, including null,
            // shows the second.
            recordListViewHolder.grouptypeTv.setText("1".equals(recordListBean.getGoodsType()) ? "团购券" : "代金券");

            // A fresh listener is set on each bind so that a recycled row reports its current
            // bean; the listener field is read at click time, so one set after binding still
            // works.
            recordListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onClick(recordListBean);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mRecordListBeen != null ? mRecordListBeen.size() : 0;
    }

    public void loadMore(List<CheckRecordsResult.ResultBean.RecordListBean> recordListBeen) {
        mRecordListBeen.addAll(recordListBeen);
        // Redraws the whole list, not just the appended range.
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(CheckRecordsResult.ResultBean.RecordListBean recordListBean);
    }

    class RecordListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsname_tv)
        TextView goodsnameTv;
        @BindView(R.id.checkdata_tv)
        TextView checkdataTv;
        @BindView(R.id.goodsprice_tv)
        TextView goodspriceTv;
        @BindView(R.id.grouptype_tv)
        TextView grouptypeTv;
        @BindView(R.id.isCheck_tv)
        TextView isCheck_tv;

        RecordListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
