/*
 * Records the view type last passed to a(c, Object) in field a.
 */
package com.bridetra.platform;

import com.bridetra.platform.c.c;

/**
 * 视图管理器：显示给定的视图，并记住正在显示的是哪一个。
 */
public class d {
	/** 正在显示的视图 */
	c a;

	public void a(c viewType, Object params) {
		this.a = viewType;
	}
}
