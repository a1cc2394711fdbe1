package com.norsalia.shop.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.xfxd.business.R;

/**
 * Binder for FeedBackAct: the title bar, the feedback list, its pull layout and the state layout.
 */
public class FeedBackAct_ViewBinding<T extends FeedBackAct> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type; the
     * message names the field.
     */
    @UiThread
    public FeedBackAct_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.titleTv = null;
        target.springView = null;
        target.backIv = null;
        target.errorLayout = null;

        this.target = null;
    }
}
