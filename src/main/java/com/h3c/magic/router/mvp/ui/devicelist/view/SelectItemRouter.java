/*
 * A SelectItem variant whose getRootViewCopy sets the title text size to 14 dp and the hint and
 * right text sizes to 12 dp, each converted by dp2px, and then returns the router row layout.
 */
package com.h3c.magic.router.mvp.ui.devicelist.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemRouter extends SelectItem {

    public SelectItemRouter(Context context) {
        super(context);
    }

    public SelectItemRouter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemRouter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewCopy() {
        // The sizes are set as part of the layout lookup, so they replace the values these fields
        // held before that call.
        titleTextSize = dp2px(14.0F);
        hintTextSize = dp2px(12.0F);
        rightTextSize = dp2px(12.0F);
        return R.layout.router_select_item_for_router;
    }

}
