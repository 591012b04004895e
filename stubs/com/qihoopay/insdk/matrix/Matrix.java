package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

/**
 * Stand-in for the 360 game SDK (sign-in and billing; no server here). invokeActivity starts the
 * SDK's screen and execute runs a query; each keeps the callback of the last request, which the
 * SDK's screen answers. Pay (function_code 2) is answered unpaid at once.
 */
public class Matrix
{
	private static final String TAG = "Matrix";
	private static IDispatcherCallback sCallback;

	public static void init(Activity activity, boolean isLandscape, IDispatcherCallback callback)
	{
		Log.i(TAG, "init");
	}

	public static void destroy(Context context)
	{
		sCallback = null;
		Log.i(TAG, "destroy");
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback)
	{
		sCallback = callback;
		context.startActivity(intent);
		if (intent.getIntExtra("function_code", 0) == 2)
		{
			callback.onFinished("{\"error_code\":1,\"error_msg\":\"unpaid: no billing here\"}");
		}
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback)
	{
		sCallback = callback;
		Log.i(TAG, "execute function_code " + intent.getIntExtra("function_code", 0));
	}

	/** The callback of the last request, for whoever plays the SDK's screen. */
	public static IDispatcherCallback getCallback()
	{
		return sCallback;
	}
}
