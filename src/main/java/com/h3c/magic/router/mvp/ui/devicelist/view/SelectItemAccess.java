/*
 * A SelectItem variant for access-user rows. When the base class asks getRootViewCopy for a
 * layout, it first sets the title text size to 14 dp and the hint and right text sizes to 12 dp,
 * each converted by dp2px, then returns the access-user layout. setWarn shows or hides the si_warn
 * image in that layout.
 */
package com.h3c.magic.router.mvp.ui.devicelist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class SelectItemAccess extends SelectItem {

    public SelectItemAccess(Context context) {
        super(context);
    }

    public SelectItemAccess(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemAccess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewCopy() {
        // These sizes are assigned during the layout lookup, so they replace whatever sizes the
        // fields held before that call.
        titleTextSize = dp2px(14.0F);
        hintTextSize = dp2px(12.0F);
        rightTextSize = dp2px(12.0F);
        return R.layout.router_select_item_for_access_user;
    }

    public void setWarn(int visibility) {
        // The image is looked up on every call. visibility takes View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        ImageView imageView = findViewById(R.id.si_warn);
        imageView.setVisibility(visibility);
    }

}
