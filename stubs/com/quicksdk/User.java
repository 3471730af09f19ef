// Stand-in for the QuickSDK channel SDK (not served): sign-in as a plain dialog, sign-out and the role record.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	private UserInfo user;
	private GameRoleInfo role;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		signIn(activity, QuickSDK.getInstance().loginNotifier);
	}

	public void logout(Activity activity) {
		LogoutNotifier notifier = QuickSDK.getInstance().logoutNotifier;
		if (user == null) {
			notifier.onFailed("1", "nobody is signed in");
			return;
		}
		user = null;
		notifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean createRole) {
		role = info;
		Log.i(Sdk.TAG, (createRole ? "role created: " : "role updated: ") + info.getServerID() + " " + info.getServerName()
				+ ", " + info.getGameRoleID() + " " + info.getGameRoleName() + ", level " + info.getGameUserLevel());
	}

	/** The channel's sign-in screen: one field for the account name, OK and Cancel. */
	void signIn(Activity activity, final LoginNotifier notifier) {
		final EditText account = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Sign in").setView(account).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String name = account.getText().toString().trim();
				if (name.isEmpty()) {
					notifier.onFailed("1", "no account name");
					return;
				}
				// The same name keeps its UID; each sign-in gets a new token.
				user = new UserInfo(UUID.nameUUIDFromBytes(name.getBytes()).toString(), UUID.randomUUID().toString(), name);
				notifier.onSuccess(user);
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				notifier.onCancel();
			}
		}).show();
	}
}
