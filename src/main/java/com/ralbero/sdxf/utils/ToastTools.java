/*
 * Static helpers that show a short toast through the application-wide instance, so callers need no
 * Context of their own; the private constructor stops instantiation.
 */
package com.ralbero.sdxf.utils;

import android.widget.Toast;

import com.ralbero.sdxf.engine.HuApplication;

public class ToastTools {

	
	private ToastTools() {
	}
	
	
	public static void showToast(String text) {
		Toast.makeText(HuApplication.sharedInstance(), text, Toast.LENGTH_SHORT).show();
	}
	
	
	public static void showToastErrorForNet() {
		showToast("网络异常");
	}
	
	public static void showToastErrorForMe() {
		showToast("代码异常");
	}
}
