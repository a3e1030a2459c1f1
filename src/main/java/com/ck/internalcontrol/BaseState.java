package com.ck.internalcontrol;

public class BaseState {
	/**
	 * Defaults to false, and any class can reassign it at runtime.
	 */
	public static boolean NET_ENBLE = false;

	/**
	 * 是否采用离线框架 默认为 offline
	 * 请不要乱改
	 */

	public static final String PICTURE_FLAG = "offline";

}
