/*
 * A CardView that lets an AutoLayoutHelper scale its children for the screen: generateLayoutParams
 * builds AutoFrameLayout params from XML attributes, and onMeasure asks the helper to adjust
 * children before the normal CardView measure runs.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * 可根据屏幕自动适配的View
 */

public class AutoCardView extends CardView
{
    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);

    public AutoCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AutoCardView(Context context)
    {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Skipped in the layout editor preview; the adjustment runs before super.onMeasure so that
        // measuring sees the adjusted children.
        if (!isInEditMode())
        {
            autoLayoutHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }


}
