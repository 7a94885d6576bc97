// Stand-in for Tencent MSDK's wake-up result.
package com.tencent.msdk.api;

public class WakeupRet {
	public int flag;
	public int platform;
	public String desc;
}
