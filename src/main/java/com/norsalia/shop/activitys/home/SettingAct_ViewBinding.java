/*
 * Binding class that ButterKnife uses for SettingAct. The constructor looks up each view by id
 * under source and stores it in the matching package-visible field of the activity. unbind clears
 * those fields again. The target reference is the only state: it is set in the constructor and
 * nulled in unbind, so a second unbind fails.
 */
package com.norsalia.shop.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

public class SettingAct_ViewBinding<T extends SettingAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  protected T target;

  @UiThread
  public SettingAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class; the
    // quoted field name appears in the exception thrown when the view is missing or has another
    // type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.shopLogoIv = Utils.findRequiredViewAsType(source, R.id.shop_logo_iv, "field 'shopLogoIv'", ImageView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.passTv = Utils.findRequiredViewAsType(source, R.id.pass_tv, "field 'passTv'", TextView.class);
    target.shopCheckTv = Utils.findRequiredViewAsType(source, R.id.shop_check_tv, "field 'shopCheckTv'", TextView.class);
    target.printTv = Utils.findRequiredViewAsType(source, R.id.print_tv, "field 'printTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    target.shopLogoLl = Utils.findRequiredViewAsType(source, R.id.shop_logo_ll, "field 'shopLogoLl'", LinearLayout.class);
    target.shopPassLl = Utils.findRequiredViewAsType(source, R.id.shop_pass_ll, "field 'shopPassLl'", LinearLayout.class);
    target.shopAuditLl = Utils.findRequiredViewAsType(source, R.id.shop_audit_ll, "field 'shopAuditLl'", LinearLayout.class);
    target.printLl = Utils.findRequiredViewAsType(source, R.id.print_ll, "field 'printLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; any later read of them in
    // SettingAct gets null.
    target.backIv = null;
    target.titleTv = null;
    target.shopLogoIv = null;
    target.accountTv = null;
    target.passTv = null;
    target.shopCheckTv = null;
    target.printTv = null;
    target.versionTv = null;
    target.logoutBtn = null;
    target.shopLogoLl = null;
    target.shopPassLl = null;
    target.shopAuditLl = null;
    target.printLl = null;

    this.target = null;
  }
}
