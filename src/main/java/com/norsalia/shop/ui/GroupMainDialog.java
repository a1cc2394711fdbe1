/*
 * Shows one of two tip layouts, chosen by the flag given at construction, in a dialog sized to 85%
 * of the screen width. Its close icon dismisses the dialog and then notifies an optional
 * NewUserCancelListener.
 */
package com.norsalia.shop.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.xfxd.business.R;

public class GroupMainDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private View dialogView;
    private ImageView cancelBtn;

    /**
     * 0 selects dialog_group_main, and any other value selects waimai_dialog_tip.
     */
    private int flag;

    private NewUserCancelListener newUserCancelListener;

    /**
     * context must be an Activity, because the constructor casts it to read the display metrics.
     */
    public GroupMainDialog(Context context, int theme, int flag) {
        super(context, theme);
        this.mContext = context;
        this.flag = flag;
        // initView reads flag, so flag must be assigned before this call.
        initView();
        // 设置dialog的宽度为屏幕宽度的0.85
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // For example, a widthPixels of 1080 gives 918.
        p.width = (int) (dm.widthPixels * 0.85); // 设置宽度
        dialogWindow.setAttributes(p);
    }

    @SuppressLint("InflateParams")
    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        if (flag == 0) {
            dialogView = mInflater.inflate(R.layout.dialog_group_main, null);
        } else {
            dialogView = mInflater.inflate(R.layout.waimai_dialog_tip, null);
        }
        setContentView(dialogView);

        // Both layouts must contain an ImageView with id close_iv, or setting its listener below
        // fails.
        cancelBtn = (ImageView) dialogView.findViewById(R.id.close_iv);

        cancelBtn.setClickable(true);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // Dismiss runs before the listener, so the callback sees a dialog that is already
                // closed.
                dismiss();
                if (newUserCancelListener != null) {
                    newUserCancelListener.newUserDoClose();
                }
                break;
        }
    }

    public NewUserCancelListener getNewUserCancelListener() {
        return newUserCancelListener;
    }

    public void setNewUserCancelListener(NewUserCancelListener newUserCancelListener) {
        this.newUserCancelListener = newUserCancelListener;
    }

    public interface NewUserCancelListener {
        void newUserDoClose();
    }
}
