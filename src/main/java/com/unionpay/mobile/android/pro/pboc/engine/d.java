/*
 * Same callback shape with code 2: a() passes 2 to b.access$3200; b() sends message 2 via h_3.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class d implements com.unionpay.mobile.android.pboctransaction.b {
	/** PBOC 引擎对象 */
	final b a;

	d(b engine) {
		this.a = engine;
	}

	@Override
	public final void a() {
		b.access$3200(a, 2);
	}

	@Override
	public final void b() {
		Message message = a.h_3.obtainMessage(2, null);
		a.h_3.sendMessage(message);
	}
}
