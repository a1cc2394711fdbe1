/*
 * Shows one row per order in a settlement's detail list, with the order code and amounts, and
 * passes the tapped order's bean to a registered click listener. The isShow flag is fixed at
 * construction and decides, the same way for every row, whether the dispatch column appears at
 * all. loadMore appends to the caller's list and redraws all rows.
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
import com.norsalia.shop.beans.SettleDetailResultBean;

import java.util.List;

public class SettleInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SettleDetailResultBean.ResultBean.ListBean> mSettlementBeen;
    private LayoutInflater mInflater;
    private SettleClickListener settleClickListener;
    /**
     * Compared with "1" on each bind; any other value hides the dispatch column for all rows.
     */
    private String isShow;

    public SettleInfoAdapter(Context context, List<SettleDetailResultBean.ResultBean.ListBean> settlementBeen, String isShow) {
        this.mContext = context;
        this.mSettlementBeen = settlementBeen;
        mInflater = LayoutInflater.from(mContext);
        this.isShow = isShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View settleView = mInflater.inflate(R.layout.item_settle_info, parent, false);
        return new SettleItemViewHolder(settleView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SettleItemViewHolder) {

            final SettleItemViewHolder settleItemViewHolder = (SettleItemViewHolder) holder;
            final SettleDetailResultBean.ResultBean.ListBean settlementBean = mSettlementBeen.get(position);

            if (isShow.equals("1")) {
                settleItemViewHolder.dispatchTv.setVisibility(View.VISIBLE);
                // A dispatchType of "1" shows a slash in place of freight, and "2" shows the row's
                // shop freight.
                if (settlementBean.getDispatchType().equals("1")) {
                    settleItemViewHolder.dispatchTv.setText("/");
                } else if (settlementBean.getDispatchType().equals("2")) {
                    settleItemViewHolder.dispatchTv.setText(settlementBean.getShopFreight());
                }
            } else {
                // With the flag off, the dispatch view is removed from the layout, not just
                // blanked.
                settleItemViewHolder.dispatchTv.setVisibility(View.GONE);
            }

            // The remaining amounts are shown as the bean's strings with no placeholder for empty
            // values, unlike SettleDetailAdapter.
            settleItemViewHolder.orderCode.setText(settlementBean.getOrderCode());
            settleItemViewHolder.goodsTv.setText(settlementBean.getTotalAmount());
            settleItemViewHolder.yongTv.setText(settlementBean.getCommAmount());
            settleItemViewHolder.settleTv.setText(settlementBean.getSettleAmount());
            settleItemViewHolder.discountTv.setText(settlementBean.getShopDiscount());

            // A new listener per bind keeps a recycled row tied to its current bean; the listener
            // field is read at click time, so setting it after binding also works.
            settleItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getSettleClickListener() != null) {
                        getSettleClickListener().settleClick(settlementBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mSettlementBeen != null ? mSettlementBeen.size() : 0;
    }

    public void loadMore(List<SettleDetailResultBean.ResultBean.ListBean> settlementBeen) {
        mSettlementBeen.addAll(settlementBeen);
        // Redraws every row, not only the appended ones.
        notifyDataSetChanged();
    }


    class SettleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.goods_tv)
        TextView goodsTv;
        @BindView(R.id.yong_tv)
        TextView yongTv;
        @BindView(R.id.discount_tv)
        TextView discountTv;
        @BindView(R.id.settle_tv)
        TextView settleTv;
        @BindView(R.id.dispatch_tv)
        TextView dispatchTv;

        SettleItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns null until setSettleClickListener is called, and taps are ignored until then.
     */
    public SettleClickListener getSettleClickListener() {
        return settleClickListener;
    }

    public void setSettleClickListener(SettleClickListener settleClickListener) {
        this.settleClickListener = settleClickListener;
    }

    /**
     * Callback that receives the bean of the tapped order row.
     */
    public interface SettleClickListener {
        void settleClick(SettleDetailResultBean.ResultBean.ListBean listBean);
    }
}
