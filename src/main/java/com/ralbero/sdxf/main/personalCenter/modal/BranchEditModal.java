/*
 * Sends an edited branch description and icon to the server and reports the outcome through a
 * Callback. The static method fills a BranchEditRequest, nests it under a party-keyed request
 * body, passes it with an operation name to assembleData, and enqueues the resulting submit call.
 * The response handler forwards failure, error and completion straight to the caller, and nothing
 * is stored locally.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.BranchEditRequest;
import com.ralbero.sdxf.main.personalCenter.modal.bean.request.RequestBodyKeyParty;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 党支部info编辑model
 */
public class BranchEditModal extends BaseModel {

    /**
     * 提交编辑后的党支部info给服务器
     * @param id 党支部id
     * @param partyId 党委partyId
     * @param content 修改后的描述内容
     * @param iconId 修改后的iconId
     * @param callback 回调结果处理
     */
    public static void submitBranchInfo(int id, String partyId, String content, int iconId, final Callback<Object> callback) {
        // The four arguments are copied onto the request unchanged; content and iconId are not
        // checked here.
        BranchEditRequest request = new BranchEditRequest();
        request.setId(id);
        request.setPartyId(partyId);
        request.setBranchDesc(content);
        request.setIconId(iconId);

        RequestBodyKeyParty<BranchEditRequest> requestBody = new RequestBodyKeyParty<>();
        requestBody.setParty(request);

        Call<HttpResult<ResponseMessage>> responseCall = RDClient.getService(RequestService.class).submit(assembleData("PARTY_INFO_UPDATE", requestBody));
        responseCall.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                // Success is reported with a null payload, and only when both the response body
                // and its data are present; otherwise onSuccess is skipped and the caller hears
                // only what the other callbacks deliver.
                if (response.body() != null) {
                    if (response.body().getData() != null) {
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
