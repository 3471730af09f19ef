// Stand-in for the Cocos2d-x Lua bridge (a host, not rebuilt): each call that would reach Lua is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	static final String TAG = "Cocos2dxLuaJavaBridge";

	/**
	 * Returns nothing, unlike the engine's native version, which returns an int.
	 */
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, luaFunctionId + " " + value);
	}

	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i(TAG, luaFunctionName + " " + value);
	}

	// The stand-in holds no Lua functions, so there is nothing to release.
	public static void releaseLuaFunction(int luaFunctionId) {
	}
}
