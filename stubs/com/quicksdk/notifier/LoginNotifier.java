// Stand-in for the QuickSDK channel SDK (not served): what SdkHelper is told.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String code, String msg);
	void onCancel();
}
