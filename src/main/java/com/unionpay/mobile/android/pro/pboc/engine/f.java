/*
 * Same callback shape with code 8: a() passes 8 to b.access$3200; b() calls h.c, then sends
 * message 8 via h_3.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class f implements com.unionpay.mobile.android.pboctransaction.b {
	/** PBOC 引擎对象 */
	final b a;

	f(b engine) {
		this.a = engine;
	}

	@Override
	public final void a() {
		b.access$3200(a, 8);
	}

	@Override
	public final void b() {
		com.unionpay.mobile.android.utils.h.c("UPCardEngine", "mSE init failed");
		Message message = a.h_3.obtainMessage(8, null);
		a.h_3.sendMessage(message);
	}
}
