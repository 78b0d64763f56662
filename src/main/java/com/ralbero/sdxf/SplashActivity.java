/*
 * Shows the splash layout with dark status bar text, then after two seconds sets the app-wide
 * login flag from stored login info, opens MainActivity and closes itself. The delay goes through
 * a static Handler that holds the activity only weakly, so the queued message does not keep a
 * destroyed splash screen alive.
 */
package com.ralbero.sdxf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;

import java.lang.ref.WeakReference;

public class SplashActivity extends AppCompatActivity {
    private MyHandler handler;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.c_f)
                .init();
        toHomePage();
    }
    //跳转到主页
    private void toHomePage() {
        handler = new MyHandler(this);
        // The handler never checks the message code 0; 2000 is the delay in milliseconds before
        // launchHome runs.
        handler.sendEmptyMessageDelayed(0,2000);
    }

    //处理延迟消息并启动首页
    private void launchHome(){
        //判断用户有没有登陆信息
        if(LoginModal.getLoginInfo()!=null){
            MyApplication.isLogin=true;
        }else{
            MyApplication.isLogin=false;
        }
        startActivity(new Intent(this,MainActivity.class));
        // Finishing here removes the splash from the back stack, so Back from the main screen does
        // not return to it.
        finish();
    }

    public static class MyHandler extends android.os.Handler {
        private final WeakReference<SplashActivity> mhandleActivity;

        public MyHandler(SplashActivity activity){
            mhandleActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped and no screen is
            // opened.
            if(mhandleActivity.get()!=null){
                mhandleActivity.get().launchHome();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
