/*
 * Sets a view's height to the bottom edge of the window's visible display frame, rechecking after
 * each global layout pass, so the view shrinks when something such as the soft keyboard covers the
 * lower window. attach creates an instance that only its layout listener keeps alive, and nothing
 * removes that listener.
 */
package com.h3c.magic.commonres.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * @Description: 布局变化时将view的高度调整为窗口可见区域的底部位置
 ======================================================================================== */
public class KeyboardUpUtil {
    private View contentView;
    private int visibleHeight;
    private ViewGroup.LayoutParams layoutParams;

    /**
     * A null view registers nothing, so attach(null) has no effect.
     */
    private KeyboardUpUtil(View contentView) {
        if (contentView != null) {
            this.contentView = contentView;
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustLayoutHeight();
                }
            });
            layoutParams = this.contentView.getLayoutParams();
        }
    }

    /**
     * 监听布局变化并调整view高度
     *
     * @param contentView 内容页面，比如 RecyclerView ViewPager
     */
    public static void attach(View contentView) {
        new KeyboardUpUtil(contentView);
    }


    private void adjustLayoutHeight() {

        int bottom = getVisibleBottom();
        // visibleHeight starts at 0, so the first pass always applies. Changing the height only
        // when the bottom moves stops requestLayout from starting an endless series of layout
        // passes.
        if (bottom != visibleHeight) {
            // The height is set to an absolute window y-coordinate, not to the distance from the
            // view's own top; a bottom of 1200 makes the view 1200 px tall.
            layoutParams.height = bottom;
            contentView.requestLayout();
            visibleHeight = bottom;
        }
    }


    private int getVisibleBottom() {
        //当前（可交互）窗口区域显示的框信息
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

}
