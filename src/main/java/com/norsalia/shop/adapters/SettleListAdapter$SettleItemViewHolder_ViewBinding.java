/*
 * Connects a settlement row holder to its layout. The constructor looks up the five header and
 * container views by id in the row view and stores them in the holder's fields. unbind later sets
 * those same fields to null, and it may run only once per binding.
 */
package com.norsalia.shop.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

public class SettleListAdapter$SettleItemViewHolder_ViewBinding<T extends SettleListAdapter.SettleItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SettleListAdapter$SettleItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another widget class,
    // so the layout must keep these ids and types.
    target.dateTotalTv = Utils.findRequiredViewAsType(source, R.id.date_total_tv, "field 'dateTotalTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.totalLl = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'totalLl'", LinearLayout.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTotalTv = null;
    target.totalNumTv = null;
    target.arrowImg = null;
    target.totalLl = null;
    target.infoLl = null;

    this.target = null;
  }
}
