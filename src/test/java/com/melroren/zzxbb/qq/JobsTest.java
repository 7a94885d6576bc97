/*
 * Robolectric tests that drive the game activity through the MSDK, Midas, Unipay and Unity stubs.
 * They check the outcome through toasts, dialogs, log lines and the static account fields. A
 * launch intent with account extras becomes a wake-up and a stored account in the WGPlatform stub,
 * and a later login replays that account through MsdkCallback. forgetAccount clears the account
 * the stub keeps statically, so one test's launch cannot satisfy another test's login.
 */
package com.melroren.zzxbb.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.tmgp.zzxzzjjz.wxapi.WXEntryActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Before
	public void forgetAccount() {
		WGPlatform.WGLogout();
	}

	/**
	 * These are the extras that WGPlatform.handleCallback reads. Platform 1 is WeChat and 2 is QQ,
	 * flag becomes the wake-up flag, and pay_token is only read for QQ.
	 */
	static Intent account(int platform, int flag) {
		return new Intent().putExtra("platform", platform).putExtra("flag", flag).putExtra("open_id", "abc")
				.putExtra("access_token", "at").putExtra("pay_token", "pt").putExtra("pf", "pf").putExtra("pf_key", "pk");
	}

	static UnityPlayerNativeActivity launch(Intent intent) {
		// setup() takes the activity through create, start and resume, so onCreate has already
		// handled the intent when this returns.
		return Robolectric.buildActivity(UnityPlayerNativeActivity.class, intent).setup().get();
	}

	static String log(String tag) {
		// Only the first message under the tag is returned; later messages with the same tag go
		// unchecked.
		return ShadowLog.getLogsForTag(tag).get(0).msg;
	}

	@Test
	public void appStartsAsCmgameApplication() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		// Passes only if starting the application called the Unicom stub's initSDK, which is what
		// writes this log line.
		assertEquals("initSDK", log("Unipay"));
	}

	@Test
	public void gameScreenShowsUnityAndRegistersCallback() {
		UnityPlayerNativeActivity activity = launch(new Intent());
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
		assertSame(activity, MsdkCallback.mainActivity);
	}

	@Test
	public void loginFromGameWithoutClientShowsNotInstalled() {
		// With no stored account, WGLogin for WeChat answers at once with flag 2000. The callback
		// must show the not-installed toast and dismiss the waiting dialog.
		launch(new Intent()).login(1);
		assertEquals("未安装微信，登录授权失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void qqLaunchWithAccountLogsIn() {
		launch(account(2, 0));
		assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("RunAssetsBundle.enter(2#abc)", log("Unity"));
		assertEquals("abc at pt pf pk 2", UnityPlayerNativeActivity.msdkOpenId + " " + UnityPlayerNativeActivity.msdkQqAccessToken
				+ " " + UnityPlayerNativeActivity.msdkQqPayToken + " " + UnityPlayerNativeActivity.msdkPf + " "
				+ UnityPlayerNativeActivity.msdkPfKey + " " + UnityPlayerNativeActivity.platform);
		// kp_actoken shows that initMidas took the QQ branch after the login.
		assertEquals("init abc kp_actoken pf", log("Midas"));
	}

	@Test
	public void weChatEntryHandsIntentToMsdkAndCloses() {
		// This activity is launched first so an observer is registered before the WeChat entry
		// activity passes its intent on.
		launch(new Intent());
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, account(1, 0)).setup().get().isFinishing());
		assertEquals("RunAssetsBundle.enter(1#abc)", log("Unity"));
		assertEquals("init abc wc_actoken pf", log("Midas"));
	}

	@Test
	public void loginFailureFlagsShowTheirToastsOrNone() {
		MsdkCallback callback = new MsdkCallback(launch(new Intent()));
		// Flags pair with toasts by index, and Math.min sends indexes 8 to 10 (-1, -2 and 99) to
		// the last toast.
		int[] flags = {2000, 2002, 2004, 2001, 1004, 1005, 1001, 1002, -1, -2, 99};
		String[] toasts = {"未安装微信，登录授权失败！", "操作取消，登录授权失败！", "登录授权失败！", "微信不支持的Api，登录授权失败！",
				"未安装QQ，登录授权失败！", "微信不支持的Api，登录授权失败！", "操作取消，登录授权失败！", "登录授权失败！", "登录出错！"};
		for (int i = 0; i < flags.length; i++) {
			LoginRet ret = new LoginRet();
			ret.flag = flags[i];
			callback.OnLoginNotify(ret);
			assertEquals(toasts[Math.min(i, toasts.length - 1)], ShadowToast.getTextOfLatestToast());
		}
		// The count must equal 9, so -2 and 99 must show no toast at all. The check inside the
		// loop passes for them only because the -1 toast is still the latest.
		assertEquals(toasts.length, ShadowToast.shownToastCount());
	}

	@Test
	public void wakeupFlags() {
		launch(account(2, 3001));
		assertEquals("未安装QQ，登录授权失败！", ShadowToast.getTextOfLatestToast());
		// Flag 99 must add no toast, so the count stays at 1.
		launch(account(2, 99));
		assertEquals(1, ShadowToast.shownToastCount());
		// Wake-up flags 3002 to 3004 on WeChat each show the success toast: 1 + 3 = 4 toasts in
		// all.
		for (int flag : new int[] {3002, 3003, 3004}) {
			launch(account(1, flag));
			assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(4, ShadowToast.shownToastCount());
	}

	@Test
	public void repeatedTokenKeepsLastValueAndMissingStaysEmpty() {
		// Two type-1 tokens go in, and the later one must win. With no type-2 or type-3 token,
		// both other fields must be empty strings rather than null, since null + null would give
		// "nullnull".
		MsdkCallback callback = new MsdkCallback(launch(new Intent()));
		LoginRet ret = new LoginRet();
		ret.token.add(new TokenRet(1, "first"));
		ret.token.add(new TokenRet(1, "last"));
		callback.OnLoginNotify(ret);
		assertEquals("last", UnityPlayerNativeActivity.msdkQqAccessToken);
		assertEquals("", UnityPlayerNativeActivity.msdkQqPayToken + UnityPlayerNativeActivity.msdkWxAccessToken);
	}
}
