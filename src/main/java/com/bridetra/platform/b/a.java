/*
 * Platform callbacks: a view event with its event type, parameters and error code; an SDK result
 * code with its callback; and an init config.
 */
package com.bridetra.platform.b;

import android.content.Context;

import com.bridetra.platform.IDKSDKCallBack;
import com.bridetra.platform.c.b;
import com.bridetra.platform.c.c;
import com.bridetra.platform.c_2;

/**
 * 平台监听器：视图事件、SDK 结果码与初始化配置。
 */
public interface a {
	void a(c viewType, b eventType, Object params, int errorCode);

	void a(int resultCode, IDKSDKCallBack resultListener);

	void a(Context context, c_2 initConfig);
}
