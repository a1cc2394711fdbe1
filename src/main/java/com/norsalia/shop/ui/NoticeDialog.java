/*
 * Inflates the notice layout, fills its message and wires its two buttons, all in the constructor,
 * so a caller only needs show(). The listener must not be null, since each button handler calls it
 * before dismissing.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.tools.Tools;

/**
 * A message with 确定 and 取消, 80% of the screen wide. Each button tells the listener, then closes
 * the dialog; touching outside does not close it.
 */
public class NoticeDialog extends Dialog {

    public NoticeDialog(Context context, String msg, final DialogBtnClickListener listener) {
        super(context, R.style.myDialogTheme);
        // It is inflated with no parent, so the root's own layout size is not applied; the width
        // comes from setLayout below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
        ((TextView) view.findViewById(R.id.notice_msg_tv)).setText(msg);
        view.findViewById(R.id.notice_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                listener.sureBtn();
                dismiss();
            }
        });
        view.findViewById(R.id.notice_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancelBtn();
                dismiss();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // This is set after setContentView; a 1080 px wide screen gives 864 px, and the int cast
        // drops any fraction.
        getWindow().setLayout((int) (Tools.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface DialogBtnClickListener {
        void sureBtn();

        void cancelBtn();
    }
}
