/*
 * Gives TitleActivity R.string.title_t_orders through getTitleRes; the class defines no other
 * behaviour.
 */
package com.norsalia.shop.activitys.group;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 团购订单
 */
public class TOrderslAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_t_orders;
    }
}
