/*
 * Binds the two views of a property-tag holder, the name text and the delete icon, from its item
 * view, and sets them back to null on unbind. Construction throws if either view is missing or of
 * another type, and a second unbind throws IllegalStateException.
 */
package com.norsalia.shop.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

public class SonProGridAdapter$ProHolder_ViewBinding<T extends SonProGridAdapter.ProHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SonProGridAdapter$ProHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.proNameTv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'proNameTv'", TextView.class);
    target.proDeleteIv = Utils.findRequiredViewAsType(source, R.id.pro_delete_iv, "field 'proDeleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proNameTv = null;
    target.proDeleteIv = null;

    this.target = null;
  }
}
