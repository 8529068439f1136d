/*
 * A SelectItem variant that supplies its own row layout and text sizes. Every constructor chains
 * down to the three-argument one. Before returning the layout resource, getRootViewCopy sets the
 * title text to 14 dp and the hint and right text to 12 dp.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.login.R;

/**
 * <pre>
 *     desc   : 用户管理
 * </pre>
 */
public class SelectItemAdmin extends SelectItem {

    public SelectItemAdmin(Context context) {
        this(context, null);
    }

    public SelectItemAdmin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemAdmin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14f);
        hintTextSize = dp2px(12f);
        rightTextSize = dp2px(12f);
        return R.layout.login_select_item_for_admin;
    }
}
