/*
 * Gives the shared SelectItem row the AP info look: fixed title, hint and right text sizes plus
 * its own row layout.
 */
package com.h3c.magic.router.mvp.ui.apmanager.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemApManagerInfo extends SelectItem {

    public SelectItemApManagerInfo(Context context) {
        super(context);
    }

    public SelectItemApManagerInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemApManagerInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the three text size fields as a side effect, title from 14 and the others from 12
     * passed through dp2px, then returns router_select_item_for_ap_set.
     */
    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14.0F);
        hintTextSize = dp2px(12.0F);
        rightTextSize = dp2px(12.0F);
        return R.layout.router_select_item_for_ap_set;
    }
}
