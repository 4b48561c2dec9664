/*
 * Robolectric tests that start MainActivity, then drive its WebView client and JavaScript bridge
 * directly rather than through a page. Setup reads the WebView that onCreate made the content
 * view, plus the client and bridge registered on it, from Robolectric's shadow. BDGameSDK answers
 * on the caller's thread, so init, login and the game URL load have all happened by the time
 * setup() returns.
 */
package com.garnovan.baidu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.garnovan.baidu.bean.AccountInfo;
import com.garnovan.baidu.engine.CustomJavaCript;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String PAGE = "https://game.example.com/play/index.html";

	private MainActivity activity;
	private WebView webView;
	private ShadowWebView shadowWebView;
	private WebViewClient client;
	private CustomJavaCript bridge;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// onCreate passes the WebView straight to setContentView, so it is the first child of the
		// content frame.
		webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		shadowWebView = shadowOf(webView);
		client = shadowWebView.getWebViewClient();
		bridge = (CustomJavaCript) shadowWebView.getJavascriptInterface(MainActivity.JS_BRIDGE);
	}

	@Test
	public void startInitsTheSdkSignsInAndLoadsTheGamePage() {
		// BDGameSDK.init answers success only after initApplication has run, so the sign-in checks
		// below need it to have run before the activity started; this checks that Robolectric
		// created the app's own application class.
		assertTrue(RuntimeEnvironment.getApplication() instanceof GamesAPP);
		assertTrue(client instanceof AppWebViewClient);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getBlockNetworkImage());
		assertNotNull(AccountInfo.instance().getSid());
		// BDGameSDK makes a new random token on each login, so equality with the current token
		// shows the stored sid came from this run's login.
		assertEquals(BDGameSDK.getLoginAccessToken(), AccountInfo.instance().getSid());
		assertEquals(activity.getString(R.string.game_url), shadowWebView.getLastLoadedUrl());
	}

	@Test
	public void httpUrlsAreLoadedWithARefererAndRepeatsSwallowed() {
		// true means the client handled the URL itself: it loaded it with a Referer equal to the
		// URL.
		assertTrue(client.shouldOverrideUrlLoading(webView, PAGE));
		assertEquals(PAGE, shadowWebView.getLastLoadedUrl());
		assertEquals(Collections.singletonMap("Referer", PAGE), shadowWebView.getLastAdditionalHttpHeaders());

		String pay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=1";
		// A wx.tenpay.com pay page is expected to carry a fixed Referer rather than its own URL.
		assertTrue(client.shouldOverrideUrlLoading(webView, pay));
		assertEquals(pay, shadowWebView.getLastLoadedUrl());
		assertEquals("https://zhongxin.junka.com/Payment/WeiXinH5Redirect.aspx",
				shadowWebView.getLastAdditionalHttpHeaders().get("Referer"));

		// Same first 30 characters as PAGE: swallowed, nothing loaded.
		assertTrue(client.shouldOverrideUrlLoading(webView, PAGE + "?again=1"));
		assertEquals(pay, shadowWebView.getLastLoadedUrl());

		// false hands the URL back for WebView to load by itself; a short http URL like this one
		// is expected not to be overridden.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://short.example/"));
		// An empty URL is expected to be consumed (true).
		assertTrue(client.shouldOverrideUrlLoading(webView, ""));
	}

	@Test
	public void otherSchemesStartActivities() {
		// launchFlags=0x1 is FLAG_GRANT_READ_URI_PERMISSION. The started intent is expected to
		// keep only the alipays data, drop the page's component, selector and that grant flag, and
		// gain the BROWSABLE category.
		client.shouldOverrideUrlLoading(webView,
				"intent://pay/#Intent;scheme=alipays;component=com.example/.Pay;launchFlags=0x1;end");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertNull(intent.getComponent());
		assertNull(intent.getSelector());
		assertEquals(0, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		assertEquals(Uri.parse("alipays://pay/"), intent.getData());

		String market = "market://details?id=com.example.game.client";
		// A market: URL is expected to open as a plain ACTION_VIEW on the same URI.
		client.shouldOverrideUrlLoading(webView, market);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(market), intent.getData());
	}

	@Test
	public void finishedPageUnblocksImagesAndSslErrorsCancel() {
		// Undoes the setBlockNetworkImage(true) from onCreate.
		client.onPageFinished(webView, PAGE);
		assertFalse(webView.getSettings().getBlockNetworkImage());

		// A one-element array lets the anonymous handler report back, since it can capture only
		// effectively final locals.
		boolean[] cancelled = {false};
		// The expected answer to an SSL error is to cancel the load.
		client.onReceivedSslError(webView, new SslErrorHandler() {
			@Override
			public void cancel() {
				cancelled[0] = true;
			}
		}, null);
		assertTrue(cancelled[0]);
	}

	@Test
	public void getUserInfoGivesTheSignedInSid() {
		assertEquals(BDGameSDK.getLoginAccessToken(), bridge.getUserInfo());
	}

	@Test
	public void getPayInfoPaysTheOrderAndToastsItsResult() {
		// The order fields below show that "6" becomes 600 cents, so the amount is read as whole
		// yuan. The third and fifth arguments become extInfo and cpUid.
		bridge.getPayInfo("cb", "6", "http://localhost/notify", "order-1", "account-7", "MD5", "sign");
		PayOrderInfo order = BDGameSDK.getLastPayOrder();
		assertEquals("order-1", order.getCooperatorOrderSerial());
		assertEquals("元宝", order.getProductName());
		assertEquals(600, order.getTotalPriceCent());
		assertEquals(1, order.getRatio());
		assertEquals("http://localhost/notify", order.getExtInfo());
		assertEquals("account-7", order.getCpUid());
		// BDGameSDK's pay answers -31 until setPayResult changes it; that code is expected to give
		// the failure toast.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败："));

		// Each pair is a pay result code and the toast it should give. 0 shows the success text
		// with the SDK's description appended, and -30 means cancelled. -32, and any other code
		// such as 5, give the order-submitted, result-unknown text. The success text uses an ASCII
		// colon, the failure text a full-width one.
		String[][] answers = {{"0", "支付成功:paid"}, {"-30", "取消支付"}, {"-32", "订单已经提交，支付结果未知"},
				{"5", "订单已经提交，支付结果未知"}};
		try {
			for (String[] answer : answers) {
				BDGameSDK.setPayResult(Integer.parseInt(answer[0]), "paid");
				bridge.getPayInfo("cb", "6", "", "order-2", "account-7", "MD5", "sign");
				assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
			}
		} finally {
			// The pay answer is static in BDGameSDK, so it is put back to its starting value for
			// later tests in the same process.
			BDGameSDK.setPayResult(-31, "no billing service in this stand-in");
		}
	}

	@Test
	public void getAppVersionGivesTheManifestVersionName() {
		assertEquals("1.1.0", bridge.getAppVersion());
	}

	@Test
	public void getScreenGivesTheDisplaySize() {
		Display display = ShadowDisplay.getDefaultDisplay();
		// The expected array is the default display's width, then its height.
		shadowOf(display).setWidth(1080);
		shadowOf(display).setHeight(1920);
		assertArrayEquals(new int[] {1080, 1920}, bridge.getScreen());
	}
}
