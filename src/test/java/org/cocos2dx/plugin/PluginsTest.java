/*
 * Drives the account and payment plugins against the Downjoy stub and the GameNative shadows,
 * checking the code each user action sends to the game. Each test builds a new shcygame activity,
 * which sets up the SDK and PluginWrapper. Dialogs and queued results run only when idle() drains
 * the main looper's pending tasks.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.EditText;

import com.downjoy.Downjoy;

import java.util.Arrays;
import java.util.Hashtable;

import org.cocos2dx.shcy.sg.downj.shcygame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameNative.Acc.class, GameNative.IAP.class})
public class PluginsTest {
	// These are the first field of each expected result: the plugin class name with slashes, as
	// the wrappers build it.
	private static final String ACC = "org/cocos2dx/plugin/IAccDownj";
	private static final String IAP = "org/cocos2dx/plugin/IAPDownj";
	private shcygame activity;

	@Before
	public void setUp() {
		// The results list and isPause are static, so values left by an earlier test would skew
		// the counts.
		GameNative.results.clear();
		shcygame.isPause = 0;
		activity = Robolectric.setupActivity(shcygame.class);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Idling first lets a dialog that the plugin posts to the main thread appear; without it,
	// getLatestAlertDialog could return an older dialog or null.
	private static AlertDialog dialog() {
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	// Idling after the click runs the wrapper's queued report, because the game view here posts GL
	// events to the main looper.
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	// Keys count from para1, e.g. info("6.5", "gold", "A1") gives para1=6.5, para2=gold, para3=A1.
	private static Hashtable<String, String> info(String... values) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		for (int i = 0; i < values.length; i++) {
			info.put("para" + (i + 1), values[i]);
		}
		return info;
	}

	@Test
	public void loginGivesTheGameTheAccountOrCode2() {
		InterfaceAcc acc = new IAccDownj(activity);
		acc.login();
		AlertDialog login = dialog();
		((EditText) login.findViewById(android.R.id.edit)).setText("bob");
		click(login, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, GameNative.results.size());
		// Success must be code 0 with three tab-separated fields: the digits the stub makes from
		// the name's hash, the 36-character UUID token, and the typed name.
		assertTrue(GameNative.results.get(0), GameNative.results.get(0).matches(ACC + ":0:\\d+\t[-0-9a-f]{36}\tbob"));

		// Cancel (stub status 2002) and OK with an empty name (2001) must both reach the game as
		// code 2 with an empty message.
		acc.login();
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		acc.login();
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(ACC + ":2:", ACC + ":2:"), GameNative.results.subList(1, 3));
	}

	@Test
	public void hideAndShowPauseAndResumeTheSdkOnceEach() {
		InterfaceAcc acc = new IAccDownj(activity);
		Downjoy sdk = Downjoy.getInstance();
		// Two "hide" calls must pause the SDK once; the extra values in the first call don't
		// change that.
		acc.createRole(info("hide", "3", "r1", "s1"));
		acc.createRole(info("hide"));
		idle();
		assertEquals(1, sdk.pauses);
		assertEquals(1, shcygame.isPause);

		// Likewise, two "show" calls must resume it once and clear isPause.
		acc.createRole(info("show"));
		acc.createRole(info("show"));
		idle();
		assertEquals(1, sdk.resumes);
		assertEquals(0, shcygame.isPause);
	}

	@Test
	public void exitGivesTheGame101OnlyWhenLeaving() {
		InterfaceAcc acc = new IAccDownj(activity);
		// Stay answers 2002 and must send nothing; Leave answers 2000 and must send code 101.
		acc.exit();
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, GameNative.results.size());

		acc.exit();
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(ACC + ":101:"), GameNative.results);
	}

	@Test
	public void payOpensThePaymentWithTheTimedOrderNumberAndReportsTheAnswer() {
		InterfaceIAP iap = new IAPDownj(activity);
		// Building the payment plugin must switch the activity to landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

		// The order number must be para3 followed by the current time minus this offset in ms.
		// Taking the reading before and after the call bounds it, e.g. an elapsed time of 12345
		// gives "A112345".
		long before = System.currentTimeMillis() - 1356969600000L;
		iap.payForProduct(info("6.5", "gold", "A1"));
		idle();
		long after = System.currentTimeMillis() - 1356969600000L;
		Downjoy sdk = Downjoy.getInstance();
		assertEquals(6.5f, sdk.payAmount, 0f);
		assertEquals("gold", sdk.payProduct);
		assertTrue(sdk.payOrderNo.startsWith("A1"));
		long stamp = Long.parseLong(sdk.payOrderNo.substring(2));
		assertTrue(before <= stamp && stamp <= after);
		// The stub answers 2001 at once, and the game must receive that as code 1.
		assertEquals(Arrays.asList(IAP + ":1:"), GameNative.results);

		// A paid answer, as the real billing service would give it.
		sdk.payListener.callback(2000, sdk.payOrderNo);
		// A later 2000 on the kept listener must add code 0 after the earlier 1.
		idle();
		assertEquals(Arrays.asList(IAP + ":1:", IAP + ":0:"), GameNative.results);
	}
}
