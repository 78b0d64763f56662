package com.ralbero.sdxf.widget.recyclerView.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of space px between neighbouring items of a horizontal list.
 */
public class TvNumSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public TvNumSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space;
        }
    }
}
