/*
 * Binds the period row holder's five views: the date and total labels, the arrow image, the
 * clickable header layout and the expandable section from ExpandableLinearLayout. unbind clears
 * the five fields and then the target, so a second call throws.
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

import com.chaychan.library.ExpandableLinearLayout;
import com.xfxd.business.R;

public class SettleDetailAdapter$SettleItemViewHolder_ViewBinding<T extends SettleDetailAdapter.SettleItemViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SettleDetailAdapter$SettleItemViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.dateTotalTv = Utils.findRequiredViewAsType(source, R.id.date_total_tv, "field 'dateTotalTv'", TextView.class);
		target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
		target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
		target.totalLl = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'totalLl'", LinearLayout.class);
		// The expandable section must be an ExpandableLinearLayout; a plain layout under info_ll
		// makes this lookup throw, since the type is checked here.
		target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", ExpandableLinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.dateTotalTv = null;
		target.totalMoneyTv = null;
		target.arrowImg = null;
		target.totalLl = null;
		target.infoLl = null;

		this.target = null;
	}
}
