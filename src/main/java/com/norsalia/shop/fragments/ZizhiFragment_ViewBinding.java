/*
 * Binds eight views from an inflated layout into fields of a ZizhiFragment and later releases
 * them. The constructor looks up each view by resource id under the source view and assigns it to
 * the matching field. unbind then nulls those same fields and drops the target. The two calls must
 * come in that order, and unbind only once, because a second call finds the target already null
 * and throws.
 */
package com.norsalia.shop.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

public class ZizhiFragment_ViewBinding<T extends ZizhiFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ZizhiFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class, and the
    // quoted field name is the text used in that error.
    target.cardState = Utils.findRequiredViewAsType(source, R.id.card_state, "field 'cardState'", TextView.class);
    target.icCardLayout = Utils.findRequiredViewAsType(source, R.id.ic_card_layout, "field 'icCardLayout'", LinearLayout.class);
    target.qualityState = Utils.findRequiredViewAsType(source, R.id.quality_state, "field 'qualityState'", TextView.class);
    target.businessCardLayout = Utils.findRequiredViewAsType(source, R.id.business_card_layout, "field 'businessCardLayout'", LinearLayout.class);
    target.qualityLayout = Utils.findRequiredViewAsType(source, R.id.quality_layout, "field 'qualityLayout'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.aduitFailReasonLl = Utils.findRequiredViewAsType(source, R.id.aduit_fail_reason_ll, "field 'aduitFailReasonLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardState = null;
    target.icCardLayout = null;
    target.qualityState = null;
    target.businessCardLayout = null;
    target.qualityLayout = null;
    target.nextBtn = null;
    target.reasonTv = null;
    target.aduitFailReasonLl = null;

    // Cleared only after every field is nulled, so the null check above also guards all eight
    // assignments.
    this.target = null;
  }
}
