/*
 * Hands TitleActivity R.string.title_apply_record through getTitleRes; the class adds no other
 * behaviour.
 */
package com.norsalia.shop.activitys.join;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 审核记录
 */
public class ApplyRecordAct extends TitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.title_apply_record;
    }
}
