/*
 * Flattens categories and their goods into one row list when the adapter is built. Each row's
 * header or goods layout is chosen by the runtime type of its element. Edits are written straight
 * into the GoodsBean objects the caller passed in, and each edit sends DISCOUNT_CHANGED to the
 * handler. rows is built once, so goods added to or removed from typeBeans later appear only if a
 * new adapter is created. The handler must be non-null whenever mode is not 1.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.beans.DiscountTypeBean;
import com.norsalia.shop.beans.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of a discount activity by category: a header row per category, then its goods. Modes 0 and
 * 2 let each good's discount be edited; mode 1 only shows it.
 */
public class DiscountActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GOODS = 1;
    /**
     * Message sent to the screen after a discount changed.
     */
    public static final int DISCOUNT_CHANGED = 8;

    private Context mContext;
    private LayoutInflater mInflater;
    private Handler mHandler;
    /**
     * Only the value 1 is read-only; any other value, not just 0 or 2, makes discounts editable.
     */
    private int mode;
    /**
     * Categories and goods in display order (DiscountTypeBean or GoodsBean).
     */
    private List<Object> rows = new ArrayList<>();

    public DiscountActivityAdapter(Context context, List<DiscountTypeBean> typeBeans, Handler handler, int mode) {
        this.mContext = context;
        this.mHandler = handler;
        this.mode = mode;
        mInflater = LayoutInflater.from(mContext);
        // Categories A (goods g1, g2) and B (goods g3) give rows [A, g1, g2, B, g3], five items; a
        // category with no goods still gets its header row.
        for (DiscountTypeBean typeBean : typeBeans) {
            rows.add(typeBean);
            rows.addAll(typeBean.getGoodsList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row's kind comes from the class of its element, so rows may hold only these two types.
        return rows.get(position) instanceof DiscountTypeBean ? TYPE_HEADER : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new TypeViewHolder(mInflater.inflate(R.layout.item_discount_type, parent, false));
        }
        return new GoodsViewHolder(mInflater.inflate(R.layout.item_discount_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class mirrors getItemViewType, so the casts below match the element at this
        // position.
        if (holder instanceof TypeViewHolder) {
            ((TypeViewHolder) holder).typeNameTv.setText(((DiscountTypeBean) rows.get(position)).getTypeName());
            return;
        }
        GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
        GoodsBean goodsBean = (GoodsBean) rows.get(position);
        goodsHolder.goodsNameTv.setText(goodsBean.getGoodsName());
        goodsHolder.goodsPriceTv.setText(mContext.getString(R.string.rmb_str) + goodsBean.getGoodsPrice());
        // Detach the row from the good it showed before, so setting the text stores nothing and a
        // recycled row never writes into another good.
        goodsHolder.goodsBean = null;
        // This setText fires afterTextChanged, but with goodsBean null the watcher neither stores
        // the text nor sends DISCOUNT_CHANGED.
        goodsHolder.discountEt.setText(goodsBean.getDiscountAmount());
        // In mode 1 the field is disabled, so no user edit can occur.
        goodsHolder.discountEt.setEnabled(mode != 1);
        if (mode != 1) {
            // Attached only after setText, so only changes made after binding are written back.
            goodsHolder.goodsBean = goodsBean;
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView typeNameTv;

        TypeViewHolder(View view) {
            super(view);
            typeNameTv = (TextView) view.findViewById(R.id.type_name_tv);
        }
    }

    /**
     * Not static, so the watcher can reach the adapter's mHandler.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView goodsNameTv;
        TextView goodsPriceTv;
        EditText discountEt;
        /**
         * The good an edit is stored in; null while binding and in mode 1.
         */
        GoodsBean goodsBean;

        GoodsViewHolder(View view) {
            super(view);
            goodsNameTv = (TextView) view.findViewById(R.id.goods_name_tv);
            goodsPriceTv = (TextView) view.findViewById(R.id.goods_price_tv);
            discountEt = (EditText) view.findViewById(R.id.discount_et);
            // Added once per holder here in the constructor, so recycling a row never stacks extra
            // watchers.
            discountEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (goodsBean != null) {
                        // The raw text is stored without parsing; clearing the field stores an
                        // empty string.
                        goodsBean.setDiscountAmount(s.toString());
                        // One message per text change, so typing "12" sends two messages.
                        mHandler.sendEmptyMessage(DISCOUNT_CHANGED);
                    }
                }
            });
        }
    }
}
