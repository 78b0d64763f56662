/*
 * Fetches the data for the course centre screen. Each method builds a RequestFolder from a code
 * and a site code, and assembleFolderData combines it with si into the request body. The call is
 * queued on a Retrofit service from RDClient. Results come back asynchronously: on success the
 * nested response is unwrapped down to a single list, and failure, error and completion are passed
 * straight to the caller's Callback.
 */
package com.ralbero.sdxf.main.courseCenter.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestFolder;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseFoldersBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

public class CourseCenterModel extends BaseModel {
    /**
     * Asks getSubColumn for the content items under a code and passes on the contents list of the
     * response body.
     */
    public static void getCourseImageProper(String code, String sitCode, String si, final Callback callback) {
        RequestFolder folder = new RequestFolder();
        folder.setCode(code);
        folder.setSiteCode(sitCode);
        // enqueue returns at once, and the caller learns of the result only through the callback.
        Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call =
                RDClient.getService(RequestService.class).getSubColumn(assembleFolderData(folder, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> response) {
                // If the body or its data is null, onSuccess is skipped and the caller gets only
                // what RequestCallBack triggers. getBody() is dereferenced without a check, so a
                // response with data must also carry a body.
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
     * Same request shape as getCourseImageProper, sent to getFolderQuery instead, and hands back
     * the folders list rather than contents.
     */
    public static void getCourseResourceProper(String code, String sitCode, String si, final Callback callback) {
        RequestFolder folder = new RequestFolder();
        folder.setCode(code);
        folder.setSiteCode(sitCode);
        Call<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>> call =
                RDClient.getService(RequestService.class).getFolderQuery(assembleFolderData(folder, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>> response) {
                // The same null guard applies; a null body or data means onSuccess is never called
                // for this request.
                if (response.body() != null && response.body().getData() != null)
                    callback.onSuccess(response.body().getData().getBody().getFolders());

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
