package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import com.downjoy.CallbackListener;

import org.cocos2dx.shcy.sg.downj.shcygame;

/**
 * Receives the exit-dialog outcome from the Downjoy SDK. When status is 2000 it reports code 101
 * with an empty message to AccWrapper through the adapter given at construction; any other status
 * is only logged.
 */
public class ExitDownjResult implements CallbackListener<String>{
	private static Activity mContext = null;
	/**
	 * Static, so every new instance overwrites the adapter that all instances report to.
	 */
	private static InterfaceAcc mAccAdapter = null;
	public ExitDownjResult(Context context,InterfaceAcc adapter) {
		mContext = (Activity) context;
		mAccAdapter = adapter;
	}
	
	@Override
	public void callback(int status, String data) {
		shcygame.shcyLog("status:"+status+",data:"+data);
		if(2000==status) {
			accResult(101, "");
		}

	}
	
	private static void accResult(int ret,String msg){
		AccWrapper.onAccResult(mAccAdapter, ret, msg);
	}

}
