/*
 * Fetches the branch report for a user and hands the report object to the caller. Unlike the write
 * calls in this package, the user-id bean is not wrapped under a key. It goes directly to
 * assembleReportData with the PARTY_REPORT code, and the call is sent through getPartySpirit.
 * Failure, error and completion pass straight through to the caller's Callback.
 */
package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.erongdu.wireless.network.entity.Response.ResponseReportBody;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartySpiritBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserIdRequest;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：支部战斗力模型层
 */

public class PartySpiritModal extends BaseModel {


    /*根据用户ID获取支部战斗力*/
    public static void getPartySpiritProper(int userId, final Callback<PartySpiritBean> callback) {

        UserIdRequest spirit = new UserIdRequest();
        spirit.setUserId(String.valueOf(userId));
        // assembleReportData receives the bean itself rather than a RequestBodyKey wrapper, with
        // the code as its second argument. This is the reverse of assembleData's argument order.
        Call<HttpResult<ResponseMessage<ResponseReportBody<PartySpiritBean>>>> call = RDClient.getService(RequestService.class).getPartySpirit(assembleReportData(spirit, "PARTY_REPORT"));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseReportBody<PartySpiritBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseReportBody<PartySpiritBean>>>> call, Response<HttpResult<ResponseMessage<ResponseReportBody<PartySpiritBean>>>> response) {
                // When either the body or its data is null, the method returns without calling
                // onSuccess.
                if (response.body() == null || response.body().getData() == null)
                    return;
                // The report is read from the body held inside the data.
                callback.onSuccess(response.body().getData().getBody().getReport());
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
