/*
 * Shows one row per year bean, each with a year label and a nested list of that year's bills drawn
 * by SettleListAdapter. It shares the item_settle layout with SettleDetailAdapter and hides the
 * part that belongs to that other list. Each bind gives the nested list a new layout manager and a
 * new adapter over the bean's bill list. loadMore appends to the list passed in and redraws every
 * row.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xfxd.business.R;
import com.norsalia.shop.beans.BillBean;
import com.norsalia.shop.beans.SettleYearBean;
import com.norsalia.shop.ui.ItemDecoration;

import java.util.List;

public class SettleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SettleYearBean> mSettlementBeen;
    private LayoutInflater mInflater;

    /**
     * Holds only the nested adapter made by the latest bind; earlier rows keep their own.
     */
    private SettleListAdapter settleListAdapter = null;

    public SettleAdapter(Context context, List<SettleYearBean> settlementBeen) {
        this.mContext = context;
        this.mSettlementBeen = settlementBeen;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View settleView = mInflater.inflate(R.layout.item_settle, parent, false);
        return new SettleItemViewHolder(settleView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SettleItemViewHolder) {
            final SettleItemViewHolder settleItemViewHolder = (SettleItemViewHolder) holder;
            final SettleYearBean settlementBean = mSettlementBeen.get(position);
            // The year value is followed by a fixed suffix character.
            settleItemViewHolder.dateTv.setText(settlementBean.getYear() + "年");

            List<BillBean> billList = settlementBean.getBillList();

            // Replacing the manager and adapter on each bind makes a recycled row show the new
            // year's bills instead of the old ones.
            settleItemViewHolder.settleRv.setLayoutManager(new LinearLayoutManager(mContext));
            settleListAdapter = new SettleListAdapter(mContext, billList);
            settleItemViewHolder.settleRv.setAdapter(settleListAdapter);

        }
    }

    @Override
    public int getItemCount() {
        return mSettlementBeen != null ? mSettlementBeen.size() : 0;
    }

    public void loadMore(List<SettleYearBean> settlementBeen) {
        mSettlementBeen.addAll(settlementBeen);
        notifyDataSetChanged();
    }


    class SettleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.year_tv)
        TextView dateTv;
        @BindView(R.id.settlement_rv)
        RecyclerView settleRv;

        /**
         * The holder reads the outer adapter's context, set in its constructor, to get the divider
         * colour.
         */
        SettleItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.findViewById(R.id.total_ll).setVisibility(View.GONE); // the period list's header
            settleRv.addItemDecoration(new ItemDecoration(1, ContextCompat.getColor(mContext, R.color.color_f2f2f2), 15)); // once a row, not on every bind
        }
    }
}
