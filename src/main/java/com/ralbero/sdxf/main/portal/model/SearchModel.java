/*
 * Runs content searches against the server and keeps the user's search history on the device. A
 * search fills a SearchRequest with the keyword, type, format and page, assembles it as
 * CONTENT_SEARCH and delivers the contents through the callback. History is a list of strings
 * stored as one JSON text under a single key in the app's default SharedPreferences. Reading
 * parses that text back, and writing replaces the whole list. The history calls run synchronously
 * and make no network request.
 */
package com.ralbero.sdxf.main.portal.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseContentsBody;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.portal.model.bean.SearchListBean;
import com.ralbero.sdxf.main.portal.model.bean.SearchRequest;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 搜索
 */
public class SearchModel extends BaseModel {
    /**
     * 搜索内容列表
     */
    public static void getSearchListProper(
            String keyword,
            String typeCode,
            String format,
            int pageIndex,
            final Callback<SearchListBean> callback) {
        SearchRequest request = new SearchRequest();
        request.setKeyword(keyword);
        request.setSiteCode("1120");
        request.setPageIndex(pageIndex);
        // Page size is fixed at 15, unlike the folder queries, so callers choose only the page
        // index.
        request.setPageItems(15);
        request.setType(typeCode);
        request.setFormat(format);
        Call<HttpResult<ResponseMessage<ResponseContentsBody<SearchListBean>>>> call =
                RDClient.getService(RequestService.class)
                        .getSearchQuery(assembleContentData(request, "CONTENT_SEARCH"));

        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseContentsBody<SearchListBean>>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseContentsBody<SearchListBean>>>> call, Response<HttpResult<ResponseMessage<ResponseContentsBody<SearchListBean>>>> response) {
                // Success reaches the caller only when a body with data came back; the contents
                // are unwrapped from the message body.
                if (response.body() != null && response.body().getData() != null)
                    callback.onSuccess(response.body().getData().getBody().getContents());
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

    public static void getSearchHotPreper() {
    }

    /**
     * A single key holds the whole history as one JSON array string.
     */
    private static final String KEY_SEARCH_HISTORY = "key_search_history";

    /**
     * Delivers the stored history through onSuccess before returning, with no onComplete,
     * onFailure or onError call. The list is null when nothing was saved or the last save was
     * empty.
     */
    public static void getSearchHistoryProper(Callback<List<String>> callback) {
        callback.onSuccess(getHistoryListFromSp());
    }

    /**
     * Overwrites the stored history with the given list, keeping its order and any duplicates.
     */
    public static void setSearchHistory(List<String> history) {
        setHistoryListIntoSp(history);
    }

    private static List<String> getHistoryListFromSp() {
        List<String> historyList = null;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        // The empty-string default makes a missing key and a cleared history read the same way.
        String string = sp.getString(KEY_SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(string)) {
            Gson gson = new Gson();
            // TypeToken keeps the generic element type so Gson builds a List<String>.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            historyList = gson.fromJson(string, type);
        }
        return historyList;
    }

    private static void setHistoryListIntoSp(List<String> history) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        SharedPreferences.Editor edit = sp.edit();
        // A null or empty list is stored as an empty string rather than "[]", so reading it back
        // yields null, not an empty list.
        if (history != null && history.size() != 0) {
            edit.putString(KEY_SEARCH_HISTORY, new Gson().toJson(history));
        } else {
            edit.putString(KEY_SEARCH_HISTORY, "");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new list.
        edit.apply();
    }
}
