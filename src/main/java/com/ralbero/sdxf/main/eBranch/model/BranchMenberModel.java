/*
 * Queries a page of party branch members, optionally filtered. The party id and page are always
 * set, while the name, mobile, job, house master and order type filters are only set when they are
 * non-empty. The bean and si are wrapped by assembleMemberData from EbranchModel, sent through
 * RequestService.getPartyMember and enqueued. On success the members object is unwrapped and
 * passed to the callback, and the other outcomes are forwarded unchanged.
 */
package com.ralbero.sdxf.main.eBranch.model;

import android.text.TextUtils;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberRequestBean;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseMembersBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 支部成员界面model
 */
public class BranchMenberModel extends EbranchModel {
    //获取支部成员
    public static void getPartyMember(String partyId, String userName, String mobile, String job, String houseMaster,String orderType, int pageIndex, String si, final Callback<PartyMemberBean> callback) {
        //构造请求body
        PartyMemberRequestBean requestBean = new PartyMemberRequestBean();
        requestBean.setPartyId(partyId);
        // TextUtils.isEmpty treats null and "" the same, so empty filters are left unset in the
        // bean instead of being sent as empty strings.
        if (!TextUtils.isEmpty(userName)) {
            requestBean.setUserName(userName);
        }
        if (!TextUtils.isEmpty(mobile)) {
            requestBean.setMobile(mobile);
        }
        if (!TextUtils.isEmpty(job)) {
            requestBean.setJob(job);
        }
        if (!TextUtils.isEmpty(houseMaster)) {
            requestBean.setHouseMaster(houseMaster);
        }
        if (!TextUtils.isEmpty(orderType)) {
            requestBean.setOrderType(orderType);
        }
        requestBean.setPageIndex(pageIndex);
        // Member pages hold 15 items, so pageIndex 2 covers members 16 to 30.
        requestBean.setPageItems("15");
        //发起请求
        Call<HttpResult<ResponseMessage<ResponseMembersBody<PartyMemberBean>>>> call = RDClient.getService(RequestService.class).getPartyMember(assembleMemberData(requestBean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseMembersBody<PartyMemberBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseMembersBody<PartyMemberBean>>>> call, Response<HttpResult<ResponseMessage<ResponseMembersBody<PartyMemberBean>>>> response) {
                // onSuccess is only called when both body and data are non-null. getBody() itself
                // is not checked.
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // The caller receives only the members object from the response body.
                        callback.onSuccess(response.body().getData().getBody().getMembers());
                    }
                }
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
