// Stand-in for SmartRefreshLayout (1.0-era API): pull down at the top refreshes, pull up at the end loads more
// (not after finishLoadmore(.., .., true) until the next refresh); a text shows at the edge until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import standin.PullLayout;

public class SmartRefreshLayout extends PullLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEdge(label(new TextView(context), "正在刷新…"), true);
        setEdge(label(new TextView(context), "正在加载…"), false);
    }

    // Nothing bounces or follows here: the content never moves with the finger.
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    public void setEnableOverScrollDrag(boolean enabled) {
    }

    public void setEnableFooterFollowWhenLoadFinished(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    protected boolean onPull(boolean down) {
        if (down) {
            noMoreData = false;
            if (refreshListener == null) return false;
            refreshListener.onRefresh(this);
        } else {
            if (noMoreData || loadmoreListener == null) return false;
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public void finishRefresh() {
        finishPull(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        finishPull(true);
    }

    @Override
    public void finishLoadmore() {
        finishPull(false);
    }

    @Override
    public void finishLoadmore(boolean success) {
        finishPull(false);
    }

    /** The footer hides at once (no delay is needed: it has nothing to animate). */
    @Override
    public void finishLoadmore(int delayed, boolean success, boolean noMoreData) {
        this.noMoreData = noMoreData;
        finishPull(false);
    }
}
