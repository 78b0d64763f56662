/*
 * Builds request beans for course video screens and sends them asynchronously through the Retrofit
 * service that RDClient returns. Each public method fills a bean, passes it with the si string to
 * one of the inherited assemble helpers, enqueues the resulting Call and maps RequestCallBack's
 * failure, error and completion events onto the matching Callback methods. Most methods also relay
 * the success event, unwrapping the response down to one nested field first. No state is kept
 * between calls, so the methods can be invoked in any order and each request stands alone.
 */
package com.ralbero.sdxf.main.courseCenter.model;

import android.text.TextUtils;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Request.RequestFolder;
import com.erongdu.wireless.network.entity.Request.RequestTopic;
import com.erongdu.wireless.network.entity.Response.ResponseContentBody;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.erongdu.wireless.network.entity.Response.ResponseTopicBody;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.common.util.DateUtils;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentIsFavorBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentIsFavorRquestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryRequestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryReqestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ResponseFavorBody;
import com.ralbero.sdxf.main.courseCenter.model.bean.ResponseRecordBody;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserContentFavorRquestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserPlayDuationRequestBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserPlayRecordBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserPlayRecordRequestBean;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * All methods are static and read only their parameters, so no instance is needed. The assemble
 * helpers they call without qualification come through the superclass and turn a bean plus si into
 * the request argument.
 */
public class CourseVideoModel extends BaseModel {

