/*
 * Swaps in its own row layout with smaller text for this screen. Before returning the layout to
 * inflate, getRootViewCopy sets the title to 14 dp and the hint and right texts to 12 dp, each
 * converted to pixels.
 */
package com.h3c.magic.router.mvp.ui.gboost.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemGboost extends SelectItem {
    
    public SelectItemGboost(Context context) {
        super(context);
    }

    public SelectItemGboost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SelectItemGboost(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14.0f);
        hintTextSize = dp2px(12.0f);
        rightTextSize = dp2px(12.0f);
        return R.layout.router_select_item_for_gboost;
    }
}
