/*
 * Supplies R.string.title_join_business from getTitleRes to TitleActivity and defines nothing
 * else.
 */
package com.norsalia.shop.activitys.join;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 商家入驻
 */
public class JoinBusinessAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_join_business;
    }
}
