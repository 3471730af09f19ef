/*
 * Shows the QuickSdk splash on white, then launches the Cocos2d-x Lua game activity.
 */
package com.garvadex;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

import org.cocos2dx.lua.AppActivity;

public class SplashActivity extends QuickSdkSplashActivity {

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		startActivity(new Intent(SplashActivity.this, AppActivity.class));
		// Finishing keeps the splash out of the back stack, so Back never returns to it.
		finish();
	}

}
