/*
 * Binds the order row holder's six TextView fields from its row view by id, and unbind clears
 * those six fields and then the target. The constructor and unbind must cover the same fields as
 * the holder's @BindView list, or views stay referenced after unbinding.
 */
package com.norsalia.shop.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

public class SettleInfoAdapter$SettleItemViewHolder_ViewBinding<T extends SettleInfoAdapter.SettleItemViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public SettleInfoAdapter$SettleItemViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
		target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
		target.yongTv = Utils.findRequiredViewAsType(source, R.id.yong_tv, "field 'yongTv'", TextView.class);
		target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
		target.dispatchTv = Utils.findRequiredViewAsType(source, R.id.dispatch_tv, "field 'dispatchTv'", TextView.class);
		// Each lookup throws if its id is missing from the row layout or is not a TextView.
		target.settleTv = Utils.findRequiredViewAsType(source, R.id.settle_tv, "field 'settleTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.orderCode = null;
		target.goodsTv = null;
		target.yongTv = null;
		target.discountTv = null;
		target.dispatchTv = null;
		target.settleTv = null;

		this.target = null;
	}
}
