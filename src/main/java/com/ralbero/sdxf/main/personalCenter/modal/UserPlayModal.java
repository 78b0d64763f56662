/*
 * Fetches one page of a user's play history and hands its contents to the caller. The static
 * method fills a paged request and wraps it under a history key with RequestBodyKeyHistory. It
 * builds the request with assembleData and USER_PLAY_HISTORY and enqueues it through
 * getUserPlayList. Failure, error and completion go straight to the caller's Callback.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserIdPageRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.request.RequestBodyKeyHistory;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：用户播放历史模型层
 */

public class UserPlayModal extends BaseModel {

    /*用户播放历史 */
    public static void getUserPlayListProper(int userId, int pageIndex, int pageItems, final Callback<UserPlayListBean> callback) {

        UserIdPageRequest request = new UserIdPageRequest();
        request.setUserId(String.valueOf(userId));
        request.setPageIndex(pageIndex);
        // The news list fixes 10 items per page, but here the caller sets the page size. pageIndex
        // 2 with pageItems 20 asks for page 2 at 20 items per page.
        request.setPageItems(pageItems);
        RequestBodyKeyHistory<UserIdPageRequest> requestBody = new RequestBodyKeyHistory<>();
        requestBody.setHistory(request);
        Call<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayListBean>>>> call = RDClient.getService(RequestService.class).getUserPlayList(assembleData("USER_PLAY_HISTORY", requestBody));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayListBean>>>> response) {
                // If the body or its data is missing, onSuccess is not called.
                if (response.body() == null || response.body().getData() == null)
                    return;
                // The contents are read from the body held inside the data.
                callback.onSuccess(response.body().getData().getBody().getContents());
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
