package com.norsalia.shop.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.xfxd.business.R;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.tools.ToastUtils;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.LoadingUtils;
import com.norsalia.shop.ui.NoticeDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Base of every screen. onCreate runs initParms(extras), setContentView(getLayout()), binds the
 * views, then initView(root) and doBusiness(this). Clicks of views that use this as listener go to
 * widgetClick.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Context mContext;

    /**
     * One loading dialog per screen, made on first use.
     */
    private Dialog loadingDialog;

    protected abstract void initParms(Bundle parms);

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void doBusiness(Context mContext);

    protected abstract void widgetClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        initParms(extras != null ? extras : new Bundle());
        setContentView(getLayout());
        ButterKnife.bind(this);
        initView(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        doBusiness(this);
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void toast(@StringRes int resId) {
        ToastUtils.getInstance(this).showMessage(resId);
    }

    public void toast(String msg) {
        ToastUtils.getInstance(this).showMessage(msg);
    }

    /**
     * Safe from any thread: the dialog is shown on the main thread.
     */
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = LoadingUtils.LoadingDialog(BaseActivity.this);
                }
                if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Safe from any thread: OkHttp callbacks call it, so the dismiss is posted to the main thread.
     */
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityFinishThis(Class<?> cls) {
        startActivity(cls);
        finish();
    }

    /**
     * Colours the status bar with the app's main colour.
     */
    public void setSheetStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
        }
    }

    /**
     * Bottom sheet with the items in order; the listener gets 1 for the first item, 2 for the
     * second, and so on. An empty title shows no title row.
     */
    public void showActionSheet(String title, ActionSheetDialog.OnSheetItemClickListener listener, SheetItemBean... items) {
        new ActionSheetDialog(this, title, Arrays.asList(items), listener).show();
    }

    public void showNoticeDialog(String msg, NoticeDialog.DialogBtnClickListener listener) {
        noticeDialog(msg, listener);
    }

    public void activityNoticeDialog(String msg, NoticeDialog.DialogBtnClickListener listener) {
        noticeDialog(msg, listener);
    }

    public void activityBackNoticeDialog(String msg, NoticeDialog.DialogBtnClickListener listener) {
        noticeDialog(msg, listener);
    }

    private void noticeDialog(String msg, NoticeDialog.DialogBtnClickListener listener) {
        new NoticeDialog(this, msg, listener).show();
    }

    /**
     * Shows the given fragment and hides every other one of the list, in one transaction.
     */
    public void showOrHideFragment(BaseFragment fragment, List<BaseFragment> fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (BaseFragment f : fragments) {
            if (f != fragment) {
                ft.hide(f);
            }
        }
        ft.show(fragment);
        ft.commit();
    }
}
