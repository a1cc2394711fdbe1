/*
 * Shows a centered text-entry dialog with a title, an EditText, and cancel and sure buttons, all
 * bound through ButterKnife. Callers configure it with the setters for title, text, input type and
 * length limit, then register a DialogBtnClickListener. Sure passes the entered text on only when
 * it is non-empty, and cancel reports back before dismissing.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xfxd.business.R;
import com.norsalia.shop.tools.ToastUtils;

public class DiscountEditDialog extends Dialog {
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_content_et)
    EditText dialogContentEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.dialog_btn_fg)
    ImageView dialogBtnFg;

    private LayoutInflater mInflater;
    private DialogBtnClickListener dialogBtnClick;

    public DiscountEditDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    public DiscountEditDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.set_discount_dialog_view, null);
        // Fills the @BindView fields through DiscountEditDialog_ViewBinding. The setters below
        // depend on this, and both constructors run init first.
        ButterKnife.bind(this, view);
        setContentView(view);
        //获得dialog窗口的属性，以及设置大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();     //获取对话框当前的参数值
        // For example, a display 720 pixels wide gives a dialog 576 pixels wide.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * The value replaces the EditText's current input type flags.
     */
    public void setInputType(int inputType) {
        dialogContentEt.setInputType(inputType);
    }

    /**
     * The string id is resolved through the dialog's context, and the title is made visible in
     * case the layout starts it hidden.
     */
    public void setDialogTitleTv(@StringRes int strValue) {
        if (!dialogTitleTv.isShown()) {
            dialogTitleTv.setVisibility(View.VISIBLE);
        }
        dialogTitleTv.setText(getContext().getString(strValue));
    }

    public void setDialogContentTv(String strValue) {
        if (!dialogContentEt.isShown()) {
            dialogContentEt.setVisibility(View.VISIBLE);
        }
        dialogContentEt.setText(strValue);
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    /**
     * 设置EditText的长度
     */
    public void setLengthFilter(int length) {
        // setFilters replaces the whole filter array, so any earlier filter is dropped. With
        // length 4, typing stops after four characters, and longer pasted text is cut to four.
        dialogContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Cancel always dismisses and tells the listener first if one is set.
                if (dialogBtnClick != null)
                    dialogBtnClick.cancelBtn();
                dismiss();
                break;
            case R.id.sure_tv:
                // With no listener set, sure does nothing, not even dismiss.
                if (dialogBtnClick != null) {
                    // TextUtils.isEmpty checks only length, so text made only of spaces passes. An
                    // empty field shows a toast and leaves the dialog open.
                    if (!TextUtils.isEmpty(dialogContentEt.getText().toString())) {
                        dialogBtnClick.sureBtn(dialogContentEt.getText().toString());
                        dismiss();
                    } else {
                        ToastUtils.getInstance(getContext()).showMessage("请输入内容");
                    }
                }
                break;
        }
    }

    public interface DialogBtnClickListener {
        void sureBtn(String msg);

        void cancelBtn();
    }
}
