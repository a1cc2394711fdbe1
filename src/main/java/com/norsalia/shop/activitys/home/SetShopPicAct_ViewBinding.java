/*
 * Attaches the views of a SetShopPicAct layout to the activity's fields, and later detaches them.
 * The constructor finds each view by id in source and assigns it to the target's field. unbind
 * nulls the same set of fields and then forgets the target, so a binder can unbind only once.
 */
package com.norsalia.shop.activitys.home;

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
 * Binder for SetShopPicAct: the title bar, the picture grid and the save button.
 */
public class SetShopPicAct_ViewBinding<T extends SetShopPicAct> implements Unbinder {
    /**
     * The activity being filled; it becomes null after unbind, and the guard there relies on that.
     */
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type; the
     * message names the field.
     */
    @UiThread
    public SetShopPicAct_ViewBinding(T target, View source) {
        // Kept so unbind can clear the fields of the same activity.
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        // This lookup has no type check, so any view class under title_fg is accepted and only a
        // missing id throws.
        target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
        target.shopImgLl = Utils.findRequiredViewAsType(source, R.id.shop_img_ll, "field 'shopImgLl'", LinearLayout.class);
        target.addLogoImg = Utils.findRequiredViewAsType(source, R.id.add_logo_img, "field 'addLogoImg'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    }

    /**
     * An overriding subclass must call this version so these fields are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field assigned in the constructor is nulled here; a newly bound view needs a
        // matching line, or the activity keeps a reference to it.
        target.backIv = null;
        target.backTv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.rightTv = null;
        target.titleFg = null;
        target.shopImgLl = null;
        target.addLogoImg = null;
        target.recycler = null;
        target.saveBtn = null;

        // Marks the binder as spent, so a second call hits the guard and throws.
        this.target = null;
    }
}
