/*
 * Contract presenters use to drive a screen's loading, data, error and toast states.
 */
package com.ralbero.sdxf.base.baseMvp;

import android.content.Context;

public interface BaseView {
    void showLoading(int loadingType);

    void hideLoading();

    void showData();

    void showErr();

    void showToast(String message);

    Context getContext();
}
