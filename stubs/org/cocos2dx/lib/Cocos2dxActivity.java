package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine's activity: a plain Activity with no GL view. It keeps the
 * running activity for getContext and runs GL thread tasks at once.
 */
public class Cocos2dxActivity extends Activity
{
	private static Context sContext;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public static Context getContext()
	{
		return sContext;
	}

	public void runOnGLThread(Runnable runnable)
	{
		runnable.run();
	}
}
