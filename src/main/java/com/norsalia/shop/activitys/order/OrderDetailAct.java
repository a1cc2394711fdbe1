/*
 * Returns R.string.title_order_detail through getTitleRes for TitleActivity; no other behaviour is
 * defined.
 */
package com.norsalia.shop.activitys.order;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 订单详情
 */
public class OrderDetailAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_order_detail;
    }
}
