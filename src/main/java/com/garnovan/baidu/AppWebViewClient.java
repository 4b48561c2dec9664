/*
 * Routes links opened inside a WebView. Links using http and https are reloaded in the same view
 * with a Referer header, and other schemes are handed to an Activity. Repeat loads are suppressed
 * by remembering the first 30 characters of each URL in a per-instance map. Finishing a page
 * re-enables network images on the view given to the constructor, and SSL errors cancel the load.
 */
package com.garnovan.baidu;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class AppWebViewClient extends WebViewClient{
	
	/**
	 * Key counter for urlMap, incremented before each put, so keys run "1", "2" and so on.
	 */
	private int index=0;
	
	private Map<String,String> urlMap = new HashMap<String,String>();
	private WebView mWebView;
	
	public AppWebViewClient(){
	}
	
	public AppWebViewClient(WebView view){
		mWebView=view;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView this method handled the URL, while false lets the
		// WebView load it normally.
		boolean result = true;
        if(TextUtils.isEmpty(url)) {
            return result;
        }
		System.out.println("ws===try url "+url);
        try {
            // A URL shorter than 30 characters makes substring throw, so the catch returns false
            // and the WebView loads it itself.
            String urls = url.substring(0,30);
			System.out.println("ws===try urls "+urls);
            // A URL whose first 30 characters were already seen is swallowed, because returning
            // true stops the load.
            if (urlMap.containsValue(urls)){
                return result;
            } else {
            	index = index + 1;
            	urlMap.put(index+"", urls);
            	System.out.println("ws==="+urls);
            }
            if (url.startsWith("http:") || url.startsWith("https:")) {
            	Map<String,String> extraHeaders = new HashMap<String, String>();
            	// Payment URLs get a fixed Referer instead of the page's own.
            	if (url.startsWith("https://wx.tenpay.com")){ 
            		String referer = "https://zhongxin.junka.com/Payment/WeiXinH5Redirect.aspx";
					extraHeaders.put("Referer",referer); 
					System.out.println("ws=== weixin pay");
					System.out.println("ws=== weixin url ==="+url);
					System.out.println("ws=== weixin pay url extraHeaders ==="+extraHeaders.toString());
					view.loadUrl(url,extraHeaders);
				}else{
					System.out.println("ws==not   weixin pay"+url);
					String key = urlMap.get("0");
					// Uses the entry under key "0" when present, otherwise the URL itself.
					extraHeaders.put("Referer",TextUtils.isEmpty(key)?url:key);
					view.loadUrl(url,extraHeaders);
				}
			} else {
            	System.out.println("ws==="+"not startsWith");
				Intent intent = null;
                // Parses intent URIs into an Intent restricted to browsable targets, dropping any
                // explicit component, selector and URI read or write grant flags.
                if (url.substring(0, 6).equals("intent")) {
                    intent = Intent.getIntent(url);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                }else {
                	System.out.println("ws==="+"intent.setData");
                    intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                }
                // If no Activity handles the Intent, or parsing failed, the exception reaches the
                // catch and false is returned.
                view.getContext().startActivity(intent);
                System.out.println("ws==="+"startActivity");
            }
        } catch (Exception e) {
        	result = false;
        }
		
		return result;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
        // Needs the one-argument constructor, since mWebView is otherwise null.
        mWebView.getSettings().setBlockNetworkImage(false);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view,
			WebResourceRequest request) {
		return super.shouldInterceptRequest(view, request);
	}

	@Override
	public void onReceivedLoginRequest(WebView view, String realm,
			String account, String args) {
		super.onReceivedLoginRequest(view, realm, account, args);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Any certificate error cancels the load rather than proceeding.
		handler.cancel();
	}

	
}
