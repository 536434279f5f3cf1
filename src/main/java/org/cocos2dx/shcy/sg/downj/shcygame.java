/*
 * Main Cocos2d-x activity: it wires the plugin layer to itself, initializes the Downjoy SDK and
 * starts Cocos2dxMessageService. It forwards lifecycle pauses and resumes to the SDK, guarded by
 * the static isPause flag that it shares with IAccDownj.createRole, and it restarts Lua when the
 * SDK reports a successful logout.
 */
package org.cocos2dx.shcy.sg.downj;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.downjoy.Downjoy;
import com.downjoy.InitListener;
import com.downjoy.LogoutListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxMessageService;
import org.cocos2dx.plugin.PluginWrapper;

public class shcygame extends Cocos2dxActivity {
	/**
	 * 0 means the SDK was last resumed and 1 that it was last paused; both this activity and
	 * IAccDownj read and write it.
	 */
	public static int isPause = 0;
	private Downjoy downjoy;
    final String merchantId = "YOUR_MERCHANT_ID";//合作商ID
    final String appId = "YOUR_APP_ID";//替换为游戏在平台的APPID
    final String serverSeqNum = "1";
    final String appKey = "YOUR_APP_KEY";//替换为Appsign
    
	@Override
    protected void onCreate(Bundle savedInstanceState){  
        super.onCreate(savedInstanceState);
        PluginWrapper.init(this);
        PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
        shcyLog("shcygame begin init");
        initDownjoy();
        Cocos2dxMessageService.setContext(this);
        startService(new Intent(this, Cocos2dxMessageService.class));
        shcyLog("shcygame end init");
    }
	
	private void initDownjoy() {
		// Passes the merchant id, app id, server number and key fields to the SDK; the listener
		// only logs when initialization completes.
		downjoy = Downjoy.getInstance(shcygame.this, merchantId, appId, serverSeqNum, appKey, new InitListener() {
			
			@Override
			public void onInitComplete() {
				shcyLog("Downj Init Fininsh");
			}
		});
		downjoy.showDownjoyIconAfterLogined(true);
		downjoy.setInitLocation(1);
		downjoy.setLogoutListener(mLogoutListener);
	}
	private LogoutListener mLogoutListener = new LogoutListener() {
		
		@Override
		public void onLogoutSuccess() {
			// A successful SDK logout restarts the Lua side of the game.
			Cocos2dxHelper.restartLua();
		}
		
		@Override
		public void onLogoutError(String msg) {
			
		}
	};
    static {    
        // Loads the native library named game once, when the class is first loaded, before
        // onCreate runs.
        System.loadLibrary("game");
    }
    
    @Override 
    protected void onResume() {
    	super.onResume();
    	
    	if(isPause!=0){
			if(downjoy!=null){
				downjoy.resume(shcygame.this);
			}
			// The flag is cleared even when downjoy is null, so a later createRole "show" will not
			// try to resume.
			isPause=0;
		}
    }
    
    public static void shcyLog(String str) {
    	Log.d("DownJ", str);
    }
    
    @Override 
    protected void onPause() {
    	super.onPause();

    	if(isPause!=1){
			if(downjoy!=null){
				downjoy.pause();
				
			}
			isPause=1;
		}
    }
    
    @Override 
    protected void onDestroy() {
    	super.onDestroy();
    
			// Clearing the field makes any later onPause or onResume call skip the SDK.
			if(downjoy!=null){
				downjoy.destroy();
				downjoy=null;
			}
			
    }
		 
}
