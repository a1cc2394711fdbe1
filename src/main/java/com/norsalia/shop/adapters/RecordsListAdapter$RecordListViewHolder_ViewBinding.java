/*
 * Fills the record row holder's five TextView fields from its row view and clears them again. The
 * constructor must run before any bind reads the fields, and unbind must clear exactly the fields
 * the constructor set.
 */
package com.norsalia.shop.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfxd.business.R;

public class RecordsListAdapter$RecordListViewHolder_ViewBinding<T extends RecordsListAdapter.RecordListViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public RecordsListAdapter$RecordListViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view is not a TextView, and the quoted
		// field name goes into the message.
		target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
		target.checkdataTv = Utils.findRequiredViewAsType(source, R.id.checkdata_tv, "field 'checkdataTv'", TextView.class);
		target.goodspriceTv = Utils.findRequiredViewAsType(source, R.id.goodsprice_tv, "field 'goodspriceTv'", TextView.class);
		target.grouptypeTv = Utils.findRequiredViewAsType(source, R.id.grouptype_tv, "field 'grouptypeTv'", TextView.class);
		target.isCheck_tv = Utils.findRequiredViewAsType(source, R.id.isCheck_tv, "field 'isCheck_tv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.goodsnameTv = null;
		target.checkdataTv = null;
		target.goodspriceTv = null;
		target.grouptypeTv = null;
		target.isCheck_tv = null;

		this.target = null;
	}
}
