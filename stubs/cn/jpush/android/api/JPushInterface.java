package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the JPush client (no push server here): init makes this install's registration id
 * once and keeps it; the session calls are logged under the tag JPush.
 */
public class JPushInterface
{
	private static final String TAG = "JPush";
	private static final String KEY_REGISTRATION_ID = "registration_id";

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
	}

	public static void setDebugMode(boolean debug)
	{
	}

	public static void init(Context context)
	{
		if (!prefs(context).contains(KEY_REGISTRATION_ID))
		{
			String id = UUID.randomUUID().toString().replace("-", "");
			prefs(context).edit().putString(KEY_REGISTRATION_ID, id).commit();
		}
	}

	public static String getRegistrationID(Context context)
	{
		return prefs(context).getString(KEY_REGISTRATION_ID, "");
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
