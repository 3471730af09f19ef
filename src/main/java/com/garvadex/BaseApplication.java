/*
 * Runs the QuickSdk base startup for the app process, then starts TalkingData game analytics and
 * Bugly crash reporting.
 */
package com.garvadex;

import com.quicksdk.QuickSdkApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TalkingDataGA;

public class BaseApplication extends QuickSdkApplication {
	@Override
	public void onCreate() {
	    super.onCreate();
	    TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", getPackageName());
	    // The false flag turns off Bugly debug mode.
	    CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
	}
}
