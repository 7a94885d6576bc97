/*
 * Receives MSDK platform notifications and passes login results on to the Unity activity. A failed
 * login stops the activity's waiting state, logs out and usually shows a toast. A successful login
 * copies the open id, tokens, pf values and platform into static fields of
 * UnityPlayerNativeActivity, calls initMidas, and sends a "platform#openid" string to Unity. A
 * wakeup notification records the platform and then either logs in again on that platform or logs
 * out. Every callback reads the activity from a static field that the constructor sets, so an
 * instance must be constructed before MSDK delivers anything.
 */
package com.melroren.zzxbb.qq;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.tencent.msdk.api.CardRet;
import com.tencent.msdk.api.LocationRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.msdk.tools.Logger;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

public class MsdkCallback implements WGPlatformObserver {

	public static final String LOCAL_ACTION = "com.example.wegame";
	/**
	 * Static, so all instances share one activity reference, and the most recently constructed
	 * callback decides which activity it is.
	 */
	public static UnityPlayerNativeActivity mainActivity;

	MsdkCallback(Activity activity) {
		// The cast throws ClassCastException if the activity passed in is not a
		// UnityPlayerNativeActivity.
		mainActivity = (UnityPlayerNativeActivity) activity;
	}

	@Override
	public void OnLoginNotify(LoginRet ret) {
		Log.i("TencentIntegrate", "MsdkCallback::OnLoginNotify ret.flag = "
				+ ret.flag);
		// Every branch stops the waiting state, and every branch except 0 also calls WGLogout. The
		// failure codes differ only in their toast text, and -2 and default show no toast.
		switch (ret.flag) {

		// 需要关注的回调错误码说明
		case 2000:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "未安装微信，登录授权失败！",
					Toast.LENGTH_SHORT).show();
			break;

		case 2002:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "操作取消，登录授权失败！",
					Toast.LENGTH_SHORT).show();
			break;

