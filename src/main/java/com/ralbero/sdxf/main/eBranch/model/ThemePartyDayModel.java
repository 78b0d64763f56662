/*
 * Fetches one page of party meetings for a user, filtered by party and meeting type and optionally
 * by status. getPartyMeetList builds the request bean, wraps it under the meet key through
 * assembleMeetData and enqueues it asynchronously on the RequestService from RDClient. The meets
 * list taken from the response body goes to the caller's callback, and failure, error and
 * completion are forwarded unchanged.
 */
package com.ralbero.sdxf.main.eBranch.model;

import android.text.TextUtils;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListRequestBean;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponsePartyMeetBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

public class ThemePartyDayModel extends EbranchModel {
    public static void getPartyMeetList(String userId, String status, String partyId, int meetType, int pageIndex, String command, final Callback<PartyMeetListBean> callback) {
        PartyMeetListRequestBean bean = new PartyMeetListRequestBean();
        bean.setUserId(userId);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the bean's status
        // as it was created instead of setting it.
        if (!TextUtils.isEmpty(status)) {
            bean.setStatus(status);
        }
        bean.setParyId(partyId);
        bean.setMeetType(meetType);
        bean.setPageIndex(pageIndex);
        // Page size is fixed at 10, so callers move through the list by changing pageIndex alone,
        // each request asking for another block of up to 10 meetings.
        bean.setPageItems(10);
        Call<HttpResult<ResponseMessage<ResponsePartyMeetBody<PartyMeetListBean>>>> partyMeetList = RDClient.getService(RequestService.class).getPartyMeetList(assembleMeetData(bean, command));

        partyMeetList.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponsePartyMeetBody<PartyMeetListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponsePartyMeetBody<PartyMeetListBean>>>> call, Response<HttpResult<ResponseMessage<ResponsePartyMeetBody<PartyMeetListBean>>>> response) {
                // Only a response with both a body and a data part reaches callback.onSuccess,
                // which gets the meets list rather than the envelope.
                if (response.body() != null && response.body().getData() != null) {
                    callback.onSuccess(response.body().getData().getBody().getMeets());
                }
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure(s);
            }

            @Override
            public void onError(String s) {
                callback.onError(s);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }
}
