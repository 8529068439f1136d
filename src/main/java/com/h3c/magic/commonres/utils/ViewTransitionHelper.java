package com.h3c.magic.commonres.utils;

import android.animation.ValueAnimator;

/**
 * Runs a view transition by hand: the progress (0 to 1) picks the point of the animation shown.
 */
public class ViewTransitionHelper {

    private ValueAnimator animator;

    public ViewTransitionHelper(ValueAnimator animator) {
        this.animator = animator;
    }

    public void setProgress(float progress) {
        if (animator != null) {
            animator.setCurrentFraction(Math.max(0f, Math.min(1f, progress)));
        }
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
