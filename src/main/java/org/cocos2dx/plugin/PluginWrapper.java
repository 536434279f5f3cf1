/*
 * Keeps a main-thread Handler and the game view in static fields so plugins can post work to
 * either thread. init must run before runOnMainThread, and setGLSurfaceView before runOnGLThread;
 * otherwise the field is null and the call throws NullPointerException.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;

/** Joins the plugins to the activity's main thread and to the game's GL thread. */
public class PluginWrapper {
	private static Handler sMainThreadHandler = null;
	private static GLSurfaceView sGLSurfaceView = null;

	public static void init(Context context) {
		// The handler is bound to the context's main looper, so posted runnables run on the UI
		// thread whichever thread posts them.
		sMainThreadHandler = new Handler(context.getMainLooper());
	}

	public static void setGLSurfaceView(GLSurfaceView value) {
		sGLSurfaceView = value;
	}

	public static void runOnGLThread(Runnable r) {
		sGLSurfaceView.queueEvent(r);
	}

	public static void runOnMainThread(Runnable r) {
		sMainThreadHandler.post(r);
	}
}
