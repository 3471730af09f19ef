package com.quicksdk;

/** What a real channel does that the stand-in can't: pay an order, or change a channel setting. */
public class Channel {
	public static void paid(String sdkOrderID, String cpOrderID) {
		QuickSDK.getInstance().payNotifier.onSuccess(sdkOrderID, cpOrderID, "");
	}

	public static void set(String key, String value) {
		QuickSdkApplication.settings.setProperty(key, value);
	}
}
