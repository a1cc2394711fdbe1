/*
 * Shows a grid of sub-property tags in two modes, with an optional add cell as the last row. In
 * closed mode, tapping a tag's name toggles its selection, with at most limit tags selected. In
 * open mode, each tag shows a delete icon and tapping the tag asks the listener to rename it.
 * setData supplies the data and add, delete and change modify it, each keeping the add cell's
 * visibility in step; setData, delete and name taps keep selectCount in step. Every tag holder
 * created is kept so that open and close can switch the mode of rows already on screen.
 */
package com.norsalia.shop.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xfxd.business.R;
import com.norsalia.shop.beans.IntentPropertyBean;
import com.norsalia.shop.beans.SonPropertyResult;
import com.norsalia.shop.beans.SonPropertyResult.SonProperty;

import java.util.ArrayList;
import java.util.List;

public class SonProGridAdapter extends RecyclerView.Adapter {

    private static final int STATE_OPEN = 1;
    private static final int STATE_CLOSE = 2;

    private List<SonProperty> list;
    /**
     * Grows by one for each tag holder created and is never trimmed, so open and close reach every
     * tag holder the RecyclerView has made.
     */
    private List<ProHolder> holders = new ArrayList<>();

    /**
     * Starts closed, meaning selection mode with the delete icons hidden.
     */
    private int currentState = STATE_CLOSE;

    private int textColorSelected;
    private int textColorUnselected;

    private final int TYPE_PRO = 3;
    private final int TYPE_ADD = 4;

    private Context context;
    private OnSonProOperateListener listener;
    /**
     * The add cell hides once the list holds maxSize entries: 49 tags leave it shown, 50 hide it.
     * limit caps how many tags can be selected, 5 by default.
     */
    private int maxSize = 50;
    private int limit = 5;
    /**
     * Count of selected tags, so the limit check on a tap does not need to rescan the list.
     */
    private int selectCount = 0;
    /**
     * Starts true, so a null list still shows a lone add cell.
     */
    private boolean isShowAdd = true;
    /**
     * When set, the add cell is hidden whatever the list size. It takes effect at the next
     * setData, add or delete, because isShowAdd is only recomputed there.
     */
    private boolean isDefault = false;

    public SonProGridAdapter(Context context) {
        this.context = context;
        initResource();
    }

