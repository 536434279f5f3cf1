/*
 * Checks shcygame's lifecycle against the Downjoy stub. Launch must log its init steps in order,
 * pass placeholder credentials and options to the SDK, and register the game view with
 * PluginWrapper. Pause, resume and destroy must each reach the SDK, and an SDK logout must restart
 * Lua.
 */
package org.cocos2dx.shcy.sg.downj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.downjoy.Downjoy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.plugin.PluginWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShcygameTest {
	@Before
	public void setUp() {
		// isPause is static, so a value left by another test would break the counts below.
		shcygame.isPause = 0;
	}

	@Test
	public void launchInitialisesTheSdkAndHandsTheGameViewOn() {
		Robolectric.setupActivity(shcygame.class);

		List<String> log = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DownJ")) {
			log.add(item.msg);
		}
		// The SDK's message falls between the activity's two, so the init listener must fire
		// inside getInstance, as the stub's does.
		assertEquals(Arrays.asList("shcygame begin init", "Downj Init Fininsh", "shcygame end init"), log);
		Downjoy sdk = Downjoy.getInstance();
		assertEquals(Arrays.asList("YOUR_MERCHANT_ID", "YOUR_APP_ID", "1", "YOUR_APP_KEY"),
				Arrays.asList(sdk.merchantId, sdk.appId, sdk.serverSeqNum, sdk.appKey));
		assertTrue(sdk.iconAfterLogined);
		assertEquals(1, sdk.initLocation);

		final boolean[] ran = {false};
		// This runs only if the activity handed its view to setGLSurfaceView; otherwise
		// runOnGLThread throws. Idling the main looper runs it because the view posts events
		// there.
		PluginWrapper.runOnGLThread(new Runnable() {
			public void run() {
				ran[0] = true;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ran[0]);
	}

	@Test
	public void pauseAndResumeReachTheSdkOnceEachAndDestroyEndsIt() {
		ActivityController<shcygame> game = Robolectric.buildActivity(shcygame.class).setup();
		Downjoy sdk = Downjoy.getInstance();
		// Only a resume after a pause reaches the SDK, guarded by isPause. So setup's own onResume
		// leaves resumes at 0, and the doubled pause and resume calls below count once each.
		assertEquals(0, sdk.resumes);

		game.pause().pause();
		assertEquals(1, sdk.pauses);
		assertEquals(1, shcygame.isPause);
		game.resume().resume();
		assertEquals(1, sdk.resumes);
		assertEquals(0, shcygame.isPause);

		// Destroying the activity must destroy the SDK, which in the stub also clears the shared
		// instance.
		game.pause().stop().destroy();
		assertTrue(sdk.destroyed);
		assertNull(Downjoy.getInstance());
	}

	@Test
	public void sdkLogoutRestartsLua() {
		shcygame game = Robolectric.setupActivity(shcygame.class);
		// The stub calls the logout listener the activity registered, which must log restartLua
		// through the helper.
		Downjoy.getInstance().logout(game);
		assertEquals("restartLua", ShadowLog.getLogsForTag("Cocos2dxHelper").get(0).msg);
	}
}
