/*
 * Fetches paged video lists for a column and for the hot-content list. Both methods fix the page
 * size at 10 and send the page index as a string. Each wraps its request bean with
 * assembleFolderData and si, then queues the call asynchronously. On success the response is
 * unwrapped to the contents list; failure, error and completion are forwarded unchanged.
 */
package com.ralbero.sdxf.main.courseCenter.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestFolder;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentHotRequestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

public class CourseListModel extends BaseModel {
    /**
     * Requests one page of a column's items through getSubColumn. The caller picks the page by
     * passing pageIndex, for example "2" for the second page of 10.
     */
    public static void getVideoList(String code, String sitCode, String si, String pageIndex, final Callback callback) {
        RequestFolder folder = new RequestFolder();
        folder.setCode(code);
        folder.setSiteCode(sitCode);
        folder.setPageIndex(pageIndex);
        // The page size is fixed at 10, so a returned list shorter than 10 can only mean fewer
        // items remain for that page.
        folder.setPageItems("10");
        Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call =
                RDClient.getService(RequestService.class).getSubColumn(assembleFolderData(folder, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> response) {
                // onSuccess is only called when both body and data are present. getBody() is
                // assumed non-null once data exists.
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

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Unlike getVideoList, no column code is sent. The hot list is chosen by site code and page
     * alone, through getContentHot.
     */
    public static void getCourseHotList(String sitCode, String si, String pageIndex, final Callback callback) {
        ContentHotRequestBean bean = new ContentHotRequestBean();
        bean.setSiteCode(sitCode);
        bean.setPageIndex(pageIndex);
        bean.setPageItems("10");
        Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call =
                RDClient.getService(RequestService.class).getContentHot(assembleFolderData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> response) {
                // Delivers the contents list in the same shape as getVideoList, so one result
                // handler can serve both.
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

            @Override
            public void onComplete() {
                // onComplete is forwarded as given, separately from the success or failure
                // outcome.
                callback.onComplete();
            }
        });
    }
}
