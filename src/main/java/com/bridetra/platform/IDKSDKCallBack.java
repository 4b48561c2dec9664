package com.bridetra.platform;

/**
 * SDK 结果回调，随结果码一起交给平台监听器（com.bridetra.platform.b.a）。
 */
public interface IDKSDKCallBack {
}
