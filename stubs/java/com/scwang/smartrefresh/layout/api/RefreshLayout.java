// Stand-in for SmartRefreshLayout 1.x (not served): the refresh-layout interface that listeners receive.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /**
     * Only part of the library's RefreshLayout methods are declared here.
     */
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Shows the refreshing state and calls the refresh listener; false when already busy. */
    boolean autoRefresh();

    /** Same as {@link #autoRefresh()}, started after {@code delayed} ms. */
    boolean autoRefresh(int delayed);

    /** Shows the refreshing state without calling the refresh listener. */
    boolean autoRefreshAnimationOnly();
}
