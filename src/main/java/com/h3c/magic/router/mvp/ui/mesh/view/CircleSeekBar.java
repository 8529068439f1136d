/*
 * Draws a ring that a ValueAnimator sweeps from 0 to 360 degrees over 60 seconds, with a text line
 * centred inside. startAnimator begins the sweep, and setUpgradeProcessText may change the text at
 * any time, each change causing a redraw. When the animator ends, the listener's onStop runs if a
 * listener is set.
 */
package com.h3c.magic.router.mvp.ui.mesh.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The mesh setup progress ring: it fills once in a minute (the time the mesh takes to set up),
 * shows a progress text in its middle and tells its listener when the ring is full.
 */
public class CircleSeekBar extends View {
    private static final long DURATION_MS = 60_000;

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float sweep;
    private String processText = "";
    private ValueAnimator animator;
    private OnAnimatorListener listener;

    public interface OnAnimatorListener {
        void onStop();
    }

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(12);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(36);
        text.setColor(Color.DKGRAY);
    }

    public void setUpgradeProcessText(String processText) {
        this.processText = processText;
        invalidate();
    }

    public void setOnAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
    }

    public void startAnimator() {
        // Progress is linear in time: at 30 s the sweep is 180 degrees, half the ring.
        animator = ValueAnimator.ofFloat(0, 360).setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            sweep = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Listeners are removed before cancel, because cancel also ends the animation and
            // would otherwise call onStop for a view that has left the window.
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the whole stroke width so the 12 px stroke, centred on the arc, stays inside
        // the view.
        float inset = ring.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ring.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(0xFF2D7CF6);
        // Starting at -90 puts the start at twelve o'clock; the grey full circle drawn first is
        // the track under it.
        canvas.drawArc(bounds, -90, sweep, false, ring);
        // The y value is the text baseline, so the text sits just above the vertical centre.
        canvas.drawText(processText, getWidth() / 2f, getHeight() / 2f, text);
    }
}
