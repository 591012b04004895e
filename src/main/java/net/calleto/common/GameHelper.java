package net.calleto.common;

import android.text.TextUtils;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GameHelper
{
	private static Cocos2dxActivity m_gameActivity;
	
	public static void setGameActivity(Cocos2dxActivity activity)
	{
		m_gameActivity = activity;
	}
	
	/**
	 * Calls the Lua global function funcName on the game's GL thread with the arguments joined by
	 * commas: one argument is passed as it is, none as an empty string.
	 */
	public static void callLuaFunc(final String funcName, ArrayList<Object> args)
	{
		final String value = TextUtils.join(",", args);
		m_gameActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funcName, value);
			}
		});
	}
}
