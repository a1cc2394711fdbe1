// Stand-in for SpringView's SpringView: pull down at the top calls onRefresh, pull up at the end onLoadmore;
// the header/footer shows meanwhile, until onFinishFreshAndLoad().
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import standin.PullLayout;

public class SpringView extends PullLayout {
    public enum Type { FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only FOLLOW is used: the header and footer sit at the content's edges. */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(View header) {
        setEdge(header, true);
    }

    public void setFooter(View footer) {
        setEdge(footer, false);
    }

    public void onFinishFreshAndLoad() {
        finishPull(true);
        finishPull(false);
    }

    @Override
    protected boolean onPull(boolean down) {
        if (listener == null) return false;
        if (down) listener.onRefresh(); else listener.onLoadmore();
        return true;
    }
}
