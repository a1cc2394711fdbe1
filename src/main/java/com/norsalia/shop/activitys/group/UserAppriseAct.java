/*
 * Returns R.string.title_group_apprise from getTitleRes for TitleActivity and defines nothing
 * else.
 */
package com.norsalia.shop.activitys.group;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 团购评价
 */
public class UserAppriseAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_group_apprise;
    }
}
