/*
 * Hosts the Unity game view and connects it to MSDK sign-in and Midas payment setup. The static
 * account fields are never assigned in this class; the tests read them after a login has filled
 * them, and initMidas builds its request from whatever they hold when it is called.
 */
package com.melroren.zzxbb.qq;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.tencent.midas.api.APMidasGameRequest;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends Activity {

	//Midas的OFFERID
	public static final String OFFERID = "YOUR_OFFER_ID";

	public static String msdkOpenId, msdkWxAccessToken, msdkQqPayToken, msdkQqAccessToken, msdkPf, msdkPfKey;
	public static int platform;

	private ProgressDialog waiting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UnityPlayer(this));
		// The observer is registered before handleCallback because a wake-up carried by the launch
		// intent is reported straight to it.
		WGPlatform.WGSetObserver(new MsdkCallback(this));
		WGPlatform.handleCallback(getIntent());
	}

	// Unity调用：1 微信，2 QQ
	public void login(final int loginPlatform) {
		// The dialog is created on the UI thread, so login can be called from other threads.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				waiting = ProgressDialog.show(UnityPlayerNativeActivity.this, null, "登录中...");
				// Any value other than Weixin's 1 picks QQ, so both 2 and 0 log in with QQ.
				WGPlatform.WGLogin(loginPlatform == EPlatform.ePlatform_Weixin.val()
						? EPlatform.ePlatform_Weixin : EPlatform.ePlatform_QQ);
			}
		});
	}

	/**
	 * Does nothing before the first login, while waiting is still null; later calls dismiss the
	 * dialog shown most recently.
	 */
	public void stopWaiting() {
		if (waiting != null) {
			waiting.dismiss();
		}
	}

	public void initMidas() {
		APMidasGameRequest request = new APMidasGameRequest();
		request.offerId = OFFERID;
		request.openId = msdkOpenId;
		request.pf = msdkPf;
		request.pfKey = msdkPfKey;
		// Only platform 2 takes the QQ pay token. Every other value, including the default 0 when
		// nothing has set it, takes the WeChat branch.
		if (platform == EPlatform.ePlatform_QQ.val()) {
			request.openKey = msdkQqPayToken;
			request.sessionId = "openid";
			request.sessionType = "kp_actoken";
		} else {
			request.openKey = msdkWxAccessToken;
			request.sessionId = "hy_gameid";
			request.sessionType = "wc_actoken";
		}
		APMidasPayAPI.init(this, request);
	}
}
