package com.h3c.magic.app.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.magic.commonres.view.SelectItem;

/**
 * A row of the account page: title on the left, the current value on the right.
 */
public class SelectItemUserEdit extends SelectItem {
    public SelectItemUserEdit(Context context) {
        super(context);
    }

    public SelectItemUserEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemUserEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
