/*
 * Changes IndicatorLayout to draw a bar under the tabs instead of a pill and to show the selected
 * tab's title in bold. It inflates a different tab layout and replaces drawIndicator with a thin
 * bottom rectangle at the interpolated position and width. onSelectionChanged and
 * setupWithViewPager switch typefaces. The parent's dispatchDraw still clips the redrawn titles to
 * indicatorPath, which now holds this bar.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.utils.Utils;

/**
 * @Description: 下方滑动条页签
 ======================================================================================== */
public class LineIndicatorLayout extends IndicatorLayout {
    /**
     * Tab made bold right after setupWithViewPager; it does not change the pager's current page.
     */
    private int defaultSelectIndex = 0;
    public LineIndicatorLayout(Context context) {
        super(context);
    }

    public LineIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected TextView createTabView(CharSequence title) {
        if (title == null) {
            title = "null";
        }
        TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.indicator_layout_child_line, this, false);
        tabView.setTextColor(normalTextColor);
        tabView.setText(title);
        tabViews.add(tabView);
        return tabView;
    }


    /**
     * 刷新选中index
     */
    @Override
    protected void onSelectionChanged() {
        // Bolds the newly selected tab and resets the previous one to normal, skipping indices
        // that have no tab.
        if (selectedIndex < tabViews.size()) {
            TextView textView = tabViews.get(selectedIndex);
            if (textView != null) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        if (previousIndex < tabViews.size()) {
            TextView preTextView = tabViews.get(previousIndex);
            if (preTextView != null) {
                preTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }

    }
    @Override
    protected void drawIndicator(Canvas canvas, View first, View second) {
        // 规划指示器路径
        bgPaint.setColor(selectColor);
        indicatorPath.reset();
        // linWidth is 2dp in pixels, but the rectangle is 2 × linWidth tall: 4dp, with its bottom
        // on the first tab's bottom edge. This assumes every tab has the first tab's height.
        float linWidth = Utils.dp2px(getContext(), 2);
        indicatorPath.addRect(getIndicatorCenter(first, second) - getIndicatorWidth(first, second) / 2, tabViews.get(0).getHeight() - linWidth * 2,
                getIndicatorCenter(first, second) + getIndicatorWidth(first, second) / 2, tabViews.get(0).getHeight(), Path.Direction.CW);
        canvas.drawPath(indicatorPath, bgPaint);
        // Children are drawn after the bar, so tab text paints over it; calling drawChildren
        // rather than super.drawIndicator leaves out the parent's background and pill.
        super.drawChildren(canvas);
    }

    public int getDefaultSelectIndex() {
        return defaultSelectIndex;
    }

    public void setDefaultSelectIndex(int defaultSelectIndex) {
        this.defaultSelectIndex = defaultSelectIndex;
    }

    @Override
    public void setupWithViewPager(ViewPager pager) {
        super.setupWithViewPager(pager);
        // Only takes effect if setDefaultSelectIndex was called before this method.
        if (tabViews != null && tabViews.size() > 0 && defaultSelectIndex < tabViews.size()){
            TextView textView = tabViews.get(defaultSelectIndex);
            if (textView != null) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }
}
