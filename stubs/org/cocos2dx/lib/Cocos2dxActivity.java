package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity: onCreate makes the game view and shows it.
 */
public class Cocos2dxActivity extends Activity {
	/**
	 * The engine's activity also loads the game's native library and gives its view a renderer;
	 * this one only shows a bare view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
