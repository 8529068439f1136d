// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: told
// when the user pulls past the end of the content to load more of it.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
