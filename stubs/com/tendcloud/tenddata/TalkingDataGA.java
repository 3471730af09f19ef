// Stand-in for TalkingData analytics (not served): writes what it was started with to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataGA {
	/**
	 * Unlike TalkingData's init, which starts its analytics session, this only logs.
	 */
	public static void init(Context context, String appId, String channelId) {
		Log.i("TalkingDataGA", "init " + appId + " " + channelId);
	}
}
