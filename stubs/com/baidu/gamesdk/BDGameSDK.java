/*
 * Stand-in for the Baidu game SDK (sign-in and billing are not rebuilt here). It answers on the
 * caller's thread: init succeeds once initApplication has run, sign-in succeeds with a new session
 * token each time, and pay keeps the order it is given and answers unpaid (-31), unless a test's
 * own call to setPayResult has set another answer.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	private static Application application;
	private static String loginAccessToken;
	private static PayOrderInfo lastPayOrder;
	private static int payResultCode = -31;
	private static String payResultDesc = "no billing service in this stand-in";

	public static void initApplication(Application app) {
		application = app;
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		if (application == null) {
			response.onResponse(-1, "initApplication has not run", null);
		} else {
			response.onResponse(0, "init success", null);
		}
	}

	public static void login(IResponse<Void> response) {
		loginAccessToken = UUID.randomUUID().toString();
		response.onResponse(0, "login success", null);
	}

	public static String getLoginAccessToken() {
		return loginAccessToken;
	}

	public static void pay(PayOrderInfo payOrderInfo, String notifyUrl, IResponse<PayOrderInfo> response) {
		lastPayOrder = payOrderInfo;
		response.onResponse(payResultCode, payResultDesc, payOrderInfo);
	}

	/** For tests: the order last given to pay. */
	public static PayOrderInfo getLastPayOrder() {
		return lastPayOrder;
	}

	/** For tests only: the answer that pay gives from now on. */
	public static void setPayResult(int resultCode, String resultDesc) {
		payResultCode = resultCode;
		payResultDesc = resultDesc;
	}
}
