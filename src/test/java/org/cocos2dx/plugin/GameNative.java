/*
 * Robolectric shadows that replace the two wrappers' native methods, so each reported result is
 * appended to one shared list instead of reaching native code. PluginsTest installs them with
 * @Config and clears the list before each test.
 */
package org.cocos2dx.plugin;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the game's native library, which receives the plugins' results: it records each
 * as "class:code:message".
 */
public class GameNative {
	public static final List<String> results = new ArrayList<String>();

	@Implements(AccWrapper.class)
	public static class Acc {
		@Implementation
		protected static void nativeOnAccResult(String className, int ret, String msg) {
			// An empty message leaves a trailing colon, e.g. "org/cocos2dx/plugin/IAccDownj:2:".
			results.add(className + ":" + ret + ":" + msg);
		}
	}

	@Implements(IAPWrapper.class)
	public static class IAP {
		@Implementation
		protected static void nativeOnPayResult(String className, int ret, String msg) {
			results.add(className + ":" + ret + ":" + msg);
		}
	}
}
