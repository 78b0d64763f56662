/*
 * Base fragment with the same loading-dialog helpers and cookie-expiry handling as the activity
 * base class. The dialog is created in onCreate and dismissed in onDestroy. There is no
 * first-focus load and no session timeout here.
 */
package com.ralbero.sdxf.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.infrastructure.activity.BaseFragment;
import com.ralbero.sdxf.activity.login.LoginActivity;
import com.ralbero.sdxf.ui.AnimationListLoadProgress;
import com.zhy.http.okhttp.OkHttpUtils;

public class AppBaseFragment extends BaseFragment{

    /**
     * Built from BaseFragment's context in onCreate; it is null before onCreate runs, which is why
     * the helpers check for null.
     */
    private AnimationListLoadProgress loadingProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingProgress = new AnimationListLoadProgress(context);
    }

    public void showLoadingProgress() {
        if (loadingProgress != null && !loadingProgress.isShowing()) {
            loadingProgress.show();
        }
    }

    public void dismissLoadingProgress() {
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
    }

    public void onCookieExpired() {
        // The dialog is attached to the host activity, so the fragment must be attached when this
        // is called. On confirm it cancels requests tagged with this fragment's context, clears
        // the persisted cookies and opens LoginActivity with NeedCallback true.
        new AlertDialog.Builder(getActivity())
                .setTitle("出错啦").setMessage("Cookie过期，请重新登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        OkHttpUtils.getInstance().cancelTag(context);

                        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getActivity().getApplicationContext()));
                        cookieJar.clear();

                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("NeedCallback", true);
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it does not outlive the fragment.
        dismissLoadingProgress();
    }
}
