/*
 * Kinds of view; VT_FloatView is the only one defined.
 */
package com.bridetra.platform.c;

/**
 * 视图类型
 */
public enum c {
	VT_FloatView
}
