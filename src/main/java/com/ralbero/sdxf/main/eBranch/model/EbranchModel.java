/*
 * Builds the JSON request bodies that the eBranch models send to the server. Each assemble method
 * puts a caller-supplied payload inside one key-specific body wrapper and pairs it with a header
 * carrying the given command. It stores the resulting message in one shared static envelope and
 * serializes that envelope with Gson into an OkHttp body. The subclasses call these methods just
 * before enqueuing a request. The six methods differ only in which wrapper type, and so which JSON
 * key, holds the payload.
 */
package com.ralbero.sdxf.main.eBranch.model;

import com.erongdu.wireless.network.entity.Request.RequestBaseBean;
import com.erongdu.wireless.network.entity.Request.RequestMessage;
import com.erongdu.wireless.network.entity.Request.RequestMyHeader;
import com.google.gson.Gson;
import com.ralbero.sdxf.main.eBranch.model.bean.RequestBodyKeyMeet;
import com.ralbero.sdxf.main.eBranch.model.bean.RequestBodyKeyNews;
import com.ralbero.sdxf.main.eBranch.model.bean.RequestBodyKeyParty;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseMemberBody;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseSearchBody;
import com.ralbero.sdxf.main.personalCenter.modal.bean.request.RequestBodyKeyMsg;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EbranchModel {
    /**
     * Single envelope reused by every assemble call; each call replaces its message and then
     * serializes it straight away.
     */
    private static RequestBaseBean baseBean;

    static {
        // Runs once when the class loads, so the envelope exists before any static method can use
        // it.
        if (baseBean == null) {
            baseBean = new RequestBaseBean();
        }
    }

    /**
     * Nests the payload under the party key; the command string is copied into the header
     * unchanged, and action and sequence are the same fixed values in every assemble method.
     */
    public static <T> RequestBody assemblePartyData(T requestClass, String command) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(command);
        requestHeader.setSequence("10000000001");

        // The wrapper type decides the key the payload appears under in the JSON; the generic T
        // lets any request bean be carried without conversion.
        RequestBodyKeyParty<T> partyBody = new RequestBodyKeyParty<>();
        partyBody.setParty(requestClass);

        RequestMessage requestMessage = new RequestMessage<>();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(partyBody);
        requestMessage.setHeader(requestHeader);
        // Replaces whatever message an earlier call left in the shared envelope, so only this
        // call's header and body are serialized next.
        baseBean.setMessage(requestMessage);

        // RequestBody.create with a String encodes the JSON to bytes here, so a later call that
        // swaps the envelope's message does not change bodies already returned.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
    }

    /**
     * Same steps as assemblePartyData, but the payload sits under the meet key; the meeting
     * detail, sign-in and meeting list models use this one.
     */
    public static <T> RequestBody assembleMeetData(T requestClass, String command) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(command);
        requestHeader.setSequence("10000000001");

        RequestBodyKeyMeet<T> meetBody = new RequestBodyKeyMeet<>();
        meetBody.setMeet(requestClass);

        RequestMessage requestMessage = new RequestMessage<>();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(meetBody);
        requestMessage.setHeader(requestHeader);
        baseBean.setMessage(requestMessage);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
    }

    /**
     * Same steps with the payload under the news key; used for both a single news item and paged
     * news lists.
     */
    public static <T> RequestBody assembleNewsData(T requestClass, String command) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(command);
        requestHeader.setSequence("10000000001");

        RequestBodyKeyNews<T> meetBody = new RequestBodyKeyNews<>();
        meetBody.setNews(requestClass);

        RequestMessage requestMessage = new RequestMessage<>();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(meetBody);
        requestMessage.setHeader(requestHeader);
        baseBean.setMessage(requestMessage);
        String params = new Gson().toJson(baseBean);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
    }

    /**
     * Same steps with the payload under the member key, using the ResponseMemberBody wrapper even
     * though it builds a request.
     */
    public static <T> RequestBody assembleMemberData(T requestClass, String command) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(command);
        requestHeader.setSequence("10000000001");

        ResponseMemberBody<T> partyBody = new ResponseMemberBody<>();
        partyBody.setMember(requestClass);

        RequestMessage requestMessage = new RequestMessage<>();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(partyBody);
        requestMessage.setHeader(requestHeader);
        baseBean.setMessage(requestMessage);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
    }

    /**
     * Same steps with the payload under the msg key, through a wrapper class from the personal
     * center package.
     */
    public static <T> RequestBody assembleMsgData(T requestClass, String command) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(command);
        requestHeader.setSequence("10000000001");

        RequestBodyKeyMsg<T> partyBody = new RequestBodyKeyMsg<>();
        partyBody.setMsg(requestClass);

        RequestMessage requestMessage = new RequestMessage<>();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(partyBody);
        requestMessage.setHeader(requestHeader);
        baseBean.setMessage(requestMessage);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
    }

    /**
     * Same steps with the payload under the search key, through the ResponseSearchBody wrapper.
     */
    public static <T> RequestBody assembleSearchData(T requestClass, String command) {
        RequestMyHeader requestHeader = new RequestMyHeader();
        requestHeader.setAction("REQUEST");
        requestHeader.setCommand(command);
        requestHeader.setSequence("10000000001");

        ResponseSearchBody<T> searchBody = new ResponseSearchBody<>();
        searchBody.setSearch(requestClass);

        RequestMessage requestMessage = new RequestMessage<>();
        requestMessage.setVersion("1.0");
        requestMessage.setBody(searchBody);
        requestMessage.setHeader(requestHeader);
        baseBean.setMessage(requestMessage);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));

    }
}
