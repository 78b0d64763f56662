/*
 * Fetches a user's favorites page by page and adds or removes a single favorite, each as one
 * asynchronous server request. Both static methods follow the same path: build a request bean,
 * wrap it in a favor-keyed body, hand it with an operation name to assembleData, and enqueue the
 * call. The callback adapter passes failure, error and completion on unchanged, calls onSuccess
 * only when the response body and its data are both non-null, and no state is kept between calls.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FavorActionRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FavorListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserIdPageRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.request.RequestBodyKeyFavor;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseFavorsBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 用户&收藏操作
 */
public class FavorModal extends BaseModel {


    /**
     * 获取收藏数据
     * @param userId 用户id
     * @param pageIndex 当前页码
     * @param pageItems 分页大小
     * @param callback 回调结果处理
     */
    public static void getFavorListProper(int userId, int pageIndex, int pageItems, final Callback<FavorListBean> callback) {
        UserIdPageRequest userIdPageRequest = new UserIdPageRequest();
        // The numeric id is sent as text, so userId 42 becomes "42"; pageIndex and pageItems are
        // passed as given with no range check.
        userIdPageRequest.setUserId(String.valueOf(userId));
        userIdPageRequest.setPageIndex(pageIndex);
        userIdPageRequest.setPageItems(pageItems);

        RequestBodyKeyFavor<UserIdPageRequest> requestBody = new RequestBodyKeyFavor<>();
        requestBody.setFavor(userIdPageRequest);

        // Uses the list-specific service method, so the response is typed down to the
        // FavorListBean inside the favors body.
        Call<HttpResult<ResponseMessage<ResponseFavorsBody<FavorListBean>>>> responseCall = RDClient.getService(RequestService.class)
                .getFavorList(assembleData("USER_CONTENT_FAVOR_LIST", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseFavorsBody<FavorListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseFavorsBody<FavorListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseFavorsBody<FavorListBean>>>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // Unwraps data, then its body, then the favors list bean, which becomes
                        // the value handed to the caller.
                        callback.onSuccess(response.body().getData().getBody().getFavors());
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                callback.onFailure(errorInfo);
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
     * 用户提交添加取消收藏数据给服务器
     * @param userId 用户id
     * @param columnCode 栏目code
     * @param code 内容code
     * @param status 收藏状态
     * @param contentType 内容类型
     * @param callback 回调
     */
    public static void favorAction(int userId, String columnCode, String code, String status, String contentType, final Callback<Object> callback) {

        // The site code is fixed inside this method rather than passed in; status, columnCode,
        // code and contentType are forwarded untouched, so whether this adds or removes a favorite
        // depends only on the status value the caller supplies.
        FavorActionRequest request = new FavorActionRequest();
        request.setUserId(String.valueOf(userId));
        request.setColumnCode(columnCode);
        request.setCode(code);
        request.setSiteCode("1120");
        request.setStatus(status);
        request.setContentType(contentType);

        RequestBodyKeyFavor<FavorActionRequest> requestBody = new RequestBodyKeyFavor<>();
        requestBody.setFavor(request);

        // Goes through the generic submit service method, as the other write operations in these
        // models do; the operation name is what sets this call apart.
        Call<HttpResult<ResponseMessage>> responseCall = RDClient.getService(RequestService.class)
                .submit(assembleData("USER_CONTENT_FAVOR", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call,
                                  Response<HttpResult<ResponseMessage>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // A successful add or cancel carries no payload, so the caller receives
                        // null and should rely on the callback firing rather than on the returned
                        // value.
                        callback.onSuccess(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                callback.onFailure(errorInfo);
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
