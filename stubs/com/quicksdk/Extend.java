// Stand-in for the QuickSDK channel SDK (not served): channel settings, and switch account as its one channel function.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class Extend {
	/** The one channel function this stand-in offers. */
	public static final int FUNC_SWITCH_ACCOUNT = 1;
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return Integer.parseInt(QuickSdkApplication.settings.getProperty("channelType"));
	}

	public String getExtrasConfig(String key) {
		return QuickSdkApplication.settings.getProperty(key);
	}

	public boolean isFunctionSupported(int funcType) {
		return funcType == FUNC_SWITCH_ACCOUNT;
	}

	public String callFunction(final Activity activity, int funcType) {
		if (funcType == FUNC_SWITCH_ACCOUNT) {
			final SwitchAccountNotifier notifier = QuickSDK.getInstance().switchAccountNotifier;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					User.getInstance().signIn(activity, new LoginNotifier() {
						public void onSuccess(UserInfo userInfo) {
							notifier.onSuccess(userInfo);
						}

						public void onFailed(String code, String msg) {
							notifier.onFailed(code, msg);
						}

						public void onCancel() {
							notifier.onCancel();
						}
					});
				}
			});
		}
		return null;
	}
}
