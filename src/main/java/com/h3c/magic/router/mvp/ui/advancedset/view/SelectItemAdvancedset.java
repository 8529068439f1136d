/*
 * Adapts the shared select-item row for the router's advanced-settings screens by overriding
 * getRootViewCopy to supply its own layout and smaller text sizes.
 */
package com.h3c.magic.router.mvp.ui.advancedset.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemAdvancedset extends SelectItem {
    public SelectItemAdvancedset(Context context) {
        super(context);
    }

    public SelectItemAdvancedset(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemAdvancedset(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Assigns the three inherited size fields as a side effect, then returns the layout id; title
     * text becomes 14 dp, and hint and right text 12 dp.
     */
    @Override
    public int getRootViewCopy() {
        // Spacing values for the advanced-settings layout, converted from dp
        titleTextSize = dp2px(14f);
        hintTextSize = dp2px(12f);
        rightTextSize = dp2px(12f);
        return R.layout.router_select_item_for_advanced;
    }

}
