/*
 * Draws a horizontal tab strip tied to a ViewPager, with a rounded selection pill that slides and
 * changes width as the pager scrolls. setupWithViewPager builds one TextView per adapter page
 * through createTabView, which also records it in tabViews. It makes each tab click call
 * setCurrentItem and registers a page listener that writes scrollPosition and positionOffset, then
 * invalidates. dispatchDraw reads that state: drawIndicator paints the background, the children
 * and the pill, and the current and next titles are then drawn again in selectTextColor, clipped
 * to the pill, so text under it shows the selected color. onSelectionChanged is an empty hook that
 * runs after selectedIndex and previousIndex are updated.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.h3c.magic.commonres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 左右滑动切换页签
 ======================================================================================== */
public class IndicatorLayout extends LinearLayout {
    /**
     * Fill color of the indicator; the constructor reads it from attributes, with 0xFF7CB4EF as
     * the default.
     */
    protected int selectColor;
    protected int selectTextColor;
    protected int normalTextColor;
    protected int backgroundColor;
    /**
     * Tabs in page order: index i is adapter page i and the i-th child. dispatchDraw uses the
     * indicator only while this size equals the child count.
     */
    List<TextView> tabViews = new ArrayList<>();
    protected Paint bgPaint;     //背景画笔
    protected Paint textPaint;   //文本画笔
    protected Path indicatorPath; //指示器
    /**
     * Left page of the current scroll, as reported by onPageScrolled; drawing interpolates from
     * this tab toward the next one.
     */
    protected int scrollPosition = 0; //当前滑动位置的索引
    protected int selectedIndex; //当前索引
    protected int previousIndex = 0; //上一页的索引
    /**
     * Fraction from 0 to 1 of the way from scrollPosition to the next page; 0 means the pill sits
     * exactly on scrollPosition.
     */
    protected float positionOffset = 0;

    public IndicatorLayout(Context context) {
        this(context, null);
    }


