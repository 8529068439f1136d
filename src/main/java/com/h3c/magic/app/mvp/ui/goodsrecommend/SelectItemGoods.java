/*
 * A SelectItem for goods rows that supplies its own layout and sets the title size to 14dp and the
 * hint and right-text sizes to 12dp. The sizes are set when the base class asks for the layout
 * through getRootViewCopy.
 */
package com.h3c.magic.app.mvp.ui.goodsrecommend;

import android.content.Context;
import android.util.AttributeSet;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.view.SelectItem;

public class SelectItemGoods extends SelectItem {
    public SelectItemGoods(Context context) {
        super(context);
    }

    @Override
    public int getRootViewCopy() {
        titleTextSize = dp2px(14);
        hintTextSize = dp2px(12);
        rightTextSize = dp2px(12);
        return R.layout.public_si_for_goods;
    }

    public SelectItemGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
