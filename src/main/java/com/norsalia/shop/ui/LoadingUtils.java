/*
 * Provides a static factory that builds a loading dialog from loadingdialog_layout with
 * loadingDialogStyle.
 */
package com.norsalia.shop.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.wang.avi.AVLoadingIndicatorView;
import com.xfxd.business.R;

public class LoadingUtils {
    /**
     * LoadingDialog never sets this field; it is filled only when a LoadingUtils instance is bound
     * through LoadingUtils_ViewBinding.
     */
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;
    @SuppressLint("InflateParams")
    public static Dialog LoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Dialog loadingDialog = new Dialog(context, R.style.loadingDialogStyle);
        // Back cancels the dialog but a touch outside does not. The dialog is returned unshown, so
        // callers must call show().
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(inflater.inflate(R.layout.loadingdialog_layout, null));
        return loadingDialog;
    }
}
