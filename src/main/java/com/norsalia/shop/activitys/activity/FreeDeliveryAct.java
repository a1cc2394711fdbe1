package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.base.BaseActivity;

/**
 * 免配送活动
 */
public class FreeDeliveryAct extends BaseActivity {

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_simple;
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.title_free_delivery);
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
