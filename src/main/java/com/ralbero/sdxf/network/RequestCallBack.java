/*
 * Adapts Retrofit's Callback into simpler hooks: subclasses must implement onSuccess and may
 * override the empty onFailure, onError and onComplete. Non-2xx replies and thrown errors are
 * turned into text from string resources before they reach a hook, and onComplete runs after every
 * outcome.
 */
package com.ralbero.sdxf.network;

import android.text.TextUtils;
import android.util.Log;

import com.erongdu.wireless.network.exception.ApiException;
import com.erongdu.wireless.tools.utils.ContextHolder;
import com.ralbero.sdxf.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallBack<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit counts codes 200 to 299 as successful, so a 404, for example, goes to onFailed
        // instead.
        if (response.isSuccessful()) {
            onSuccess(call,response);
        } else {
            onFailed(call, response);
        }
        onComplete();
    }

    private void onFailed(Call<T> call, Response<T> response) {
        Log.e("RDClient",response.code() + "-" + response.message());
        onError(ContextHolder.getContext().getString(R.string.app_response_code_error, String.valueOf(response.code())));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        //打印stacktrace
        t.printStackTrace();
        if(t instanceof ApiException) {
            int code = ((ApiException) t).getCode();
            String msg = ((ApiException) t).getDescription();
            // An invalid token is shown only through ExceptionHandling; neither onFailure nor
            // onError is called, though onComplete still runs.
            if (code == AppResultCode.TOKEN_INVALID){
                ExceptionHandling.operate(code,msg);
            }else if (!TextUtils.isEmpty(msg)){
                onFailure(msg);
            }else {
                onFailure(ContextHolder.getContext().getString(R.string.app_unkwon_error));
            }
        }else if(t instanceof IOException) {
            // SocketTimeoutException is itself an IOException, so the timeout test has to sit
            // inside this branch to get its own message.
            if (!(t instanceof SocketTimeoutException)) {
                onError(ContextHolder.getContext().getString(R.string.app_network_error));
            } else {
                onError(ContextHolder.getContext().getString(R.string.app_network_socket_timeout));
            }
        }else {
            // This may pass null when the throwable carries no message.
            onError(t.getMessage());
        }
        onComplete();
    }

    public void onFailure(String message) {

    }

    public void onError(String message){

    }

    public void onComplete(){

    }

}
