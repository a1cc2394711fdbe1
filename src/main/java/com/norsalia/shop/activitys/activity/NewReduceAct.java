/*
 * Supplies R.string.title_new_reduce through getTitleRes to TitleActivity; no other behaviour is
 * defined here.
 */
package com.norsalia.shop.activitys.activity;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 满减活动
 */
public class NewReduceAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_new_reduce;
    }
}
