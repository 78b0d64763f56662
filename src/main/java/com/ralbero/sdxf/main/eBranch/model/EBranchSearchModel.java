/*
 * Stores search history and searches online branch content. The history is kept as one JSON string
 * in the app's default SharedPreferences under a single key. Gson writes the list to that string
 * and reads it back. Reading returns synchronously through the callback and gives null, not an
 * empty list, when nothing is stored. The content search follows the same request pattern as the
 * other models: it builds a bean, wraps it with assembleSearchData and si, enqueues
 * getPartyNewsList, and unwraps newsItems for the caller.
 */
package com.ralbero.sdxf.main.eBranch.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.adapter.PartyContentSearchRequestBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.ResponseNewsItemsBody;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 线上党支部信息搜索model
 */
public class EBranchSearchModel extends EbranchModel {
    //属性
    private static final String KEY_EBRANCH_SEARCH_HISTORY = "key_ebranch_search_history";

    //获取搜索历史
    public static void getEBranchSearchHistory(final Callback<List<String>> callback) {
        // onSuccess is called right away on the caller's thread. Its argument may be null when no
        // history is stored.
        callback.onSuccess(getHistoryListFromSp());
    }

    //存储搜索历史
    public static void setEBranchSearchHistory(List<String> history) {
        setHistoryListIntoSp(history);
    }

    //从sp中获取List<String>
    private static List<String> getHistoryListFromSp() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        // An absent key reads as "", which is treated the same as a cleared history.
        String listStr = sp.getString(KEY_EBRANCH_SEARCH_HISTORY, "");
        // An empty or absent string returns null, so callers must handle null instead of an empty
        // list.
        if (!TextUtils.isEmpty(listStr)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<String> generic type, which Gson
            // needs to rebuild the list.
            List<String> list = gson.fromJson(listStr, new TypeToken<List<String>>() {
            }.getType());
            return list;
        } else {
            return null;
        }
    }

    //存储List<String>到sp中
    private static void setHistoryListIntoSp(List<String> history) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        SharedPreferences.Editor editor = sp.edit();
        // A null or empty list is stored as "", so the next read returns null. A list such as a
        // and b is stored as the JSON array ["a","b"].
        if (history == null || history.size() == 0) {
            editor.putString(KEY_EBRANCH_SEARCH_HISTORY, "");
        } else {
            Gson gson = new Gson();
            String listStr = gson.toJson(history);
            editor.putString(KEY_EBRANCH_SEARCH_HISTORY, listStr);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this sees the new value.
        editor.apply();
    }

    //根据关键字搜索线上党支部内容
    public static void getPartyContentSearch(String userId, String partyId, String keyWord, int pageIndex, String si, final Callback<PartyNewsListBean> callback) {
        //构造请求body
        PartyContentSearchRequestBean requestBean = new PartyContentSearchRequestBean();
        requestBean.setUserId(userId);
        requestBean.setPartyId(partyId);
        requestBean.setKeyWord(keyWord);
        requestBean.setPageIndex(pageIndex);
        // Unlike the message list, the page size here is the int 10. pageIndex 2 asks for items 11
        // to 20.
        requestBean.setPageItems(10);
        //调用发送网络请求
        Call<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> call = RDClient.getService(RequestService.class).getPartyNewsList(assembleSearchData(requestBean, si));
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseNewsItemsBody<PartyNewsListBean>>>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // The caller gets only newsItems. When body or data is null, no success
                        // callback is delivered.
                        callback.onSuccess(response.body().getData().getBody().getNewsItems());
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
