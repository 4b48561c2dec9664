/*
 * Shared static helpers. A cached thread pool runs background tasks, and a Handler bound to the
 * main Looper posts tasks to the UI thread. Other helpers read the app's version name and compare
 * dotted numeric version strings. The last downloads a URL into external storage while driving a
 * ProgressDialog; it does blocking network I/O on the calling thread.
 */
package com.garnovan.baidu.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Commonutils {
	public static final int APP_ID=0;
	public static final String AppKey="YOUR_APP_KEY";
	
	private static final int DOWNLOAD_SUCCESS=0;
    private static final int DOWNLOAD_FAILED=1;
	/**
	 * A cached pool creates threads on demand and reuses idle ones, so tasks submitted via
	 * runInThread never queue behind each other.
	 */
	private static ExecutorService threadPool=Executors.newCachedThreadPool();
	static final Looper mainLooper=Looper.getMainLooper();
	/**
	 * Bound to the main Looper, so anything posted through runOnuiThread runs on the UI thread.
	 */
	private static Handler handler=new Handler(mainLooper);
	
	public static void runInThread(Runnable task){
		threadPool.execute(task);
	}
	
	public static Handler getHandler(){
		return handler;
	}
	
	public static void runOnuiThread(Runnable task){
		handler.post(task);
	}
	
	/**
	 * Any exception while reading the package info, such as a missing package, yields the default
	 * "1.0.0".
	 */
	public static String getVersion(Context context) {
		String versionName;
		try {
			 PackageManager manager =context.getPackageManager();
			 PackageInfo info =manager.getPackageInfo(context.getPackageName(), 0);
			 versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "1.0.0";
		}
		return versionName;

	}
	
	/**
	 * Returns 1, -1 or 0 comparing parts numerically, so "1.10" vs "1.9" gives 1; a non-numeric
	 * part throws NumberFormatException.
	 */
	public static int compareVersion(String version1,String version2){
		if(version1.equals(version2)){
			return 0;
		}
		String[] version1Array=version1.split("\\.");
		String[] version2Array=version2.split("\\.");
		int index=0;
		int minLen=Math.min(version1Array.length, version2Array.length);
		int diff=0;
		// The assignment inside the condition leaves diff at the first unequal part, or 0 if the
		// shared prefix matches.
		while(index<minLen&&(diff=Integer.parseInt(version1Array[index])-Integer.parseInt(version2Array[index]))==0){
			index++;
		}
		if(diff==0){
			for(int i=index;i<version1Array.length;i++){
				if(Integer.parseInt(version1Array[i])>0){
					Log.d("ws", "diff=0,return 1");
					return 1;
				}
			}
			for(int i=index;i<version2Array.length;i++){
				if(Integer.parseInt(version2Array[i])>0){
					Log.d("ws", "diff=0,return -1");
					return -1;
				}
			}
			Log.d("ws", "diff=0,return 0");
			return 0;
		}else{
			return diff>0?1:-1;
		}
	}
	
	/**
	 * Returns null without connecting when external storage is not mounted.
	 */
	public static File getFileFromServer(String loadUrl,final ProgressDialog pd,String filename) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的  
        if (Environment.getExternalStorageState().equals(  
                Environment.MEDIA_MOUNTED)) {  
            URL url = new URL(loadUrl);  
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();  
            // Connect timeout of five minutes, i.e. 300000 ms; no read timeout is set.
            conn.setConnectTimeout(5 * 60 * 1000);  
            //获取到文件的大小   
            pd.setMax(conn.getContentLength()/1000);  
            InputStream is = null;
            BufferedInputStream bis = null;
            FileOutputStream fos = null;
            try {
            is = conn.getInputStream();  
            bis=new BufferedInputStream(is);
            File root = Environment.getExternalStorageDirectory();  
            Log.d("ws", "下载APK===="+filename);
            final File file = new File(root, filename);   
            fos = new FileOutputStream(file);  
            byte[] buffer = new byte[1024];  
            int len;  
            int total=0;  
            // Stops at end of stream or as soon as the dialog is no longer showing, which acts as
            // cancellation.
            while ((len =bis.read(buffer)) != -1&&pd.isShowing()) {  
                fos.write(buffer, 0, len);  
                total+= len;  
                //获取当前下载量  
                pd.setProgress(total/1000);  
            }    
            // A cancelled download deletes the partial file, yet the same File object is still
            // returned.
            if(!pd.isShowing()){
            	file.delete();
            }
            return file;  
            } finally {
            if(fos!=null) fos.close();  
            if(bis!=null) bis.close();  
            if(is!=null) is.close();  
            conn.disconnect();
            }
        }  
        else{  
        	return null;
        }  
       

    }
}
