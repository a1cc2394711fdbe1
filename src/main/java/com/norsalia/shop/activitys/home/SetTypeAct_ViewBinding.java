package com.norsalia.shop.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

/**
 * Binder for SetTypeAct: the title bar, the category list and the add button.
 */
public class SetTypeAct_ViewBinding<T extends SetTypeAct> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type; the
     * message names the field.
     */
    @UiThread
    public SetTypeAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
        target.addTypeBtn = Utils.findRequiredViewAsType(source, R.id.add_type_btn, "field 'addTypeBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.rightTv = null;
        target.typeRv = null;
        target.addTypeBtn = null;

        this.target = null;
    }
}
