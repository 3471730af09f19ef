// Stand-in for the QuickSDK channel SDK (not served): init, exit, and a log line for each lifecycle step it is given.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.notifier.InitNotifier;

public class Sdk {
	static final String TAG = "QuickSDK";
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, final String productCode, final String productKey) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				InitNotifier notifier = QuickSDK.getInstance().initNotifier;
				if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
					notifier.onFailed("1", "product code or key is empty");
				} else {
					notifier.onSuccess();
				}
			}
		});
	}

	public void exit(Activity activity) {
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
