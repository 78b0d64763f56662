/*
 * Loads three sections of a study page, each through its own BaseQueryModel request, and hands
 * each reply to its own view callback, with failures and errors shown as toasts. Each request sets
 * one completion flag in onComplete, and hideLoading runs only once all three flags are true, so
 * getRecommend, getTV and getTopical must each complete, in any order, before loading is hidden.
 * The flags are private and nothing here clears them, so after all three are set, every later
 * completion hides loading again at once.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.ITipMemberStudyView;

public class TipMemberStudyPresenter extends BasePresenter<ITipMemberStudyView> {

    /**
     * Completion gate for getRecommend; it is set only when the view is still attached at
     * completion, so a completion that arrives after detach leaves it false.
     */
    private boolean isRecommend;
    private boolean isTv;
    private boolean isTopical;

    public void getRecommend() {
        if (!isViewAttached()) {
            return;
        }
        // The folder code is fixed, so every call asks for the same content list, with a limit of
        // 4 passed to the model.
        BaseQueryModel.queryRelativeContentWithLimitProper("1159", 4, new Callback<RelativeContentQueryBean>() {
            @Override
            public void onSuccess(RelativeContentQueryBean data) {
                if (isViewAttached()) {
                    getView().onGetRecommend(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                }
            }

            // The flag is set before the check so that whichever request finishes last sees all
            // three true and hides loading; a detached view skips both.
            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    isRecommend = true;
                    if (isRecommend && isTv && isTopical) {
                        getView().hideLoading();
                    }
                }
            }
        });
    }

    public void getTV() {
        if (!isViewAttached()) {
            return;
        }
        // Folder list for a fixed code with a limit of 5, delivered to onGetTV.
        BaseQueryModel.queryFoldersWithLimitProper("1177", 5, new Callback<FolderQueryBean>() {
            @Override
            public void onSuccess(FolderQueryBean data) {
                if (isViewAttached()) {
                    getView().onGetTV(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    isTv = true;
                    if (isRecommend && isTv && isTopical) {
                        getView().hideLoading();
                    }
                }
            }
        });
    }

    /**
     * Unlike the other two sections, the caller chooses which code's content is loaded, with a
     * limit of 4.
     */
    public void getTopical(String code) {
        if (!isViewAttached()) {
            return;
        }
        BaseQueryModel.queryRelativeContentWithLimitProper(code, 4, new Callback<RelativeContentQueryBean>() {
            @Override
            public void onSuccess(RelativeContentQueryBean data) {
                if (isViewAttached()) {
                    getView().onGetTopical(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    isTopical = true;
                    if (isRecommend && isTv && isTopical) {
                        getView().hideLoading();
                    }
                }
            }
        });

    }
}
