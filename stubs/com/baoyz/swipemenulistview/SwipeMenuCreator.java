// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, in the form the old version
// com.eldetec uses), which no registry serves: fills the menu of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
