// Stand-in for SpringView's DefaultHeader: the text shown above the content while it refreshes.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.widget.TextView;

import standin.PullLayout;

public class DefaultHeader extends TextView {
    public DefaultHeader(Context context) {
        super(context);
        PullLayout.label(this, "下拉刷新");
    }
}
