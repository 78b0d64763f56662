/*
 * Fetches one page of party news items of a given type for a user and party. getPartyNewsList
 * fills the request bean, wraps it under the news key through assembleNewsData and enqueues it
 * asynchronously on the RequestService from RDClient. The news items from the response body go to
 * the caller's callback, while failure, error and completion are forwarded unchanged.
 */
package com.ralbero.sdxf.main.eBranch.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListRequestBean;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseNewsItemsBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

public class ThreeAffairsModel extends EbranchModel {
    public static void getPartyNewsList(String userId, String partyId, int newsType, int pageIndex,String command, final Callback<PartyNewsListBean> callback) {
        PartyNewsListRequestBean partyNewsListRequestBean = new PartyNewsListRequestBean();
        partyNewsListRequestBean.setUserId(userId);
        partyNewsListRequestBean.setPartyId(partyId);
        partyNewsListRequestBean.setNewsType(newsType);
        partyNewsListRequestBean.setPageIndex(pageIndex);
        // Page size is fixed at 10; pageIndex from the caller picks which block of up to 10 news
        // items is requested.
        partyNewsListRequestBean.setPageItems(10);
        Call<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> partyNewsList = RDClient.getService(RequestService.class).getPartyNewsList(assembleNewsData(partyNewsListRequestBean,command));
        partyNewsList.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> response) {
                // Needs both the HTTP body and its data part before unwrapping; the caller then
                // receives the newsItems entry, not the whole response.
                if (response.body() != null && response.body().getData() != null) {
                    callback.onSuccess(response.body().getData().getBody().getNewsItems());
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
