/*
 * A SelectItem row that uses a WiFi-specific layout and smaller text sizes; its three constructors
 * only pass their arguments on to SelectItem.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemWifi  extends SelectItem{



    public SelectItemWifi(Context context) {
        super(context);
    }

    /**
     * As a side effect, this writes the inherited text-size fields before returning the layout id:
     * 14dp for the title and 12dp for the hint and right text, each converted to pixels by dp2px.
     * Calling it therefore changes those sizes as well as naming the layout.
     */
    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14);
        hintTextSize = dp2px(12);
        rightTextSize = dp2px(12);
        return R.layout.router_select_item_for_wifi;
    }

    public SelectItemWifi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemWifi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
