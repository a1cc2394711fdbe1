// Stand-in for SmartRefreshLayout's RefreshLayout: the layout a refresh/load-more listener is handed, to finish it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadmore();

    void finishLoadmore(boolean success);

    void finishLoadmore(int delayed, boolean success, boolean noMoreData);
}
