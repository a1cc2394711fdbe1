/*
 * Attaches the views of a DiscountDetailAct layout to the activity's fields, and later detaches
 * them. The constructor finds each view by id inside source and writes it straight into the
 * target's field, so those fields cannot be private. unbind nulls every field the constructor set
 * and then drops its own reference. After that the activity holds none of these views, and the
 * binder cannot be used again.
 */
package com.norsalia.shop.activitys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

/**
 * Binder for DiscountDetailAct: dates, limit, goods list, the buttons and the layouts they switch.
 */
public class DiscountDetailAct_ViewBinding<T extends DiscountDetailAct> implements Unbinder {
    /**
     * The activity whose fields were filled; it is null once unbind has run, which is what the
     * guard in unbind tests.
     */
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type; the
     * message names the field.
     */
    @UiThread
    public DiscountDetailAct_ViewBinding(T target, View source) {
        // Kept so unbind can later clear the fields of this same activity.
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
        target.limitNumTv = Utils.findRequiredViewAsType(source, R.id.limit_num_tv, "field 'limitNumTv'", TextView.class);
        target.addGoodIv = Utils.findRequiredViewAsType(source, R.id.add_good_iv, "field 'addGoodIv'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.changeBtn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'changeBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        target.discountBtn = Utils.findRequiredViewAsType(source, R.id.discount_btn, "field 'discountBtn'", Button.class);
        target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", Button.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.commitLl = Utils.findRequiredViewAsType(source, R.id.commit_ll, "field 'commitLl'", LinearLayout.class);
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        // The fields keep these views until unbind; nothing looks them up again.
        target.limitLl = Utils.findRequiredViewAsType(source, R.id.limit_ll, "field 'limitLl'", LinearLayout.class);
    }

    /**
     * A subclass that overrides unbind must call this version, or the fields set in the
     * constructor stay filled.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears exactly the set of fields the constructor filled; a view added to the constructor
        // must also be nulled here, or the activity keeps holding it.
        target.backIv = null;
        target.titleTv = null;
        target.startDate = null;
        target.endDate = null;
        target.limitNumTv = null;
        target.addGoodIv = null;
        target.mRecyclerView = null;
        target.changeBtn = null;
        target.cancelBtn = null;
        target.discountBtn = null;
        target.editBtn = null;
        target.commitBtn = null;
        target.editLayout = null;
        target.commitLl = null;
        target.emptyLl = null;
        target.contentLl = null;
        target.limitLl = null;

        // Dropping the reference marks the binder as spent, so a second unbind reaches the guard
        // and throws.
        this.target = null;
    }
}
