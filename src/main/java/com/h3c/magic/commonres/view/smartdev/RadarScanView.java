/*
 * Draws three concentric rings and, while a scan runs, a sweep gradient rotated by an angle that a
 * ValueAnimator updates. startScan creates the animator, whose updates store the angle and
 * invalidate the view. onDraw draws the sweep only while the animator field is non-null, and
 * stopScan or detaching from the window cancels and clears that field.
 */
package com.h3c.magic.commonres.view.smartdev;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A radar: rings with a turning sweep while scanning.
 */
public class RadarScanView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float degrees;

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0x332D7CF6);
        ringPaint.setStrokeWidth(2);
    }

    /**
     * Returns early while a scan runs, so repeated calls don't stack animators. One turn from 0 to
     * 360 degrees takes 2000 ms, is linear, and repeats until cancelled.
     */
    public void startScan() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            degrees = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Setting the animator to null is what makes onDraw leave out the sweep.
     */
    public void stopScan() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // Rings sit at a third, two thirds and all of the largest radius that fits: a 300×200 view
        // gives 33.3, 66.7 and 100.
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3f, ringPaint);
        }
        if (animator != null) {
            sweepPaint.setShader(new SweepGradient(cx, cy, Color.TRANSPARENT, 0x882D7CF6));
            canvas.save();
            canvas.rotate(degrees, cx, cy);
            canvas.drawCircle(cx, cy, radius, sweepPaint);
            canvas.restore();
        }
    }
}
