/*
 * Looks up the dialog's wheels, image and two text views in the source view, stores them in its
 * fields, and sends cancel and confirm clicks to the matching handlers. unbind clears every
 * reference it set.
 */
package com.norsalia.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.wheelview.widget.WheelView;
import com.xfxd.business.R;

public class SetSaleTimeDialog_ViewBinding<T extends SetSaleTimeDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view so its listener can be removed on unbind; the following field does the
   * same for the confirm view.
   */
  private View view2131690003;

  private View view2131690231;

  @UiThread
  public SetSaleTimeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required typed lookups: a missing id or a view of the wrong class fails here instead of when
    // the dialog is used.
    target.startHourWheel = Utils.findRequiredViewAsType(source, R.id.start_hour, "field 'startHourWheel'", WheelView.class);
    target.startMinuteWheel = Utils.findRequiredViewAsType(source, R.id.start_minute, "field 'startMinuteWheel'", WheelView.class);
    target.endHourWheel = Utils.findRequiredViewAsType(source, R.id.end_hour, "field 'endHourWheel'", WheelView.class);
    target.endMinuteWheel = Utils.findRequiredViewAsType(source, R.id.end_minute, "field 'endMinuteWheel'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onCancelClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131690003 = view;
    // Debounced, so a rapid second tap does not fire the handler again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.dialogBtnFg = Utils.findRequiredViewAsType(source, R.id.dialog_btn_fg, "field 'dialogBtnFg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onSureClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131690231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target becomes null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startHourWheel = null;
    target.startMinuteWheel = null;
    target.endHourWheel = null;
    target.endMinuteWheel = null;
    target.cancelTv = null;
    target.dialogBtnFg = null;
    target.sureTv = null;

    // Removes the click listeners so the dialog's handlers no longer run, then drops the view
    // references.
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131690231.setOnClickListener(null);
    view2131690231 = null;

    this.target = null;
  }
}
