package net.calleto.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.calleto.ttzsj.qihoo.pinball;

/** Turns a push message that pinball's filter lets through into a notification. */
public class MyReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (pinball.MESSAGE_RECEIVED_ACTION.equals(intent.getAction()))
		{
			String title = intent.getStringExtra(pinball.KEY_TITLE);
			String message = intent.getStringExtra(pinball.KEY_MESSAGE);
			pinball.AddNotification(context, title, message, true);
		}
	}
}
