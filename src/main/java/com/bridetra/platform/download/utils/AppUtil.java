/*
 * Keeps one process-wide application Context in a static field; getApplicationContext returns null
 * until setApplicationContext has run.
 */
package com.bridetra.platform.download.utils;

import android.content.Context;

public class AppUtil {
	private static Context applicationContext;

	/** 由 Application.onCreate 交入应用的 Context */
	public static void setApplicationContext(Context context) {
		applicationContext = context.getApplicationContext();
	}

	public static Context getApplicationContext() {
		return applicationContext;
	}
}
