// Stand-in for Tencent Midas, the pay SDK: it is set up for an account and makes no payment.
package com.tencent.midas.api;

import android.app.Activity;
import android.util.Log;

public class APMidasPayAPI {
	public static void init(Activity activity, APMidasGameRequest request) {
		Log.i("Midas", "init " + request.openId + " " + request.sessionType + " " + request.pf);
	}
}
