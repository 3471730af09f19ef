// Stand-in for the QuickSDK channel SDK (not served): what SdkHelper is told.
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
	void onCancel(String cpOrderID);
	void onFailed(String cpOrderID, String code, String msg);
}
