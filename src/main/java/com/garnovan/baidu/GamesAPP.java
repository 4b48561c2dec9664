/*
 * Initializes the game SDK and passes itself to AppUtil.setApplicationContext when the process
 * starts.
 */
package com.garnovan.baidu;

import android.app.Application;

import com.baidu.gamesdk.BDGameSDK;
import com.bridetra.platform.download.utils.AppUtil;

public class GamesAPP extends Application {

	
	@Override
	public void onCreate() {
		super.onCreate();
		BDGameSDK.initApplication(this);
		AppUtil.setApplicationContext(this);
	}
}
