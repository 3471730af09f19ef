/*
 * Each override runs the superclass step first and then the matching static SdkHelper call, so the
 * engine's activity has handled a step before the channel SDK hears of it. Only onCreate passes
 * the activity itself; the later calls carry nothing or just their own arguments.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.garvadex.sdk.SdkHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's main activity: the engine runs the Lua game, and every lifecycle step reaches the channel SDK. */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SdkHelper.onCreate(this, savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SdkHelper.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SdkHelper.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SdkHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SdkHelper.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SdkHelper.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SdkHelper.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SdkHelper.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code is forwarded, so results of activities the game started for itself
		// reach the SDK too.
		SdkHelper.onActivityResult(requestCode, resultCode, data);
	}
}
