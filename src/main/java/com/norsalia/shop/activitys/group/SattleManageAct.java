/*
 * Only overrides getTitleRes, handing TitleActivity the R.string.title_sattle_manage resource;
 * nothing else is added.
 */
package com.norsalia.shop.activitys.group;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 团购结算
 */
public class SattleManageAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_sattle_manage;
    }
}
