// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: what
// the screens ask of a pull-to-refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Pulling up at the end of the content loads more (needs an OnLoadMoreListener). */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Scrolling the content to its end starts loading more by itself. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Pulling down at the top refreshes (needs an OnRefreshListener). */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** The content may be dragged past its ends even where nothing refreshes or loads. */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** A fling that hits an end of the content bounces. */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** The content moves down with the pull (else only the header area shows). */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** True: everything is loaded; pulling up loads no more. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh(int delayed, boolean success, boolean noMoreData);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    /** Ends whichever of refreshing and loading more is going on. */
    RefreshLayout closeHeaderOrFooter();

    RefreshState getState();
}
