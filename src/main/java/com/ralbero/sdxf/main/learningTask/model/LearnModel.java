/*
 * Builds the JSON request bodies that the learning-task, exam and history models send to the
 * server. Each of the four assemble methods wraps the caller's request object in a message. The
 * message has version "1.0" and a header whose action is "REQUEST", whose command is the given si
 * string and whose sequence is fixed. Each method stores that message in one static bean shared by
 * all of them and serializes the bean with Gson into an okhttp RequestBody. The methods differ
 * only in the wrapper class used for the message body.
 */
package com.ralbero.sdxf.main.learningTask.model;

import com.erongdu.wireless.network.entity.Request.RequestBaseBean;
import com.erongdu.wireless.network.entity.Request.RequestMessage;
import com.erongdu.wireless.network.entity.Request.RequestMyHeader;
import com.google.gson.Gson;
import com.ralbero.sdxf.main.learningTask.model.bean.RequestBodyKeyCourse;
import com.ralbero.sdxf.main.learningTask.model.bean.RequestBodyKeyExam;
import com.ralbero.sdxf.main.learningTask.model.bean.RequestBodyKeyHistory;
import com.ralbero.sdxf.main.learningTask.model.bean.RequestBodyKeyStudy;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LearnModel {
    /**
     * Single envelope reused by every call; each assemble call replaces its message, so it only
     * ever holds the last message built.
     */
    private static RequestBaseBean baseBean;

    static {
        // Runs once when the class loads, so the bean exists before any static assemble method
        // reads it.
        if (baseBean == null) {
            baseBean = new RequestBaseBean();
        }
    }

    //学习任务：概要、任务列表与任务详情
    public static <T> RequestBody assembleStudyData(T requestClass, String si) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(si);
        // The same sequence string goes out on every request built here; it does not count up
        // between calls.
        requestHeader.setSequence("10000000001");

        // The wrapper is generic, so any request bean can sit inside it; the other three methods
        // change only this wrapper type.
        RequestBodyKeyStudy<T> requestBodyKeyStudy = new RequestBodyKeyStudy<>();
        requestBodyKeyStudy.setStudy(requestClass);


        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(requestBodyKeyStudy);
        requestMessage.setHeader(requestHeader);

        // This must happen before the toJson call below, because that call serializes the shared
        // bean and not the local message.
        baseBean.setMessage(requestMessage);

        // A new Gson instance serializes the whole envelope, so the JSON holds the message set
        // just above; the body is marked as UTF-8 JSON.
        RequestBody studyFact = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        (new Gson()).toJson(baseBean));
        return studyFact;
    }

    //我的学习
    public static <T> RequestBody assembleHistoryData(T requestClass, String si) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(si);
        requestHeader.setSequence("10000000001");

        RequestBodyKeyHistory<T> requestBodyKeyHistory = new RequestBodyKeyHistory<>();
        requestBodyKeyHistory.setHistory(requestClass);

        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(requestBodyKeyHistory);
        requestMessage.setHeader(requestHeader);

        baseBean.setMessage(requestMessage);

        RequestBody studyFact = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new Gson()).toJson(baseBean));

        return studyFact;
    }

    //课程列表
    public static <T> RequestBody assembleCourseData(T requestClass, String si) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(si);
        requestHeader.setSequence("10000000001");


        RequestBodyKeyCourse<T> requestBodyKeyCourse = new RequestBodyKeyCourse<>();
        requestBodyKeyCourse.setCourse(requestClass);

        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(requestBodyKeyCourse);
        requestMessage.setHeader(requestHeader);

        baseBean.setMessage(requestMessage);

        RequestBody courseList = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), (new Gson()).toJson(baseBean));
        return courseList;
    }

    //考试
    public static <T> RequestBody assembleExamData(T requestClass, String si) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(si);
        requestHeader.setSequence("10000000001");


        RequestBodyKeyExam<T> requestBodyKeyExam = new RequestBodyKeyExam<>();
        requestBodyKeyExam.setExam(requestClass);


        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(requestBodyKeyExam);
        requestMessage.setHeader(requestHeader);

        baseBean.setMessage(requestMessage);

        RequestBody examList = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), (new Gson()).toJson(baseBean));
        return examList;
    }

}
