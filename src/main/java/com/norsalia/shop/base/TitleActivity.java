package com.norsalia.shop.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.xfxd.business.R;

/**
 * A screen of the full app that this part only opens: its title bar and nothing more.
 */
public abstract class TitleActivity extends BaseActivity {

    @StringRes
    protected abstract int getTitleRes();

    @Override
    protected void initParms(Bundle parms) {
    }

    @Override
    protected int getLayout() {
        return R.layout.act_simple;
    }

    @Override
    protected void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(getTitleRes());
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void widgetClick(View v) {
        // 只有返回键
        finish();
    }
}
