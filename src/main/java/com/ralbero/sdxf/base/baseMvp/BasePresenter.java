/*
 * Base of every presenter: holds the screen it drives while that screen is attached, so results
 * that arrive after the screen has gone are dropped by the isViewAttached checks.
 */
package com.ralbero.sdxf.base.baseMvp;

public class BasePresenter<V> {
    private V mView;
    /**
     * Set by paged list presenters while a page request is in flight.
     */
    protected boolean isListLoading;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }
}
