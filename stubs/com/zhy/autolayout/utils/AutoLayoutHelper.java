// Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves: would scale a view
// group's children from a design screen size before they are measured. This app's layouts give
// sizes in dp, which Android already scales to the screen: nothing is left to adjust.
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {

    public AutoLayoutHelper(ViewGroup host) {
    }

    public void adjustChildren() {
    }
}
