/*
 * Requests a page of a column's items through the Retrofit service from RDClient. The request is
 * wrapped with assembleFolderData and si and queued asynchronously. On success it is unwrapped to
 * the contents list; failure, error and completion are forwarded to the caller's Callback.
 */
package com.ralbero.sdxf.main.courseCenter.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestFolder;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One request helper for a column's video list, a page at a time.
 */
public class CourseVideoListModel extends BaseModel {
    /**
     * Pages of 10 items, as in CourseListModel.getVideoList.
     */
    public static void getVideoList(String code, String sitCode, String si, String pageIndex, final Callback callback) {
        // The code picks the column and sitCode the site; pageIndex picks the page and is sent as
        // a string.
        RequestFolder folder = new RequestFolder();
        folder.setCode(code);
        folder.setSiteCode(sitCode);
        folder.setPageIndex(pageIndex);
        // Page size is fixed as the string "10", so the caller cannot change it.
        folder.setPageItems("10");
        Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call =
                RDClient.getService(RequestService.class).getSubColumn(assembleFolderData(folder, si));
        // enqueue returns immediately, and all results arrive through the anonymous
        // RequestCallBack.
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> response) {
                // Success is forwarded only when body and data are both non-null; getBody() is
                // assumed present when data is.
                if (response.body() != null && response.body().getData() != null)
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

            // Completion is passed on separately from success or failure.
            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }
}
