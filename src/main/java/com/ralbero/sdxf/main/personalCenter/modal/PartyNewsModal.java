/*
 * Lists, deletes and uploads branch news items through the server. Each static method fills a news
 * request bean, wraps it under a news key with RequestBodyKeyNews, builds the request with
 * assembleData and an operation code, and enqueues the call. Listing goes through getPartyNewsList
 * and hands the caller the news items taken from the response body. Delete and add go through
 * submit and report success with null. Failure, error and completion are passed unchanged to the
 * caller's Callback.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.RequestBodyKeyNews;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseNewsItemsBody;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyNewsAddRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyNewsDeleteRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyNewsListRequest;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：新闻模型层
 */

public class PartyNewsModal extends BaseModel {


    /*支部分享-阅读*/

    /*获取分享列表*/
    public static void newsList(int userId, String partyId, int newsType, String keyword, int pageIndex, final Callback<PartyNewsListBean> callback) {
        PartyNewsListRequest bean = new PartyNewsListRequest();
        // userId arrives as an int and is sent as text (7 becomes "7"), while partyId is already a
        // String and is passed through as given.
        bean.setUserId(String.valueOf(userId));
        bean.setPartyId(partyId);
        bean.setNewsType(newsType);
        bean.setKeyword(keyword);
        bean.setPageIndex(pageIndex);
        // The page size is fixed at 10 here, so callers choose only the page. Fetching three pages
        // in turn requests at most 30 items in all.
        bean.setPageItems(10);

        RequestBodyKeyNews<PartyNewsListRequest> requestBody = new RequestBodyKeyNews<>();
        requestBody.setNews(bean);
        // Listing uses its own endpoint, getPartyNewsList, whose typed response nests the items
        // inside HttpResult, then ResponseMessage, then ResponseNewsItemsBody.
        Call<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> call = RDClient.getService(RequestService.class).getPartyNewsList(assembleData("PARTY_NEWS_LIST", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> response) {
                // The guard checks only the body and its data. When either is missing, the method
                // returns and callback.onSuccess is not called for that response.
                if (response.body() == null || response.body().getData() == null)
                    return;
                // The items are read from the body held inside the data, which is the innermost
                // layer of the nested response type.
                callback.onSuccess(response.body().getData().getBody().getNewsItems());
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }


    /*新闻删除*/
    public static void newsDelete(int userId, String partyId, int newsId, final Callback<Object> callback) {
        // A delete needs the acting user, the party and the news id together in one bean. newsId
        // stays an int, while userId is sent as text.
        PartyNewsDeleteRequest request = new PartyNewsDeleteRequest();
        request.setUserId(String.valueOf(userId));
        request.setPartyId(partyId);
        request.setNewsId(newsId);
        RequestBodyKeyNews<PartyNewsDeleteRequest> requestBody = new RequestBodyKeyNews<>();
        requestBody.setNews(request);
        // PARTY_NEWS_DEL here and PARTY_NEWS_ADD below share the generic submit endpoint; only the
        // code and the wrapped bean differ.
        Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleData("PARTY_NEWS_DEL", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                if (response.body() == null || response.body().getData() == null)
                    return;
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /*新闻上传*/
    public static void newsAdd(PartyNewsAddRequest request, final Callback<Object> callback) {

        // The caller supplies the complete PartyNewsAddRequest; this method fills in nothing
        // before wrapping and sending it.
        RequestBodyKeyNews<PartyNewsAddRequest> requestBody = new RequestBodyKeyNews<>();
        requestBody.setNews(request);
        Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleData("PARTY_NEWS_ADD", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // Success carries null, so the caller learns only that the upload returned data,
                // not what that data was.
                if (response.body() == null || response.body().getData() == null)
                    return;
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }
}
