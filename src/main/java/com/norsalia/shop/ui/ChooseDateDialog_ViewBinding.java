/*
 * Binds a ChooseDateDialog's four views from a source view when constructed and clears them in
 * unbind. The two button clicks are routed into the target's single onViewClicked. The binder
 * holds the target and the two clickable views from construction until unbind. unbind may run only
 * once per binder.
 */
package com.norsalia.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xfxd.business.R;

/**
 * Binder for ChooseDateDialog: the title, the weekday list, and cancel and sure, both handled by
 * onViewClicked.
 */
public class ChooseDateDialog_ViewBinding<T extends ChooseDateDialog> implements Unbinder {
    /**
     * Stays non-null from construction until unbind; unbind reads null here as the sign that the
     * bindings are already cleared.
     */
    protected T target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131690003;
    private View view2131690231;

    @UiThread
    public ChooseDateDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw an IllegalStateException quoting this description
        // when the id is absent from source.
        target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
        // The view is fetched once as a plain View so the same object can be cast into the field,
        // kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view2131690003 = view;
        // Butter Knife's debouncer ignores a second click that arrives before the main thread runs
        // again, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Cancel and sure share this handler, so onViewClicked has to tell them apart by
                // the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        view2131690231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list has no listener, so only its field needs clearing and no reference to it is
        // kept here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogTitleTv = null;
        target.cancelTv = null;
        target.sureTv = null;
        target.recyclerView = null;

        // The listeners are detached before the references are dropped; otherwise the views would
        // keep the anonymous listeners, which hold target.
        view2131690003.setOnClickListener(null);
        view2131690003 = null;
        view2131690231.setOnClickListener(null);
        view2131690231 = null;
        this.target = null;
    }
}
