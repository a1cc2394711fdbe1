/*
 * Returns R.string.title_free_delivery from getTitleRes for TitleActivity; the class adds nothing
 * else.
 */
package com.norsalia.shop.activitys.activity;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 免配送活动
 */
public class FreeDeliveryAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_free_delivery;
    }
}
