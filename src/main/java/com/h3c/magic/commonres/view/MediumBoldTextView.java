/*
 * Thickens a TextView's glyphs by adding a 0.85 px stroke around each outline on top of the normal
 * fill, which gives a weight between regular and bold. The stroke is set on the view's paint
 * before every draw.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * @Description: 中粗文本
 ======================================================================================== */
public class MediumBoldTextView extends TextView {

    public MediumBoldTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // The stroke is centered on the glyph outline, so each edge grows by about 0.425 px.
        paint.setStrokeWidth((float) 0.85);    //线宽
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
