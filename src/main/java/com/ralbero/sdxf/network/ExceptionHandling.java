/*
 * Turns a result code and message into a toast: code 503 shows a fixed notice, and any other code
 * shows the given message.
 */
package com.ralbero.sdxf.network;

import com.erongdu.wireless.tools.utils.ToastUtil;

/**
 * 类描述：异常处理
 *
 */

public class ExceptionHandling {

    public static void operate(int code, String msg){
        switch (code){
            case AppResultCode.TOKEN_INVALID:
                ToastUtil.toast("账号在另一台设备上使用");
                break;
            default:
                ToastUtil.toast(msg);
        }
    }
}
