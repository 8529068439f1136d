/*
 * Draws a circular progress ring: a full background circle, a progress arc and a centred
 * percentage text. The constructor reads stroke widths, colours, text size and an optional
 * two-colour gradient from XML attributes. onMeasure sizes the ring to fit inside the padding and
 * applies the gradient, and onDraw reads those bounds, so the view must be measured before it
 * draws. Progress changes through setProgress or animateProgress, and both invalidate the view to
 * redraw it.
 */
package com.h3c.magic.router.mvp.ui.detection.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.h3c.magic.router.R;

public class CircularProgressView extends View {

    private Paint backPaint;
    private Paint progressPaint;
    private Paint textPaint;
    /**
     * Square the arcs are drawn in, set in onMeasure.
     */
    private RectF arcBounds;
    /**
     * Percent shown, normally 0 to 100; the value is not clamped.
     */
    private int progress;
    /**
     * Colours for the vertical gradient shader on the progress arc, or null to draw the arc in the
     * solid progress colour.
     */
    private int[] gradientColors;
    private Rect textBounds = new Rect();
    private int textWidth;
    private int textHeight;


    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getProgress() {
        return progress;
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        backPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        progressPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));
        // 判断是否设置了渐变颜色
        int startColor = typedArray.getColor(R.styleable.CircularProgressView_progStartColor, -1);
        int firstColor =  typedArray.getColor(R.styleable.CircularProgressView_progFirstColor, -1);
        // The gradient is used only when both colour attributes differ from the -1 default;
        // otherwise the solid progColor is kept.
        if (-1 != startColor && -1 != firstColor) {
            gradientColors = new int[]{startColor, firstColor};
        }
        else {
            gradientColors = null;
        }
        textPaint = new Paint();
        textPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_textColor, Color.BLACK));
        textPaint.setTextSize(typedArray.getDimension(R.styleable.CircularProgressView_textSize, 5));
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        progress = 0;
        typedArray.recycle();
    }

    /**
     * @param gradientColors 渐变颜色资源，至少两个
     */
    public void setProgColor(@ColorRes int[] gradientColors) {
        // Null or a single entry is ignored because a gradient needs at least two colours; the
        // entries are colour resource ids, resolved here.
        if (gradientColors == null || gradientColors.length < 2) {
            return;
        }
        this.gradientColors = new int[gradientColors.length];
        for (int i = 0; i < gradientColors.length; i++) {
            this.gradientColors[i] = ContextCompat.getColor(
                    getContext(), gradientColors[i]);
        }
        // The gradient runs top to bottom over a length equal to the measured width and mirrors
        // past it; onMeasure rebuilds it from the stored colours on each measure.
        progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), this.gradientColors, null
                , Shader.TileMode.MIRROR));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The progress arc starts at 275 degrees and its sweep uses integer maths: 50% gives 180
        // degrees, and 33% gives 11880/100 = 118.
        int center = getWidth() / 2;

        //绘制背景圆弧
        canvas.drawArc(arcBounds, 0, 360, false, backPaint);

        //绘制进度圆弧
        canvas.drawArc(arcBounds, 275, progress * 360 / 100, false, progressPaint);

        // Text x sits half the text width left of centre, and y puts the baseline half the text
        // height below centre so the digits look vertically centred; both axes use half the view
        // width.
        textPaint.getTextBounds(progress + "%", 0, (progress + "%").length(), textBounds);
        textWidth = textBounds.width();
        textHeight = textBounds.height();
        canvas.drawText(progress + "%", center - (textWidth / 2), center + (textHeight / 2), textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 100x80 view with no padding and strokes of 5 and 10 gives side 80, inset by
        // the wider stroke to 70, so arcBounds runs from 15,5 to 85,75.
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        int sideLength = Math.min(availableWidth, availableHeight);
        // Shrinking by the full width of the wider stroke leaves half a stroke of room on each
        // side, since strokes are centred on the arc path.
        int effectiveSize = (int) (sideLength - ((backPaint.getStrokeWidth() > progressPaint.getStrokeWidth()) ?
                backPaint.getStrokeWidth() : progressPaint.getStrokeWidth()));

        int left = getPaddingLeft() + (availableWidth - effectiveSize) / 2;
        int top = getPaddingTop() + (availableHeight - effectiveSize) / 2;

        arcBounds = new RectF(left, top, left + effectiveSize, top + effectiveSize);

        // The shader depends on the measured width, so it is rebuilt on each measure.
        if (null != gradientColors && gradientColors.length > 1) {
            progressPaint.setShader(new LinearGradient(0, 0, 0,
                    getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
        }
    }

    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setBackWidth(int size) {
        backPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setProgColor(@ColorRes int color) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), color));
        // Clearing the shader lets the solid colour show, since a shader paints over the paint
        // colour.
        progressPaint.setShader(null);
        invalidate();
    }

    public void setProgWidth(int size) {
        progressPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void animateProgress(int targetProgress, long animationDuration) {
        // A zero or negative duration jumps straight to the target.
        if (animationDuration <= 0) {
            setProgress(targetProgress);
        }
        else {
            // Animates from the current progress, so a second call continues from wherever the
            // ring was left.
            ValueAnimator animator = ValueAnimator.ofInt(this.progress, targetProgress);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Writes the field directly and invalidates each frame, the same as
                    // setProgress does.
                    CircularProgressView.this.progress = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(animationDuration);
            animator.start();
        }
    }

}
