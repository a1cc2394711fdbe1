/*
 * Returns R.string.title_user_apprise from getTitleRes for TitleActivity; nothing else is defined
 * here.
 */
package com.norsalia.shop.activitys.home;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 用户评价
 */
public class UserAppriseAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_user_apprise;
    }
}