    /**
     * 获取内容信息
     */
    public static void getContentQuery(String code, String subcode, String siteCode, String si, final Callback callback) {
        final ContentQueryRequestBean bean = new ContentQueryRequestBean();
        bean.setSiteCode(siteCode);
        // TextUtils.isEmpty is true for null or "". When subcode is present the two values swap
        // roles: code "A" with subcode "B" sends code "B" and subCode "A". With subcode null or
        // "", it sends code "A" and leaves subCode unset.
        if (!TextUtils.isEmpty(subcode)) {
            bean.setCode(subcode);
            bean.setSubCode(code);
        } else {
            bean.setCode(code);
        }
        // Both fields are fixed to the literal "-1" for this query, while getTvPlayUrl sends
        // format "1".
        bean.setItemsIndex("-1");
        bean.setFormat("-1");
        // enqueue runs the request asynchronously, so this method returns before any callback
        // fires and the result arrives only through callback.
        final Call<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> call = RDClient.getService(RequestService.class).getContentQuery(assembleContentData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> response) {
                // A payload is forwarded only when both the HTTP body and its data are non-null.
                // Otherwise the caller's onSuccess is not invoked for that response.
                if (response.body() != null && response.body().getData() != null) {
                    // Unwraps HttpResult, ResponseMessage and ResponseContentBody so the caller
                    // receives the single ContentQueryBean content.
                    callback.onSuccess(response.body().getData().getBody().getContent());
                }
            }

            // Failure and error are kept as separate events and passed through with their message
            // strings unchanged, so the caller can tell them apart.
            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                // Completion is relayed on its own path, independent of whether onSuccess reached
                // callback.
                callback.onComplete();
            }
        });
    }

    /**
     * 获取电视精彩推荐
     */
    public static void getLikeTvList(String folderCode, String siteCode, String si, final Callback callback) {
        final RequestFolder bean = new RequestFolder();
        bean.setCode(folderCode);
        bean.setSiteCode(siteCode);
        // The folder and site codes select the listing, which goes through getSubColumn and is
        // wrapped by assembleFolderData rather than the content helper.
        final Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call = RDClient.getService(RequestService.class).getSubColumn(assembleFolderData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // Hands over the value of getContents rather than a single item, unlike
                    // getContentQuery's getContent.
                    callback.onSuccess(response.body().getData().getBody().getContents());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * 获取关联信息(资讯)的主题
     */
    public static void getTopicLikeList(String code, String folderCode, String topicCode, String siteCode, String si, final Callback<TopicalQueryBean> callback) {
        final RequestTopic bean = new RequestTopic();
        bean.setCode(code);
        bean.setFolderCode(folderCode);
        // The topicCode argument lands in the field set by setTopicsCode, alongside code and
        // folderCode.
        bean.setTopicsCode(topicCode);
        bean.setSiteCode(siteCode);
        // Paging is fixed at page index "1" with page items "10", so callers cannot request any
        // other page or size.
        bean.setPageIndex("1");
        bean.setPageItems("10");
        final Call<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>> call = RDClient.getService(RequestService.class).getTopicalQuery(assembleTopicData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // callback is typed with TopicalQueryBean, so getTopic's value reaches the
                    // caller without a cast.
                    callback.onSuccess(response.body().getData().getBody().getTopic());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * 电视剧获取播放地址
     */
    public static void getTvPlayUrl(String code, String folderCode, String siteCode, String si, final Callback callback) {
        final ContentUrlQueryReqestBean bean = new ContentUrlQueryReqestBean();
        bean.setCode(code);
        bean.setSiteCode(siteCode);
        bean.setFolderCode(folderCode);
        // Format is the literal "1" here, against "-1" in getContentQuery.
        bean.setFormat("1");
        // Reuses assembleContentData like getContentQuery, but with a different bean type and the
        // getContentUrlQuery endpoint.
        final Call<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>> call = RDClient.getService(RequestService.class).getContentUrlQuery(assembleContentData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>> response) {
                // This check also requires the content to be non-null, because the next line calls
                // getPlayUrls on it. When content is null the caller's onSuccess is not invoked.
                if (response.body() != null && response.body().getData() != null&&response.body().getData().getBody().getContent()!=null) {
                    // The caller receives only the play URL value, not the surrounding
                    // ContentUrlQueryBean.
                    callback.onSuccess(response.body().getData().getBody().getContent().getPlayUrls());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * 获取是否添加过收藏
     */
    public static void getUserContentIsFavor(String userId, String code, String si, final Callback<ContentIsFavorBean> callback) {
        // Only userId and code identify the item for this lookup; no site code is set.
        final ContentIsFavorRquestBean bean = new ContentIsFavorRquestBean();
        bean.setUserId(userId);
        bean.setCode(code);
        // assembleFavorData also wraps the bean in getUserContentFavor, so the lookup and the
        // update share one wrapping before reaching different endpoints.
        final Call<HttpResult<ResponseMessage<ResponseFavorBody<ContentIsFavorBean>>>> call = RDClient.getService(RequestService.class).getUSERContentIsFavor(assembleFavorData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseFavorBody<ContentIsFavorBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseFavorBody<ContentIsFavorBean>>>> call, Response<HttpResult<ResponseMessage<ResponseFavorBody<ContentIsFavorBean>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // getFavor's ContentIsFavorBean goes to the typed callback.
                    callback.onSuccess(response.body().getData().getBody().getFavor());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * 添加收藏
     */
    public static void getUserContentFavor(String userId, String columnCode, String code, String status, String contentType, String siteCode, String si, final Callback callback) {
        final UserContentFavorRquestBean bean = new UserContentFavorRquestBean();
        bean.setUserId(userId);
        bean.setColumnCode(columnCode);
        bean.setCode(code);
        bean.setSiteCode(siteCode);
        // status is passed through as given; this method does not interpret or check it.
        bean.setStatus(status);
        bean.setContentType(contentType);
        // Goes through the generic submit endpoint, which uploadUserPlayDuation also uses. The
        // response is typed as a bare ResponseMessage with no body type.
        final Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assembleFavorData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // Unlike the query methods, this hands over the whole ResponseMessage rather
                    // than a field inside it.
                    callback.onSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * 获取用户点播播放记录
     */
    public static void getUserPlayRecord(String userId, String taskId, String code, String contentType, String subCode, String itemCode, String si, final Callback<UserPlayRecordBean> callback) {
        final UserPlayRecordRequestBean bean = new UserPlayRecordRequestBean();
        bean.setUserId(userId);
        // userId, code, contentType and itemCode are always set, even when null or empty; only
        // taskId and subCode are filtered.
        bean.setCode(code);
        bean.setContentType(contentType);
        // An empty or null taskId or subCode is left unset rather than sent as an empty value.
        if (!TextUtils.isEmpty(taskId)) {
            bean.setTaskId(taskId);
        }
        if (!TextUtils.isEmpty(subCode)) {
            bean.setSubCode(subCode);
        }
        bean.setItemCode(itemCode);
        // assemblePlayData also wraps the duration report, so the record lookup and the report
        // share one wrapping.
        final Call<HttpResult<ResponseMessage<ResponseRecordBody<UserPlayRecordBean>>>> call = RDClient.getService(RequestService.class).getUserPlayRecord(assemblePlayData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseRecordBody<UserPlayRecordBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseRecordBody<UserPlayRecordBean>>>> call, Response<HttpResult<ResponseMessage<ResponseRecordBody<UserPlayRecordBean>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // getRecord's UserPlayRecordBean goes to the typed callback.
                    callback.onSuccess(response.body().getData().getBody().getRecord());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * 上报点播会话
     *
     * userId   用户身份
     * code     内容code
     * subCode  可选，为空时不上报
     * itemCode 电视剧传入子集code
     * taskId   关联会话的id(也就是播放记录的id)，为空时不上报
     */
    public static void uploadUserPlayDuation(String userId, String code, String subCode, String itemCode, String taskId, String duration, String uuid, String contentType, String durationTotal, String type, int episodeNum, String columnCode, String si, final Callback callback) {
        final UserPlayDuationRequestBean bean = new UserPlayDuationRequestBean();
        bean.setUserId(userId);
        bean.setCode(code);
        // Like getUserPlayRecord, subCode and taskId are skipped when null or "", while itemCode
        // is always set.
        if (!TextUtils.isEmpty(subCode)) {
            bean.setSubCode(subCode);
        }
        bean.setItemCode(itemCode);
        if (!TextUtils.isEmpty(taskId)) {
            bean.setTaskId(taskId);
        }
        bean.setDuration(duration);
        // The uuid argument fills playTaskId, which is separate from taskId; one report can carry
        // both.
        bean.setPlayTaskId(uuid);
        // The play time is stamped when the bean is built, not when the request is delivered.
        bean.setPlaytime(DateUtils.getNow());
        bean.setContentType(contentType);
        bean.setDurationTotal(durationTotal);
        // from is always the fixed literal "2"; callers cannot change it.
        bean.setFrom("2");
        bean.setType(type);
        // type must be non-null because equals is called on it. The match is exact and
        // case-sensitive: type "Series" with episodeNum 3 sends episodeNum "3". Any other type,
        // including "series", sends no episode number, and episodeNum is ignored.
        if (type.equals("Series")) {
            bean.setEpisodeNum(String.valueOf(episodeNum));
        }
        bean.setColumnCode(columnCode);
        // Sent through the same submit endpoint as getUserContentFavor, but wrapped with
        // assemblePlayData instead of assembleFavorData.
        final Call<HttpResult<ResponseMessage>> call = RDClient.getService(RequestService.class).submit(assemblePlayData(bean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage>> call, Response<HttpResult<ResponseMessage>> response) {
                if (response.body() != null && response.body().getData() != null) {

                }
            }

            // Failure, error and completion are relayed to callback as in the other methods.
            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

}
