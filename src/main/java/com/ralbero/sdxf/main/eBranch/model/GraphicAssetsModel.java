/*
 * Fetches the details of a single news item for a party and hands them to a caller's callback.
 * getPartyNewsInfo packs the user, party and news ids into a request bean and lets
 * assembleNewsData wrap it under the news key with the given command. It then enqueues the call
 * asynchronously through the RequestService obtained from RDClient. The response is unwrapped from
 * its data part down to the news entry before reaching the caller.
 */
package com.ralbero.sdxf.main.eBranch.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsInfoRequestBean;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseNewsBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

public class GraphicAssetsModel extends EbranchModel {

    public static void getPartyNewsInfo(String userId, String partyId, String newsId, String command, final Callback<PartyNewsInfoBean> callback) {
        PartyNewsInfoRequestBean partyNewsInfoRequestBean = new PartyNewsInfoRequestBean();
        partyNewsInfoRequestBean.setUserId(userId);
        partyNewsInfoRequestBean.setPartyId(partyId);
        partyNewsInfoRequestBean.setNewsId(newsId);
        Call<HttpResult<ResponseMessage<ResponseNewsBody<PartyNewsInfoBean>>>> partyNewsInfo = RDClient.getService(RequestService.class).getPartyNewsInfo(assembleNewsData(partyNewsInfoRequestBean, command));
        partyNewsInfo.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseNewsBody<PartyNewsInfoBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseNewsBody<PartyNewsInfoBean>>>> call, Response<HttpResult<ResponseMessage<ResponseNewsBody<PartyNewsInfoBean>>>> response) {
                // Only a response with both a body and a data part reaches callback.onSuccess;
                // otherwise the success path delivers nothing to the caller.
                if (response.body() != null && response.body().getData() != null) {
                    PartyNewsInfoBean news = response.body().getData().getBody().getNews();
                    callback.onSuccess(response.body().getData().getBody().getNews());
                }
            }

            // Failure, error and completion are passed straight through, so the caller sees the
            // same lifecycle signals as the network layer.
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