    /**
     * Runs after the colors are read, so the paints start with the configured values. Centered
     * alignment lets dispatchDraw pass each tab's horizontal center as the text x.
     */
    private void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(backgroundColor);
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(selectTextColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        indicatorPath = new Path();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no tabs, or with children that are not exactly the tabs, only the plain children
        // are drawn and no indicator.
        if (getChildCount() <= 0 || getChildCount() != tabViews.size() || scrollPosition < 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // This outer save is matched by the second restore at the end.
        canvas.save(); //保存状态

        //获取当前tab
        TextView tab = tabViews.get(scrollPosition);
        //获取下一个tab
        TextView nextTab = tabViews.get(scrollPosition + 1 < getChildCount() ? scrollPosition + 1 : scrollPosition);
        //计算中心位置 左侧
        float firstOffset = tab.getLeft() + tab.getWidth() / 2f;
        //计算中心位置 右侧
        float secondOffset = nextTab.getLeft() + nextTab.getWidth() / 2f;


        // Must come before the clip below: drawIndicator leaves indicatorPath holding the pill
        // shape, and the overlay text is clipped to it.
        drawIndicator(canvas, tab, nextTab);

        // 绘制文字
        canvas.save(); //保存状态
        // Copies the tab's own text size so the overlay lines up with the TextView's glyphs.
        textPaint.setTextSize(tab.getTextSize());
        Paint.FontMetrics fmFirst = textPaint.getFontMetrics();
        //截取路径区域 为指示器区域
        canvas.clipPath(indicatorPath);
        //绘制选中项
        canvas.drawText(tab.getText().toString(), firstOffset,
                getHeight() / 2f - (fmFirst.ascent + fmFirst.descent) / 2, textPaint);

        // On the last tab nextTab is the same view, so the same title is drawn twice in the same
        // place.
        textPaint.setTextSize(nextTab.getTextSize());
        Paint.FontMetrics fmSecond = textPaint.getFontMetrics();
        canvas.drawText(nextTab.getText().toString(), secondOffset,
                getHeight() / 2f - (fmSecond.ascent + fmSecond.descent) / 2, textPaint);

        // The two restores undo the clip first and then the outer save, which leaves the canvas
        // state as it was.
        canvas.restore();//恢复到保存时状态
        canvas.restore();//恢复到保存时状态

    }


    /**
     * Does nothing if there is no pager or adapter. Otherwise it rebuilds all tabs, and each call
     * registers one more page listener on the pager.
     */
    public void setupWithViewPager(final ViewPager pager) {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }


        // Clearing both lists keeps tab indices and child positions aligned for dispatchDraw's
        // count check.
        tabViews.clear();
        removeAllViews();
        final PagerAdapter adapter = pager.getAdapter();
        //创建Tab
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView textView = createTabView(adapter.getPageTitle(i));

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Looks up the index at click time instead of capturing i, and ignores the
                    // click if the adapter now has fewer pages.
                    int current = tabViews.indexOf(v);
                    if (current == -1 || current >= pager.getAdapter().getCount()) {
                        return;
                    }
                    pager.setCurrentItem(tabViews.indexOf((TextView) v));
                }
            });
            addView(textView);
        }


        //同步当前页
        syncWithPager(pager);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // Dragging halfway from page 1 to page 2 gives position 1 and offset 0.5, so the
                // pill is drawn midway between tabs 1 and 2.
                scrollPosition = position;
                IndicatorLayout.this.positionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // State 0 is the idle state; resyncing then snaps positionOffset to 0 on the page
                // the pager settled on.
                if (state == 0) {
                    syncWithPager(pager);
                }

            }

            @Override
            public void onPageSelected(final int position) {
                // selectedIndex starts at 0, so the first selection reports previousIndex 0.
                previousIndex = selectedIndex;
                selectedIndex = position;
                //监听选中的index
                onSelectionChanged();
            }
        });
    }


    /**
     * 刷新选中index
     */
    protected void onSelectionChanged() {

    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Lets subclasses draw the children through LinearLayout's dispatchDraw, without this class's
     * indicator drawing.
     */
    protected void drawChildren(Canvas canvas) {

        super.dispatchDraw(canvas);
    }

    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        removeAllViews();
        // The attribute values are read before initPaints runs so the paints get the configured
        // colors.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);
        selectColor = ta.getColor(R.styleable.IndicatorLayout_selectColor, 0xFF7CB4EF);
        selectTextColor = ta.getColor(R.styleable.IndicatorLayout_selectTextColor, 0xFFFFFFFF);
        normalTextColor = ta.getColor(R.styleable.IndicatorLayout_normalTextColor, 0xFF4A4A59);
        backgroundColor = ta.getColor(R.styleable.IndicatorLayout_backgroundColor, 0xFFFFFFFF);
        ta.recycle();
        initPaints();
    }

    /**
     * Linear blend of the two tab widths: widths 100 and 160 at offset 0.5 give 100 + 60 × 0.5 =
     * 130.
     */
    protected float getIndicatorWidth(View firstTab, View secondTab) {
        return firstTab.getWidth() + (secondTab.getWidth() - firstTab.getWidth()) * positionOffset;
    }

    protected void drawIndicator(Canvas canvas, View first, View second) {
        // 规划指示器路径
        float center = getIndicatorCenter(first, second);//中心位置
        float width = getIndicatorWidth(first, second);  //宽度

        bgPaint.setColor(backgroundColor);
        // Background covers the whole view with corner radius height/4; for a height of 80 the
        // radius is 20.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), getHeight() / 4f, getHeight() / 4f, bgPaint);
        //绘制子view
        super.dispatchDraw(canvas);

        bgPaint.setColor(selectColor);
        // The path is reused each frame, so it is reset first; the shape is centered on `center`
        // and spans the full height.
        indicatorPath.reset();
        indicatorPath.addRoundRect(center - width / 2, 0, center + width / 2, getHeight(), getHeight() / 4f, getHeight() / 4f, Path.Direction.CW);
        canvas.drawPath(indicatorPath, bgPaint);
    }

    /**
     * Blends the two tab centers: centers 50 and 170 at offset 0.25 give 50 + 120 × 0.25 = 80.
     */
    protected float getIndicatorCenter(View first, View second) {
        float firstOffset = first.getLeft() + first.getWidth() / 2f;
        float secondOffset = second.getLeft() + second.getWidth() / 2f;
        return firstOffset + (secondOffset - firstOffset) * positionOffset;
    }

    //根据ViewPager 显示的页设置Tab状态
    private void syncWithPager(ViewPager pager) {
        // If the pager's current item has no tab, scrollPosition and positionOffset keep their old
        // values.
        for (int i = 0; i < tabViews.size(); i++) {
            if (pager.getCurrentItem() == i) {
                scrollPosition = i;
                positionOffset = 0;
            }
        }
        invalidate();
    }

    /**
     * Adds the view to tabViews but not to the layout; the caller must addView it or
     * dispatchDraw's count check fails. A null title shows as the text "null".
     */
    protected TextView createTabView(CharSequence title) {
        if (title == null) {
            title = "null";
        }
        TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.indicator_layout_child, this, false);
        tabView.setTextColor(normalTextColor);
        tabView.setText(title);
        tabViews.add(tabView);
        return tabView;
    }
}
