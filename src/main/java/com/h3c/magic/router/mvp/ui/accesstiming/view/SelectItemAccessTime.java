/*
 * A SelectItem variant for the access-timing screens that supplies its own row layout and smaller
 * text sizes; each of the three constructors only forwards to SelectItem, so the view can be built
 * in code or inflated from XML.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemAccessTime extends SelectItem {

    public SelectItemAccessTime(Context context) {
        super(context);
    }

    public SelectItemAccessTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemAccessTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewCopy() {
        // As a side effect, the title is set to 14dp and the hint and right texts to 12dp, each
        // converted with dp2px, every time this method runs.
        titleTextSize = dp2px(14);
        hintTextSize = dp2px(12);
        rightTextSize = dp2px(12);
        return R.layout.router_select_item_for_access_timing;
    }
}
