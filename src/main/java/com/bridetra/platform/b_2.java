package com.bridetra.platform;

/**
 * 游戏管理器：唯一实例由 c() 取得，b() 是它的视图管理器。
 */
public class b_2 {
	/**
	 * Built eagerly when the class loads, so c() never returns null.
	 */
	private static final b_2 a = new b_2();

	/** 视图管理器 */
	private final d b = new d();

	public static b_2 c() {
		return a;
	}

	public d b() {
		return b;
	}
}
