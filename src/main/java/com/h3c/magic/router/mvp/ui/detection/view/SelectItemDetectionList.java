package com.h3c.magic.router.mvp.ui.detection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

/**
 * 选择项——常用于设备检测的检测结果项
 */
public class SelectItemDetectionList extends SelectItem {
    @Override
    public int getRootViewCopy() {
        // Text sizes are assigned here, before the layout id is returned.
        titleTextSize = dp2px(14);
        hintTextSize = dp2px(12);
        rightTextSize = dp2px(12);
        return R.layout.router_select_item_for_detection_list;
    }

    public SelectItemDetectionList(Context context) {
        super(context);
    }

    public SelectItemDetectionList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemDetectionList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One flag drives all three views: true shows the progress bar and hides the result text and
     * right image, false does the reverse. A hidden view is GONE, so it takes no space.
     */
    public void setLoadingStyle(boolean isLoading) {
        ProgressBar progressBar = findViewById(R.id.si_progressbar);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        TextView rightText = findViewById(R.id.si_right_text);
        rightText.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        FrameLayout rightImgParent = findViewById(R.id.si_right_img_parent);
        rightImgParent.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }
}
