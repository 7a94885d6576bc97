// Stand-in for Tencent MSDK's callback interface.
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

public interface WGPlatformObserver {
	void OnLoginNotify(LoginRet ret);
	void OnFeedbackNotify(int flag, String desc);
	void OnWakeupNotify(WakeupRet ret);

	String OnCrashExtMessageNotify();
	void OnShareNotify(ShareRet ret);
	void OnAddWXCardNotify(CardRet ret);
	void OnLocationNotify(RelationRet ret);
	void OnRelationNotify(RelationRet ret);
	void OnLocationGotNotify(LocationRet ret);
}
