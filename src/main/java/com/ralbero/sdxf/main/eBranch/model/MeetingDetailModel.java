/*
 * Loads one meeting's details and submits a member's sign-in for a meeting. Both methods fill a
 * request bean with the user, party and meeting ids, wrap it under the meet key through
 * assembleMeetData and enqueue the call asynchronously on the RequestService from RDClient.
 * Results go to the caller's Callback, with failure, error and completion forwarded unchanged.
 */
package com.ralbero.sdxf.main.eBranch.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoRequestBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetSignRequestBean;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseMeetBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

public class MeetingDetailModel extends EbranchModel {
    /**
     * Unwraps the response down to its meet entry, so the caller receives a PartyMeetInfoBean
     * directly rather than the envelope.
     */
    public static void getPartyMeetInfo(String userId, String partyId, String meetId, String command, final Callback<PartyMeetInfoBean> callback){
        PartyMeetInfoRequestBean partyMeetInfoRequestBean = new PartyMeetInfoRequestBean();
        partyMeetInfoRequestBean.setUserId(userId);
        partyMeetInfoRequestBean.setPartyId(partyId);
        partyMeetInfoRequestBean.setMeetId(meetId);

        Call<HttpResult<ResponseMessage<ResponseMeetBody<PartyMeetInfoBean>>>> partyMeetInfo = RDClient.getService(RequestService.class).getPartyMeetInfo(assembleMeetData(partyMeetInfoRequestBean, command));
        partyMeetInfo.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseMeetBody<PartyMeetInfoBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseMeetBody<PartyMeetInfoBean>>>> call, Response<HttpResult<ResponseMessage<ResponseMeetBody<PartyMeetInfoBean>>>> response) {
                // Requires both the HTTP body and its data part before calling onSuccess; if
                // either is null the success path delivers nothing.
                if (response.body() != null && response.body().getData() != null) {
                    callback.onSuccess(response.body().getData().getBody().getMeet());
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

    /**
     * Sends status and result along with the three ids to the generic submit endpoint, still under
     * the meet key. Unlike getPartyMeetInfo, the caller receives the whole ResponseMessage rather
     * than an unwrapped body, so it must read any outcome from that message itself.
     */
    public static void getPartyMeetSign(String userId, String partyId, String meetId, String status, String result, String command, final Callback<ResponseMessage> callback){
        PartyMeetSignRequestBean requestBean = new PartyMeetSignRequestBean();
        requestBean.setUserId(userId);
        requestBean.setPartyId(partyId);
        requestBean.setMeetId(meetId);
        requestBean.setStatus(status);
        requestBean.setResult(result);
        Call<HttpResult<ResponseMessage>> submit = RDClient.getService(RequestService.class).submit(assembleMeetData(requestBean,command));
        submit.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // Same guard as above: a missing body or data part means callback.onSuccess is not
                // called.
                if (response.body() != null && response.body().getData() != null) {
                    callback.onSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(String s) {
                // Failure, error and completion are forwarded unchanged so the caller can end its
                // loading state the same way for both calls.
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
