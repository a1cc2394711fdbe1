/*
 * Returns its title resource to TitleActivity and exposes a public static BluetoothService, so any
 * class can reach this one shared printer connection.
 */
package com.norsalia.shop.activitys.home;

import com.btprinter.BluetoothService;
import com.xfxd.business.R;
import com.norsalia.shop.base.TitleActivity;

/**
 * 商家后台
 */
public class MainDrawerLayout extends TitleActivity {

    // 蓝牙打印机连接，getState() 为 3 时已连接
    public static BluetoothService mService;

    @Override
    protected int getTitleRes() {
        return R.string.title_main;
    }
}
