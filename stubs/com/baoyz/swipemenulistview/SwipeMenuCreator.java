// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, menu factory): written from this app's callers, not the real library.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    /** Fills the menu of a newly made row. */
    void create(SwipeMenu menu);
}
