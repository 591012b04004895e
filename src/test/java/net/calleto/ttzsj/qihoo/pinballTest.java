/*
 * Checks, under Robolectric, what the pinball activity does for the native game once it is built
 * through its whole start-up. Each test gets a fresh activity from start, then calls its methods
 * or feeds it sensor, location, broadcast and SDK events. The JPush, Umeng, Matrix and Lua classes
 * used here only log their calls, under tags of the same names, so most assertions read those logs
 * back. SDK screens are played by handing an answer to the callback Matrix kept last, and work
 * posted to the main looper runs only when idle is called.
 */
package net.calleto.ttzsj.qihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.qihoopay.insdk.matrix.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** What pinball does for the native game, with pinball started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class pinballTest
{
	/**
	 * Prefix and separator of the toast that shows the pay answer; the assertion builds the
	 * expected text as prefix, error_code, separator, error_msg.
	 */
	private static final String STATUS_CODE = "\u72b6\u6001\u7801\uff1a";
	private static final String STATUS_TEXT = ", \u72b6\u6001\u63cf\u8ff0\uff1a";
	/**
	 * The controller is kept so a test can drive pause, stop and destroy on this same activity.
	 */
	private ActivityController<pinball> controller;
	private pinball activity;

	@Before public void start()
	{
		// setup runs create, start, postCreate, resume and visible, so onCreate's calls and the
		// first JPush and Umeng onResume are already logged when a test begins.
		controller = Robolectric.buildActivity(pinball.class).setup();
		activity = controller.get();
	}

	/**
	 * Returns just the message text of each entry logged under the tag in this test, oldest first,
	 * so list assertions count every call since setup.
	 */
	private static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call yields the following
	 * screen, and a call whose result is dropped skips one.
	 */
	private Intent nextScreen()
	{
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Stands in for the SDK's screen: data goes unchanged, null or not JSON included, to the
	 * callback of the last invokeActivity or execute.
	 */
	private static void answer(String data)
	{
		Matrix.getCallback().onFinished(data);
	}

	/**
	 * Runs what is queued on the main looper, such as broadcast delivery, location callbacks and
	 * the kill posted by onDestroy.
	 */
	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test public void startRunsOnCreateWhole()
	{
		assertSame(activity, pinball.getJavaActivity());
		assertNotNull(activity.getLinearLayout().getParent());
		assertEquals(Arrays.asList("init"), logs("Matrix"));
		assertTrue(logs("Umeng").contains("updateOnlineConfig"));
		assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(pinball.MESSAGE_RECEIVED_ACTION)));
		assertNotNull(pinball.m_shakeDetector);
	}

	@Test public void resumeAndPauseTellPushAndAnalytics()
	{
		// Only pause is driven, because setup already resumed; Umeng's list starts with the
		// updateOnlineConfig logged in onCreate.
		controller.pause();
		assertEquals(Arrays.asList("onResume", "onPause"), logs("JPush"));
		assertEquals(Arrays.asList("updateOnlineConfig", "onResume", "onPause"), logs("Umeng"));
	}

	@Test public void closeUnregistersAndKillsAfterOnDestroy()
	{
		controller.pause().stop().destroy();
		assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(pinball.MESSAGE_RECEIVED_ACTION)));
		assertTrue(logs("Matrix").contains("destroy"));
		// The kill is posted rather than done inside onDestroy, so the process is still alive
		// until the looper runs.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test public void shakeHarderThanSpeedCallsOnShakeUntilEndSensor()
	{
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// The first reading only sets the baseline, since the detector skips any event while its
		// last time is 0; timestamps start at 0.1 s so no reading counts as that empty state.
		activity.startSensor(100);
		// 5 m/s^2 in 0.1 s is 50 a second, under the speed; 20 in the next 0.1 s is 200, over it
		float[][] readings = {{0, 0, 9.8f}, {5, 0, 9.8f}, {-15, 0, 9.8f}};
		for (int i = 0; i < readings.length; i++)
		{
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, readings[i])
					.setTimestamp((i + 1) * 100000000L).build());
		}
		// Only the third reading crosses 100; the empty argument list joins to an empty string,
		// hence the bare parentheses.
		assertEquals(Arrays.asList("onShake()"), logs("Lua"));
		activity.endSensor();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test public void pushRegIdIsTheOneMadeAtInit()
	{
		// A non-empty id shows JPush init ran in onCreate, which is where the id is made and
		// stored.
		assertFalse(activity.getJPushRegId().isEmpty());
		assertEquals(JPushInterface.getRegistrationID(activity), activity.getJPushRegId());
	}

	@Test public void pushMessageBecomesNotificationThatBringsUpTheGame()
	{
		activity.sendBroadcast(new Intent(pinball.MESSAGE_RECEIVED_ACTION)
				.putExtra(pinball.KEY_TITLE, "news").putExtra(pinball.KEY_MESSAGE, "a new table"));
		// The broadcast reaches pinball's registered receiver only when the looper runs, and the
		// notification is looked up under id 1234.
		idle();
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1234);
		assertEquals("a new table", notification.tickerText.toString());
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(main2Activity.class.getName(), tap.getComponent().getClassName());
		main2Activity opened = Robolectric.buildActivity(main2Activity.class, tap).setup().get();
		assertEquals(pinball.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
		assertTrue(opened.isFinishing());
	}

	@Test public void gpsSendsFirstFixToLua()
	{
		// Location updates need the fine-location permission under Robolectric; without it
		// requestLocationUpdates would fail.
		shadowOf(activity.getApplication()).grantPermissions(permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		activity.getGpsPosition();
		// Two fixes are sent, but the tracker removes its updates on the first, so only latitude
		// 31.5 reaches Lua; both values print exactly as doubles.
		for (double lat : new double[] {31.5, 40.0})
		{
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(lat);
			fix.setLongitude(121.25);
			shadowOf(locations).simulateLocation(fix);
			idle();
		}
		assertEquals(Arrays.asList("sendGpsPosition(31.5,121.25)"), logs("Lua"));
	}

	@Test public void gpsWithNoProviderSendsZero()
	{
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		// With neither provider on, the tracker cannot ask for a fix, and pinball sends latitude
		// and longitude as 0.0 instead.
		activity.getGpsPosition();
		assertEquals(Arrays.asList("sendGpsPosition(0.0,0.0)"), logs("Lua"));
	}

	@Test public void toastMsgShowsLongToast()
	{
		activity.ToastMsg("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test public void toHexStringGivesTwoLowercaseDigitsAByte()
	{
		// A negative byte such as 0xff must give ff, not a sign-extended ffffffff, and 0x0a keeps
		// its leading zero.
		assertEquals("0a3cff", pinball.toHexString(new byte[] {0x0a, 0x3c, (byte) 0xff}));
	}

	@Test public void loginCodeGoesToLua()
	{
		activity.doSdkLogin();
		Intent screen = nextScreen();
		assertEquals(1, screen.getIntExtra("function_code", 0));
		assertEquals("code", screen.getStringExtra("response_type"));
		// An errno of 0 passes data.code, here c0de, to plat_login_result.
		answer("{\"errno\":0,\"data\":{\"code\":\"c0de\"}}");
		assertEquals(Arrays.asList("plat_login_result(c0de)"), logs("Lua"));
	}

	@Test public void loginFailsOnErrnoOrBadJsonAndReopensOnNull()
	{
		activity.doSdkLogin();
		nextScreen();
		// A non-zero errno and a string that is not JSON each give plat_login_fail; only null
		// opens the login screen again with code 1.
		answer("{\"errno\":4010201}");
		answer("not json");
		assertEquals(Arrays.asList("plat_login_fail()", "plat_login_fail()"), logs("Lua"));
		answer(null);
		assertEquals(1, nextScreen().getIntExtra("function_code", 0));
	}

	@Test public void switchAccountOpensLoginOnNull()
	{
		activity.doSdkSwitchAccount();
		// Switching account uses code 14, and a null answer falls back to the login screen.
		assertEquals(14, nextScreen().getIntExtra("function_code", 0));
		answer(null);
		assertEquals(1, nextScreen().getIntExtra("function_code", 0));
	}

	@Test public void payReadsTenKeysAndToastsTheAnswer() throws Exception
	{
		String[] keys = {"access_token", "app_order_id", "amount", "product_name", "app_user_id",
				"app_user_name", "qihoo_user_id", "product_id", "notify_uri", "rate"};
		// The ten values fill the ten keys in order; the Matrix class answers pay at once with
		// error_code 1, so the toast shown then must not start with prefix plus 0.
		activity.toSdkPay(new JSONArray(Arrays.asList("v0", "v1", "v2", "v3", "v4", "v5", "v6", "v7", "v8", "v9")));
		Intent screen = nextScreen();
		assertEquals(2, screen.getIntExtra("function_code", 0));
		for (int i = 0; i < keys.length; i++)
		{
			assertEquals("v" + i, screen.getStringExtra(keys[i]));
		}
		assertFalse(ShadowToast.getTextOfLatestToast().startsWith(STATUS_CODE + "0,"));
		answer("{\"error_code\":0,\"error_msg\":\"paid\"}");
		assertEquals(STATUS_CODE + "0" + STATUS_TEXT + "paid", ShadowToast.getTextOfLatestToast());
	}

	@Test public void payWithShortArrayKeepsKeysBeforeTheGap() throws Exception
	{
		// With three values only the first three keys are set; app_name is still filled, so it
		// does not come from the array.
		activity.toSdkPay(new JSONArray(Arrays.asList("token", "order", "6")));
		Intent screen = nextScreen();
		assertEquals("6", screen.getStringExtra("amount"));
		assertNull(screen.getStringExtra("product_name"));
		assertNotNull(screen.getStringExtra("app_name"));
	}

	@Test public void quitKeepsTheGameOnWhichZeroOrOneElseFinishes()
	{
		activity.doSdkQuit();
		assertEquals(9, nextScreen().getIntExtra("function_code", 0));
		// which 0 and 1 keep the activity; 2 finishes it.
		answer("{\"which\":0}");
		answer("{\"which\":1}");
		assertFalse(activity.isFinishing());
		answer("{\"which\":2}");
		assertTrue(activity.isFinishing());
	}

	@Test public void realNameRegisterPrintsTheAnswer()
	{
		activity.doSdkRealNameRegister("u42");
		Intent screen = nextScreen();
		assertEquals(10, screen.getIntExtra("function_code", 0));
		assertEquals("u42", screen.getStringExtra("qihoo_user_id"));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured to see the printed answer, and restored in finally so a failure does
		// not leave later tests printing into the buffer.
		System.setOut(new PrintStream(printed));
		try
		{
			answer("{\"status\":1}");
		}
		finally
		{
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("{\"status\":1}"));
	}

	@Test public void antiAddictionStatusToastsItsString()
	{
		activity.doSdkAntiAddictionQuery("u42", "token");
		// The query goes through execute, so no screen opens; Matrix logs code 11 after init.
		assertEquals(Arrays.asList("init", "execute function_code 11"), logs("Matrix"));
		int[] strings = {R.string.anti_addiction_query_result_0, R.string.anti_addiction_query_result_1,
				R.string.anti_addiction_query_result_2};
		for (int status = 0; status < strings.length; status++)
		{
			// Statuses 0, 1 and 2 each toast their own string resource.
			answer("{\"error_code\":0,\"content\":{\"ret\":[{\"status\":" + status + "}]}}");
			assertEquals(activity.getString(strings[status]), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test public void antiAddictionErrorBadJsonAndEmptyAnswers()
	{
		activity.doSdkAntiAddictionQuery("u42", "token");
		// A non-zero error_code toasts error_msg; content without ret toasts the exception string;
		// an empty answer toasts nothing, leaving the count at 2.
		answer("{\"error_code\":4009911,\"error_msg\":\"token expired\"}");
		assertEquals("token expired", ShadowToast.getTextOfLatestToast());
		answer("{\"error_code\":0,\"content\":{}}");
		assertEquals(activity.getString(R.string.anti_addiction_query_exception), ShadowToast.getTextOfLatestToast());
		answer("");
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
