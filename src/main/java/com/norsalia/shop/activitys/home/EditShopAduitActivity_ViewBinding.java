package com.norsalia.shop.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

/**
 * Binder for EditShopAduitActivity: the title bar.
 */
public class EditShopAduitActivity_ViewBinding<T extends EditShopAduitActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type; the
     * message names the field.
     */
    @UiThread
    public EditShopAduitActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;

        this.target = null;
    }
}
