package com.bridetra.platform;

/**
 * 初始化配置
 */
public class c_2 {
	/** 由 b(int) 设置的值 */
	int a;

	/**
	 * This is the only setter of a; PlatformListenerTest expects the listener to set it to 1.
	 */
	public void b(int value) {
		this.a = value;
	}
}
