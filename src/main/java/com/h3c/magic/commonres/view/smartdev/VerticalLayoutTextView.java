/*
 * Measures and draws a string as a column, one character per line, with the line height taken from
 * the paint's font spacing. setText requests a new layout because the height grows with the text
 * length, while setTextColor only redraws.
 */
package com.h3c.magic.commonres.view.smartdev;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Text written top to bottom, one character a line, centred.
 */
public class VerticalLayoutTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public VerticalLayoutTextView(Context context) {
        this(context, null);
    }

    public VerticalLayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setColor(0xFF333333);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private float lineHeight() {
        return paint.getFontSpacing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is 1.5 times the text size plus padding, and height is one line per character plus
        // padding. resolveSize then fits both to the parent's limits.
        int width = (int) (paint.getTextSize() * 1.5f) + getPaddingLeft() + getPaddingRight();
        int height = (int) (lineHeight() * text.length()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineHeight = lineHeight();
        // Centres the block in the view's height. Subtracting the negative ascent moves from the
        // block's top to the first baseline: height 100, line height 20 and 3 characters put the
        // block's top at 20.
        float top = (getHeight() - lineHeight * text.length()) / 2f - paint.ascent();
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(String.valueOf(text.charAt(i)), getWidth() / 2f, top + i * lineHeight, paint);
        }
    }
}
