/*
 * Connects a DiscountEditDialog to its inflated layout. The constructor finds each required view
 * by id, casts it into the target's fields, and routes cancel and sure clicks to onViewClicked.
 * unbind reverses this by clearing the fields and click listeners, and it can run only once.
 */
package com.norsalia.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xfxd.business.R;

public class DiscountEditDialog_ViewBinding<T extends DiscountEditDialog> implements Unbinder {
    protected T target;

    /**
     * These fields keep the cancel and sure views so that unbind can remove their listeners after
     * the target's fields are cleared.
     */
    private View view2131690003;
    private View view2131690231;

    @UiThread
    public DiscountEditDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in the error message.
        target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view2131690003 = view;
        // DebouncingOnClickListener blocks further clicks until its posted re-enable runs, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        target.dialogBtnFg = Utils.findRequiredViewAsType(source, R.id.dialog_btn_fg, "field 'dialogBtnFg'", ImageView.class);
        target.dialogContentEt = Utils.findRequiredViewAsType(source, R.id.dialog_content_et, "field 'dialogContentEt'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogTitleTv = null;
        target.cancelTv = null;
        target.sureTv = null;
        target.dialogBtnFg = null;
        target.dialogContentEt = null;

        view2131690003.setOnClickListener(null);
        view2131690003 = null;
        view2131690231.setOnClickListener(null);
        view2131690231 = null;
        this.target = null;
    }
}
