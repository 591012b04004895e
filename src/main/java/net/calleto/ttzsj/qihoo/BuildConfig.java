package net.calleto.ttzsj.qihoo;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}
