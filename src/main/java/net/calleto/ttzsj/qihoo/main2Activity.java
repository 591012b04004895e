package net.calleto.ttzsj.qihoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opened by a tapped notification: brings up the game and closes. */
public class main2Activity extends Activity
{
	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, pinball.class));
		finish();
	}
}
