// Stand-in for Tencent MSDK's logger.
package com.tencent.msdk.tools;

import android.util.Log;

public class Logger {
	public static void d(String message) {
		Log.d("MSDK", String.valueOf(message));
	}
}
