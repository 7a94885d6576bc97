/*
 * Loads the native library megjb and then initialises the dcLoader SDK with a payment listener
 * whose callback has an empty body. It then calls initApp, which has an empty body. The library is
 * loaded first because the SDK depends on it.
 */
package com.melroren.zzxbb.qq;

import android.app.Application;

import com.unicom.dcLoader.Utils;

public class CmgameApplication extends Application {

	//应用的APPID、APPKEY、APPSECRET
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
	public static final String APPSECRET= "YOUR_APP_SECRET";

	@Override
	public void onCreate() {
		//SDK_Game需要so库的支持，所以需要加载so把库加入到工程中，然后此处调用
		System.loadLibrary("megjb");

		//初始化SDK
		Utils.getInstances().initSDK(getApplicationContext(), new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String orderId, int flag, int method, String message) {
			}
		});

		//调用初始化应用函数
		initApp();
	}

	public void initApp()
	{

	}
}