    private void initResource() {
        textColorSelected = ContextCompat.getColor(context, R.color.color_333333);
        textColorUnselected = ContextCompat.getColor(context, R.color.color_606060);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Stores the list as given; add, delete, change and selection taps then change it in place. A
     * null or empty list resets selectCount to zero but leaves isShowAdd as it was. Nothing is
     * notified here, so the caller has to refresh.
     */
    public void setData(List<SonProperty> list) {
        this.list = list;
        selectCount = 0; // counted afresh from the new list
        if (list != null && list.size() > 0) {
            isShowAdd = list.size() < maxSize && !isDefault;
            for (SonProperty sp : list) {
                if (sp.isSelected()) {
                    selectCount++;
                }
            }
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    /**
     * Switches the mode and updates every stored holder directly, with no rebind; rows bound later
     * pick up the mode through bind.
     */
    public void open() {
        setCurrentState(STATE_OPEN);
        for (ProHolder proHolder : holders) {
            proHolder.open();
        }
    }

    public void close() {
        setCurrentState(STATE_CLOSE);
        for (ProHolder proHolder : holders) {
            proHolder.close();
        }
    }

    /**
     * proId must not be null, because equals is called on it. Only the first matching tag is
     * removed, and removing a selected tag frees a slot under limit. An unknown id changes
     * nothing.
     */
    public void delete(String proId) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            SonPropertyResult.SonProperty sonProperty = list.get(i);
            if (proId.equals(sonProperty.getProId())) {
                index = i;
                if (sonProperty.isSelected()) {
                    selectCount--;
                }
                break;
            }
        }
        if (index != -1) {
            list.remove(index);
            isShowAdd = list.size() < maxSize && !isDefault;
            notifyDataSetChanged();
        }
    }

    /**
     * Ignored while no list has been set. Recomputes isShowAdd, so adding the 50th tag removes the
     * add cell.
     */
    public void add(SonProperty sonProperty) {
        if (list != null) {
            list.add(sonProperty);
            isShowAdd = list.size() < maxSize && !isDefault;
            notifyDataSetChanged();
        }
    }

    /**
     * A tag's list index equals its row position because the add cell, when shown, is always last,
     * so the index can be passed straight to notifyItemChanged.
     */
    public void change(String proId, String newName) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            SonPropertyResult.SonProperty sonProperty = list.get(i);
            if (proId.equals(sonProperty.getProId())) {
                sonProperty.setName(newName);
                index = i;
                break;
            }
        }
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only tag holders are recorded, since the add cell has no mode.
        if (viewType == TYPE_PRO) {
            holder = new ProHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_son_property, parent, false));
            holders.add((ProHolder) holder);
        } else {
            holder = new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pro, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A Boolean payload comes from the name-tap handler and repaints only the tag's colours,
        // skipping the listener and mode setup. An empty payload list, or any holder that is not a
        // tag, gets the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ProHolder) {
                ProHolder ph = (ProHolder) holder;
                boolean selected = (Boolean) payloads.get(0);
                if (selected) {
                    ph.proNameTv.setTextColor(textColorSelected);
                    ph.proNameTv.setBackgroundResource(R.drawable.shape_rec_selected);
                } else {
                    ph.proNameTv.setTextColor(textColorUnselected);
                    ph.proNameTv.setBackgroundResource(R.drawable.shape_rec_unselected);
                }
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ProHolder) {
            final ProHolder holder = (ProHolder) viewHolder;
            // The listeners are replaced on each bind, so they always act on the tag this row
            // currently shows.
            final SonProperty sonProperty = list.get(position);
            holder.proNameTv.setText(sonProperty.getName());
            if (sonProperty.isSelected()) {
                holder.proNameTv.setTextColor(textColorSelected);
                holder.proNameTv.setBackgroundResource(R.drawable.shape_rec_selected);
            } else {
                holder.proNameTv.setTextColor(textColorUnselected);
                holder.proNameTv.setBackgroundResource(R.drawable.shape_rec_unselected);
            }
            holder.proNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection works only in closed mode. Deselecting always succeeds, but
                    // selecting needs a free slot: with limit 5 and five tags already selected, a
                    // sixth tap changes nothing. The Boolean passed to notifyItemChanged sends the
                    // refresh down the payload path, and getAdapterPosition gives the row's
                    // current position.
                    if (currentState != STATE_OPEN) {
                        if (sonProperty.isSelected()) {
                            selectCount--;
                            sonProperty.setSelected(false);
                            notifyItemChanged(holder.getAdapterPosition(), false);
                        } else {
                            if (selectCount < limit) {
                                selectCount++;
                                sonProperty.setSelected(true);
                                notifyItemChanged(holder.getAdapterPosition(), true);
                            }
                        }
                    }
                }
            });
            holder.proDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteSonPro(sonProperty);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open mode makes the name text non-clickable, so taps on it reach this row
                    // listener, which asks for a rename.
                    if (currentState == STATE_OPEN) {
                        if (listener != null) {
                            listener.onChangeSonPro(sonProperty);
                        }
                    }
                }
            });
            // The mode is applied last so a recycled holder shows the current open or closed
            // state, and setOnClickListener above does not make the name clickable in open mode.
            holder.bind(currentState);
        } else {
            // Any holder that is not a tag is the add cell. Its tap only notifies the listener;
            // the list grows only if add is then called.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddSonPro();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 tags plus the add cell give 4 rows, while a null list gives 1 row or 0.
        if (list == null) {
            return isShowAdd ? 1 : 0;
        } else {
            return isShowAdd ? list.size() + 1 : list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When shown, the add cell takes the last position; with 4 rows, position 3 is TYPE_ADD.
        if (isShowAdd && position == (getItemCount() - 1)) {
            return TYPE_ADD;
        } else {
            return TYPE_PRO;
        }
    }

    /**
     * Copies only the names of the selected tags, in list order, into new beans. The result is
     * empty when there is no list or nothing is selected.
     */
    public ArrayList<IntentPropertyBean> getSelectItems() {
        ArrayList<IntentPropertyBean> pros = new ArrayList<>();
        if (list != null) {
            for (SonProperty sp : list) {
                if (sp.isSelected()) {
                    IntentPropertyBean b = new IntentPropertyBean();
                    b.setName(sp.getName());
                    pros.add(b);
                }
            }
        }
        return pros;
    }

    static class ProHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_name_tv)
        TextView proNameTv;
        @BindView(R.id.pro_delete_iv)
        ImageView proDeleteIv;

        ProHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(int currentState) {
            if (currentState == STATE_OPEN) {
                open();
            } else {
                close();
            }
        }

        /**
         * Shows the delete icon and makes the name non-clickable, so taps reach the row instead of
         * toggling selection.
         */
        void open() {
            proDeleteIv.setVisibility(View.VISIBLE);
            proNameTv.setClickable(false);
        }

        /**
         * INVISIBLE hides the delete icon but keeps its space, so the tag keeps its size between
         * modes; the name becomes clickable again for selection.
         */
        void close() {
            proDeleteIv.setVisibility(View.INVISIBLE);
            proNameTv.setClickable(true);
        }
    }

    private static class AddHolder extends RecyclerView.ViewHolder {
        AddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener may stay null; each click handler checks it before calling.
     */
    public void setListener(OnSonProOperateListener listener) {
        this.listener = listener;
    }

    public interface OnSonProOperateListener {
        void onDeleteSonPro(SonProperty sonProperty);

        void onChangeSonPro(SonProperty sonProperty);

        void onAddSonPro();

        void onShouldClearOriginal();
    }
}
