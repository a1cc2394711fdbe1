/*
 * Shows settlement bills as RecyclerView rows. Each row's header shows the bill's cycle and order
 * count, and its info area gets a freshly inflated amounts panel on every bind. The panel formats
 * each amount, shows the delivery-fee line only for a positive fee, and lets the user expand or
 * collapse the bill description. Tapping the header or the panel's click area opens
 * SettleDetailAct for that bill's id. loadMore appends bills to the same list and redraws all
 * rows.
 */
package com.norsalia.shop.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.xfxd.business.R;
import com.norsalia.shop.activitys.home.SettleDetailAct;
import com.norsalia.shop.beans.BillBean;

import java.util.List;

/**
 * Has a single view type: onCreateViewHolder only ever returns SettleItemViewHolder, so the
 * instanceof check in onBindViewHolder passes for every holder made here.
 */
public class SettleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is stored as given rather than copied, so loadMore adds to that same list
     * object.
     */
    private List<BillBean> mSettlementBeen;
    private LayoutInflater mInflater;

    public SettleListAdapter(Context context, List<BillBean> settlementBeen) {
        this.mContext = context;
        this.mSettlementBeen = settlementBeen;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View settleView = mInflater.inflate(R.layout.item_settle_list, parent, false);
        return new SettleItemViewHolder(settleView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SettleItemViewHolder) {
            final SettleItemViewHolder settleItemViewHolder = (SettleItemViewHolder) holder;
            // Kept final so the anonymous click listeners below can read this row's bill.
            final BillBean settlementBean = mSettlementBeen.get(position);
            settleItemViewHolder.dateTotalTv.setText(settlementBean.getCycle());//结算账期
            settleItemViewHolder.totalNumTv.setText("共" + settlementBean.getOrderQuantity() + "单");//结算单数
            // A new panel with no parent is inflated on each bind, so nothing from a previously
            // shown bill survives in it. Its views are looked up here instead of being bound to
            // the holder.
            View settleDetailView = mInflater.inflate(R.layout.item_settle_detail, null);
            TextView totalAmountTv = (TextView) settleDetailView.findViewById(R.id.total_amount_tv);
            TextView commonMoneyTv = (TextView) settleDetailView.findViewById(R.id.common_money_tv);
            TextView discountTv = (TextView) settleDetailView.findViewById(R.id.discount_tv);
            TextView shopDispatchTv = (TextView) settleDetailView.findViewById(R.id.shop_freight_tv);
            TextView jsjeTv = (TextView) settleDetailView.findViewById(R.id.jsje_tv);
            final TextView closeTv = (TextView) settleDetailView.findViewById(R.id.close_tv);
            final TextView reasonTv = (TextView) settleDetailView.findViewById(R.id.reason_tv);
            TextView sjdkjeTv = (TextView) settleDetailView.findViewById(R.id.sjdkje_tv);
            final ImageView arrowIv = (ImageView) settleDetailView.findViewById(R.id.arrow_iv);
            LinearLayout shopFreightLl = (LinearLayout) settleDetailView.findViewById(R.id.shop_freight_ll);
            LinearLayout clickLl = (LinearLayout) settleDetailView.findViewById(R.id.click_ll);
            // An amount that is null or empty shows as "--"; otherwise it gets a ¥ sign. For
            // example, a total of "120.50" becomes "+¥120.50" and a missing total becomes "+--". A
            // plus marks a credit and a minus marks a deduction.
            totalAmountTv.setText("+" + (TextUtils.isEmpty(settlementBean.getTotalAmount()) ? "--" : ("¥" + settlementBean.getTotalAmount()))); // 总额
            commonMoneyTv.setText("-" + (TextUtils.isEmpty(settlementBean.getCommAmount()) ? "--" : ("¥" + settlementBean.getCommAmount()))); //平台佣金
            discountTv.setText("-" + (TextUtils.isEmpty(settlementBean.getShopDiscount()) ? "--" : ("¥" + settlementBean.getShopDiscount()))); //商家优惠
            // The settlement total carries no sign, and the actual payout keeps its label inside
            // the same text.
            jsjeTv.setText(TextUtils.isEmpty(settlementBean.getSettleAmount()) ? "--" : ("¥" + settlementBean.getSettleAmount())); //结算总额
            sjdkjeTv.setText(TextUtils.isEmpty(settlementBean.getActualAmount()) ? ("实际打款金额--") : ("实际打款金额" + "¥" + settlementBean.getActualAmount())); //实际打款金额
            // The fee row shows only for a non-empty value that parses above zero, so "0" or
            // "0.00" hides it just like a missing value. Text that is not a number makes
            // Float.parseFloat throw NumberFormatException.
            if (!TextUtils.isEmpty(settlementBean.getShopFreight())){
                if (Float.parseFloat(settlementBean.getShopFreight())>0){
                    shopFreightLl.setVisibility(View.VISIBLE);
                    shopDispatchTv.setText("+" + ("¥" + settlementBean.getShopFreight())); //配送费
                }else {
                    shopFreightLl.setVisibility(View.GONE);
                }
            }else {
                shopFreightLl.setVisibility(View.GONE);
            }
            // With a description, the text is set and the toggle and arrow are shown; without one,
            // all three are hidden and the panel has no reason section.
            if (!TextUtils.isEmpty(settlementBean.getBillDescription())){//查看原因
                reasonTv.setText(settlementBean.getBillDescription());
                closeTv.setVisibility(View.VISIBLE);
                arrowIv.setVisibility(View.VISIBLE);
            }else {
                closeTv.setVisibility(View.GONE);
                reasonTv.setVisibility(View.GONE);
                arrowIv.setVisibility(View.GONE);
            }
            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reason's own visibility serves as the toggle state. From hidden, it is
                    // shown, the arrow turns from 0 to 180 degrees and the label switches to the
                    // collapse wording; from shown, each step is reversed and the arrow goes from
                    // -180 back to 0.
                    if (reasonTv.getVisibility()==View.GONE){
                        reasonTv.setVisibility(View.VISIBLE);
                        ObjectAnimator.ofFloat(arrowIv, "rotation", 0f, 180f).start();
                        closeTv.setText("收起原因");
                    }else {
                        reasonTv.setVisibility(View.GONE);
                        ObjectAnimator.ofFloat(arrowIv, "rotation", -180f, 0f).start();
                        closeTv.setText("查看原因");
                    }
                }
            });
            settleDetailView.findViewById(R.id.period_rows_ll).setVisibility(View.GONE); // the period list's rows
            settleItemViewHolder.infoLl.removeAllViews(); // a rebound row drops its old amounts
            settleItemViewHolder.infoLl.addView(settleDetailView);

            // The header and the panel's click area do the same thing: each starts SettleDetailAct
            // with the bill id under the key "billId". No new-task flag is added, so mContext
            // needs to be an Activity context.
            settleItemViewHolder.totalLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("billId", settlementBean.getBillId());
                    Intent intent = new Intent(mContext, SettleDetailAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            clickLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("billId", settlementBean.getBillId());
                    Intent intent = new Intent(mContext, SettleDetailAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mSettlementBeen == null ? 0 : mSettlementBeen.size();
    }

    /**
     * Binds the header views through ButterKnife. infoLl is only a container for the panel that
     * onBindViewHolder adds.
     */
    class SettleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_total_tv)
        TextView dateTotalTv;
        @BindView(R.id.total_num_tv)
        TextView totalNumTv;
        @BindView(R.id.arrow_img)
        ImageView arrowImg;
        @BindView(R.id.total_ll)
        LinearLayout totalLl;
        @BindView(R.id.info_ll)
        LinearLayout infoLl;

        SettleItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends to the stored list, so that list must not be null here. It then redraws every row,
     * which inflates a new panel for each visible row.
     */
    public void loadMore(List<BillBean> settlementBeen) {
        mSettlementBeen.addAll(settlementBeen);
        notifyDataSetChanged();
    }
}
