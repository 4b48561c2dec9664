/*
 * Forwards a tag and message to Android's debug log through Log.d.
 */
package com.unionpay.mobile.android.utils;

import android.util.Log;

/**
 * 日志
 */
public class h {
	public static void c(String tag, String message) {
		Log.d(tag, message);
	}
}
