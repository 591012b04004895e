package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the engine's bridge into the Lua scripts: it logs each call under the tag Lua. */
public class Cocos2dxLuaJavaBridge
{
	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value)
	{
		Log.i("Lua", luaFunctionName + "(" + value + ")");
		return 0;
	}
}
