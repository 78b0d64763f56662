/*
 * Fetches one page of the content inside a topic and returns the topic payload through a Callback.
 * The request names the content code, its folder, the topic code and the topic name, plus a fixed
 * site code and a page size of 10. It is assembled as TOPICS_CONTENT_QUERY and enqueued through
 * RequestService. Failure, error and completion pass straight through to the caller.
 */
package com.ralbero.sdxf.main.portal.model;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestTopic;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.erongdu.wireless.network.entity.Response.ResponseTopicBody;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 专题
 */
public class TopicalModel extends BaseModel{

    /**
     * index is sent as the page index string, e.g. 2 becomes "2" with a page size of "10".
     */
    public static void queryTopicalRelativeContentProper(String code,
                                                         String folderCode,
                                                         String topicCode,
                                                         String topicName,
                                                         int index,
                                                         final Callback<TopicalQueryBean> callback) {
        RequestTopic topic = new RequestTopic();
        topic.setCode(code);
        topic.setFolderCode(folderCode);
        topic.setTopicsCode(topicCode);
        topic.setTopicsName(topicName);
        topic.setSiteCode("1120");
        topic.setPageIndex(String.valueOf(index));
        // The page size is a literal here, so BaseQueryModel.PAGE_ITEMS does not affect topic
        // paging.
        topic.setPageItems("10");
        // assembleTopicData, not the folder or content assembler, wraps this request.
        Call<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>> call =
                RDClient.getService(RequestService.class)
                .getTopicalQuery(assembleTopicData(topic, "TOPICS_CONTENT_QUERY"));

        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>> response) {
                // onSuccess runs only when a body with data arrived, and the payload is unwrapped
                // to the topic via getTopic.
                if (response.body() != null && response.body().getData() != null)
                    callback.onSuccess(response.body().getData().getBody().getTopic());
            }

            @Override
            public void onFailure(String msg) {
                // Failure and error messages reach the caller as received.
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                // Forwarded so the caller learns the request has finished, whatever its outcome.
                callback.onComplete();
            }
        });
    }
}
