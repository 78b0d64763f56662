/*
 * Fetches what a video playback screen needs. This covers a video's details, a related list for a
 * code, the play URLs of one video, and a favourite-status submission. Detail and URL queries are
 * wrapped with assembleContentData, the related list uses assembleFolderData, and the favourite
 * request uses assembleFavorData, each combined with si. Every call is queued asynchronously. On
 * success each one unwraps its response to the value the caller needs; failure, error and
 * completion go straight to the caller's Callback.
 */
package com.ralbero.sdxf.main.courseCenter.model;

import android.text.TextUtils;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestFolder;
import com.erongdu.wireless.network.entity.Response.ResponseContentBody;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryRequestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryReqestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserContentFavorRquestBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

public class CourseTvVideoModel extends BaseModel {
    /**
     * Returns the single content object from the response body rather than a list.
     */
    public static void getTvVideo(String code, String folderCode, String sitCode, String si, final Callback callback) {
        ContentQueryRequestBean folder = new ContentQueryRequestBean();
        folder.setCode(code);
        folder.setSiteCode(sitCode);
        // TextUtils.isEmpty is true for both null and "", so in either case the bean keeps
        // whatever folder code it starts with.
        if(!TextUtils.isEmpty(folderCode))
            folder.setFolderCode(folderCode);
        // Both fields are sent as the fixed string "-1" on every detail request.
        folder.setItemsIndex("-1");
        folder.setFormat("-1");
        Call<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> call =
                RDClient.getService(RequestService.class).getContentQuery(assembleContentData(folder, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> response) {
                // onSuccess is skipped when the body or data is null; getBody() and getContent()
                // are then dereferenced without checks.
                if (response.body() != null && response.body().getData() != null)
                    callback.onSuccess(response.body().getData().getBody().getContent());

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
     * Same request as CourseCenterModel.getCourseImageProper: a code and site code sent to
     * getSubColumn, returning the contents list.
     */
    public static void getLikeTvList(String code, String sitCode, String si, final Callback callback) {
        RequestFolder folder = new RequestFolder();
        folder.setCode(code);
        folder.setSiteCode(sitCode);
        Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call =
                RDClient.getService(RequestService.class).getSubColumn(assembleFolderData(folder, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> response) {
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
     * Unlike getTvVideo, the folder code is set unconditionally, so a null or empty value is sent
     * as given.
     */
    public static void getTvPlayUrl(String code, String folderCode, String sitCode, String si, final Callback callback) {
        ContentUrlQueryReqestBean folder = new ContentUrlQueryReqestBean();
        folder.setCode(code);
        folder.setSiteCode(sitCode);
        folder.setFolderCode(folderCode);
        // Format is always "1" here, the same code VideoRateAdapter labels as one of its two
        // rates.
        folder.setFormat("1");
        Call<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>> call =
                RDClient.getService(RequestService.class).getContentUrlQuery(assembleContentData(folder, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>> response) {
                // Passes on the object returned by getPlayUrls() from the content, not the content
                // itself. The caller casts it to the play-URL type it expects.
                if (response.body() != null && response.body().getData() != null)
                    callback.onSuccess(response.body().getData().getBody().getContent().getPlayUrls());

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
     * Every argument is copied into the request bean as given; status and contentType are not
     * checked or changed here.
     */
    public static void getUserContentFavor(String userId, String ColumnCode, String code, String status, String contentType, String sitCode, String si, final Callback callback) {
        UserContentFavorRquestBean folder = new UserContentFavorRquestBean();
        folder.setUserId(userId);
        folder.setColumnCode(ColumnCode);
        folder.setCode(code);
        folder.setSiteCode(sitCode);
        folder.setStatus(status);
        folder.setContentType(contentType);
        Call<HttpResult<ResponseMessage>> call =
                RDClient.getService(RequestService.class).submit(assembleFavorData(folder, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // The whole data object is handed on, unlike the other methods that return a
                // nested list.
                if (response.body() != null && response.body().getData() != null)
                    callback.onSuccess(response.body().getData());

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
