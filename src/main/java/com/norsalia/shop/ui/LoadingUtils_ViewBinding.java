/*
 * Fills a LoadingUtils instance's loadingView from a layout that holds loading_view, and clears it
 * again on unbind, which throws if called a second time.
 */
package com.norsalia.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.xfxd.business.R;

public class LoadingUtils_ViewBinding<T extends LoadingUtils> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingUtils_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if loading_view is absent or is not an AVLoadingIndicatorView.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingView = null;

    this.target = null;
  }
}
