/*
 * Reports a payment plugin's result code and message to the game's native code, queued through
 * PluginWrapper.runOnGLThread.
 */
package org.cocos2dx.plugin;

/** Hands the payment plugin's results to the game, on its thread. */
public class IAPWrapper {
	public static void onPayResult(InterfaceIAP obj, final int ret, final String msg) {
		// The name is worked out here so the queued Runnable holds only strings and an int, not
		// the plugin object.
		final String className = obj.getClass().getName().replace('.', '/');
		PluginWrapper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnPayResult(className, ret, msg);
			}
		});
	}

	/** Implemented by the game's native library. */
	private static native void nativeOnPayResult(String className, int ret, String msg);
}
