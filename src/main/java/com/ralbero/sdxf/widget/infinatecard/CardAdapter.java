package com.ralbero.sdxf.widget.infinatecard;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;

/**
 * Supplies the cards of a CardSlidePanel: one layout for every card, the number of cards, and the
 * binding of a card view to an index.
 */
public abstract class CardAdapter {
    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getLayoutId();

    public abstract int getCount();

    public abstract void bindView(View view, int index);

    public abstract Object getItem(int index);

    /**
     * The part of a card (in the panel's coordinates) where a drag may start; null means the whole
     * card.
     */
    public Rect obtainDraggableArea(View view) {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    /**
     * Tells the panel the data changed; it starts again from the first card.
     */
    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }
}
