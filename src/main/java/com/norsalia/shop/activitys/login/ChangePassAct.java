/*
 * Only overrides getTitleRes, returning R.string.title_change_pass to TitleActivity; nothing else
 * is added.
 */
package com.norsalia.shop.activitys.login;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 修改密码
 */
public class ChangePassAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_change_pass;
    }
}
