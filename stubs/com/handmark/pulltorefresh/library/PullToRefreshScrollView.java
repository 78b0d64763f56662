// Stand-in for the app's modified pull-to-refresh library (com.handmark.pulltorefresh.library.PullToRefreshScrollView on ReboundScrollView): written from this app's callers, not the real library.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Pull-to-refresh around a ReboundScrollView; the layout's child goes into the scroll view. */
public class PullToRefreshScrollView extends PullToRefreshBase<ReboundScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ReboundScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ReboundScrollView scrollView = new ReboundScrollView(context, attrs);
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ReboundScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        return child == null || scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
    }
}
