/*
 * Runs the Cocos2d-x game activity: it loads the native game library, lays a full-screen layout
 * over the game view, and in onCreate sets up the Matrix SDK, MobclickAgent, JPush with a
 * broadcast receiver, and a shake detector. Script-facing methods build ContainerActivity intents
 * that differ by function_code (1 login, 14 account switch, 2 pay, 9 quit, 10 real-name
 * registration, 11 anti-addiction query) and pass them to Matrix. IDispatcherCallback handlers
 * parse the JSON results. Login outcomes return to Lua through GameHelper.callLuaFunc, and other
 * results become toasts or end the activity. The static actInstance and mContext are set in
 * onCreate, so every other method depends on it having run.
 */
package net.calleto.ttzsj.qihoo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.calleto.common.GPSTracker;
import net.calleto.common.GameHelper;
import net.calleto.common.MyReceiver;
import net.calleto.common.ShakeDetector;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class pinball extends Cocos2dxActivity
{
	static
	{
		// Loads the native library named game when the class is first initialised, before onCreate
		// runs.
		System.loadLibrary("game");
	}
	/**
	 * Latest created instance, set in onCreate and returned by getJavaActivity; null until then.
	 */
	public static Cocos2dxActivity actInstance;
	/**
	 * Context from getContext, used by toasts, GPSTracker, ShakeDetector and the login and switch
	 * Matrix calls.
	 */
	private static Context mContext;
	public static ShakeDetector m_shakeDetector;
	/**
	 * Overlay layout added over the game view in onCreate and exposed through the getter and
	 * setter below.
	 */
	private LinearLayout m_webLayout;
	/**
	 * Only assigned through setWebView, so getWebView returns null until that is called.
	 */
	private WebView      m_webView;
	
	@Override public void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate must run first so addContentView below layers the overlay on top of the
		// content the base activity created.
		super.onCreate(savedInstanceState);
		actInstance=this;
		mContext = getContext();
		m_webLayout = new LinearLayout(this);
		// The layout covers the whole game view.
		actInstance.addContentView(m_webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		// GameHelper receives the activity before any Lua callback such as cb_getGpsPosition can
		// be routed through it.
		GameHelper.setGameActivity(actInstance);
		// The init result is ignored by the empty callback.
		Matrix.init(this, false, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
			}
		});
		
		MobclickAgent.updateOnlineConfig(mContext);
		
		JPushInterface.setDebugMode(false); 
		// The receiver is registered before JPushInterface.init, and onDestroy unregisters it.
		registerMessageReceiver();
		JPushInterface.init(getApplicationContext());
		
		// Created but not started; startSensor and endSensor drive it, so they need onCreate to
		// have run first.
		m_shakeDetector = new ShakeDetector(mContext);
    }
	
	public void startSensor(int speed)
	{
		m_shakeDetector.start(speed);
	}
	
	public void endSensor()
	{
		m_shakeDetector.stop();
	}
	
	public String getJPushRegId()
	{
		return JPushInterface.getRegistrationID(getApplicationContext());
	}
	
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	/**
	 * The receiver registered below listens for this action.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	private MyReceiver m_myReceiver;
	public void registerMessageReceiver()
	{
		m_myReceiver = new MyReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		// SYSTEM_HIGH_PRIORITY (1000) puts this receiver ahead of lower-priority receivers for
		// ordered broadcasts of the action.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		registerReceiver(m_myReceiver, filter);
	}
	
	/**
	 * Posts a notification with default sound and vibration that clears itself when tapped and
	 * opens main2Activity. Both values of bOpenNewAppWhenClicked build the same Intent.
	 */
	public static void AddNotification(Context context, String strTitle, String strMsg, boolean bOpenNewAppWhenClicked)
	{
		NotificationManager nm = 
			(NotificationManager) context.
			getSystemService(Context.NOTIFICATION_SERVICE);

		Notification n = new Notification();

		n.defaults |= Notification.DEFAULT_SOUND;
		n.defaults |= Notification.DEFAULT_VIBRATE;

		n.icon = R.drawable.icon; // icon from resources
		n.tickerText = strMsg; // notification ticker
		n.when = System.currentTimeMillis(); // notification time
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		
		Intent it;
		if (bOpenNewAppWhenClicked) 
		{
			it = new Intent(context, main2Activity.class);
			// FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that may not be an
			// Activity.
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		else 
		{
			it = new Intent(context, main2Activity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
		// updates it in place.
		PendingIntent pi = PendingIntent.getActivity(
				context, 
				0, 
				it, 
				PendingIntent.FLAG_UPDATE_CURRENT);
		
		n.setLatestEventInfo(context, strTitle, strMsg, pi);

		// The fixed ID means each call replaces the notification already shown instead of adding
		// another.
		int ID = 1234;
		nm.notify(ID, n);
	}
	
    public static Object getJavaActivity() {
        return actInstance;
    }
    
    public WebView getWebView(){ return m_webView; };
    public void setWebView(WebView web){ m_webView = web; };
	
	public LinearLayout getLinearLayout(){ return m_webLayout; };
	public void setLinearLayout(LinearLayout lyt){ m_webLayout = lyt; };
	
	/**
	 * Joins the two doubles into one string, for example 31.2 and 121.5 become "31.2,121.5", and
	 * passes it as the single argument of the Lua function sendGpsPosition.
	 */
	public void cb_getGpsPosition(double lat, double lng)
	{
		ArrayList<Object> list = new ArrayList<Object>();
		
		String str = lat+","+lng;
		list.add(0, str);
		GameHelper.callLuaFunc("sendGpsPosition", list);
	}
	
	public void getGpsPosition()
	{
		runOnUiThread(new Runnable(){
            @Override
            public void run(){
			    // GPSTracker is built on the UI thread. When canGetLocation is false,
			    // cb_getGpsPosition(0, 0) sends "0.0,0.0", since doubles concatenate with a
			    // decimal part.
			    GPSTracker gpsTracker = new GPSTracker(mContext);
				
				// report a zero position when location is unavailable
				if(!gpsTracker.canGetLocation ) 
				{
					cb_getGpsPosition(0, 0);
				}
            }
        });
	}
	
	private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	/**
	 * May be called from any thread; runOnUiThread moves Toast creation onto the UI thread.
	 */
	public void ToastMsg(String msg)
	{
		runOnUiThread(new Runnable(){
            @Override
            public void run(){
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        });
	}
	
	/**
	 * Writes each byte as two lowercase hex digits, high nibble first, so the result is twice the
	 * array length. The masks drop sign extension: byte -1 (0xFF) gives "ff" and 0x0A gives "0a".
	 * An empty array gives "".
	 */
	public static String toHexString(byte[] b) 
	{
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++)
		{
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString();
	}
    
    Integer lock = 0;
    
	@Override
    protected void onDestroy() {
        super.onDestroy();
    	// Pairs with registerMessageReceiver in onCreate.
    	unregisterReceiver(m_myReceiver);
           
        Matrix.destroy(this);
    
        // Posting the kill lets onDestroy return and the current message finish before the whole
        // process, including the native library, is terminated.
        new Handler().post(new Runnable() {
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }
    
    protected void doSdkSwitchAccount() {
        Intent intent = getSwitchAccountIntent();
        Matrix.invokeActivity(mContext, intent, mAccountSwitchCallback);
    }
    
    private Intent getSwitchAccountIntent() {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("screen_orientation", false);
        intent.putExtra("function_code", 14);
        intent.putExtra("login_bg_transparent", true);
        return intent;
    }
    
    private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            // A null result starts the login flow; any other result is not used here.
            if (data == null)
            {
                doSdkLogin();
            }
        }
    };
    
    public void doSdkLogin() {
        Intent intent = getLoginIntent();
        Matrix.invokeActivity(mContext, intent, mLoginCallback);
    }
    
    private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            
            // A null result starts another login attempt. Otherwise
            // {"errno":0,"data":{"code":"abc"}} sends "abc" to plat_login_result and returns. Any
            // other errno, a missing field or unparsable JSON ends in plat_login_fail with an
            // empty list.
            if (data == null) {
                doSdkLogin();
            } else {
                ArrayList<Object> list = new ArrayList<Object>();
                try {
                    JSONObject json = new JSONObject(data);
                    int errno = json.getInt("errno");
                    if (errno == 0) {
                        JSONObject dataObj = json.getJSONObject("data");
                        if (dataObj != null) {
                            // pass the authorization code on to the script side
                            list.add(0, dataObj.getString("code"));
                            GameHelper.callLuaFunc("plat_login_result", list);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GameHelper.callLuaFunc("plat_login_fail", list);
            }
        }
    };
    
    private Intent getLoginIntent() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", false);
        
        bundle.putBoolean("login_bg_transparent", true);
        
        // Matches the code field that mLoginCallback reads from the result's data object.
        bundle.putString("response_type", "code");
        bundle.putInt("function_code", 1);
        
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    private IDispatcherCallback mPayCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            try {
                // Shows error_code and error_msg in a short toast; a JSONException is only logged.
                JSONObject jsonRes = new JSONObject(data);
                int state = jsonRes.getInt("error_code");
                String stateMsg = jsonRes.getString("error_msg");
                String showMsg = "\u72b6\u6001\u7801\uff1a" + Integer.toString(state) +
                        ", \u72b6\u6001\u63cf\u8ff0\uff1a" + stateMsg;
                Toast.makeText(mContext, showMsg, Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
    };
    
    public void toSdkPay(JSONArray data) {
        Intent intent = getPayIntent(data);
        // These extras repeat or override keys from the bundle that getPayIntent copied in, with
        // function_code 2 in both.
        intent.putExtra("function_code", 2);
        intent.putExtra("login_bg_transparent", false);
        Matrix.invokeActivity(this, intent, mPayCallback);
    }
    /**
     * data is read as a ten-element array in fixed order: token, order id, amount, product name,
     * user id, user name, qihoo user id, product id, notify uri, rate. A shorter array throws at
     * the first missing index, which leaves earlier keys set and later ones absent. app_name and
     * function_code are still put after the catch.
     */
    private Intent getPayIntent(JSONArray data) {
        Bundle bundle = new Bundle();
        
        bundle.putBoolean("screen_orientation", false);
             
        try {
            bundle.putString("access_token", data.get(0).toString());
            bundle.putString("app_order_id", data.get(1).toString());
            bundle.putString("amount", data.get(2).toString());
            bundle.putString("product_name", data.get(3).toString());
            bundle.putString("app_user_id", data.get(4).toString());
            bundle.putString("app_name", "\u5929\u5929\u649e\u795e\u5c06");
            bundle.putString("app_user_name", data.get(5).toString());
            bundle.putString("qihoo_user_id", data.get(6).toString());
            bundle.putString("product_id", data.get(7).toString());
            bundle.putString("notify_uri", data.get(8).toString());
            
            bundle.putString("rate", data.get(9).toString());
        }catch (JSONException e) {
            e.printStackTrace();
        }
        
        bundle.putString("app_name", "\u5929\u5929\u649e\u795e\u5c06");
        
        bundle.putInt("function_code", 2);
        
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    public void doSdkQuit() {
        Intent intent = getQuitIntent();
        Matrix.invokeActivity(this, intent, mQuitCallback);
    }
    
    private Intent getQuitIntent() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", false);
        bundle.putInt("function_code", 9);
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            try {
                JSONObject jsonRes = new JSONObject(data);
                // which 0 or 1 leaves the game running. Any other value, including -1 when the key
                // is missing, calls finish, and onDestroy then kills the process.
                int which = jsonRes.optInt("which", -1);
                switch (which) {
                    case 0:
                    case 1:
                        break;
                    default:
                        finish();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
        
    };

    public void doSdkRealNameRegister(String qihooUserId) {
        Intent intent = getRealNameRegisterIntent(qihooUserId);
        Matrix.invokeActivity(this, intent, mRealNameRegisterCallback);
    }
    
    private Intent getRealNameRegisterIntent(String qihooUserId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", false);
        bundle.putBoolean("login_bg_transparent", false);
        bundle.putString("qihoo_user_id", qihooUserId);
        bundle.putInt("function_code", 10);
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    private IDispatcherCallback mRealNameRegisterCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            // Only prints the raw result to standard output.
            System.out.println("\u5b9e\u540d\u6ce8\u518c == " + data);
        }
    };
    
    public void doSdkAntiAddictionQuery(String qihooUserId, String accessToken) {
        Intent intent = getAntiAddictionIntent(qihooUserId, accessToken);
        // Uses Matrix.execute with function_code 11 and the caller's user id and access token.
        Matrix.execute(this, intent, new IDispatcherCallback() {

            @Override
            public void onFinished(String data) {
                try {
                    // Null or empty data shows nothing. A nonzero error_code toasts error_msg. A
                    // status other than 0, 1 or 2 is silent. A missing content, ret or first
                    // element lands in the catch and shows anti_addiction_query_exception.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject resultJson = new JSONObject(data);
                        int error_code = resultJson.getInt("error_code");
                        if (error_code == 0) {
                            // Reads content.ret[0].status, so
                            // {"error_code":0,"content":{"ret":[{"status":2}]}} shows
                            // anti_addiction_query_result_2.
                            int status = resultJson.getJSONObject("content").getJSONArray("ret").getJSONObject(0).getInt("status");
                            if (status == 0) {
                                Toast.makeText(mContext, getString(R.string.anti_addiction_query_result_0), Toast.LENGTH_LONG).show();
                            } else if (status == 1) {
                                Toast.makeText(mContext, getString(R.string.anti_addiction_query_result_1), Toast.LENGTH_LONG).show();
                            } else if (status == 2) {
                                Toast.makeText(mContext, getString(R.string.anti_addiction_query_result_2), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, resultJson.getString("error_msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(mContext, getString(R.string.anti_addiction_query_exception), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                
            }
        });
    }
    
    private Intent getAntiAddictionIntent(String qihooUserId, String accessToken) {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", accessToken);
        bundle.putString("qihoo_user_id", qihooUserId);
        bundle.putInt("function_code", 11);
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
	@Override 
	  protected void onResume() 
	  { 
		super.onResume(); 
		// JPush and MobclickAgent receive resume here and pause in onPause, keeping their
		// lifecycle calls paired.
		JPushInterface.onResume(actInstance); 
		MobclickAgent.onResume(actInstance); 
	  } 
	@Override 
    protected void onPause() 
	  { 
		super.onPause(); 
		JPushInterface.onPause(actInstance); 
		MobclickAgent.onPause(actInstance); 
	  } 
    
}
