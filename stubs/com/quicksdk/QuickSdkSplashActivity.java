// Stand-in for the QuickSDK channel SDK (not served): its splash, a plain full-screen view for about a second.
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity {
	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, 1000);
	}
}
