/*
 * Builds a name-entry dialog from a Builder and, on the confirm button, checks the text before
 * passing it to an optional AddTypeListener. The Builder's values are read once, in the private
 * constructor, so changing the Builder after build has no effect. The listener is set separately
 * and can be attached after build.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.tools.ToastUtils;
import com.norsalia.shop.tools.Tools;

/**
 * Asks for a category name. The input is cut at the max length; on 确定 the name is trimmed and,
 * unless allowed, loses its inner spaces. An empty name is refused with a toast and the dialog
 * stays open; otherwise the listener gets the name and the dialog closes.
 */
public class SetTypeDialog extends Dialog {

    private final EditText typeNameEt;
    /**
     * Copied from the Builder, where it defaults to false, so inner spaces are removed unless the
     * caller opts in.
     */
    private final boolean spaceInnerAllowed;
    /**
     * This may stay null; onSure then only closes the dialog after a valid name.
     */
    private AddTypeListener addTypeListener;

    /**
     * Private, so Builder.build is the only way to create the dialog.
     */
    private SetTypeDialog(Builder builder) {
        super(builder.context, R.style.myDialogTheme);
        // The layout must be set first; the findViewById calls below search it.
        setContentView(R.layout.dialog_set_type);
        spaceInnerAllowed = builder.spaceInnerAllowed;
        ((TextView) findViewById(R.id.type_title_tv)).setText(builder.titleName);
        typeNameEt = (EditText) findViewById(R.id.type_name_et);
        typeNameEt.setHint(builder.hintName);
        // A max length of zero or less adds no filter; with 4, typing "abcdef" keeps "abcd".
        if (builder.maxLength > 0) {
            typeNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});
        }
        findViewById(R.id.type_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });
        findViewById(R.id.type_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only outside touches are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        getWindow().setLayout((int) (Tools.getScreenWidth(getContext()) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void onSure() {
        // trim strips all outer whitespace, but the replace below removes only the plain space
        // character, so an inner tab survives; "  a b " becomes "ab".
        String name = typeNameEt.getText().toString().trim();
        if (!spaceInnerAllowed) {
            name = name.replace(" ", "");
        }
        // This check runs after stripping, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance(getContext()).showMessage("请输入分类名称");
            return;
        }
        if (addTypeListener != null) {
            addTypeListener.updateType(name);
        }
        dismiss();
    }

    public void setAddTypeListener(AddTypeListener addTypeListener) {
        this.addTypeListener = addTypeListener;
    }

    public interface AddTypeListener {
        void updateType(String name);
    }

    /**
     * Every setter is optional: no max length means no cut, and inner spaces are removed unless
     * allowed.
     */
    public static class Builder {

        private final Context context;
        /**
         * Zero until set, which the constructor treats as no limit.
         */
        private int maxLength;
        private boolean spaceInnerAllowed;
        private String titleName;
        private String hintName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setSpaceInnerAllowed(boolean spaceInnerAllowed) {
            this.spaceInnerAllowed = spaceInnerAllowed;
            return this;
        }

        public Builder setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder setHintName(String hintName) {
            this.hintName = hintName;
            return this;
        }

        public SetTypeDialog build() {
            return new SetTypeDialog(this);
        }
    }
}
