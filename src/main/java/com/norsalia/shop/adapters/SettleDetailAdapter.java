/*
 * Shows one row per settlement period, with a header of dates, order count and actual amount, and
 * a collapsible section listing the amounts behind that total. Each bind inflates a fresh
 * breakdown view, fills it from the bean with placeholders for empty values, and swaps it into the
 * row's expandable section. Tapping the header toggles the section, and the state listener then
 * changes the arrow. It shares the item_settle layout with SettleAdapter, hiding the year label
 * that list uses.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.ExpandableLinearLayout;
import com.xfxd.business.R;
import com.norsalia.shop.beans.SettlementResult;

import java.util.List;

public class SettleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SettlementResult.ResultBean.SettlementBean> mSettlementBeen;
    private LayoutInflater mInflater;

    public SettleDetailAdapter(Context context, List<SettlementResult.ResultBean.SettlementBean> settlementBeen) {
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
            SettlementResult.ResultBean.SettlementBean settlementBean = mSettlementBeen.get(position);
            String orderNum;
            // An empty or null order quantity shows as 0 orders instead of a blank.
            if (TextUtils.isEmpty(settlementBean.getOrderQuantity())) {
                orderNum = "0";
            } else {
                orderNum = settlementBean.getOrderQuantity();
            }
            // The header reads start year, then start and end times in brackets, then the order
            // count between fixed words; for example start year Y, times A and B and quantity 3
            // give Y(A-B), then three spaces and 3 wrapped in the fixed words.
            settleItemViewHolder.dateTotalTv.setText(settlementBean.getStartYear() + "(" + settlementBean.getStartTime() + "-" + settlementBean.getEndTime() + ")" + "   共" + orderNum + "单");
            // The header total puts actualAmount after the currency string and falls back to 0.0
            // when empty, while the breakdown below shows -- for the same empty value.
            settleItemViewHolder.totalMoneyTv.setText(mContext.getString(R.string.rmb_str) + (TextUtils.isEmpty(settlementBean.getActualAmount()) ? "0.0" : settlementBean.getActualAmount()));

            // A new breakdown view is inflated on every bind, so it never carries values from a
            // previous period.
            View settleDetailView = mInflater.inflate(R.layout.item_settle_detail, null);
            TextView totalAmountTv = (TextView) settleDetailView.findViewById(R.id.total_amount_tv);
            TextView dispatchMoneyTv = (TextView) settleDetailView.findViewById(R.id.dispatch_money_tv);
            TextView ptbtTv = (TextView) settleDetailView.findViewById(R.id.ptbt_tv);
            TextView yjjeTv = (TextView) settleDetailView.findViewById(R.id.yjje_tv);
            TextView tkjeTv = (TextView) settleDetailView.findViewById(R.id.tkje_tv);
            TextView jsjeTv = (TextView) settleDetailView.findViewById(R.id.jsje_tv);
            TextView sjdkjeTv = (TextView) settleDetailView.findViewById(R.id.sjdkje_tv);
            TextView reasonTv = (TextView) settleDetailView.findViewById(R.id.reason_tv);
            LinearLayout reasonLl = (LinearLayout) settleDetailView.findViewById(R.id.reason_ll);

            // Every empty amount shows as -- rather than a blank or 0.
            totalAmountTv.setText(TextUtils.isEmpty(settlementBean.getTotalAmount()) ? "--" : settlementBean.getTotalAmount());
            dispatchMoneyTv.setText(TextUtils.isEmpty(settlementBean.getShopFreight())?"--":settlementBean.getShopFreight());
            ptbtTv.setText(TextUtils.isEmpty(settlementBean.getPlatformDiscount())?"--":settlementBean.getPlatformDiscount());
            // Commission and refund get a leading minus sign, so an empty value shows as -
            // followed by --.
            yjjeTv.setText("-"+(TextUtils.isEmpty(settlementBean.getCommAmount())?"--":settlementBean.getCommAmount()));
            tkjeTv.setText("-"+(TextUtils.isEmpty(settlementBean.getRefundAmount())?"--":settlementBean.getRefundAmount()));
            jsjeTv.setText(TextUtils.isEmpty(settlementBean.getSettleAmount())?"--":settlementBean.getSettleAmount());
            sjdkjeTv.setText(TextUtils.isEmpty(settlementBean.getActualAmount())?"--":settlementBean.getActualAmount());

            // The reason row shows only when a bill description exists, with a fixed label before
            // it.
            if(!TextUtils.isEmpty(settlementBean.getBillDescription())){
                reasonLl.setVisibility(View.VISIBLE);
                reasonTv.setText("原因："+settlementBean.getBillDescription());
            }else{
                reasonLl.setVisibility(View.GONE);
            }

            settleDetailView.findViewById(R.id.bill_rows_ll).setVisibility(View.GONE); // the year list's rows
            settleItemViewHolder.infoLl.removeAllViews(); // a recycled row drops its old period's breakdown
            settleItemViewHolder.infoLl.addItem(settleDetailView);

            // Set on each bind so that the arrow follows this row's section: ic_arrow_d when
            // expanded, ic_arrow_r when collapsed.
            settleItemViewHolder.infoLl.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean isExpanded) {
                    if (isExpanded) {
                        settleItemViewHolder.arrowImg.setImageResource(R.drawable.ic_arrow_d);
                    } else {
                        settleItemViewHolder.arrowImg.setImageResource(R.drawable.ic_arrow_r);
                    }
                }
            });

            // Tapping the header toggles the section, which fires the state listener above and
            // updates the arrow.
            settleItemViewHolder.totalLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    settleItemViewHolder.infoLl.toggle();

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mSettlementBeen != null ? mSettlementBeen.size() : 0;
    }

    /**
     * Appends to the list given to the constructor and redraws all rows.
     */
    public void loadMore(List<SettlementResult.ResultBean.SettlementBean> settlementBeen) {
        mSettlementBeen.addAll(settlementBeen);
        notifyDataSetChanged();
    }


    class SettleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_total_tv)
        TextView dateTotalTv;
        @BindView(R.id.total_money_tv)
        TextView totalMoneyTv;
        @BindView(R.id.arrow_img)
        ImageView arrowImg;
        @BindView(R.id.total_ll)
        LinearLayout totalLl;
        @BindView(R.id.info_ll)
        ExpandableLinearLayout infoLl;

        SettleItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.findViewById(R.id.year_tv).setVisibility(View.GONE); // the year list's header
        }
    }
}
