/*
 * Gives TitleActivity R.string.title_settlement from getTitleRes and defines nothing else.
 */
package com.norsalia.shop.activitys.order;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 结算管理
 */
public class SettlementAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_settlement;
    }
}
