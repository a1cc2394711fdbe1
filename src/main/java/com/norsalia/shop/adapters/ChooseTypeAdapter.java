/*
 * Lists goods categories in a RecyclerView and reports taps to a listener; it never moves the
 * selection itself. The screen must call setSelectedPosition to move the check mark, which redraws
 * every row. With showCheck false, no mark appears whatever the selection. The list passed in is
 * used directly, so later changes to it need a notify call from outside.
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
import com.norsalia.shop.beans.GoodsTypeBean;

import java.util.List;

/**
 * Goods categories to choose from; the selected row shows a check mark when showCheck is set.
 */
public class ChooseTypeAdapter extends RecyclerView.Adapter<ChooseTypeAdapter.TypeViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private boolean showCheck;
    private List<GoodsTypeBean> mTypeBeans;
    /**
     * -1 matches no row, so no mark shows until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private TypeListClickListener typeListClickListener;

    public ChooseTypeAdapter(Context context, boolean showCheck, List<GoodsTypeBean> typeBeans) {
        this.mContext = context;
        this.showCheck = showCheck;
        this.mTypeBeans = typeBeans;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows clears the old mark as well as drawing the new one.
        notifyDataSetChanged();
    }

    public void setTypeListClickListener(TypeListClickListener typeListClickListener) {
        this.typeListClickListener = typeListClickListener;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TypeViewHolder holder = new TypeViewHolder(mInflater.inflate(R.layout.item_choose_type, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than bind time, so it stays right after
                // rows move.
                int pos = holder.getAdapterPosition();
                // Taps made before a listener is set are ignored.
                if (typeListClickListener != null) {
                    typeListClickListener.onClick(mTypeBeans.get(pos), pos);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        holder.typeNameTv.setText(mTypeBeans.get(position).getName());
        // With showCheck true and selectedPosition 2, only row 2 shows the mark; GONE also frees
        // that space in the other rows.
        holder.typeCheckIv.setVisibility(showCheck && position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mTypeBeans != null ? mTypeBeans.size() : 0;
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView typeNameTv;
        ImageView typeCheckIv;

        TypeViewHolder(View view) {
            super(view);
            typeNameTv = (TextView) view.findViewById(R.id.type_name_tv);
            typeCheckIv = (ImageView) view.findViewById(R.id.type_check_iv);
        }
    }

    /**
     * Receives the tapped category together with its adapter position.
     */
    public interface TypeListClickListener {
        void onClick(GoodsTypeBean data, int pos);
    }
}
