// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, in the form the old version
// com.eldetec uses), which no registry serves: the menu of one row, which the menu creator fills.
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenu {

    private final Context context;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
