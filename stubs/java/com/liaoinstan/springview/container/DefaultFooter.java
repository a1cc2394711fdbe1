// Stand-in for SpringView's DefaultFooter: the text shown below the content while more loads.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.widget.TextView;

import standin.PullLayout;

public class DefaultFooter extends TextView {
    public DefaultFooter(Context context) {
        super(context);
        PullLayout.label(this, "上拉加载");
    }
}
