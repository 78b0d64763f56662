/*
 * Static helpers that post folder, folder-content and single-content queries and hand the unpacked
 * payload to a Callback. Each query fills a request object with the target code, a fixed site code
 * and paging or format values. It then wraps the request with assembleFolderData or
 * assembleContentData under an operation name and enqueues it through the RequestService from
 * RDClient. The shorter paging overloads fill in page index 1 and PAGE_ITEMS and end in the
 * four-argument forms, which do the work. Results arrive asynchronously, and failure, error and
 * completion are forwarded to the caller's callback unchanged.
 */
package com.ralbero.sdxf.main.portal.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestFolder;
import com.erongdu.wireless.network.entity.Response.ResponseContentBody;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseFoldersBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryRequestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 基本的查询
 */
public class BaseQueryModel extends BaseModel {

    /**
     * Default page size when a caller gives none, e.g. queryFoldersProper(code, 3, cb) sends page
     * index "3" with page size "10".
     */
    private static final int PAGE_ITEMS = 10;

    /**
     * 获取频道栏目或专题栏目
     *
     * @param code     父栏目编号
     * @param callback 回调
     */
    public static void queryFoldersProper(String code, Callback<FolderQueryBean> callback) {
        // The first page is requested as index 1, the same index used by every first-page overload
        // here.
        queryFoldersProper(code, 1, callback);
    }

    /**
     * @param code      父栏目编号
     * @param pageIndex 页数索引
     * @param callback  回调
     */
    public static void queryFoldersProper(String code, int pageIndex, Callback<FolderQueryBean> callback) {
        queryFoldersProper(code, pageIndex, PAGE_ITEMS, callback);
    }

    /**
     * 获取频道栏目或专题栏目
     *
     * @param code      父栏目编号
     * @param pageItems 一页的数量
     * @param callback  回调
     */
    public static void queryFoldersWithLimitProper(String code, int pageItems, Callback<FolderQueryBean> callback) {
        // Fixes the page at index 1 but lets the caller set the size, e.g. pageItems 4 sends index
        // "1" and size "4".
        queryFoldersProper(code, 1, pageItems, callback);
    }

    /**
     * Every folder-query overload ends here, so changes to the request fields apply to all of
     * them.
     */
    public static void queryFoldersProper(String code, int pageIndex, int pageItems, final Callback<FolderQueryBean> callback) {
        RequestFolder folder = new RequestFolder();
        folder.setCode(code);
        folder.setSiteCode("1120");
        // Paging values travel as strings, e.g. page 2 with 10 items becomes "2" and "10".
        folder.setPageIndex(String.valueOf(pageIndex));
        folder.setPageItems(String.valueOf(pageItems));

        Call<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>> call = RDClient.getService(RequestService.class)
                .getFolderQuery(assembleFolderData(folder, "RELATIVE_FOLDER_QUERY"));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>> response) {
                // onSuccess is called only when a body with data arrived, and the payload is
                // unwrapped through data, body and folders; otherwise no success call is made
                // here.
                if (response.body() != null && response.body().getData() != null)
                    callback.onSuccess(response.body().getData().getBody().getFolders());
            }

            @Override
            public void onFailure(String msg) {
                // Failure and error messages are passed through as received, with no retry or
                // change.
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                // Forwarded so that the caller's onComplete runs whenever RequestCallBack reports
                // completion.
                callback.onComplete();
            }
        });
    }

    /**
     * 获取栏目与内容关系
     *
     * @param code     父栏目编号
     * @param callback 回调
     */
    public static void queryRelativeContentProper(String code, Callback<RelativeContentQueryBean> callback) {
        queryRelativeContentProper(code, 1, callback);
    }

    /**
     * 获取栏目与内容关系
     *
     * @param code      父栏目编号
     * @param pageIndex 页数索引
     * @param callback  回调
     */
    public static void queryRelativeContentProper(String code, int pageIndex, Callback<RelativeContentQueryBean> callback) {
        queryRelativeContentProper(code, pageIndex, PAGE_ITEMS, callback);
    }

    /**
     * 获取栏目与内容关系
     *
     * @param code      父栏目编号
     * @param pageItems 一页的数量
     * @param callback  回调
     */
    public static void queryRelativeContentWithLimitProper(String code, int pageItems, Callback<RelativeContentQueryBean> callback) {
        queryRelativeContentProper(code, 1, pageItems, callback);
    }

    /**
     * 获取栏目与内容关系
     *
     * @param code      父栏目编号
     * @param pageIndex 页数索引
     * @param pageItems 一页的数量
     * @param callback  回调
     */
    public static void queryRelativeContentProper(String code, int pageIndex, int pageItems, final Callback<RelativeContentQueryBean> callback) {
        // Same request shape as the folder query; only the service method, the operation name and
        // the unpacked field differ.
        RequestFolder folder = new RequestFolder();
        folder.setCode(code);
        folder.setSiteCode("1120");
        folder.setPageIndex(String.valueOf(pageIndex));
        folder.setPageItems(String.valueOf(pageItems));

        // getSubColumn carries this request, and its response type wraps a contents body rather
        // than a folders body.
        Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> subColumn = RDClient.getService(RequestService.class)
                .getSubColumn(assembleFolderData(folder, "RELATIVE_CONTENT_QUERY"));
        subColumn.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> response) {
                // The success path is guarded the same way and unwraps the contents instead of the
                // folders.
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
     * 获取栏目内容
     *
     * @param code       内容编号
     * @param folderCode 内容所属栏目
     * @param callback   回调
     */
    public static void queryContentProper(String code, String folderCode, final Callback<ContentQueryBean> callback) {
        // A ContentQueryRequestBean despite the variable name; it carries both the content code
        // and the folder the content belongs to.
        ContentQueryRequestBean folder = new ContentQueryRequestBean();
        folder.setCode(code);
        folder.setFolderCode(folderCode);
        folder.setSiteCode("1120");
        // Items index and format are fixed at "-1" for every content query, so callers cannot
        // choose them.
        folder.setItemsIndex("-1");
        folder.setFormat("-1");

        Call<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> call = RDClient.getService(RequestService.class)
                .getContentQuery(assembleContentData(folder, "CONTENT_QUERY"));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>>() {

            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> response) {
                // A single content object is unwrapped with getContent, after the same null checks
                // on the body and its data.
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
}
