/*
 * Binding class for SettleDetailAct. Its constructor resolves each @BindView id under source,
 * checks the view's class, and assigns it to the activity's field, including the DefineErrorLayout
 * and the SmartRefreshLayout. unbind nulls every assigned field and the stored target, after which
 * a second call throws.
 */
package com.norsalia.shop.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfxd.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

public class SettleDetailAct_ViewBinding<T extends SettleDetailAct> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  protected T target;

  @UiThread
  public SettleDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when an id is missing from the
    // layout or the view has a different class.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dateTotalTv = Utils.findRequiredViewAsType(source, R.id.date_total_tv, "field 'dateTotalTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.totalLl = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'totalLl'", LinearLayout.class);
    target.settlementRv = Utils.findRequiredViewAsType(source, R.id.settlement_rv, "field 'settlementRv'", RecyclerView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    target.dispatchTv = Utils.findRequiredViewAsType(source, R.id.dispatch_tv, "field 'dispatchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields of an activity
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any code in SettleDetailAct that reads these view fields gets null.
    target.backIv = null;
    target.titleTv = null;
    target.dateTotalTv = null;
    target.totalMoneyTv = null;
    target.totalLl = null;
    target.settlementRv = null;
    target.contentLl = null;
    target.errorLayout = null;
    target.totalAmountTv = null;
    target.springView = null;
    target.dispatchTv = null;

    this.target = null;
  }
}
