/*
 * Checks that launching shcygame starts Cocos2dxMessageService. It then checks that the service,
 * once started, posts notification 1000 with the game icon, the expected ticker text and a tap
 * intent that opens the game.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.cocos2dx.shcy.sg.downj.R;
import org.cocos2dx.shcy.sg.downj.shcygame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxMessageServiceTest {
	@Test
	public void launchStartsTheServiceWhichPostsAMessageAMinuteLater() throws Exception {
		Robolectric.setupActivity(shcygame.class);
		Application app = RuntimeEnvironment.getApplication();
		// This reads the next intent the activity passed to startService; if the activity started
		// none, it is null and the next line throws.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(Cocos2dxMessageService.class.getName(), started.getComponent().getClassName());
		// Robolectric does not run a started service by itself, so the test builds the service
		// from that same intent and sends onStartCommand with flags 0 and start id 1.
		Robolectric.buildService(Cocos2dxMessageService.class, started).create().startCommand(0, 1);

		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// The loop waits in real time, polling every 250 ms for up to 70 000 ms. If notification
		// 1000 never appears, the loop stops at the deadline and assertNotNull fails.
		long deadline = System.currentTimeMillis() + 70000;
		while (shadowOf(manager).getNotification(1000) == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(250);
		}
		Notification message = shadowOf(manager).getNotification(1000);
		assertNotNull(message);
		assertEquals(R.drawable.icon, message.icon);
		assertEquals("新消息", message.tickerText.toString());
		// The content intent must target shcygame, so tapping the message brings the player back
		// to the game.
		assertEquals(shcygame.class.getName(),
				shadowOf(message.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