		case 2004:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "登录授权失败！", Toast.LENGTH_SHORT)
					.show();
			break;

		case 2001:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "微信不支持的Api，登录授权失败！",
					Toast.LENGTH_SHORT).show();
			break;

		case 1004:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "未安装QQ，登录授权失败！",
					Toast.LENGTH_SHORT).show();
			break;

		case 1005:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "微信不支持的Api，登录授权失败！",
					Toast.LENGTH_SHORT).show();
			break;

		case 1001:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "操作取消，登录授权失败！",
					Toast.LENGTH_SHORT).show();
			break;

		case 1002:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "登录授权失败！", Toast.LENGTH_SHORT)
					.show();
			break;

		// 登录出错
		case -1:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			Toast.makeText(mainActivity, "登录出错！", Toast.LENGTH_SHORT).show();
			break;

		// 登录成功
		case 0:
			long accessTokenExpire = 0;
			long payTokenExpire = 0;
			mainActivity.stopWaiting();

			// Looks for token types 3 and 5 in the first pass. If a type appears more than once,
			// the last one wins. A type that is absent leaves its value at the initial empty
			// string or 0.
			Iterator<TokenRet> it = ret.token.iterator();

			TokenRet tr;
			String accessToken = "";
			while (it.hasNext()) {
				tr = it.next();
				switch (tr.type) {

				// 微信 access token
				case 3:
					accessToken = tr.value;
					accessTokenExpire = tr.expiration;
					break;

				case 5:
					payTokenExpire = tr.expiration;
					break;

				}
			}

			String payToken = "";
			String qqAccessToken = "";
			// A second, separate pass over the same token list picks out types 1 and 2, with the
			// same rule that the last one wins and a missing type stays empty.
			Iterator<TokenRet> itt = ret.token.iterator();
			while (itt.hasNext()) {
				tr = itt.next();
				switch (tr.type) {

				// QQ access token
				case 1:
					qqAccessToken = tr.value;
					break;
				// QQ pay token
				case 2:
					payToken = tr.value;
					break;
				}
			}

				// These statics are filled before initMidas is called, so anything initMidas reads
				// from them reflects this login.
				UnityPlayerNativeActivity.msdkOpenId = ret.open_id;
				UnityPlayerNativeActivity.msdkWxAccessToken = accessToken;

				UnityPlayerNativeActivity.msdkQqPayToken = payToken;
				UnityPlayerNativeActivity.msdkQqAccessToken = qqAccessToken;

				UnityPlayerNativeActivity.msdkPf = ret.pf;
				UnityPlayerNativeActivity.msdkPfKey = ret.pf_key;

				UnityPlayerNativeActivity.platform = ret.platform;
				
				mainActivity.initMidas();
				
				Log.i("TencentIntegrate", "登录成功回调参数检查");
				Log.i("TencentIntegrate", "platform"+UnityPlayerNativeActivity.platform);
				
				Toast.makeText(mainActivity, "登录成功!",
						Toast.LENGTH_SHORT).show();
				// Joins the platform and open id with "#". For example, platform 2 and open id
				// "abc" give "2#abc".
				final String userId = ret.platform+"#"+ret.open_id;
				// Posted to the UI thread. It calls the method "enter" on the Unity object
				// "RunAssetsBundle" with userId as the argument.
				mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					 Log.e("haha", "sucess!!! to call unity!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!") ;
					 // 传递登录信息
					 UnityPlayer.UnitySendMessage("RunAssetsBundle",
					 "enter",userId);
					}
					});
			break;

		// Logs the description through the MSDK Logger, then behaves like the default branch.
		case -2:
			Logger.d(ret.desc);
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			break;
		default:
			mainActivity.stopWaiting();
			WGPlatform.WGLogout();
			break;
		}
		return;
	}

	@Override
	public void OnFeedbackNotify(int flag, String desc) {

	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		Log.i("TencentIntegrate", "MsdkCallback::OnWakeupNotify ret.flag = "
				+ ret.flag);

		Log.i("TencentIntegrate", ret.toString() + ":flag:" + ret.flag);
		Log.i("TencentIntegrate", ret.toString() + "desc:" + ret.desc);
		Log.i("TencentIntegrate", ret.toString() + "platform:" + ret.platform);

		// The platform is stored before the flag is checked, so it is updated even when the
		// default branch logs out.
		UnityPlayerNativeActivity.platform = ret.platform;

		// For cases 0, 3004, 3003, 3002 and 3001, login is requested again on the platform that
		// ret reports. If that platform is neither ePlatform_Weixin nor ePlatform_QQ, no login is
		// started.
		switch (ret.flag) {
		case 0:
		case 3004:

		{
			Log.i("TencentIntegrate", "OnWakeupNotify - eFlag_Succ or eFlag_AccountRefresh");

			if (ret.platform == EPlatform.ePlatform_Weixin.val()) {

				WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
			}

			else if (ret.platform == EPlatform.ePlatform_QQ.val()) {
				WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
			}

			break;
		}

		case 3003: {
			Log.i("TencentIntegrate", "OnWakeupNotify - NeedSelectAccount");
			if (ret.platform == EPlatform.ePlatform_Weixin.val()) {

				WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
			}

			else if (ret.platform == EPlatform.ePlatform_QQ.val()) {
				WGPlatform.WGLogin(EPlatform.ePlatform_QQ);

			}
		}

			break;

		case 3002:
			Log.i("TencentIntegrate", "OnWakeupNotify - UrlLogin");
			if (ret.platform == EPlatform.ePlatform_Weixin.val()) {

				WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
			}

			else if (ret.platform == EPlatform.ePlatform_QQ.val()) {
				WGPlatform.WGLogin(EPlatform.ePlatform_QQ);

			}

			break;

		case 3001: {
			Log.i("TencentIntegrate", "OnWakeupNotify - NeedLogin");
			// Unlike the other re-login cases, this one clears the current session before logging
			// in.
			WGPlatform.WGLogout();
			if (ret.platform == EPlatform.ePlatform_Weixin.val()) {

				WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
			}

			else if (ret.platform == EPlatform.ePlatform_QQ.val()) {
				WGPlatform.WGLogin(EPlatform.ePlatform_QQ);

			}

			break;
		}
		default:

		{

			Log.i("TencentIntegrate", "OnWakeupNotify - Logout");

			WGPlatform.WGLogout();

			// Returns early, skipping any re-login.
			return;
		}

		}

		return;
	}

	@Override
	public String OnCrashExtMessageNotify() {
		// Returns null, supplying no extra crash text.
		return null;
	}

	@Override
	public void OnShareNotify(ShareRet shareRet) {

	}

	@Override
	public void OnAddWXCardNotify(CardRet cardRet) {
	}

	@Override
	public void OnLocationNotify(RelationRet relationRet) {

	}

	@Override
	public void OnRelationNotify(RelationRet relationRet) {

	}

	@Override
	public void OnLocationGotNotify(LocationRet locationRet) {
	}

}
