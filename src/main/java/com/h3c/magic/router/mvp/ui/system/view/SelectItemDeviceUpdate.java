/*
 * A SelectItem whose getRootViewCopy returns the device-update row layout. Before returning it,
 * the method sets the inherited title text size to dp2px(14) and the hint and right text sizes to
 * dp2px(12).
 */
package com.h3c.magic.router.mvp.ui.system.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemDeviceUpdate extends SelectItem {

    public SelectItemDeviceUpdate(Context context) {
        super(context);
    }

    public SelectItemDeviceUpdate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemDeviceUpdate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14.0F);
        hintTextSize = dp2px(12.0F);
        rightTextSize = dp2px(12.0F);
        return R.layout.router_select_item_for_device_update;
    }
}
