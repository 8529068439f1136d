/*
 * Draws a circular countdown: an optional filled disc, an arc whose sweep is fraction × 360
 * degrees, and the number ceil(fraction × maxNum) in the middle. Colors, sizes, radius, start
 * angle, direction and maxNum come from RoundCountdownView attributes. setFraction clamps the
 * value and redraws, and reset returns to the full circle. onDraw moves the origin to the view's
 * center, so every draw helper works in coordinates around (0, 0).
 */
package com.h3c.magic.commonres.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.h3c.magic.commonres.R;

public class RoundCountdownView extends View{
    private int arcColor;
    private int numColor;
    private float arcStrokeWidth;
    private float numTextSize;
    private float radius;
    /**
     * Reduced with % 360 in the constructor, so 450 becomes 90, while a negative value keeps its
     * sign.
     */
    private int initDegree;//起始角度0~360
    private boolean clockwise;//顺时针为true.
    private CountdownListener countdownListener;
    private RectF arcBounds;

    private Paint arcPaint;
    private Paint textPaint;
    /**
     * The share of the countdown left, from 0 to 1; 1 draws the full circle and shows maxNum.
     */
    private float fraction = 1f;
    private ValueAnimator animator;
    private int roundBackgroundColor;
    private Paint backgroundPaint;
    /**
     * Read as an int attribute with default 10 and kept as a float for the multiplication in
     * drawNumber.
     */
    private float maxNum;

    public RoundCountdownView(Context context) {
        this(context, null);
    }

    //画进度条
    private void drawProgressArc(Canvas canvas) {
        canvas.save();
        // With clockwise set, initDegree 270 and fraction 0.25, the sweep is 90 and the start is
        // 180, so the arc covers 180 to 270 and always ends at initDegree; when counterclockwise,
        // it starts at initDegree instead.
        float thisCircleSweep = scaleByInt(fraction, 360);
        float startAngle = clockwise ? (initDegree - thisCircleSweep) : initDegree;
        canvas.drawArc(arcBounds, startAngle, thisCircleSweep, false, arcPaint);
        canvas.restore();
    }

    private void drawBackground(Canvas canvas) {
        // Color 0 is transparent, which is the default, so the disc is skipped.
        if (roundBackgroundColor == 0) {
            return;
        }
        canvas.save();
        canvas.drawCircle(0f, 0f, radius, backgroundPaint);
        canvas.restore();
    }

    private int calculateSize() {
        // Diameter plus one stroke width, half on each side, plus 1 dp; the default radius of 20
        // dp and stroke of 2 dp give 43 dp.
        return (int) (dpToPx(1f) + (radius + arcStrokeWidth / 2f) * 2);
    }

    private void initArcBounds() {
        // Centered on the origin because onDraw has already translated to the view's center.
        arcBounds = new RectF(-radius, -radius, radius, radius);
    }

    private void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(roundBackgroundColor);
        // FILL_AND_STROKE with the arc's stroke width makes the disc reach the arc's outer edge.
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setStrokeWidth(arcStrokeWidth);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(arcStrokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(numColor);
        textPaint.setTextSize(numTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawNumber(Canvas canvas) {
        canvas.save();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Rounded up so a partial count still shows; fraction 0.25 with maxNum 10 gives 2.5, shown
        // as 3, and only fraction 0 shows 0.
        String countdownText = Integer.valueOf((int) Math.ceil(scaleByFloat(fraction, maxNum)))+"";
        // Moving the baseline down by -(ascent + descent) / 2 centers the glyphs vertically on the
        // origin; Align.CENTER handles the horizontal centering.
        canvas.drawText(countdownText, 0, 0 - (fontMetrics.ascent + fontMetrics.descent) / 2,
                textPaint);
        canvas.restore();
    }

    public CountdownListener getCountdownListener() {
        return countdownListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // On detach, reset cancels any animator and restores the full circle.
        reset();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        drawBackground(canvas);
        drawProgressArc(canvas);
        drawNumber(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Exact specs are honored; AT_MOST and UNSPECIFIED both fall back to calculateSize.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : calculateSize(),
                heightMode == MeasureSpec.EXACTLY ? height : calculateSize());
    }

    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        fraction = 1;
        invalidate();
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void setFraction(float fraction) {
        // Clamped to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0.
        this.fraction = Math.min(1, Math.max(0, fraction));
        invalidate();
    }

    public RoundCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public float scaleByFloat(float fraction, float duration) {
        return fraction * duration;
    }

    public float scaleByInt(float fraction, int duration) {
        return duration * fraction;
    }

    public RoundCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCountdownView);
        arcColor = a.getColor(R.styleable.RoundCountdownView_arcColor, Color.WHITE);
        numColor = a.getColor(R.styleable.RoundCountdownView_numColor, Color.WHITE);
        arcStrokeWidth = a.getDimension(R.styleable.RoundCountdownView_arcStrokeWidth, dpToPx(2f));
        numTextSize = a.getDimension(R.styleable.RoundCountdownView_numTextSize, spToPx(20f));
        radius = a.getDimension(R.styleable.RoundCountdownView_radius, dpToPx(20f));
        initDegree = a.getInt(R.styleable.RoundCountdownView_initDegree, 270);
        maxNum = a.getInt(R.styleable.RoundCountdownView_maxNum, 10);
        clockwise = a.getBoolean(R.styleable.RoundCountdownView_isCW, true);
        roundBackgroundColor = a.getColor(R.styleable.RoundCountdownView_roundBackgroundColor, Color.TRANSPARENT);
        a.recycle();
        initDegree = initDegree % 360;
        initPaints();
        initArcBounds();
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    public interface CountdownListener {
    }
}
