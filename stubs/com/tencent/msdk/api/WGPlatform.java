// Stand-in for Tencent MSDK's sign-in API, behaving as MSDK does with no QQ or WeChat client installed.
package com.tencent.msdk.api;

import android.content.Intent;

import com.tencent.msdk.consts.EPlatform;

public class WGPlatform {

	private static WGPlatformObserver observer;
	private static LoginRet account;

	public static void WGSetObserver(WGPlatformObserver platformObserver) {
		observer = platformObserver;
	}

	public static void handleCallback(Intent intent) {
		if (!intent.hasExtra("platform")) {
			return;
		}
		LoginRet login = new LoginRet();
		login.platform = intent.getIntExtra("platform", 0);
		login.open_id = intent.getStringExtra("open_id");
		login.pf = intent.getStringExtra("pf");
		login.pf_key = intent.getStringExtra("pf_key");
		boolean qq = login.platform == EPlatform.ePlatform_QQ.val();
		login.token.add(new TokenRet(qq ? 1 : 3, intent.getStringExtra("access_token")));
		if (qq) {
			login.token.add(new TokenRet(2, intent.getStringExtra("pay_token")));
		}
		account = login;
		WakeupRet wakeup = new WakeupRet();
		wakeup.platform = login.platform;
		wakeup.flag = intent.getIntExtra("flag", 0);
		observer.OnWakeupNotify(wakeup);
	}

	public static void WGLogin(EPlatform platform) {
		LoginRet login = account;
		if (login == null || login.platform != platform.val()) {
			login = new LoginRet();
			login.platform = platform.val();
			login.flag = platform == EPlatform.ePlatform_QQ ? 1004 : 2000;
		}
		observer.OnLoginNotify(login);
	}

	public static void WGLogout() {
		account = null;
	}
}
