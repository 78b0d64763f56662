/*
 * Declares the app's HTTP calls to one back end as a Retrofit interface, so Retrofit can generate
 * the requests and callers never build URLs. Every method except the file upload sends a prebuilt
 * request body by POST to the same relative path, so the server can only tell the operations apart
 * by what the caller puts in that body. Each reply is decoded into a three-level generic wrapper:
 * an outer HttpResult, then a ResponseMessage, then an operation-specific body holding the bean
 * type for that feature. Each method only returns a Call, and nothing goes over the network until
 * the caller executes or enqueues it.
 */
package com.ralbero.sdxf.network.api;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseContentBody;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseFoldersBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.erongdu.wireless.network.entity.Response.ResponseReportBody;
import com.erongdu.wireless.network.entity.Response.ResponseTopicBody;
import com.erongdu.wireless.network.entity.Response.ResponseUserBody;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentIsFavorBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ResponseFavorBody;
import com.ralbero.sdxf.main.courseCenter.model.bean.ResponseRecordBody;
import com.ralbero.sdxf.main.courseCenter.model.bean.UserPlayRecordBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseMeetBody;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseMembersBody;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseNewsBody;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseNewsItemsBody;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponsePartyBody;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponsePartyMeetBody;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamCheckBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamPaperBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseCoursesBody;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseExamBody;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseExamsBody;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseFactBody;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseStudyBody;
import com.ralbero.sdxf.main.learningTask.model.bean.ResponseStudyListBody;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyFactBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.UserPlayHisBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FavorListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.LoginBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartySpiritBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseFavorsBody;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseFile;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseMsgBody;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseMsgsBody;
import com.ralbero.sdxf.main.portal.model.bean.SearchListBean;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit resolves each relative path below against the base URL given when the client is built.
 * The full generic return type is what the response converter is asked to produce, so changing a
 * bean or wrapper type changes how the server's reply is parsed. A Call object can be executed
 * only once, so callers must clone it or ask for a new one to retry.
 */
public interface RequestService {
    /**
     * Retrofit reads a Content-type header declared here as the media type of the request body, so
     * the body is sent as UTF-8 JSON even if the RequestBody was created with another type. The
     * caller serializes the login request into the body. The user data comes back wrapped in
     * ResponseUserBody with LoginBean as its payload.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseUserBody<LoginBean>>>> login(@Body RequestBody body);

    /**
     * Uses the same path, header and ResponseUserBody wrapper as login, but the payload is parsed
     * as UserInfoBean. The only thing that separates this call from login on the server is the
     * content of the JSON body, so that content must name the user-info operation rather than
     * login.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseUserBody<UserInfoBean>>>> getUserInfo(@Body RequestBody body);

    /**
     * The type argument of ResponseMessage is left raw here, so no typed payload is decoded. A
     * caller can read only the fields that ResponseMessage declares itself, such as a status, and
     * any nested body comes back untyped. That suits requests whose reply carries only an outcome.
     * The method is generic over whatever the body asks the server to do.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage>> submit(@Body RequestBody body);

    /**
     * Returns the favorites list inside ResponseFavorsBody. Every JSON method from here to the end
     * of the interface repeats this pattern: same path, same header, and a caller-built body. The
     * methods differ only in the wrapper and bean used to decode the reply. As a result, adding an
     * operation needs only a new method whose return type matches the server's reply shape.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseFavorsBody<FavorListBean>>>> getFavorList(@Body RequestBody body);

    //获取文件夹查询内容
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseFoldersBody<FolderQueryBean>>>> getFolderQuery(@Body RequestBody body);

    //获取专题查询内容
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseTopicBody<TopicalQueryBean>>>> getTopicalQuery(@Body RequestBody body);

    //根据文件夹获取内容
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> getContentHot(@Body RequestBody body);

    //根据栏目获取内容
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseContentsBody<RelativeContentQueryBean>>>> getSubColumn(@Body RequestBody body);

    @Multipart
    @POST("http://203.0.113.10/pcatalog2/uploadFileServlet")
    Call<HttpResult<ResponseMessage<ResponseFile>>> fileUpload(@Part MultipartBody.Part file);

    //查询某一内容
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseContentBody<ContentQueryBean>>>> getContentQuery(@Body RequestBody body);

    //查询某一内容Url
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseContentBody<ContentUrlQueryBean>>>> getContentUrlQuery(@Body RequestBody body);

    //查询某一内容是否收藏
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseFavorBody<ContentIsFavorBean>>>> getUSERContentIsFavor(@Body RequestBody body);

    //搜索
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseContentsBody<SearchListBean>>>> getSearchQuery(@Body RequestBody body);

    //获取支部基本信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponsePartyBody<PartyInfoBean>>>> getPartyInfo(@Body RequestBody body);

    //获取支部成员列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseMembersBody<PartyMemberBean>>>> getPartyMember(@Body RequestBody body);

    //获取支部会议列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponsePartyMeetBody<PartyMeetListBean>>>> getPartyMeetList(@Body RequestBody body);

    //获取支部会议Info
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseMeetBody<PartyMeetInfoBean>>>> getPartyMeetInfo(@Body RequestBody body);

    //获取支部消息列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> getPartyNewsList(@Body RequestBody body);

    //获取支部消息Info
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseNewsBody<PartyNewsInfoBean>>>> getPartyNewsInfo(@Body RequestBody body);

    //获取党的精神
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseReportBody<PartySpiritBean>>>> getPartySpirit(@Body RequestBody body);

    //获取课程资源列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseCoursesBody<StudyCourseListBean>>>> getStudyCourseList(@Body RequestBody body);

    //获取党章综合事实库
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseFactBody<StudyFactBean>>>> getStudyFact(@Body RequestBody body);

    //获取每周学习列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseStudyListBody<StudyListBean>>>> getStudyList(@Body RequestBody body);

    //获取每周学习信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseStudyBody<StudyInfoBean>>>> getStudyInfo(@Body RequestBody body);

    //获取考试列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseExamsBody<ExamListBean>>>> getExamList(@Body RequestBody body);

    //获取考试试卷
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseExamBody<ExamPaperBean>>>> getExamPaper(@Body RequestBody body);

    //考试批阅
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseExamBody<ExamCheckBean>>>> getExamCheck(@Body RequestBody body);

    //播放列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayListBean>>>> getUserPlayList(@Body RequestBody body);

    //播放记录
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseContentsBody<UserPlayHisBean>>>> getUserPlayHistory(@Body RequestBody body);

    //播放时长记录
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseRecordBody<UserPlayRecordBean>>>> getUserPlayRecord(@Body RequestBody body);

    //消息列表获取
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseMsgsBody<MessageListBean>>>> getMsgList(@Body RequestBody body);

    //消息详情获取
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseMsgBody<MessageBean>>>> getMsgDetail(@Body RequestBody body);

    //用户消息列表获取
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("pcatalog2/dangjian")
    Call<HttpResult<ResponseMessage<ResponseMsgsBody<UserMsgListBean>>>> getUserMsgList(@Body RequestBody body);

}
