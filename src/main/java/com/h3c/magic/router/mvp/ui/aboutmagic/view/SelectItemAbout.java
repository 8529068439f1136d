/*
 * Row view for the about page, built on SelectItem, that supplies its own row layout and smaller
 * text sizes; the three constructors pass straight through to SelectItem.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

/**
 * 功能描述
 * 关于页面自定义view
 */
public class SelectItemAbout extends SelectItem {

    // 设置各文字尺寸并返回本页面使用的布局
    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14.0F);
        hintTextSize = dp2px(12.0F);
        rightTextSize = dp2px(12.0F);
        return R.layout.router_select_item_for_about;
    }

    public SelectItemAbout(Context context) {
        super(context);
    }

    public SelectItemAbout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemAbout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
