/*
 * Backs a meeting edit form: it loads an existing meeting's details, creates a new meeting or
 * updates an existing one. Every request is tagged with the logged-in user's id and party id from
 * LoginModal. Add and update build different request types with the same fields, and update also
 * carries the meet id. Both end in onAddOrUpdateSuccess, so the view need not know which path ran.
 * Failures and errors show the returned message as a toast, and loading is hidden from onComplete.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.MeetingDetailModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyMeetModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyMeetAddRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyMeetUpdateRequest;
import com.ralbero.sdxf.main.personalCenter.view.ISHYKEditView;

public class SHYKEditPresenter extends BasePresenter<ISHYKEditView> {
    /**
     * This is the same lookup as the attendance presenter's: the user and meet ids go as strings
     * with the "PARTY_MEET_INFO" key, and the result fills the form through onMeetInfoGet.
     */
    public void getMeetInfo(int meetId) {
        if (isViewAttached()) {
            MeetingDetailModel.getPartyMeetInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()), LoginModal.getLoginInfo().getPartyId(), String.valueOf(meetId), "PARTY_MEET_INFO", new Callback<PartyMeetInfoBean>() {
                @Override
                public void onSuccess(PartyMeetInfoBean data) {
                    if (isViewAttached()) {
                        getView().onMeetInfoGet(data);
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

    /**
     * Some parameters map to request fields with different names: startTime to startDate, endTime
     * to endDate, theme to subject. The strings are passed unchanged, so their format is whatever
     * the view supplies.
     */
    public void addMeet(int meetType, String title, String startTime, String endTime, String address, String theme) {
        if (isViewAttached()) {
            PartyMeetAddRequest request = new PartyMeetAddRequest();
            // The add request takes the user id as a string, so it is converted here.
            request.setUserId(String.valueOf(LoginModal.getLoginInfo().getUserId()));
            request.setPartyId(LoginModal.getLoginInfo().getPartyId());
            // meetType is also sent as a string; for example 2 becomes "2".
            request.setMeetType(String.valueOf(meetType));
            request.setTitle(title);
            request.setStartDate(startTime);
            request.setEndDate(endTime);
            request.setAddress(address);
            request.setSubject(theme);

            // Any data returned on success is ignored; only the outcome reaches the view.
            PartyMeetModal.meetAdd(request, new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        getView().onAddOrUpdateSuccess();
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

    /**
     * Uses the same field mapping as addMeet, plus meetId, which stays an int on the request and
     * picks the meeting to change.
     */
    public void updateMeet(int meetId, int meetType, String title, String startTime, String endTime, String address, String theme) {
        if (isViewAttached()) {
            PartyMeetUpdateRequest request = new PartyMeetUpdateRequest();
            request.setUserId(String.valueOf(LoginModal.getLoginInfo().getUserId()));
            request.setPartyId(LoginModal.getLoginInfo().getPartyId());
            request.setMeetType(String.valueOf(meetType));
            request.setMeetId(meetId);
            request.setTitle(title);
            request.setStartDate(startTime);
            request.setEndDate(endTime);
            request.setAddress(address);
            request.setSubject(theme);

            // Shares onAddOrUpdateSuccess with addMeet, so the view handles both results the same
            // way.
            PartyMeetModal.meetUpdate(request, new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        getView().onAddOrUpdateSuccess();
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
