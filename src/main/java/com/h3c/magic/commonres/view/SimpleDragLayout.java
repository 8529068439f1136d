/*
 * Lets the user drag chosen children within the layout's padded area through ViewDragHelper, which
 * the touch methods feed and whose callback decides which view may be captured and how far it may
 * move. On release the child's layout params are rewritten so the next layout pass keeps it where
 * it was dropped.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout whose listed children (getCanDragViews) the user can drag around inside it; a dragged
 * child stays where it is dropped.
 */
public class SimpleDragLayout extends FrameLayout {

    /**
     * Live list handed out by getCanDragViews; callers add views to it, and only views in it can
     * be captured.
     */
    private final List<View> canDragViews = new ArrayList<>();
    private final ViewDragHelper dragHelper;

    public SimpleDragLayout(Context context) {
        this(context, null);
    }

    public SimpleDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return canDragViews.contains(child);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth() - getPaddingLeft() - getPaddingRight() - child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight() - getPaddingTop() - getPaddingBottom() - child.getHeight();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the child inside the padding box: with width 1000, padding 20 on each side
                // and a 200 px child, left is held between 20 and 780.
                return Math.max(getPaddingLeft(), Math.min(left, getWidth() - getPaddingRight() - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return Math.max(getPaddingTop(), Math.min(top, getHeight() - getPaddingBottom() - child.getHeight()));
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                // With no gravity, FrameLayout places the child from its left and top margins, so
                // a child dropped at x 300 with left padding 20 gets leftMargin 280 and stays
                // there after relayout.
                params.gravity = android.view.Gravity.NO_GRAVITY;
                params.leftMargin = child.getLeft() - getPaddingLeft();
                params.topMargin = child.getTop() - getPaddingTop();
                child.setLayoutParams(params);
            }
        });
    }

    public List<View> getCanDragViews() {
        return canDragViews;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Claims the event while a child is being dragged; otherwise the frame layout's own
        // handling decides.
        return dragHelper.getCapturedView() != null || super.onTouchEvent(event);
    }
}
