/*
 * Shows the shop's pictures in a grid, one cell per LocalMedia, plus a trailing add cell, so the
 * count is always the list size plus one. getItemViewType splits the two kinds by position.
 * onCreateViewHolder wires each kind once: the add cell goes to the add listener, and picture
 * cells go to the delete and item listeners. onBindViewHolder only loads pictures.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xfxd.business.R;
import com.norsalia.shop.beans.LocalMedia;
import com.norsalia.shop.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the shop's pictures, each with a delete mark, followed by one add cell.
 */
public class ShopImageAdapter extends RecyclerView.Adapter<ShopImageAdapter.ImgViewHolder> {
    /**
     * View types: pictures and the add cell never share holders, so each kind's setup in
     * onCreateViewHolder holds for the holder's whole life.
     */
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so before setList the grid holds just the add cell.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * Given at construction; may be null, in which case tapping the add cell does nothing.
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private delImgClickListener mDelImgClickListener;
    private OnItemClickListener mOnItemClickListener;

    public ShopImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list; the caller notifies after changing it.
     */
    public void setList(List<LocalMedia> list) {
        this.mList = list;
    }

    public void setDelImgClickListener(delImgClickListener delImgClickListener) {
        this.mDelImgClickListener = delImgClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell has its own type, so a picture cell (perhaps still loading) never becomes it.
        return position < mList.size() ? TYPE_PICTURE : TYPE_ADD;
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ImgViewHolder holder = new ImgViewHolder(mInflater.inflate(R.layout.item_shop_img, parent, false));
        // The add cell gets its fixed icon, no delete mark and the add listener here, once;
        // onBindViewHolder leaves it untouched.
        if (viewType == TYPE_ADD) {
            holder.picIv.setImageResource(R.drawable.ic_add_pic);
            holder.delIv.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return holder;
        }
        // Positions are read at click time, so they stay right after a picture is removed.
        holder.delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = holder.getAdapterPosition();
                if (mDelImgClickListener != null) {
                    mDelImgClickListener.delImgClick(mList.get(index), index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Passes the whole list along with the position, not just the tapped picture.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), mList);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, int position) {
        // The add cell's position equals the list size, so it is skipped here; its content was set
        // at creation.
        if (getItemViewType(position) == TYPE_PICTURE) {
            // A reused cell must not keep showing the picture it held before while this one loads.
            holder.picIv.setImageResource(R.drawable.ic_placeholder);
            // Tools.getPngUrl turns the stored path into the URL that is loaded into the cell.
            Tools.loadImg(mContext, Tools.getPngUrl(mList.get(position).getPath()), holder.picIv);
        }
    }

    @Override
    public int getItemCount() {
        // Example: three pictures give four cells, positions 0 to 2 are pictures and 3 is the add
        // cell; an empty list gives just the add cell.
        return mList.size() + 1;
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder {
        ImageView picIv;
        ImageView delIv;

        ImgViewHolder(View view) {
            super(view);
            picIv = (ImageView) view.findViewById(R.id.pic_iv);
            delIv = (ImageView) view.findViewById(R.id.del_iv);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface delImgClickListener {
        void delImgClick(LocalMedia localMedia, int index);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemClick(int position, List<LocalMedia> imgs);
    }
}
