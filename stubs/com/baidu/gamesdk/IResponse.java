/*
 * Stand-in for the Baidu game SDK (sign-in and billing are not rebuilt here): the answer callback
 * that BDGameSDK hands its result code, text and data to.
 */
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
