// Stand-in for the QuickSDK channel SDK (not served): its Application loads the channel settings file.
package com.quicksdk;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QuickSdkApplication extends Application {
	/** The channel settings, from assets/quicksdk.properties. */
	static Properties settings = new Properties();

	@Override
	public void onCreate() {
		super.onCreate();
		settings = new Properties();
		try {
			InputStream in = getAssets().open("quicksdk.properties");
			settings.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
