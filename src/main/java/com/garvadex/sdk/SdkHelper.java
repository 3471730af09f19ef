/*
 * Connects the Cocos2d-x Lua layer to the QuickSDK channel SDK. onCreate must run first: it stores
 * the activity, registers the init, login, logout, account-switch, pay and exit notifiers, and
 * then initialises the SDK. Requests from Lua, such as login, logout, exit, role submission and
 * payment, are posted to the Android UI thread. SDK results that reach Lua are posted to the GL
 * thread and passed as JSON strings, either to named global Lua functions or, for init, to a
 * one-shot Lua function handle. The init notifier and isInitOk share three static fields, and the
 * remaining methods forward activity lifecycle events to the SDK.
 */
package com.garvadex.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkHelper {
	/**
	 * Set by onCreate. Every method that posts a runnable dereferences it, so calling any of them
	 * before onCreate throws NullPointerException.
	 */
	public static AppActivity appActivity = null;
	/**
	 * Holds a meaningful value only after IsInitComplete is true; it is true only when the init
	 * success callback has run.
	 */
	public static boolean IsInitSuccess = false;
	/**
	 * Set to true by either init callback. isInitOk answers at once only when this is true;
	 * otherwise it stores the handle for the callback to answer.
	 */
	public static boolean IsInitComplete = false;
	/**
	 * Lua function handle that receives the init result. Zero means none is waiting.
	 */
	public static int InitLuaFunc = 0;
	
	/**
	 * Notifiers are registered before init is called, so the init result and any later callbacks
	 * always find a listener.
	 */
	public static void onCreate(AppActivity activity, Bundle savedInstanceState){
        appActivity = activity;
        // The init result is written to the flags and the Lua handle only on the GL thread, and
        // isInitOk reads them on that same thread. So a waiting Lua handle is answered once and
        // then released, either here or by isInitOk, whichever runs second.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// The Handler binds to the looper of the thread running the callback. The 300 ms
				// delay postpones the point at which the result becomes visible to Lua and to
				// isInitOk.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						appActivity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								// A handle of zero means no Lua caller is waiting yet. A later
								// isInitOk call then reads the flags set just below.
								if (InitLuaFunc > 0) {
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(InitLuaFunc, "{\"errCode\":0}");
									Cocos2dxLuaJavaBridge.releaseLuaFunction(InitLuaFunc);
									InitLuaFunc = 0;
								}
								// The flags are written after the Lua call. Because isInitOk also
								// runs on the GL thread, it never sees the handle answered while
								// the flags are still unset.
								IsInitSuccess = true;
								IsInitComplete = true;
							}
						});
					}
				}, 300);
			}
			@Override
			public void onFailed(String code, String msg) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						appActivity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								if (InitLuaFunc > 0) {
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(InitLuaFunc, "{\"errCode\":1}");
									Cocos2dxLuaJavaBridge.releaseLuaFunction(InitLuaFunc);
									InitLuaFunc = 0;
								}
								// IsInitComplete true with IsInitSuccess false makes every later
								// isInitOk call answer errCode 1 immediately.
								IsInitSuccess = false;
								IsInitComplete = true;
							}
						});
					}
				}, 300);
			}
         });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
        	@Override
        	public void onSuccess(final UserInfo userInfo) {
        		// A null userInfo is dropped, so Lua receives neither sdk_login_ok nor
        		// sdk_login_cancel for that callback.
        		if (userInfo != null) {
        			appActivity.runOnGLThread(new Runnable() {
    					@Override
    					public void run() {
    						JSONObject jb = new JSONObject();
							try {
								jb.put("errCode", 0);
			        			jb.put("token", userInfo.getToken());
			    				jb.put("channelUserId", userInfo.getUID());
			    				// The channel type is turned into a string by concatenation; a
			    				// channel type of 9, for example, is sent as "9".
			    				jb.put("channelId", "" + Extend.getInstance().getChannelType());
			    				jb.put("userName", userInfo.getUserName());
			    				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_login_ok", jb.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
    					}
                    });
				}
				
			}
			@Override
			public void onFailed(String code, String msg) {
        		// Failure and cancel both call sdk_login_cancel with an empty string, so Lua
        		// cannot tell them apart, and the code and message are not passed on.
        		appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
                        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_login_cancel", "");
					}
                });
            }
			@Override
			public void onCancel() {
        		appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
                        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_login_cancel", "");
					}
                });
			}
			
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
                        // Logout success and failure share the same Lua function and differ only
                        // in errCode, 0 or 1.
                        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_logout", "{\"errCode\":0}");
					}
                });
			}
			@Override
			public void onFailed(String code, String msg) {
				appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
                        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_logout", "{\"errCode\":1}");
					}
                });
			}
		});
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(final UserInfo userInfo) {
        		// An account switch sends the same payload to sdk_login_ok as a login does, so on
        		// the Lua side the new account looks like a fresh login.
        		if (userInfo != null) {
        			appActivity.runOnGLThread(new Runnable() {
    					@Override
    					public void run() {
    						JSONObject jb = new JSONObject();
							try {
								jb.put("errCode", 0);
			        			jb.put("token", userInfo.getToken());
			    				jb.put("channelUserId", userInfo.getUID());
			    				jb.put("channelId", "" + Extend.getInstance().getChannelType());
			    				jb.put("userName", userInfo.getUserName());
			    				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_login_ok", jb.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
    					}
                    });
				}
			}
			// Switch failures and cancellations are not forwarded to Lua.
			@Override
			public void onFailed(String code, String msg) {
				
			}
			@Override
			public void onCancel() {
			}
			
		});
        
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(final String sdkOrderID, final String cpOrderID, String extrasParams) {
                appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						JSONObject jb = new JSONObject();
						try {
							jb.put("errCode", 0);
							jb.put("sdkOrderID", sdkOrderID);
							jb.put("cpOrderID", cpOrderID);
		                    // Success carries both the SDK order ID and the game's cpOrderID. The
		                    // Lua global must be defined with exactly this name.
		                    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_pay_resoult", jb.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
                });
            }
            @Override
            public void onCancel(final String cpOrderID) {
            	appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						JSONObject jb = new JSONObject();
						try {
							// Cancel and failure both report errCode 1 with only the cpOrderID. On
							// failure the code and message are not forwarded.
							jb.put("errCode", 1);
							jb.put("cpOrderID", cpOrderID);
		                    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_pay_resoult", jb.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
                });
            }

            @Override
            public void onFailed(final String cpOrderID, String code, String msg) {
            	appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						JSONObject jb = new JSONObject();
						try {
							jb.put("errCode", 1);
							jb.put("cpOrderID", cpOrderID);
		                    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_pay_resoult", jb.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
                });
            }
        });
        
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
        	@Override
        	public void onSuccess() {
                // When the SDK confirms exit, Lua is asked to shut the game down; an exit failure
                // is ignored.
                appActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("sdk_self_exit", "");
					}
                });
			}
			@Override
			public void onFailed(String code, String msg) {
				
			}
		});
        
        // The init result arrives later through the InitNotifier registered above, not as a return
        // value.
        Sdk.getInstance().init(appActivity, "<PRODUCT_CODE>", "<PRODUCT_KEY>");
        Sdk.getInstance().onCreate(appActivity);
	}

	// 查询当前渠道SDK初始化是否成功
	public static void isInitOk(final int luaFunc) {
		// If init has not finished, only the handle stored by the last call is answered later.
		// Earlier handles are released unanswered. An answered handle is released too.
		appActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// A handle stored by an earlier unanswered call is released before it is
				// overwritten, so only the newest caller is kept.
				if (InitLuaFunc > 0) {
					Cocos2dxLuaJavaBridge.releaseLuaFunction(InitLuaFunc);
				}
				// Example: a call with handle 5 before init finishes stores 5, and the later
				// success callback answers it with errCode 0 and clears it. A call with handle 7
				// after init finishes is answered and released here straight away.
				InitLuaFunc = luaFunc;
				if (IsInitComplete) {
					if (IsInitSuccess) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(InitLuaFunc, "{\"errCode\":0}");
					} else {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(InitLuaFunc, "{\"errCode\":1}");
					}
					Cocos2dxLuaJavaBridge.releaseLuaFunction(InitLuaFunc);
					InitLuaFunc = 0;
				}
			}
        });
	}
	
	// 触发SDK登陆
	public static void login() {
		// Login is posted to the UI thread. Its result comes back through the LoginNotifier set in
		// onCreate as sdk_login_ok or sdk_login_cancel.
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(appActivity);
			}
		});
	}
	
	public static void logout() {
		appActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The result comes back through the LogoutNotifier as sdk_logout.
				User.getInstance().logout(appActivity);
			}
		});
	}

	public static void exit(){
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If the channel shows its own exit dialog, the SDK exit is called directly.
				// Otherwise a local dialog asks first, and only the positive button exits; the
				// negative button has no listener and just closes the dialog.
				if (QuickSDK.getInstance().isShowExitDialog()) {
					Sdk.getInstance().exit(appActivity);
				} else {
					new AlertDialog.Builder(appActivity).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Sdk.getInstance().exit(appActivity);
						}
					}).setNegativeButton("取消", null).show();
				}
			}
		});
	}

	/**
	 * This method and the three after it run on the caller's thread without posting, and they do
	 * not touch appActivity except to pass it to callFunction.
	 */
	public static int getChannelType() {
		return Extend.getInstance().getChannelType();
	}

	public static String getExtrasConfig(String key){
		return Extend.getInstance().getExtrasConfig(key);
	}
	
	public static boolean isFunctionSupported(String funcTypeStr){
		// funcTypeStr must be a decimal integer string, for example "105" becomes 105. Any other
		// text makes Integer.parseInt throw NumberFormatException to the caller.
		int funcType = Integer.parseInt(funcTypeStr);
		return Extend.getInstance().isFunctionSupported(funcType);
	}
	
	public static String callFunction(String funcTypeStr){
		int funcType = Integer.parseInt(funcTypeStr);
		// The same parsing rule applies as in isFunctionSupported, and the SDK's string result is
		// returned unchanged.
		return Extend.getInstance().callFunction(appActivity, funcType);
	}
	
	// 触发SDK提交角色数据
	public static void setGameRoleInfo(final String jsonData, final boolean createRole) {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Every field is read with getString, so a missing key throws JSONException.
					// The exception is printed and no role data is submitted at all.
					JSONObject jsonObject = new JSONObject(jsonData);
					GameRoleInfo info = new GameRoleInfo();
					info.setServerID(jsonObject.getString("serverID"));
					info.setServerName(jsonObject.getString("serverName"));
					info.setGameRoleName(jsonObject.getString("gameRoleName"));
					info.setGameRoleID(jsonObject.getString("gameRoleID"));
					info.setGameBalance(jsonObject.getString("gameRoleBalance"));
					info.setVipLevel(jsonObject.getString("vipLevel"));
					info.setGameUserLevel(jsonObject.getString("gameRoleLevel"));
					info.setPartyName(jsonObject.getString("partyName"));
					info.setRoleCreateTime(jsonObject.getString("roleCreateTime"));
					info.setPartyId(jsonObject.getString("partyId"));
					info.setGameRoleGender(jsonObject.getString("gameRoleGender"));
					info.setGameRolePower(jsonObject.getString("gameRolePower"));
					info.setPartyRoleId(jsonObject.getString("partyRoleId"));
					info.setPartyRoleName(jsonObject.getString("partyRoleName"));
					info.setProfessionId(jsonObject.getString("professionId"));
					info.setProfession(jsonObject.getString("profession"));
					info.setFriendlist(jsonObject.getString("friendlist"));
					// createRole is passed unchanged with the filled-in role.
					User.getInstance().setGameRoleInfo(appActivity, info, createRole);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// 触发支付
	public static void pay(final String jsonDataOrder, final String jsonDataRole) {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                try {
                    // Both strings must parse and contain every key read below. One missing key
                    // skips the payment with only a printed stack trace, and no sdk_pay_resoult
                    // call is made for it.
                    JSONObject order = new JSONObject(jsonDataOrder);
                    JSONObject role = new JSONObject(jsonDataRole);
        			GameRoleInfo info = new GameRoleInfo();
					info.setServerID(role.getString("serverID"));
					info.setServerName(role.getString("serverName"));
					info.setGameRoleName(role.getString("gameRoleName"));
					info.setGameRoleID(role.getString("gameRoleID"));
					// Only a subset of the role fields used by setGameRoleInfo is sent with a
					// payment.
					info.setGameUserLevel(role.getString("gameRoleLevel"));
					info.setVipLevel(role.getString("vipLevel"));
					info.setGameBalance(role.getString("gameRoleBalance"));
					info.setPartyName(role.getString("partyName"));
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(order.getString("cpOrderID"));
                    orderInfo.setGoodsName(order.getString("goodsName"));
                    // count is read as an int and amount as a double, for example
                    // {"count":1,"amount":6.0}.
                    orderInfo.setCount(order.getInt("count"));
                    orderInfo.setAmount(order.getDouble("amount"));
                    orderInfo.setGoodsID(order.getString("goodsID"));
                    // The extras are read from the key "Ext", which is capitalised, unlike the
                    // other keys.
                    orderInfo.setExtrasParams(order.getString("Ext"));
                    Payment.getInstance().pay(appActivity, orderInfo, info);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
			}
		});
    }

	/**
	 * Each lifecycle method should be called from the matching AppActivity callback after
	 * onCreate. It runs on the caller's thread and passes the stored activity to the SDK.
	 */
	public static void onStart() {
		Sdk.getInstance().onStart(appActivity);
	}

	public static void onRestart() {
		Sdk.getInstance().onRestart(appActivity);
	}

	public static void onPause() {
		Sdk.getInstance().onPause(appActivity);
	}

	public static void onResume() {
		Sdk.getInstance().onResume(appActivity);
	}

	public static void onStop() {
		Sdk.getInstance().onStop(appActivity);
	}

	public static void onDestroy() {
		Sdk.getInstance().onDestroy(appActivity);
	}

	public static void onNewIntent(Intent intent) {
		// The new intent is forwarded without the activity, unlike the other lifecycle calls.
		Sdk.getInstance().onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code, result code and data are forwarded unchanged, together with the stored
		// activity.
		Sdk.getInstance().onActivityResult(appActivity, requestCode, resultCode, data);
	}
}
