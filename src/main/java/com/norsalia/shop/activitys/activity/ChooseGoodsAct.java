package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.beans.DiscountTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class ChooseGoodsAct extends BaseActivity {

    // 选中的商品（DiscountDetailAct 读写）
    public static List<DiscountTypeBean> chooseBeen = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_simple;
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.title_choose_goods);
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        // 只有返回键
        finish();
    }
}
