/*
 * Variant of the shared SelectItem row used in the tools list, with its own layout, smaller text
 * sizes and a toggle for a warning icon.
 */
package com.h3c.magic.router.mvp.ui.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemTools extends SelectItem {

    public SelectItemTools(Context context) {
        super(context);
    }

    public SelectItemTools(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemTools(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Besides returning the tools-specific layout id, sets the title, hint and right text sizes to
     * 14, 12 and 12 dp converted to pixels.
     */
    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14);

        hintTextSize = dp2px(12);

        rightTextSize = dp2px(12);

        return R.layout.router_select_item_for_tools;
    }

    /**
     * Takes a View visibility constant. The si_warn view must exist in the inflated layout, or
     * findViewById returns null.
     */
    public void setWarn(int showWarn){
        ImageView siWarn = findViewById(R.id.si_warn);
        siWarn.setVisibility(showWarn);
    }
}
