package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's helper: restartLua stands for the engine restarting the
 * game's Lua scripts.
 */
public class Cocos2dxHelper {
	public static void restartLua() {
		Log.d("Cocos2dxHelper", "restartLua");
	}
}
