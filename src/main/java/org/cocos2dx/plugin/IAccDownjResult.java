/*
 * Turns the Downjoy login callback into an AccWrapper result for the adapter passed at
 * construction; with a null LoginInfo nothing is reported, whatever the status.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import com.downjoy.CallbackListener;
import com.downjoy.LoginInfo;

import org.cocos2dx.shcy.sg.downj.shcygame;

public class IAccDownjResult implements CallbackListener<LoginInfo>{
 
    private static Activity mContext = null;
    /**
     * Static, so all callbacks report to the adapter of the most recently constructed instance.
     */
    private static InterfaceAcc mAccAdapter = null;
	public IAccDownjResult(Context context,InterfaceAcc adapter) {
        mContext = (Activity)context;
        mAccAdapter = adapter;
    }

	
	@Override
	public void callback(int status, LoginInfo data) {
		if(status == 2000 && data!=null)
		{
			String memberId = data.getUmid();
			String username = data.getUserName();
			String nickname = data.getNickName();
			String token = data.getToken();
			// The success payload is member id, token and user name separated by tabs; e.g. member
			// 42, token t1 and user sam give 42<TAB>t1<TAB>sam.
			String ret = memberId+"\t"+token+"\t"+username;
			shcygame.shcyLog(memberId+"\t"+username);
			accResult(0, ret);
			
		}
		else if(status == 2001 && data!=null)
		{
			// Statuses 2001 and 2002 both report code 2 with an empty message; any other status
			// reports nothing.
			accResult(2, "");		
		}
		else if(status == 2002 && data!=null)
		{
			accResult(2, "");		
		}

	}

	private static void accResult(int ret,String msg){
		AccWrapper.onAccResult(mAccAdapter, ret, msg);
	}
}
