/*
 * Supplies R.string.title_message_detail through getTitleRes to TitleActivity; the class adds
 * nothing else.
 */
package com.norsalia.shop.activitys.home;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 消息详情
 */
public class MessageDetailAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_message_detail;
    }
}
