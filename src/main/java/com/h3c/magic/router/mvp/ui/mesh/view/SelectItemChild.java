/*
 * A SelectItem with its own layout and smaller text: 14dp for the title, 12dp for the right-side
 * and hint text.
 */
package com.h3c.magic.router.mvp.ui.mesh.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemChild extends SelectItem {
    public SelectItemChild(Context context) {
        super(context);
    }

    public SelectItemChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemChild(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewCopy() {
        // The text sizes are set in pixels, converted from dp, as a side step of supplying the
        // layout.
        titleTextSize = dp2px(14f);
        rightTextSize = dp2px(12f);
        hintTextSize = dp2px(12f);

        return R.layout.router_select_item_for_access_user;
    }
}
