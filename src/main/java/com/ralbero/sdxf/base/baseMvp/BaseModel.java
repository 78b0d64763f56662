/*
 * Builds JSON request bodies for OkHttp calls. Each method puts the caller's object in a body
 * wrapper of one kind (folder, content, report, user, body, topic, favor or play), pairs it with a
 * header carrying the command, and places both in a message. That message is stored in the one
 * static base bean, and the whole bean is serialized with Gson. The first five methods repeat
 * these steps inline; the topic, favor and play methods build only the wrapper and hand it to
 * assembleData.
 */
package com.ralbero.sdxf.base.baseMvp;

import com.erongdu.wireless.network.entity.Request.RequestBaseBean;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyBody;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyContent;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyFolder;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyReport;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyTopic;
import com.erongdu.wireless.network.entity.Request.RequestBodyKeyUser;
import com.erongdu.wireless.network.entity.Request.RequestMessage;
import com.erongdu.wireless.network.entity.Request.RequestMyHeader;
import com.google.gson.Gson;
import com.ralbero.sdxf.main.courseCenter.model.bean.RequestBodyKeyPlay;
import com.ralbero.sdxf.main.personalCenter.modal.bean.request.RequestBodyKeyFavor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseModel<T> {
    /**
     * Single envelope reused by every call; each method replaces its message just before
     * serializing, so the returned body carries only that call's message while the bean itself is
     * shared by all callers.
     */
    private static RequestBaseBean baseBean;

    static {
        // Runs once when the class loads, so baseBean is non-null before any static method can use
        // it.
        if (baseBean == null) {
            baseBean = new RequestBaseBean();
        }
    }

    public static <T> RequestBody assembleFolderData(T t, String command) {
        RequestMyHeader headerBean = new RequestMyHeader();
        // Every request header carries the same action and sequence values; only the command
        // differs between calls.
        headerBean.setAction("REQUEST");
        headerBean.setCommand(command);
        headerBean.setSequence("10000000001");
        RequestBodyKeyFolder<T> bodyBean = new RequestBodyKeyFolder<T>();
        bodyBean.setFolder(t);
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(bodyBean);
        requestMessage.setHeader(headerBean);
        // Overwrites whatever message an earlier call left in the shared bean.
        baseBean.setMessage(requestMessage);
        // The whole base bean, not just the message, becomes the JSON text, sent with an
        // application/json UTF-8 media type.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        return requestBody;
    }

    /**
     * Same steps as assembleFolderData, with the object held in a content wrapper.
     */
    public static <T> RequestBody assembleContentData(T t, String command) {
        RequestMyHeader headerBean = new RequestMyHeader();
        headerBean.setAction("REQUEST");
        headerBean.setCommand(command);
        headerBean.setSequence("10000000001");
        RequestBodyKeyContent<T> bodyBean = new RequestBodyKeyContent<T>();
        bodyBean.setContent(t);
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(bodyBean);
        requestMessage.setHeader(headerBean);
        baseBean.setMessage(requestMessage);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        return requestBody;
    }

    /**
     * Same steps, with the object held in a report wrapper.
     */
    public static <T> RequestBody assembleReportData(T t, String command) {
        RequestMyHeader headerBean = new RequestMyHeader();
        headerBean.setAction("REQUEST");
        headerBean.setCommand(command);
        headerBean.setSequence("10000000001");
        RequestBodyKeyReport<T> bodyBean = new RequestBodyKeyReport<T>();
        bodyBean.setReport(t);
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(bodyBean);
        requestMessage.setHeader(headerBean);
        baseBean.setMessage(requestMessage);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        return requestBody;
    }

    /**
     * Same steps, with the object held in a user wrapper.
     */
    public static <T> RequestBody assembleUserData(T t, String command) {
        RequestMyHeader headerBean = new RequestMyHeader();
        headerBean.setAction("REQUEST");
        headerBean.setCommand(command);
        headerBean.setSequence("10000000001");
        RequestBodyKeyUser<T> bodyBean = new RequestBodyKeyUser<T>();
        bodyBean.setUser(t);
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(bodyBean);
        requestMessage.setHeader(headerBean);
        baseBean.setMessage(requestMessage);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        return requestBody;
    }

    /**
     * Same steps, with the object held in a body wrapper, so the message body itself wraps a body.
     */
    public static <T> RequestBody assembleBodyData(T t, String command) {
        RequestMyHeader headerBean = new RequestMyHeader();
        headerBean.setAction("REQUEST");
        headerBean.setCommand(command);
        headerBean.setSequence("10000000001");
        RequestBodyKeyBody<T> bodyBean = new RequestBodyKeyBody<T>();
        bodyBean.setBody(t);
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(bodyBean);
        requestMessage.setHeader(headerBean);
        baseBean.setMessage(requestMessage);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        return requestBody;
    }


    /**
     * Only the wrapper is built here; header, message and serialization come from assembleData.
     */
    public static <T> RequestBody assembleTopicData(T t, String command) {
        RequestBodyKeyTopic<T> bodyBean = new RequestBodyKeyTopic<T>();
        bodyBean.setTopic(t);
        return assembleData(command, bodyBean);
    }

    public static <T> RequestBody assembleFavorData(T t, String command) {
        RequestBodyKeyFavor<T> bodyBean = new RequestBodyKeyFavor<T>();
        bodyBean.setFavor(t);
        return assembleData(command, bodyBean);
    }

    public static <T> RequestBody assemblePlayData(T t, String command) {
        RequestBodyKeyPlay<T> bodyBean = new RequestBodyKeyPlay<T>();
        bodyBean.setPlay(t);
        return assembleData(command, bodyBean);
    }

    /**
     * Accepts any body bean, so a new wrapper kind needs only a short delegate like the three
     * above. For example assembleFavorData(item, cmd) gives a header with action REQUEST, command
     * cmd and the fixed sequence, plus a version 1.0 message whose body is the favor wrapper
     * holding item, all inside the shared base bean.
     */
    public static <T> RequestBody assembleData(String command, Object bodyBean) {
        RequestMyHeader headerBean = new RequestMyHeader();
        headerBean.setAction("REQUEST");
        headerBean.setCommand(command);
        headerBean.setSequence("10000000001");
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(bodyBean);
        requestMessage.setHeader(headerBean);
        baseBean.setMessage(requestMessage);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        return requestBody;
    }


}
