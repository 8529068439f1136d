/*
 * Makes RecyclerView layout passes catch an IndexOutOfBoundsException thrown while laying out
 * children. The exception is printed, and the pass ends where it stopped instead of crashing the
 * app.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 忽略RecyclerView布局时的 IndexOutOfBoundsException Inconsistency detected. 异常
 =========================================================================================*/
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }


    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 捕获 Inconsistency detected. Invalid view holder adapter position 异常
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception still propagates. After a
        // catch, the children may be only partly laid out until the next pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
