/*
 * Hosts the game in a WebView that fills the activity. The WebView has JavaScript on, uses
 * AppWebViewClient, and exposes CustomJavaCript to pages under the name in JS_BRIDGE. It then
 * initializes the Baidu game SDK. Only a success code (0) leads to login, and only a successful
 * login stores the session token in AccountInfo and loads the game URL. So no game page loads
 * without a stored token.
 */
package com.garnovan.baidu;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.garnovan.baidu.bean.AccountInfo;
import com.garnovan.baidu.engine.CustomJavaCript;
import com.garnovan.baidu.util.Commonutils;

public class MainActivity extends Activity {
	/** The name the game page calls the JavaScript bridge by. */
	public static final String JS_BRIDGE = "android";

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Images wait until the page has finished; AppWebViewClient.onPageFinished unblocks them.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new AppWebViewClient(webView));
		webView.addJavascriptInterface(new CustomJavaCript(this), JS_BRIDGE);

		BDGameSDKSetting setting = new BDGameSDKSetting();
		setting.setAppID(Commonutils.APP_ID);
		setting.setAppKey(Commonutils.AppKey);
		BDGameSDK.init(this, setting, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				if (resultCode == 0) {
					login();
				}
			}
		});
	}

	private void login() {
		BDGameSDK.login(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				if (resultCode == 0) {
					// The token is stored before loadUrl, so it is already in AccountInfo when the
					// game page starts.
					AccountInfo.instance().setSid(BDGameSDK.getLoginAccessToken());
					webView.loadUrl(getString(R.string.game_url));
				}
			}
		});
	}
}
