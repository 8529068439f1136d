/*
 * A list row for the examination screen that extends SelectItem with a progress spinner and a
 * colored badge. getRootViewCopy supplies the row's own layout and text sizes, and initViews finds
 * the spinner in it. While a check runs, callers use showProgress; when it ends, they call
 * applyEnabledState and then setExaminationLevel to color the result.
 */
package com.h3c.magic.router.mvp.ui.examination.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemExamination extends SelectItem {

    protected ProgressBar progressBar;

    public SelectItemExamination(Context context) {
        super(context);
    }

    public SelectItemExamination(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemExamination(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        super.initViews();
        progressBar = findViewById(R.id.si_progressbar);
    }

    @Override
    public int getRootViewCopy() {
        // Sizes are given in dp and converted to pixels: 14 dp for the title, 12 dp for the right
        // text and the hint.
        titleTextSize = dp2px(14.0F);
        rightTextSize = dp2px(12.0F);
        hintTextSize = dp2px(12.0F);
        return R.layout.router_select_item_for_examination;
    }


    /**
     * Disables clicks, shows the spinner and clears the arrow and the right text. It sets the
     * badge number to 0, unlike the -1 that setExaminationLevel uses.
     */
    public void showProgress() {
        this.setEnabled(false);
        progressBar.setVisibility(VISIBLE);
        this.setRightImage(null);
        this.setRightText("");
        getTitleParentBadge().setBadgeNumber(0);
    }


    /**
     * Always hides the spinner. The right arrow drawable is shown only when enabled, so false
     * leaves no right image at all.
     */
    public void applyEnabledState(boolean enabled) {
        this.setEnabled(enabled);
        progressBar.setVisibility(GONE);
        this.setRightImage(enabled ? ContextCompat.getDrawable(getContext(), R.drawable.public_icon_right) : null);
    }

    public void setExaminationLevel(int level) {
        // Any level other than 1 or 2, including 0 or a negative value, takes the default branch.
        switch (level) {
            case 1:// =good
                getTitleParentBadge().setBadgeNumber(-1);
                getTitleParentBadge().setBadgeBackgroundColor(Color.parseColor("#69B973"));
                this.setRightTextColor(
                        createColorStateList(getResources().getColor(R.color.examination_color_good)));
                break;
            case 2:// =fine
                getTitleParentBadge().setBadgeNumber(-1);
                getTitleParentBadge().setBadgeBackgroundColor(Color.parseColor("#E5A32D"));
                this.setRightTextColor(
                        createColorStateList(getResources().getColor(R.color.examination_color_fine)));
                break;
            default:// =bad
                getTitleParentBadge().setBadgeNumber(-1);
                getTitleParentBadge().setBadgeBackgroundColor(Color.parseColor("#DB1414"));
                this.setRightTextColor(
                        createColorStateList(getResources().getColor(R.color.examination_color_bad)));
                break;
        }
    }
}
