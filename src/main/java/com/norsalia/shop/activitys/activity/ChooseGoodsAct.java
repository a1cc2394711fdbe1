/*
 * Returns its title resource to TitleActivity and holds a static list of DiscountTypeBean
 * selections that is shared by every instance and outlives each of them.
 */
package com.norsalia.shop.activitys.activity;

import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;
import com.norsalia.shop.beans.DiscountTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class ChooseGoodsAct extends TitleActivity {

    // 选中的商品（DiscountDetailAct 读写）
    public static List<DiscountTypeBean> chooseBeen = new ArrayList<>();

    @Override
    protected int getTitleRes() {
        return R.string.title_choose_goods;
    }
}
