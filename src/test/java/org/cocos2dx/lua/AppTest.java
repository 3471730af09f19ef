package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvadex.BaseApplication;
import com.garvadex.SplashActivity;
import com.garvadex.sdk.SdkHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void appStartsAnalytics() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
		// Entry 0 is the line written when Robolectric created the application, before the test
		// body ran.
		assertEquals("init YOUR_TALKINGDATA_APP_ID com.garvadex.lsg", ShadowLog.getLogsForTag("TalkingDataGA").get(0).msg);
	}

	/** The README's start: the launcher's splash opens the game, which inits the SDK. */
	@Test
	public void splashOpensTheGame() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The game is built from the intent that the splash actually started.
		Robolectric.buildActivity(AppActivity.class, game).setup();
		SdkHelper.isInitOk(1);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		List<ShadowLog.LogItem> lua = ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge");
		assertEquals("1 {\"errCode\":0}", lua.get(lua.size() - 1).msg);
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		// restart() runs onRestart and then onStart, which is why the expected order lists
		// onRestart before the second onStart.
		game.pause().stop().restart().resume().newIntent(new Intent());
		// Called directly on the activity; RESULT_OK is -1, which is why the log line reads
		// "onActivityResult 7 -1".
		game.get().onActivityResult(7, Activity.RESULT_OK, null);
		game.pause().stop().destroy();
		StringBuilder steps = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
			steps.append(item.msg).append(", ");
		}
		assertEquals("onCreate, onStart, onResume, onPause, onStop, onRestart, onStart, onResume, onNewIntent, "
				+ "onActivityResult 7 -1, onPause, onStop, onDestroy, ", steps.toString());
	}
}
