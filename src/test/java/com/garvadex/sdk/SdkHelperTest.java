package com.garvadex.sdk;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.quicksdk.Channel;
import com.quicksdk.Extend;
import com.quicksdk.Sdk;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkHelperTest {
	private static final String LUA = "Cocos2dxLuaJavaBridge", SDK = "QuickSDK";

	@Before
	public void startGame() {
		// SdkHelper's statics outlive a test, so they are reset before the activity is built; a
		// finished init left over would make isInitOk answer at once.
		SdkHelper.IsInitComplete = false;
		SdkHelper.InitLuaFunc = 0;
		// setup() runs onCreate through onResume; the tests then expect init to end within 300 ms
		// of idling.
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	/** Runs what waits on the GL thread, then gives the last line that the tag logged, or "". */
	private static String last(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		return items.isEmpty() ? "" : items.get(items.size() - 1).msg;
	}

	private static JSONObject reply(String global) throws JSONException {
		String line = last(LUA);
		// Bridge lines read "name value", so for "sdk_login_ok {...}" the JSON after the one space
		// is parsed; the whole line serves as the failure message.
		assertTrue(line, line.startsWith(global + " "));
		return new JSONObject(line.substring(global.length() + 1));
	}

	/** Answers the sign-in dialog, whose buttons answer through the main looper. */
	private static void signIn(String name, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static JSONObject role() throws JSONException {
		// The level goes in as gameRoleLevel, yet the SDK log shows it as "level 30" through
		// getGameUserLevel; the twelve other keys just hold "x".
		JSONObject role = new JSONObject("{serverID:1,serverName:East,gameRoleID:r7,gameRoleName:Ann,gameRoleLevel:30}");
		for (String key : ("gameRoleBalance vipLevel partyName roleCreateTime partyId gameRoleGender gameRolePower partyRoleId"
				+ " partyRoleName professionId profession friendlist").split(" ")) {
			role.put(key, "x");
		}
		return role;
	}

	@Test
	public void initAnswersHandlesBeforeAndAfterItEnds() {
		SdkHelper.isInitOk(5);
		assertEquals("", last(LUA));
		// Handle 5 gets nothing while init is pending and errCode 0 when it ends; handle 6 is then
		// answered at once.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals("5 {\"errCode\":0}", last(LUA));
		SdkHelper.isInitOk(6);
		assertEquals("6 {\"errCode\":0}", last(LUA));
		SdkHelper.IsInitComplete = false;
		SdkHelper.isInitOk(7);
		Sdk.getInstance().init(SdkHelper.appActivity, "", "");
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals("7 {\"errCode\":1}", last(LUA));
	}

	@Test
	public void signInSendsTheUserOrCancel() throws JSONException {
		SdkHelper.login();
		signIn("ann", BUTTON_POSITIVE);
		JSONObject user = reply("sdk_login_ok");
		assertEquals("ann", user.getString("userName"));
		assertEquals("24", user.getString("channelId"));
		assertFalse(user.getString("token").isEmpty() || user.getString("channelUserId").isEmpty());
		SdkHelper.login();
		signIn("", BUTTON_POSITIVE);
		assertEquals("sdk_login_cancel ", last(LUA));
		ShadowLog.clear();
		SdkHelper.login();
		signIn("bob", BUTTON_NEGATIVE);
		assertEquals("sdk_login_cancel ", last(LUA));
	}

	@Test
	public void signOutNeedsSomebodySignedIn() {
		SdkHelper.login();
		signIn("ann", BUTTON_POSITIVE);
		SdkHelper.logout();
		assertEquals("sdk_logout {\"errCode\":0}", last(LUA));
		// Nobody is signed in after the first logout, so this call gets errCode 1.
		SdkHelper.logout();
		assertEquals("sdk_logout {\"errCode\":1}", last(LUA));
	}

	@Test
	public void switchAccountSignsInTheNewUser() throws JSONException {
		assertNull(SdkHelper.callFunction("" + Extend.FUNC_SWITCH_ACCOUNT));
		signIn("bob", BUTTON_POSITIVE);
		assertEquals("bob", reply("sdk_login_ok").getString("userName"));
	}

	@Test
	public void channelInfoAndFunctionsComeFromTheSettings() {
		assertEquals(24, SdkHelper.getChannelType());
		assertEquals("official", SdkHelper.getExtrasConfig("appChannel"));
		assertNull(SdkHelper.getExtrasConfig("missing"));
		assertTrue(SdkHelper.isFunctionSupported("" + Extend.FUNC_SWITCH_ACCOUNT));
		assertFalse(SdkHelper.isFunctionSupported("99"));
	}

	@Test
	public void roleDataReachesTheSdkOnlyWhole() throws JSONException {
		JSONObject role = role();
		SdkHelper.setGameRoleInfo(role.toString(), true);
		assertEquals("role created: 1 East, r7 Ann, level 30", last(SDK));
		SdkHelper.setGameRoleInfo(role.toString(), false);
		assertEquals("role updated: 1 East, r7 Ann, level 30", last(SDK));
		ShadowLog.clear();
		// With one key gone, nothing reaches the SDK: the role call is dropped, not sent partly
		// filled.
		role.remove("friendlist");
		SdkHelper.setGameRoleInfo(role.toString(), true);
		assertEquals("", last(SDK));
	}

	@Test
	public void paymentIsUnpaidUnlessTheChannelPays() throws JSONException {
		String order = "{cpOrderID:o1,goodsName:Gems,count:2,amount:6.5,goodsID:g1,Ext:x}";
		SdkHelper.pay(order, role().toString());
		assertEquals("pay o1: 2 x Gems, 6.5", last(SDK));
		JSONObject unpaid = reply("sdk_pay_resoult");
		assertEquals(1, unpaid.getInt("errCode"));
		assertEquals("o1", unpaid.getString("cpOrderID"));
		Channel.paid("s9", "o1");
		assertEquals("{\"errCode\":0,\"sdkOrderID\":\"s9\",\"cpOrderID\":\"o1\"}", reply("sdk_pay_resoult").toString());
		ShadowLog.clear();
		// Without Ext the order never reaches Payment and neither tag logs anything; joining both
		// reads checks them in one go.
		SdkHelper.pay(order.replace(",Ext:x", ""), role().toString());
		assertEquals("", last(SDK) + last(LUA));
	}

	@Test
	public void exitAsksFirstUnlessTheChannelDoes() {
		SdkHelper.exit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
		assertEquals("", last(LUA));
		SdkHelper.exit();
		AlertDialog local = ShadowAlertDialog.getLatestAlertDialog();
		local.getButton(BUTTON_POSITIVE).performClick();
		assertEquals("sdk_self_exit ", last(LUA));
		ShadowLog.clear();
		// With showExitDialog true, exit goes straight to Sdk.exit, whose success sends
		// sdk_self_exit; assertSame shows that no new local dialog was opened.
		Channel.set("showExitDialog", "true");
		SdkHelper.exit();
		assertEquals("sdk_self_exit ", last(LUA));
		assertSame(local, ShadowAlertDialog.getLatestAlertDialog());
	}
}
