/*
 * Implements the IAP plugin interface on the Downjoy SDK. payForProduct reads the amount, product
 * name and order number from the para1–para3 keys, makes the order number unique, and opens the
 * SDK payment dialog on the main thread. The dialog's result goes to an IAPDownjResult, which
 * reports back through IAPWrapper using the static adapter set in the constructor.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.downjoy.Downjoy;

import java.util.Hashtable;

public class IAPDownj implements InterfaceIAP{
    private static Activity mContext = null;
    /**
     * Static and set to the latest instance; payResult and each IAPDownjResult report against it.
     */
    private static InterfaceIAP mAdapter = null;
	protected static void LogD(String msg) {
    }

    public IAPDownj(Context context) {
        mContext = (Activity)context;
        mAdapter = this;
        // Forces landscape on the host activity as soon as the plugin is created.
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
        LogD("initDeveloperInfo invoked " + cpInfo.toString());
    }

    @Override
    public void payForProduct(final Hashtable<String, String> info) {
        PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run() {
				String money = info.get("para1");
				String productName = info.get("para2");
				String trade_no = info.get("para3");
				LogD("trade_no invoked " + trade_no);
				long start_time = 1356969600000L; //2013-01-01 00:00:00
				// Appends the elapsed milliseconds so that repeated purchases with the same para3
				// get distinct order numbers; e.g. para3 "77" at start_time + 5000 ms gives
				// "775000".
				trade_no = trade_no + String.valueOf((System.currentTimeMillis() - start_time)); //取2013年以来的时间戳，毫秒

				IAPDownjResult payCB = new IAPDownjResult(mContext,mAdapter);
				// Float.parseFloat throws on a null or non-numeric para1, so no dialog opens in
				// that case.
				Downjoy.getInstance().openPaymentDialog(mContext, Float.parseFloat(money), productName, "", trade_no, "", "", payCB);

			}
        });
    }

    @Override
    public void setDebugMode(boolean debug) {
        // do nothing
    }

    @Override
    public String getSDKVersion() {
        // should modify return SDK version
        return "Unknown version";
    }

    @Override
    public String getPluginVersion() {
        return "Unknown version";
    }
    
    public static void payResult(int ret,String msg){
    	IAPWrapper.onPayResult(mAdapter, ret, msg);
    }
}
