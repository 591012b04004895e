package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng analytics (no analytics server here): each call is logged under the tag Umeng. */
public class MobclickAgent
{
	private static final String TAG = "Umeng";

	public static void updateOnlineConfig(Context context)
	{
		Log.i(TAG, "updateOnlineConfig");
	}

	public static void onResume(Context context)
	{
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context)
	{
		Log.i(TAG, "onPause");
	}
}
