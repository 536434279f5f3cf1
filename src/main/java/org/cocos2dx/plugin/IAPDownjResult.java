/*
 * Maps payment-dialog statuses from the Downjoy SDK to IAPWrapper result codes: 2000 becomes 0,
 * 2001 and 2002 both become 1, and any other status reports nothing.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import com.downjoy.CallbackListener;

import org.cocos2dx.shcy.sg.downj.shcygame;

public class IAPDownjResult implements CallbackListener<String>{
 
    private static Activity mContext = null;
    /**
     * Static, so every callback uses the adapter from the most recently constructed instance.
     */
    private static InterfaceIAP mIapAdapter = null;
	public IAPDownjResult(Context context,InterfaceIAP adapter) {
        mContext = (Activity)context;
        mIapAdapter = adapter;
    }

	@Override
	public void callback(int status, String data) {
		shcygame.shcyLog("支付结果:"+status+",订单号:"+data);
		if(status == 2000)
		{
			IAPWrapper.onPayResult(mIapAdapter, 0, "");
		}
		else if(status == 2001)
		{
			IAPWrapper.onPayResult(mIapAdapter, 1, "");
		}
		else if(status == 2002)
		{
			IAPWrapper.onPayResult(mIapAdapter, 1, "");
		}
	}

}
