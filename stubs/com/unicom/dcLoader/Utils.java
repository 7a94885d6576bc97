// Stand-in for China Unicom's pay SDK: it is set up and makes no payment.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {

	private static final Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i("Unipay", "initSDK");
	}

	public interface UnipayPayResultListener {
		void PayResult(String orderId, int flag, int method, String message);
	}
}
