/*
 * Extends SelectItem to supply a timing-specific layout and to expose the title and left-image
 * containers, so that binders can attach separate click handlers to them.
 */
package com.h3c.magic.router.mvp.ui.timing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemTiming extends SelectItem {
    private View titleParent;

    public SelectItemTiming(Context context) {
        this(context, null);
    }

    public SelectItemTiming(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemTiming(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The lookup runs after super.initViews so that the view from
        // router_select_item_for_timing already exists.
        titleParent = findViewById(R.id.si_title_parent);
    }

    public View getCenterParent() {
        return titleParent;
    }

    public View getLeftImgParent() {
        return leftImgParent;
    }

    /**
     * Besides naming the layout to use, this sets the default sizes: a 14dp title, and 12dp for
     * both the hint and the right text.
     */
    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14.0F);
        hintTextSize = dp2px(12.0F);
        rightTextSize = dp2px(12.0F);
        return R.layout.router_select_item_for_timing;
    }
}
