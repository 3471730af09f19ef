// Stand-in for the QuickSDK channel SDK (not served): what SdkHelper is told.
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String code, String msg);
}
