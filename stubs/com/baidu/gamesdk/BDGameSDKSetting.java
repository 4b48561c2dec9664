/*
 * Stand-in for the Baidu game SDK (sign-in and billing are not rebuilt here): the settings that
 * BDGameSDK.init takes.
 */
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	private int appID;
	private String appKey;

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
