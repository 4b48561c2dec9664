package com.unionpay.mobile.android.pboctransaction;

/**
 * 卡通道初始化回调
 */
public interface b {
	/** 初始化成功 */
	void a();

	/** 初始化失败 */
	void b();
}
