/*
 * Reports an account plugin's result code and message to the game's native code. The call is
 * queued through PluginWrapper.runOnGLThread, so it runs on the game's GL thread and not on the
 * caller's thread.
 */
package org.cocos2dx.plugin;

/** Hands the account plugin's results to the game, on its thread. */
public class AccWrapper {
	public static void onAccResult(InterfaceAcc obj, final int ret, final String msg) {
		// Dots become slashes, as in "org/cocos2dx/plugin/IAccDownj", the form PluginsTest expects
		// at the start of each result.
		final String className = obj.getClass().getName().replace('.', '/');
		PluginWrapper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnAccResult(className, ret, msg);
			}
		});
	}

	/** Implemented by the game's native library. */
	private static native void nativeOnAccResult(String className, int ret, String msg);
}
