/*
 * Stacks two RoundWaveView layers and a text label from one layout and drives both waves together.
 * startWaveAnimation restarts both waves and animates their shared baseline over the given
 * duration. stopWaves stops the waves and that animator. Both queue their work with post, so it
 * runs on the UI thread in the order the calls were made.
 */
package com.h3c.magic.commonres.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.h3c.magic.commonres.R;

public class ProgressRoundWaveView extends FrameLayout {

    private RoundWaveView wave1;
    private RoundWaveView wave2;
    private TextView waveText;

    /**
     * The single baseline animator; it is replaced on each start and cancelled on stop or detach.
     */
    private ValueAnimator animator;

    public ProgressRoundWaveView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setWaveText(String waveText) {
        // Null or empty text is ignored, which leaves the current label in place.
        if (!TextUtils.isEmpty(waveText)) {
            this.waveText.setText(waveText);
        }
    }

    public ProgressRoundWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void resetWaves() {
        wave1.startAnimation();
        wave2.startAnimation();
    }

    public ProgressRoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context)
                .inflate(R.layout.public_progress_round_wave_view, this, false);
        addView(root);
        wave1 = root.findViewById(R.id.wave_1);
        wave2 = root.findViewById(R.id.wave_2);
        waveText = root.findViewById(R.id.wave_text);
    }

    public void stopWaves() {
        post(new Runnable() {
            @Override
            public void run() {
                wave1.stopAnimation();
                wave2.stopAnimation();
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
            }
        });

    }

    public void startWaveAnimation(final long duration) {
        post(new Runnable() {
            @Override
            public void run() {
                ProgressRoundWaveView.this.resetWaves();
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                // The baseline moves from wave1's wave height to 85% of wave1's view height, so a
                // 200 px tall view with a 20 px wave height ends at 170. Running inside post lets
                // the height be read after layout. Both layers get the same value on each frame.
                animator = ValueAnimator.ofFloat(wave1.getWaveHeight(), wave1.getHeight() * 0.85f);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        wave1.setWaveBaseLineY((float) animation.getAnimatedValue());
                        wave2.setWaveBaseLineY((float) animation.getAnimatedValue());
                    }
                });
                animator.start();
            }
        });

    }
}
