/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface: the session id stored
 * in AccountInfo, the app version name, the screen size in pixels, and a pay call. The pay call
 * turns the page's strings into a PayOrderInfo, hands it to BDGameSDK.pay, and shows the result as
 * a toast when the SDK responds. The Activity given at construction is used only for its
 * application context.
 */
package com.garnovan.baidu.engine;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.bridetra.platform.download.utils.AppUtil;
import com.garnovan.baidu.bean.AccountInfo;
import com.garnovan.baidu.util.Commonutils;

public class CustomJavaCript {
	Activity activity;
	
	public CustomJavaCript(Activity activity){
		this.activity=activity;
	}
	
	@JavascriptInterface
	public String getUserInfo() {
		// Returns null until some other code has called AccountInfo.setSid.
		return AccountInfo.instance().getSid();
	}
	
	@JavascriptInterface 
	public void getPayInfo(String callback_info,String amount,String notify_url,
			String cp_order_id,String account_id,String sign_type,String sign){
		
		Log.d("CustomJavaCript","进来了account_id"+account_id);
		// The amount string becomes the order's price in cents inside buildOrderInfo, so a
		// non-integer amount throws here before pay is called.
		PayOrderInfo payOrderInfo=buildOrderInfo(cp_order_id,account_id,amount,notify_url);
		// The result arrives later in onResponse; the second argument is passed as null.
		BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraInfo){
				String resultStr;
                // Codes 0, -30 and -31 get their own texts; -32 and every unlisted code produce
                // the same "submitted, result unknown" text.
                switch (resultCode) {
                    case 0:
                        // TODO: 自行加入支付成功回调处理
                        resultStr = "支付成功:" + resultDesc;
                        break;
                    case -30:
                        // TODO: 自行加入支付取消回调处理
                        resultStr = "取消支付";
                        break;
                    case -31:
                        // TODO: 自行加入支付失败，回调处理
                        resultStr = "支付失败：" + resultDesc;
                        break;
                    case -32:
                        // TODO: 自行加入支付提交回调处理
                        resultStr = "订单已经提交，支付结果未知";
                        break;
                    default:
                        // TODO: 自行加入其他支付异常，回调处理
                        resultStr = "订单已经提交，支付结果未知";
                        break;
                }
                // Uses the application context from AppUtil rather than the stored Activity.
                Toast.makeText(AppUtil.getApplicationContext(), resultStr, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	@JavascriptInterface
	public String getAppVersion(){
		return Commonutils.getVersion(activity.getApplicationContext());
	}
	
	@JavascriptInterface
	public int[] getScreen(){
		return getScreenSize(activity.getApplicationContext());
	}
	
	/**
	 * Reads the default display's metrics, so a 1080 by 1920 screen yields [1080, 1920], width
	 * first.
	 */
	public int[] getScreenSize(Context context) {   
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);	
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new int[] {outMetrics.widthPixels,outMetrics.heightPixels};   
    }
	
	/**
	 * Builds the order with a fixed product name, carrying notify_url in the ext info field and
	 * the account id as the CP uid.
	 */
	private PayOrderInfo buildOrderInfo(String cpOrderId,String account_uid,String totalAmount,String notify_url){
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(cpOrderId);
        payOrderInfo.setProductName("元宝");

        // The amount must parse as a whole number of yuan, e.g. "6" becomes 600 cents; "6.5"
        // throws NumberFormatException and very large values overflow the long.
        payOrderInfo.setTotalPriceCent(Long.parseLong(totalAmount)*100);
        payOrderInfo.setRatio(1);
        payOrderInfo.setExtInfo(notify_url);
        payOrderInfo.setCpUid(account_uid);  

        return payOrderInfo;
    }
}
