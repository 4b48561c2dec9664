/*
 * Tracks card channels 1, 2, 4 and 8 as bits. Field a gathers ready channels through access$3200,
 * and field b gathers failed ones from messages handled on the main thread. a(int) returns a
 * callback bound to this engine.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * PBOC 卡引擎：为卡通道 1、2、4、8 创建初始化回调 c、d、e、f，并记录哪些通道已就绪、哪些初始化失败。
 */
public final class b {
	/** 已就绪的通道（按位） */
	int a;
	/** 初始化失败的通道（按位） */
	int b;

	/** 初始化失败的消息，what 为通道 */
	final Handler h_3 = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			b |= message.what;
		}
	};

	/** 交给初始化该通道的代码的回调 */
	public com.unionpay.mobile.android.pboctransaction.b a(int channel) {
		switch (channel) {
		case 1:
			return new c(this);
		case 2:
			return new d(this);
		case 4:
			return new e(this);
		case 8:
			return new f(this);
		default:
			// Any other value gives null, including a mix of bits such as 3.
			return null;
		}
	}

	/** 通道初始化成功 */
	static void access$3200(b engine, int channel) {
		engine.a |= channel;
	}
}
