/*
 * A flow layout that places children left to right and starts a new row when the next child, plus
 * horizontal spacing, no longer fits the padded width. onMeasure measures every child first, then
 * measureWidth and measureHeight derive the container size from those measured sizes, and
 * layoutChildren (called from onLayout) repeats the same wrap rule to position them, so the two
 * walks must keep the same rule. Spacing comes from XML attributes, clamped at zero, or from the
 * setters.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.h3c.magic.commonres.R;

/**
 * 带自适应换行的ViewGroup
 */
public class AutoLinechangeLayout
        extends ViewGroup {
    /**
     * 子view之间的横向间距
     */
    private int horizontalSpacing;
    /**
     * 子view之间的纵向间距
     */
    private int verticalSpacing;

    public AutoLinechangeLayout(Context context) {
        this(context, null);
    }

    public AutoLinechangeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinechangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacing stays 0 when the view is built in code without attributes; negative XML values
        // are clamped to 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.AutoLinechangeLayout);
            horizontalSpacing = a.getDimensionPixelOffset(
                    R.styleable.AutoLinechangeLayout_horizontalSpacing, 0);
            verticalSpacing = a.getDimensionPixelOffset(
                    R.styleable.AutoLinechangeLayout_verticalSpacing, 0);
            a.recycle();

            if (horizontalSpacing < 0)
                horizontalSpacing = 0;
            if (verticalSpacing < 0)
                verticalSpacing = 0;
        }
    }

    /**
     * Simulates the row wrapping over already-measured children: each row adds its tallest child,
     * rows after the first add verticalSpacing, and one extra verticalSpacing is added at the end.
     * Example: padding 0, width 100, spacing 10/10, children 60x20 and 60x30; the second child
     * needs 70 but only 40 is left, so rows 20 and 30 plus 10 between plus 10 trailing give 70.
     */
    public int measureHeight(int widthSize) {
        int height = getPaddingTop() + getPaddingBottom();
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();

        int left = maxWidth;
        int childCountInLine = 0;
        int maxHeightInLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 超出可用宽度，换行
            if (left < (i == 0 ? childWidth : childWidth + horizontalSpacing)) {
                // add上一行高度
                height += maxHeightInLine;
                // add当前行到下一行垂直间隔
                if (i > 0)
                    height += verticalSpacing;
                // 重置新一行的宽度
                left = maxWidth;
                // 重置childCountInLine
                childCountInLine = 0;
                // 重置下一行高度
                maxHeightInLine = 0;
            }

            // 因为和后面一个构件还要有个间隔
            if (childCountInLine != 0)
                childWidth += horizontalSpacing;
            // 行高度
            maxHeightInLine = Math.max(childHeight, maxHeightInLine);
            // left减少
            left -= childWidth;
            childCountInLine++;
        }
        height += maxHeightInLine;
        height += verticalSpacing;

        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width is treated as unlimited, so measureHeight then fits all children on
        // one row.
        int widthSize = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Children must be measured before measureWidth and measureHeight, which read their
            // measured sizes.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = widthMeasureSpec;
        int height = heightMeasureSpec;

        if (widthSpecMode != MeasureSpec.EXACTLY) {
            width = MeasureSpec.makeMeasureSpec(measureWidth(widthSize), widthSpecMode);
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            // Height is computed from the spec width (unbounded when UNSPECIFIED), not the computed width.
            height = MeasureSpec.makeMeasureSpec(measureHeight(widthSize), heightSpecMode);
        }

        // Only sizes are taken from the specs, so an EXACTLY dimension keeps the parent's size
        // unchanged.
        setMeasuredDimension(MeasureSpec.getSize(width), MeasureSpec.getSize(height));
    }

    /**
     * Sums padding, child widths and the spacing between them, capped at the limit i: once the
     * running total reaches i, i is returned. E.g. limit 100 with children 60 and 60 and spacing
     * 10 returns 100, while children 30 and 30 return 70.
     */
    public int measureWidth(int i) {
        int maxWidth = getPaddingLeft() + getPaddingRight();
        int count = getChildCount();
        for (int k = 0; k < count; k ++) {
            if(k > 0) {
                maxWidth += horizontalSpacing;
            }
            maxWidth += getChildAt(k).getMeasuredWidth();
            if(maxWidth >= i) {
                return i;
            }
        }
        return maxWidth;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    public void layoutChildren() {
        int childCount = getChildCount();
        int horizontalOff = getPaddingLeft(), verticalOff = getPaddingTop();
        int maxWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        int remainingWidth = maxWidth;
        int maxHeight = 0, lastIndex = 0;
        for (int globalIndex = 0; globalIndex < childCount; globalIndex++) {
            View child = getChildAt(globalIndex);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int widthOffset = (globalIndex == 0 ? childWidth : childWidth + horizontalSpacing);
            if (remainingWidth < widthOffset) {
                // Moves down by the tallest child of the finished row plus verticalSpacing;
                // spacing is skipped only when the very first child is wider than the row.
                verticalOff += maxHeight + (globalIndex > 0 ? verticalSpacing : 0);
                horizontalOff = getPaddingLeft();
                remainingWidth = maxWidth;
                maxHeight = 0;
                lastIndex = 0;

            }
            // lastIndex counts the children already in the current row, so the first child of each
            // row gets no leading spacing.
            widthOffset = (lastIndex == 0 ? childWidth : childWidth + horizontalSpacing);
            maxHeight = Math.max(maxHeight, childHeight);

            horizontalOff = horizontalOff + widthOffset;
            // horizontalOff has already moved to the child's right edge, so the left edge is that
            // value minus the child width.
            child.layout(horizontalOff - childWidth, verticalOff, horizontalOff, verticalOff + childHeight);

            remainingWidth -= widthOffset;
            lastIndex++;
        }
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }
}
