/*
 * Callback for engine b with code 1: a() hands the engine and 1 to b.access$3200, and b() sends
 * message 1 through h_3.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class c implements com.unionpay.mobile.android.pboctransaction.b {
	/** PBOC 引擎对象 */
	final b a;

	c(b engine) {
		this.a = engine;
	}

	@Override
	public final void a() {
		b.access$3200(a, 1);
	}

	@Override
	public final void b() {
		com.unionpay.mobile.android.utils.h.c("UPCardEngine", "mSDInitCallback.initFailed!!!!");
		Message message = a.h_3.obtainMessage(1, null);
		a.h_3.sendMessage(message);
	}
}
