// Stand-in for Tencent Midas' request.
package com.tencent.midas.api;

public class APMidasGameRequest {
	public String offerId;
	public String openId;
	public String openKey;
	public String sessionId;
	public String sessionType;
	public String pf;
	public String pfKey;
}
