/*
 * Implements the account plugin interface on the Downjoy SDK. login opens the SDK login dialog on
 * the main thread with an IAccDownjResult callback, and exit opens the exit dialog with an
 * ExitDownjResult. createRole pauses or resumes the SDK. The pause state lives in
 * shcygame.isPause, the same flag that the activity's onPause and onResume use, so the SDK is not
 * paused or resumed twice in a row.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import com.downjoy.Downjoy;

import java.util.Hashtable;

import org.cocos2dx.shcy.sg.downj.shcygame;

public class IAccDownj implements InterfaceAcc{  //SDK接口
	private static Activity mContext = null;
    private static IAccDownj mAdapter = null;
    protected static void LogD(String msg) {
    }

    public IAccDownj(Context context) {
        mContext = (Activity)context;
        mAdapter = this;
    }

	public void login() {

		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run() {
				IAccDownjResult loginCB = new IAccDownjResult(mContext,mAdapter);
				Downjoy.getInstance().openLoginDialog(mContext, loginCB);
			}
        });
		
	}

	public void logout() {
		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run() {
			}
        });
		
	}

	public void setAccount() {

		
	}

	/**
	 * para1 selects "show" (resume) or "hide" (pause); a null para1 throws from equals, and any
	 * other value does nothing.
	 */
	public void createRole(Hashtable<String, String> info) {
		String msgType = info.get("para1");
		String roleGrade = info.get("para2");
		String roleId = info.get("para3");
		String serverId = info.get("para4");
		if(msgType.equals("show")){       //显示
			if(Downjoy.getInstance()!=null){
				
				PluginWrapper.runOnMainThread(new Runnable(){
					public void run(){
						// Resumes only if the flag says paused, then clears it; this runs on the
						// main thread, where the activity lifecycle also changes the flag.
						if(shcygame.isPause!=0){
							Downjoy.getInstance().resume(mContext);
							shcygame.isPause=0;
						}
					}
				});
			}
		}else if(msgType.equals("hide")){
			if(Downjoy.getInstance()!=null){
				
				PluginWrapper.runOnMainThread(new Runnable(){
					public void run(){
						if(shcygame.isPause!=1){
							Downjoy.getInstance().pause();
							shcygame.isPause=1;
						}
					}
				});
				
			}
		}
		
	}

	/**
	 * Runs on the caller's thread instead of being posted to the main thread as login is.
	 */
	public void exit() {
		shcygame.shcyLog("exit");

		if(Downjoy.getInstance()!=null){
			ExitDownjResult exitcb = new ExitDownjResult(mContext,mAdapter);
			Downjoy.getInstance().openExitDialog(mContext, exitcb);
		}
	}

	public void accR1(Hashtable<String, String> info) {
		
	}

	@Override
	public void accR2(Hashtable<String, String> info) {
	     PluginWrapper.runOnMainThread(new Runnable() {
	         @Override
	         public void run() {
	         }
	     });
	}
	
	
	 
	 private static void accResult(int ret,String msg){
		 AccWrapper.onAccResult(mAdapter, ret, msg);
	 }
}
