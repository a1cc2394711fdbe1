/*
 * Binds the year row holder's year label and nested list from its row view, and unbind clears both
 * fields before dropping the target.
 */
package com.norsalia.shop.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

public class SettleAdapter$SettleItemViewHolder_ViewBinding<T extends SettleAdapter.SettleItemViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SettleAdapter$SettleItemViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.dateTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'dateTv'", TextView.class);
		// The nested list is looked up as a RecyclerView; any other view type under that id makes
		// the lookup throw.
		target.settleRv = Utils.findRequiredViewAsType(source, R.id.settlement_rv, "field 'settleRv'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.dateTv = null;
		target.settleRv = null;

		this.target = null;
	}
}
