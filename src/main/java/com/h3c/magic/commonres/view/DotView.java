/*
 * A row of page-indicator dots for a ViewPager: setupWithViewPager builds one ImageView per
 * adapter page, marks the current page's dot as selected, and registers a page listener that
 * re-marks the dots as pages change. createDotView makes each dot with 3dp margins on both sides
 * and can be overridden.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DotView extends LinearLayout {
    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private List<ImageView> dotViews = new ArrayList<>();

    public void setupWithViewPager(ViewPager viewPager) {
        // Does nothing when the pager or its adapter is null, so call it after the adapter is set.
        if(viewPager != null && viewPager.getAdapter() != null) {
            // Old dots are cleared so a repeat call rebuilds them; the dot count is fixed at this
            // call, and each call registers one more listener on the pager.
            dotViews.clear();
            removeAllViews();
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                ImageView dot = createDotView(getContext(), i == viewPager.getCurrentItem());
                dotViews.add(dot);
                addView(dot);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The selected page's dot gets the second drawable and all others the first,
                    // matching createDotView's choice.
                    for(int i = 0; i < dotViews.size(); i ++) {
                        dotViews.get(i).setImageResource(position == i ? R.drawable.public_icon_dot_2 : R.drawable.public_icon_dot_1);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    protected ImageView createDotView(Context context, boolean selected) {
        ImageView dot = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart((int)Utils.dp2px(context, 3));
        layoutParams.setMarginEnd((int)Utils.dp2px(context, 3));
        dot.setLayoutParams(layoutParams);
        dot.setImageResource(selected ? R.drawable.public_icon_dot_2 : R.drawable.public_icon_dot_1);
        return dot;
    }
}
