package com.h3c.magic.app.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The home page's pull-to-refresh layout around the room pages.
 */
public class VpSwipeRefreshLayout extends SmartRefreshLayout {
    public VpSwipeRefreshLayout(Context context) {
        super(context);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
