/*
 * Holds the custom permission name used for receiving push messages.
 */
package net.calleto.ttzsj.qihoo;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "net.calleto.ttzsj.qihoo.permission.JPUSH_MESSAGE";
	}
}
