/*
 * Runs the app once under Robolectric and prints every log line and the latest toast. System
 * properties choose the account extras, whether the intent goes straight to the game activity or
 * through the WeChat entry activity, and an optional login.
 */
package com.melroren.zzxbb.qq;

import android.content.Intent;

import com.tencent.tmgp.zzxzzjjz.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start command: the app launched as Android does, the launch intent's extras from -D properties. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("flag", Integer.getInteger("flag", 0));
		// The platform extra is added only when the property is set, because the WGPlatform stub
		// ignores an intent without it.
		if (System.getProperty("platform") != null) {
			intent.putExtra("platform", Integer.getInteger("platform"));
		}
		for (String key : new String[] {"open_id", "access_token", "pay_token", "pf", "pf_key"}) {
			intent.putExtra(key, System.getProperty(key));
		}
		boolean wx = Boolean.getBoolean("wx");
		// With -Dwx=true the game activity gets a bare intent. The account then comes only from
		// the WeChat entry activity, which starts after the observer is registered.
		UnityPlayerNativeActivity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class, wx ? new Intent(Intent.ACTION_MAIN) : intent).setup().get();
		if (wx) {
			Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
		}
		if (System.getProperty("login") != null) {
			activity.login(Integer.getInteger("login"));
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
