package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: only the GL thread that
 * runOnGLThread posts to, a background thread that runs its runnables in order.
 */
public class Cocos2dxActivity extends Activity {
	private final Handler glHandler;

	public Cocos2dxActivity() {
		HandlerThread glThread = new HandlerThread("GLThread");
		glThread.start();
		glHandler = new Handler(glThread.getLooper());
	}

	public void runOnGLThread(Runnable runnable) {
		// A plain HandlerThread here; cocos2d-x queues onto its GLSurfaceView.
		glHandler.post(runnable);
	}
}
