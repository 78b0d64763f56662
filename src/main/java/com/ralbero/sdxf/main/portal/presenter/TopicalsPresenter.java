/*
 * Holds the view passed to its constructor and calls onGetData on it directly, with no request and
 * no attachment check.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITopicalsView;

public class TopicalsPresenter extends BasePresenter<ITopicalsView> {

    /**
     * Kept apart from the view BasePresenter manages, so getData works even without attaching.
     */
    private ITopicalsView iTopicalsView;

    public TopicalsPresenter(ITopicalsView iTopicalsView) {
        this.iTopicalsView = iTopicalsView;
    }

    public void getData() {
        iTopicalsView.onGetData();
    }
}
