// Stand-in for the QuickSDK channel SDK (not served): billing is not rebuilt, so every order is answered unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i(Sdk.TAG, "pay " + order.getCpOrderID() + ": " + order.getCount() + " x " + order.getGoodsName() + ", " + order.getAmount());
		QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "1", "billing is not available");
	}
}
