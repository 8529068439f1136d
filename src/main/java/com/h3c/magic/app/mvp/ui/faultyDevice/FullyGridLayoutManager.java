/*
 * A GridLayoutManager that computes its own measured size from the items, so the RecyclerView can
 * size itself to its content. onMeasure calls measureChild once per item position, which writes a
 * width and height, margins included, into the shared childSize array. Along the scroll axis it
 * adds one item's extent per row or column; across it, it takes the first item's extent. A
 * dimension given as EXACTLY replaces the computed value.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch array reused on every call: index 0 holds width and index 1 holds height, both
     * including margins. It keeps earlier values whenever measureChild does not measure.
     */
    private int [] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int totalWidth = 0;
        int totalHeight = 0;


        // Example: vertical, spanCount 3, seven items each 100 tall: i = 0, 3 and 6 each add 100,
        // giving a total height of 300, and the width comes from item 0.
        int count = getItemCount();
        int spanCount = getSpanCount();

        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            if (getOrientation() == HORIZONTAL) {
                // Only the first item of each span group adds to the total, so one item's size
                // stands for the whole row or column.
                if (i % spanCount == 0) {
                    totalWidth += childSize[0];
                }

                if (i == 0) {
                    totalHeight = childSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    totalHeight += childSize[1];
                }

                if (i == 0) {
                    totalWidth = childSize[0];
                }
            }
        }

        // With AT_MOST or UNSPECIFIED the computed totals are kept, even when they exceed the
        // given size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            totalWidth = widthSize;
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            totalHeight = heightSize;
        }

        setMeasuredDimension(totalWidth, totalHeight);
    }

    /**
     * 测量孩子尺寸的方法
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] childSize) {
        // Positions at or beyond getItemCount are skipped, leaving childSize unchanged.
        if (position < getItemCount()) {
            try {
                // 复用一个子View(position = 0)
                final View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // Each child spec is derived from the parent spec minus the manager's padding,
                    // combined with the child's own layout width or height.
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() +
                            getPaddingRight(), params.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() +
                            getPaddingBottom(), params.height));
                    childSize[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    childSize[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                    // The measured view is returned to the recycler so layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Exceptions are only printed, and childSize then keeps its previous values.
                e.printStackTrace();
            }
        }

    }
}
