/*
 * Lists goods categories for editing, each row showing its name with a delete mark and a drag
 * handle. Listeners are attached once per holder in onCreateViewHolder. They forward delete taps,
 * handle touches and row taps to the one TypeTouchListener set by setTypeTouchListener; with none
 * set, the events do nothing. Binding only sets the name, so the caller's changes to its list show
 * once it notifies.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.beans.GoodsTypeBean;

import java.util.List;

/**
 * Editable goods categories: each row has a delete mark, the name and a drag handle. The list is
 * the caller's own, which adds, removes and swaps its items and notifies this adapter.
 */
public class SetTypeAdapter extends RecyclerView.Adapter<SetTypeAdapter.TypeViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GoodsTypeBean> mTypeBeans;
    /**
     * May stay null; each event checks it before calling.
     */
    private TypeTouchListener typeTouchListener;

    public SetTypeAdapter(Context context, List<GoodsTypeBean> typeBeans) {
        this.mContext = context;
        this.mTypeBeans = typeBeans;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setTypeTouchListener(TypeTouchListener typeTouchListener) {
        this.typeTouchListener = typeTouchListener;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners go here rather than in onBindViewHolder so each holder gets them once, not
        // again on every rebind.
        final TypeViewHolder holder = new TypeViewHolder(mInflater.inflate(R.layout.item_set_type, parent, false));
        // Positions are read at event time, so they stay right after rows move or go away.
        holder.typeDelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeTouchListener != null) {
                    typeTouchListener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
        holder.typeMoveIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touching the handle starts the drag; ItemTouchHelper takes the following moves.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && typeTouchListener != null) {
                    typeTouchListener.onMoveImgTouch(holder);
                }
                // Returning false leaves the touch unconsumed, so the handle view still gets its
                // own handling of the event.
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeTouchListener != null) {
                    typeTouchListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        // Only the name is bound; delete, drag and click behaviour lives in the listeners set at
        // creation.
        holder.typeNameTv.setText(mTypeBeans.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mTypeBeans != null ? mTypeBeans.size() : 0;
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        ImageView typeDelIv;
        TextView typeNameTv;
        ImageView typeMoveIv;

        TypeViewHolder(View view) {
            super(view);
            typeDelIv = (ImageView) view.findViewById(R.id.type_del_iv);
            typeNameTv = (TextView) view.findViewById(R.id.type_name_tv);
            typeMoveIv = (ImageView) view.findViewById(R.id.type_move_iv);
        }
    }

    /**
     * Delete and row taps pass the position the holder had when tapped; handle touches pass the
     * holder itself, which a drag such as ItemTouchHelper.startDrag needs.
     */
    public interface TypeTouchListener {
        void onDeleteClick(int position);

        void onMoveImgTouch(RecyclerView.ViewHolder holder);

        void onItemClick(int position);
    }
}
