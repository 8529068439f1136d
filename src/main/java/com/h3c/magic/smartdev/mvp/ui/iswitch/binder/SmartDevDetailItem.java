package com.h3c.magic.smartdev.mvp.ui.iswitch.binder;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;

/**
 * A row of a switch or curtain page: title on the left, the current value (room, name) on the right.
 */
public class SmartDevDetailItem extends SelectItem {
    public SmartDevDetailItem(Context context) {
        super(context);
    }

    public SmartDevDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartDevDetailItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
