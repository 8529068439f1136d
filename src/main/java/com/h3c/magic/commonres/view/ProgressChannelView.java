/*
 * Shows one row for each Wi-Fi channel from 1 to 13, each with a number, a progress bar and a
 * current-channel marker, and fills the bars from a RouterChannelQualityEntity. The constructor
 * builds all 13 rows into channelBeans, keyed by channel number. applyQualityScores copies each
 * listed channel's score into its row and shows the marker only on the router's current channel.
 * animateQuality grows every bar from 0 to its score. setChannelQuality sets the scores and slides
 * the rows vertically into the order of the entity's list. Both return early on a null entity,
 * channel or list.
 */
package com.h3c.magic.commonres.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.h3c.app.sdk.entity.RouterChannelQualityEntity;
import com.h3c.magic.commonres.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressChannelView extends LinearLayout {

    /**
     * Used by animateQuality; it is cancelled before a new run and on detach, so no updates reach
     * a detached view.
     */
    private ValueAnimator animator;

    public ProgressChannelView(Context context) {
        this(context, null);
    }

    /**
     * Filled once in the constructor with keys 1 to 13, so list entries for any other channel find
     * no row and are skipped.
     */
    private Map<Integer, ChannelBean> channelBeans = new HashMap<>();

    /**
     * Holds the last accepted quality data; applyQualityScores and the posted row-sorting work
     * read from it.
     */
    private RouterChannelQualityEntity channelQuality;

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

    public ProgressChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void animateQuality(RouterChannelQualityEntity qualityEntity) {
        if (qualityEntity == null || qualityEntity.getWifiChannel() == null
                || qualityEntity.getList() == null) {
            return;
        }
        // A new entity carrying the same channel and list replaces the stored one, so later
        // setChannelQuality calls take their update branch.
        channelQuality = new RouterChannelQualityEntity();
        channelQuality.setWifiChannel(qualityEntity.getWifiChannel());
        channelQuality.setList(qualityEntity.getList());
        applyQualityScores();
        // Posted so the animator is created and started on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                //动画
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                animator = ValueAnimator.ofInt(0, 100);
                animator.setDuration(3000);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        try {
                            Integer progressValue = (Integer) animation.getAnimatedValue();
                            for (ChannelBean channelBean : channelBeans.values()) {
                                // Each bar follows the animated value until that value passes its
                                // own score, then holds; a score of 60 tracks the value up to 60
                                // and stays there while higher bars keep rising.
                                int i = channelBean.score > progressValue ? progressValue
                                        : channelBean.score;
                                channelBean.progressBar.setProgress(i);
                            }
                        } catch (Exception e) {
                        }

                    }
                });
                animator.start();
            }
        });
    }

    public ProgressChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createChannelViews(context);
    }

    private void createChannelViews(Context context) {
        channelBeans.clear();
        // Channels are numbered from 1, so the row for channel n is added as the n-th child.
        for (int i = 1; i <= 13; i++) {
            View root = LayoutInflater.from(context)
                    .inflate(R.layout.public_progress_channel_view, this, false);
            TextView numView = root.findViewById(R.id.pb_channel_num);
            ProgressBar progressBar = root.findViewById(R.id.pb_channel_progress);
            TextView currentText = root.findViewById(R.id.tv_channel_current);
            numView.setText(i + "");
            ChannelBean channelBean = new ChannelBean();
            channelBean.rootView = root;
            channelBean.progressBar = progressBar;
            channelBean.currentText = currentText;
            channelBeans.put(i, channelBean);
            addView(root);
        }

    }

    private void applyQualityScores() {
        if (channelQuality == null || channelQuality.getWifiChannel() == null
                || channelQuality.getList() == null) {
            return;
        }
        // Channels missing from the list keep their previous score and marker visibility.
        for (RouterChannelQualityEntity.ChannelQualityInfo info : channelQuality.getList()) {
            ChannelBean channelBean = channelBeans.get(info.getChannel());
            if (channelBean != null) {
                channelBean.score = info.getEvaluationScore();
                // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same
                // layout whether or not they are current.
                channelBean.currentText.setVisibility(
                        channelQuality.getWifiChannel() == info.getChannel() ? VISIBLE : INVISIBLE);
            }
        }

    }

    public void setChannelQuality(RouterChannelQualityEntity qualityEntity) {
        if (qualityEntity == null || qualityEntity.getWifiChannel() == null
                || qualityEntity.getList() == null) {
            return;
        }

        try {
            // The first data sets the bars directly to their scores, with no animation.
            if (channelQuality == null) {
                channelQuality = qualityEntity;
                applyQualityScores();
                for (ChannelBean channelBean : channelBeans.values()) {
                    channelBean.progressBar.setProgress(channelBean.score);
                }
            } else {
                // Later calls copy only the current channel onto the stored entity and re-run
                // applyQualityScores; bar progress is not set in this branch.
                channelQuality.setWifiChannel(qualityEntity.getWifiChannel());
                applyQualityScores();
            }
        } catch (Exception e) {
        }

        // Posted so the rows have been laid out and their heights are known when the offsets are
        // computed.
        post(new Runnable() {
            @Override
            public void run() {
                List<RouterChannelQualityEntity.ChannelQualityInfo> list = channelQuality.getList();
                for (int i = 0; i < list.size(); i++) {
                    ChannelBean channelBean = channelBeans.get(list.get(i).getChannel());
                    if (channelBean == null) {
                        continue;
                    }
                    //根据channelbean做动画

                    float v = channelBean.rootView.getHeight() * (i + 1 - list.get(i).getChannel());
                    // The row for channel c sits in slot c - 1, and an offset of height × (i + 1 -
                    // c) moves it to slot i, its index in the list; channel 6 at index 0 shifts up
                    // five row heights to the top. Each animation starts from 0, the unshifted
                    // position.
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(channelBean.rootView,
                            "translationY", 0f, v);
                    translationY.setDuration(500);
                    translationY.start();
                }

            }
        });

    }

    /**
     * Holds one row's views and its score; the score starts at 0, so rows without data show an
     * empty bar.
     */
    public static class ChannelBean {
        public ProgressBar progressBar;
        public TextView currentText;
        public View rootView;
        public Integer score = 0;
    }
}
