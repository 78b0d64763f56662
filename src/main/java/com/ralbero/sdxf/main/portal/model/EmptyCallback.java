package com.ralbero.sdxf.main.portal.model;

import com.ralbero.sdxf.base.baseMvp.Callback;

/**
 * Callback whose methods do nothing, so callers override only the ones they need.
 */
public class EmptyCallback<T> implements Callback<T> {

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onFailure(String s) {
    }

    @Override
    public void onError(String s) {
    }

    @Override
    public void onComplete() {
    }
}
