/*
 * Runs a background service that, once started, keeps a worker thread posting a status-bar
 * notification every minute, and each notification opens the shcygame activity. onStartCommand
 * builds the shared notification, notification manager and pending intent before it starts the
 * thread, and the thread reads those fields on each loop. setContext is a static hook that the
 * activity calls before starting the service; it only stores and logs the context.
 */
package org.cocos2dx.lib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.cocos2dx.shcy.sg.downj.R;
import org.cocos2dx.shcy.sg.downj.shcygame;

public class Cocos2dxMessageService extends Service {
	
	private static final String TAG = Cocos2dxMessageService.class.getSimpleName();
	private messagethread messagethread = null;
	private Intent messageintent = null;
	private PendingIntent messagependingintent = null;
	/**
	 * Starting id, incremented after each post so that each notification gets its own id and none
	 * replaces an earlier one.
	 */
	private int messagenotificationid = 1000;
	private Notification messagenotification = null;   //状态栏通知
	private NotificationManager messagenotificatiomanager = null;
	private static Context sContext = null;
	
    public static void setContext(Context context) {
        Log.d(TAG,"setContext");
        sContext = context;
        if(sContext == null)
        {
        	Log.d(TAG,"setContext err!!!!!");
        }
    }
    
	public Cocos2dxMessageService() {
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG,"onStartCommand11");
		// The notification, manager and pending intent are rebuilt on every start command before
		// the thread check, so a thread that is already running picks up the new objects on its
		// next loop.
		messagenotification = new Notification();  //实例化通知栏通知
		messagenotification.icon = R.drawable.icon;
		messagenotification.tickerText = "新消息";  //在状态栏显示的提示信息
		messagenotification.defaults =Notification.DEFAULT_SOUND;   //设置系统默认的声音
		messagenotificatiomanager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
		messageintent = new Intent(Intent.ACTION_MAIN);
		messageintent.addCategory(Intent.CATEGORY_LAUNCHER);
		messageintent.setClass(this, shcygame.class);
		messageintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		messagependingintent = PendingIntent.getActivity(getApplicationContext(), 0, messageintent, 0);
		// A new thread starts only when none exists or the previous one has finished, so repeated
		// startService calls do not stack threads.
		if (messagethread == null || !messagethread.isAlive()) {
			messagethread = new messagethread();
			messagethread.isrunning = true;
			messagethread.start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		// Terminates the whole process, so System.exit does not return and super.onDestroy below
		// is not reached.
		System.exit(0);
		super.onDestroy();
	}

	public String getservermessage() {
		// Always returns the same non-empty string, so the check in the thread passes on every
		// loop.
		String result = "yes!";
		
		return result;
	}
	
	class messagethread extends Thread {
		public boolean isrunning = true;
		
		@Override
		public void run() {
			while(isrunning) {
				try {
					// Waits one minute (1*60*1000 ms) before each check; an interrupt is caught
					// below and the loop continues.
					Thread.sleep(1*60*1000);

					String message = getservermessage();
					if(message != null && !"".equals(message))
					{
						messagenotification.setLatestEventInfo(getApplicationContext(), "新消息", "奥巴马宣布,本拉登兄弟挂了!" + message, messagependingintent);
						messagenotificatiomanager.notify(messagenotificationid, messagenotification);
						messagenotificationid ++;   //对messagenotificationid加1
					}
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}
			}		}
	}
}
