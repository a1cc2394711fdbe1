package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.btprinter.BluetoothService;

/**
 * 商家后台
 */
public class MainDrawerLayout extends BaseActivity {

    // 蓝牙打印机连接，getState() 为 3 时已连接
    public static BluetoothService mService;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_simple;
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.title_main);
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
