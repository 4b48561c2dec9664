/*
 * Implements a platform callback interface with three handlers. The view-event handler ignores
 * every event type, the result handler acts only on code 10001 by requesting the float view type,
 * and the init handler passes 1 to the config object.
 */
package com.bridetra.platform.j;

import android.content.Context;

import com.bridetra.platform.IDKSDKCallBack;
import com.bridetra.platform.b_2;
import com.bridetra.platform.c.b;
import com.bridetra.platform.c.c;
import com.bridetra.platform.c_2;

public class a implements com.bridetra.platform.b.a {	
	public void a(c viewType, b eventType, Object params,
			int errorCode) {
		// 各视图事件目前均不做处理
		switch (eventType) {
		case ET_BackToLastView:
			break;
		case ET_LoadFailedByNetwork:
			break;
		case ET_LoadFailedByNeedLogin:
			break;
		case ET_LoadFailedByTimeOut:
			break;
		case ET_LoadFailedByOther:
			break;

		default:
			break;
		}
	}

	/**
	 * 结果码为 10001 时显示悬浮窗视图
	 */
	public void a(int resultCode, IDKSDKCallBack resultListener) {

		if (resultCode == 10001) {
			b_2.c().b().a(c.VT_FloatView, null);
		}
	}

	@Override
	public void a(Context context, c_2 initConfig) {
		// The context argument is not read; only the config receives a value.
		initConfig.b(1);
	}
}
