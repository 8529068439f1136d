// Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves: a FrameLayout whose
// children's sizes would be scaled from a design screen size. This app's layouts give sizes in
// dp, which Android already scales to the screen, so the layout params are plain FrameLayout's.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
