/*
 * Lists meetings page by page for the logged-in user's party and deletes them by id. The list
 * fetch is guarded by the isListLoading flag, which is set before the request and cleared in
 * onComplete. A refresh or next-page call made while a request is in flight is therefore dropped
 * rather than producing overlapping pages. Deletion reports success through onMeetDeleteSuccess
 * and reports errors as toasts.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.ThemePartyDayModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyMeetModal;
import com.ralbero.sdxf.main.personalCenter.view.ISHYKView;

public class SHYKPresenter extends BasePresenter<ISHYKView> {

    public void getMeetList(String type, int meetType, int pageIndex) {
        // A call is ignored, not queued, when the view is gone or an earlier list request has not
        // completed.
        if (isViewAttached() && !isListLoading) {
            // Set before the request so that a second call arriving before the reply is rejected.
            isListLoading = true;

            ThemePartyDayModel.getPartyMeetList(String.valueOf(LoginModal.getLoginInfo().getUserId()), type, LoginModal.getLoginInfo().getPartyId(), meetType, pageIndex, "PARTY_MEET_LIST", new Callback<PartyMeetListBean>() {
                @Override
                public void onSuccess(PartyMeetListBean data) {
                    if (isViewAttached()) {
                        getView().onMeetListGet(data);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // List errors go to onListGetError rather than a toast, unlike the other
                    // requests here.
                    if (isViewAttached()) {
                        getView().onListGetError(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        getView().onListGetError(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        // Stops both the refresh indicator and the loading indicator.
                        getView().stopRefresh();
                        getView().hideLoading();
                    }

                    // Cleared outside the attachment check, so the flag resets even if the view
                    // detached. Otherwise every later list call on this presenter would be
                    // dropped.
                    isListLoading = false;
                }
            });
        }
    }

    public void deleteMeet(int meetId) {
        if (isViewAttached()) {
            // Unlike the list call, this passes the user id as getUserId returns it rather than as
            // a string.
            PartyMeetModal.meetDelete(LoginModal.getLoginInfo().getUserId(), LoginModal.getLoginInfo().getPartyId(), meetId, new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        getView().onMeetDeleteSuccess();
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
                        getView().hideLoading();
                    }
                }
            });
        }
    }
}
