/*
 * Binds each detection result item into a row. A row can hold a coloured result line, optional CPU
 * and memory rings, a nested list of problems with repair buttons, and a nested list of option
 * results. The host passes the CPU and memory percentages, plus one row position to flash, to the
 * constructor, then sets a ClickListener. Repair clicks from every nested ProblemAdapter are
 * forwarded to that single listener. Nested adapters and layout managers are rebuilt on every
 * bind, so each bind shows the current item's lists.
 */
package com.h3c.magic.router.mvp.ui.detection.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionEnum;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionResult;
import com.h3c.magic.router.mvp.ui.detection.view.CircularProgressView;

import java.util.List;

/**
 * 设备检测结果
 */
public class DetectionResultAdapter extends BaseQuickAdapter<RouterDetectionResult.ItemResult, BaseViewHolder> {
    /**
     * Percentages given to the CPU and memory rings on the ITEM0 row; the same two values are used
     * every time that row is bound.
     */
    private int cpuProgress;
    private int memoryProgress;
    /**
     * Adapter position whose row gets the highlight flash; a value matching no bound position
     * means no row flashes.
     */
    private int animatePosition;
    private Context context;

    public DetectionResultAdapter(@Nullable List<RouterDetectionResult.ItemResult> data, int cpuProgress, int memoryProgress, int animatePosition, Context context) {
        super(R.layout.router_item_for_detection_result, data);
        this.cpuProgress = cpuProgress;
        this.memoryProgress = memoryProgress;
        this.animatePosition = animatePosition;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RouterDetectionResult.ItemResult item) {
        // The row background fades from transparent to a half-opaque blue tint over 1 s, holds for
        // 1 s, then fades back over 1 s, about 3 s in all. The flash runs again whenever this
        // position is rebound.
        if (helper.getAdapterPosition() == animatePosition) {
            ValueAnimator colorAnimFirst = createBackgroundAnimator(helper.getView(R.id.item_background), Color.parseColor("#00FFFFFF"), Color.parseColor("#80BBD3FB"), 1000);
            colorAnimFirst.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The second animator is built only after the first has ended, so the two
                    // never write the background at the same time.
                    ValueAnimator colorAnimSecond = createBackgroundAnimator(helper.getView(R.id.item_background), Color.parseColor("#80BBD3FB"), Color.parseColor("#00FFFFFF"), 1000);
                    colorAnimSecond.setStartDelay(1000);
                    colorAnimSecond.start();
                }
            });
            colorAnimFirst.setInterpolator(new DecelerateInterpolator());
            colorAnimFirst.start();
        }
        if (item.getDescribe() != null) {
            helper.setText(R.id.title_name, item.getDescribe());
        }
        TextView titleResult = helper.getView(R.id.title_result);
        // Green, orange or red by fault level; any other level leaves the text colour as it was.
        if (item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.NOFAULT.getIndex()) {
            titleResult.setTextColor(Color.parseColor("#00B800"));
        }
        else if (item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.HINTFAULT.getIndex()) {
            titleResult.setTextColor(Color.parseColor("#FF7300"));
        }
        else if (item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.SERIOUSFAULT.getIndex()) {
            titleResult.setTextColor(Color.parseColor("#FB5858"));
        }
        if (item.getResult() != null) {
            titleResult.setText(item.getResult());
        }
        // Only the ITEM0 row shows the rings; each ring animates from its current value to the
        // stored percentage over 1 s.
        if (item.getItem() == RouterDetectionEnum.RouterDetectionItemEnum.ITEM0.getIndex()) {
            helper.setVisible(R.id.cpu_memory_state_rl, true);
            CircularProgressView cpuProgressView = helper.getView(R.id.cpu_progress);
            CircularProgressView memoryProgressView = helper.getView(R.id.memory_progress);
            cpuProgressView.animateProgress(cpuProgress, 1000);
            memoryProgressView.animateProgress(memoryProgress, 1000);
        }
        else {
            helper.getView(R.id.cpu_memory_state_rl).setVisibility(View.GONE);
        }
        RecyclerView rvProblem = helper.getView(R.id.rv_problem);
        // A null or empty problem list hides the nested list instead of showing an empty one.
        if (item.getOptProblemList() != null && item.getOptProblemList().size() > 0) {
            rvProblem.setVisibility(View.VISIBLE);
            ProblemAdapter adapter = new ProblemAdapter(item.getOptProblemList());
            // The lambda reads clickListener when the button is pressed, not when the row is
            // bound, so setClickListener may be called after the rows are shown.
            adapter.setClickListener(((view, repair, cmdString) -> clickListener.onRepairRequested(view, repair, cmdString)));
            rvProblem.setAdapter(adapter);
            rvProblem.setLayoutManager(new LinearLayoutManager(context));
        }
        else {
            rvProblem.setVisibility(View.GONE);
        }
        RecyclerView rvOption = helper.getView(R.id.rv_option);
        // Option results are listed for every item type except ITEM3, which always hides this
        // list.
        if (item.getOptionResultList() != null && item.getOptionResultList().size() > 0
                && item.getItem() != RouterDetectionEnum.RouterDetectionItemEnum.ITEM3.getIndex()) {
            rvOption.setVisibility(View.VISIBLE);
            rvOption.setAdapter(new OptionAdapter(item.getOptionResultList(), item.getItem()));
            rvOption.setLayoutManager(new LinearLayoutManager(context));
        }
        else {
            rvOption.setVisibility(View.GONE);
        }
    }

    // 创建背景色渐变动画
    private ValueAnimator createBackgroundAnimator(View view, int fromColor, int toColor, long duration) {
        // ofArgb interpolates each ARGB channel, so the alpha fades along with the hue; every
        // frame sets a new drawable carrying the interpolated colour.
        ValueAnimator colorAnim = ValueAnimator.ofArgb(fromColor, toColor);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(color);
                // 单位此时为px，所以需要将pt转换为px
                float cornerRadius = dpToPx(8); // 设置圆角半径为8pt
                // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top
                // two corners are rounded.
                float[] cornerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
                gradientDrawable.setCornerRadii(cornerRadii);
                view.setBackground(gradientDrawable);
            }
        });
        colorAnim.setDuration(duration);
        return colorAnim;
    }

    // 将pt转换为px
    private float dpToPx(float dp) {
        // Converts points to pixels with the display metrics; 8 pt is 8/72 inch, so at an xdpi of
        // 320 it gives about 35.6 px.
        Resources resources = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, dp, resources.getDisplayMetrics());
    }

    /**
     * Single listener shared by all nested problem lists; it is set through setClickListener.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // 设备检测问题项列表
    public class ProblemAdapter extends BaseQuickAdapter<RouterDetectionResult.OptProblem, BaseViewHolder> {
        /**
         * Receives this list's repair clicks; the outer adapter sets it to forward to its own
         * listener.
         */
        private ClickListener clickListener;

        public ProblemAdapter(@Nullable List<RouterDetectionResult.OptProblem> data) {
            super(R.layout.router_item_for_detection_problem, data);
        }

        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, RouterDetectionResult.OptProblem item) {
            if (item.getProblem() != null) {
                helper.setText(R.id.problem_tv, item.getProblem());
            }

            if (item.getSuggest() != null) {
                helper.setText(R.id.suggest_tv, item.getSuggest());
            }
            // A repair code of 0 means no repair action, so the button is hidden. Any other code
            // shows the button, and a click passes that code and the command string on.
            if (item.getRepair() != 0) {
                helper.getView(R.id.setting_btn).setVisibility(View.VISIBLE);
                helper.getView(R.id.setting_btn).setOnClickListener((view) -> {
                    if (clickListener != null) {
                        clickListener.onRepairRequested(view, item.getRepair(), item.getCmdString());
                    }
                });
                // Code 9 swaps the button label for the upgrade text; other codes leave the label
                // as it is.
                if (item.getRepair() == 9) {
                    helper.setText(R.id.setting_btn, R.string.router_detection_upgrade);
                }
            }
            else {
                helper.getView(R.id.setting_btn).setVisibility(View.GONE);
            }
        }
    }

    // 设备检测项选项列表
    public class OptionAdapter extends BaseQuickAdapter<RouterDetectionResult.OptionResult, BaseViewHolder> {
        /**
         * Item type of the parent row, which decides whether each option shows an icon.
         */
        private int itemType;

        public OptionAdapter(@Nullable List<RouterDetectionResult.OptionResult> data, int itemType) {
            super(R.layout.router_select_item_for_detection_result, data);
            this.itemType = itemType;
        }

        @Override
        protected void convert(BaseViewHolder helper, RouterDetectionResult.OptionResult item) {
            ImageView optionIcon = helper.getView(R.id.si_left_img);
            // Only ITEM2 rows show the icon. Its enabled state is true just for NOFAULT, which
            // picks the enabled or disabled look of the selector drawable.
            if (itemType == RouterDetectionEnum.RouterDetectionItemEnum.ITEM2.getIndex()) {
                optionIcon.setVisibility(View.VISIBLE);
                optionIcon.setImageResource(R.drawable.router_selector_ap_manager_icon);
                optionIcon.setEnabled(item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.NOFAULT.getIndex());
            }
            else {
                optionIcon.setVisibility(View.GONE);
            }
            if (item.getName() != null) {
                helper.setText(R.id.si_title, item.getName());
            }
            TextView titleResult = helper.getView(R.id.si_right_text);
            // Same level colours as the parent row, except that NOFAULT is grey here rather than
            // green.
            if (item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.NOFAULT.getIndex()) {
                titleResult.setTextColor(Color.parseColor("#8E8E93"));
            }
            else if (item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.HINTFAULT.getIndex()) {
                titleResult.setTextColor(Color.parseColor("#FF7300"));
            }
            else if (item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.SERIOUSFAULT.getIndex()) {
                titleResult.setTextColor(Color.parseColor("#FB5858"));
            }
            if (item.getDescribe() != null) {
                titleResult.setText(item.getDescribe());
            }
        }
    }
}
