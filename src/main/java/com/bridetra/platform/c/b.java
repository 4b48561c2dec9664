/*
 * Kinds of view event: going back, or loads failing by cause.
 */
package com.bridetra.platform.c;

/**
 * 视图事件类型
 */
public enum b {
	ET_BackToLastView,
	ET_LoadFailedByNetwork,
	ET_LoadFailedByNeedLogin,
	ET_LoadFailedByTimeOut,
	ET_LoadFailedByOther
}
