package com.qihoo.gamecenter.sdk.common;

/** Stand-in for the 360 game SDK's answer callback: the SDK hands its answer as a JSON string. */
public interface IDispatcherCallback
{
	void onFinished(String data);
}
