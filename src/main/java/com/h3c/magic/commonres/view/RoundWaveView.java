/*
 * Draws a filled wave clipped to a circle, optionally over a solid disc, and scrolls it sideways
 * to animate it. The constructor reads the wave count, height, baseline, duration and colors from
 * attributes. Measurement then sizes the view and calls updateGeometry, which builds the gradient
 * shader, the width of one wave period and the circular clip. Each onDraw rebuilds the wave path
 * from the current translateX, height and baseline, so the setters only need to invalidate.
 * startAnimation moves translateX from 0 to the view width in a looping linear animation, and
 * detaching from the window cancels that animator and drops it.
 */
package com.h3c.magic.commonres.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.h3c.magic.commonres.R;

/**
 * Round wave View
 *
 */
public class RoundWaveView extends View
{
    private Path clipPath, wavePath;
    private Paint wavePaint, bgPaint;
    private int waveCount, waveColor, waveBgColor;
    private float waveWidth;
    private long waveDuration;
    private ValueAnimator animator;
    private int[] gradientColors;
    /**
     * translateX is the wave's horizontal offset, from 0 up to the measured width. The animator's
     * update listener writes it and buildWavePath reads it.
     */
    private float translateX = 0, waveHeight, waveBaseLineY;

    public RoundWaveView(Context context)
    {
        this(context, null);
    }

    public RoundWaveView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundWaveView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (animator != null)
        {
            animator.cancel();
            // Clearing the reference makes a later startAnimation build a fresh animator instead
            // of restarting the cancelled one.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        //draw bg
        if(waveBgColor != -1)
        {
            drawBackground(canvas);
        }

        //draw wave
        drawWave(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int w = wSpecSize, h = hSpecSize;
        // Any width mode other than EXACTLY, such as wrap_content, makes both sides 200dp and
        // ignores the height spec. Under EXACTLY the height is taken straight from its spec size.
        if (wSpecMode != MeasureSpec.EXACTLY)
        {
            w = h = (int)dpToPx(200);
        }

        // results are not applied; the measured size stays as computed above
        resolveSize(w, widthMeasureSpec);
        resolveSize(h, heightMeasureSpec);

        setMeasuredDimension(w, h);

        // The shader, the period and the clip all depend on the measured size, so they are
        // refreshed on every measure pass.
        updateGeometry();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // On the first size change oldh is 0, and onMeasure has already refreshed the geometry.
        if (oldh != 0)
        {
            updateGeometry();
        }
    }

    public float getWaveBaseLineY()
    {
        return waveBaseLineY;
    }

    public void setWaveBaseLineY(float waveBaseLineY)
    {
        this.waveBaseLineY = waveBaseLineY;
        invalidate();
    }

    public float getWaveHeight()
    {
        return waveHeight;
    }

    public void setWaveHeight(float waveHeight)
    {
        this.waveHeight = waveHeight;
        invalidate();
    }

    private void updateGeometry()
    {
        // The gradient runs vertically from top to bottom. Once a shader is set, the paint fills
        // with these colors instead of waveColor.
        LinearGradient gradient = new LinearGradient((float)getMeasuredWidth() / 2, 0, (float)getMeasuredWidth() / 2, (float)getMeasuredHeight(), gradientColors, null, Shader.TileMode.CLAMP);
        wavePaint.setShader(gradient);
        // This gives one wave period per waveCount. For example, width 400 and waveCount 2 give a
        // period of 200.
        waveWidth = (float)getMeasuredWidth() / (waveCount * 1.0F);

        clipPath.reset();
        // The circle is centred in the view, and its radius is half the width minus the 1dp stroke
        // width. Both the wave and the background disc use it.
        clipPath.addCircle((float)getMeasuredWidth() / 2, (float)getMeasuredHeight() / 2, (float)getMeasuredWidth() / 2 - wavePaint.getStrokeWidth(), Path.Direction.CW);
    }

    private void initPaints()
    {
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(waveColor);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setStrokeWidth(dpToPx(1));

        wavePath = new Path();
        clipPath = new Path();
        if(waveBgColor != -1)
        {
            bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setColor(waveBgColor);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundWaveView);
        waveCount = attributes.getInt(R.styleable.RoundWaveView_waveCount, 1);
        waveColor = attributes.getColor(R.styleable.RoundWaveView_waveColor, Color.BLACK);
        waveHeight = attributes.getDimension(R.styleable.RoundWaveView_waveHeight, dpToPx(22));
        waveDuration = attributes.getInt(R.styleable.RoundWaveView_waveDuration, 2000);
        // The default baseline equals the wave height. It is measured up from the bottom edge, as
        // shown in buildWavePath.
        waveBaseLineY = attributes.getDimension(R.styleable.RoundWaveView_waveBaseLineY, waveHeight);
        waveBgColor = attributes.getColor(R.styleable.RoundWaveView_waveBgColor, -1);
        attributes.recycle();
        gradientColors =  new int[] { 0x667EDDFF, 0x669A99E8 };
    }

    public float dpToPx(float dp)
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void drawWave(Canvas canvas)
    {
        canvas.save();
        canvas.clipPath(clipPath);
        buildWavePath();
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
    }

    private void drawBackground(Canvas canvas)
    {
        canvas.save();
        canvas.drawPath(clipPath, bgPaint);
        canvas.restore();
    }

    private void buildWavePath()
    {
        wavePath.reset();

        // The baseline is counted from the bottom, so a larger waveBaseLineY raises the water
        // level.
        float originY = getMeasuredHeight() - waveBaseLineY;
        // The path starts one full width left of the view, so shifting it right by up to one width
        // never leaves a gap.
        float startX = -getMeasuredWidth() + translateX;
        wavePath.moveTo(startX, originY);
        // Each pass adds half a period, alternating a dip below and a rise above the baseline, and
        // waveCount*4 halves span two view widths. For example, with width 400, waveCount 1 and
        // translateX 0, the endpoints are -200, 0, 200 and 400 and the control points sit at -300,
        // -100, 100 and 300. A full-width shift is a whole number of periods, so fraction 1 looks
        // the same as fraction 0 and the restart is seamless.
        for (int i = 0; i < waveCount * 4; i ++)
        {
            float x1 = startX + waveWidth / 4;
            float y1 = originY + (i % 2 == 0 ? waveHeight : -waveHeight);
            startX += waveWidth / 2;
            float y2 = originY;
            wavePath.quadTo(x1, y1, startX, y2);
        }
        wavePath.lineTo(getMeasuredWidth(), waveBaseLineY);
        // These lines go down the right edge, across the bottom and back to the left, so the
        // closed path fills the area under the wave.
        wavePath.lineTo(getMeasuredWidth(), getMeasuredHeight());
        wavePath.lineTo(-getMeasuredWidth(), getMeasuredHeight());
        wavePath.close();
    }

    public void startAnimation()
    {
        // Calling this again while the animation is running does nothing.
        if (animator != null && animator.isStarted())
        {
            return;
        }
        if (animator == null)
        {
            animator = ValueAnimator.ofFloat(0, 1);
            // The duration is captured only when the animator is first created.
            animator.setDuration(waveDuration);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    float fraction = animation.getAnimatedFraction();
                    // One animation cycle moves the wave by exactly one view width.
                    translateX = getMeasuredWidth() * fraction;
                    postInvalidate();
                }
            });
        }
        animator.start();
    }

    public void stopAnimation()
    {
        if (animator != null && animator.isStarted())
        {
            // cancel leaves translateX at its last value, so the wave freezes in place and the
            // animator is kept for the next start.
            animator.cancel();
        }
    }
}
