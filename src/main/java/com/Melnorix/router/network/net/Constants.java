/*
 * Mutable static values shared across the network library, plus enums for the link type, cloud
 * response codes and firmware update stages. The statics are plain fields with no synchronization.
 */
package com.Melnorix.router.network.net;

public class Constants {
	public static boolean HAS_5G;
	/**
	 * The USB strings start empty rather than null. PhoneMac starts null.
	 */
	public static String USB_IP = "";
	public static String USB_CGI_STOK = "";
	public static String USB_COOKIE = "";
	public static String USB_STOK = "";
	public static String PhoneMac;
	public static boolean keepPush;

	public enum LinkType {
		LOCAL_LINK, CLOUD_DIRECT_LINK
	}

	/** Cloud failures reach listeners as 9000 + ordinal. */
	public enum ResponseCode {
		/**
		 * Order is part of the code mapping: ERR_ROUTER_IS_OFFLINE is 9000 and ERR_AUTH_FAILED is
		 * 9001. Inserting or reordering constants shifts every later code.
		 */
		ERR_ROUTER_IS_OFFLINE,
		ERR_AUTH_FAILED,
		ERR_ROUTER_CONN_FAILED,
		ERR_UNSUPPORT_VER,
		ERR_ROUTER_PWD_ERR,
		ERR_OTHER_APP_ONLINE,
		ERR_OTHER_APP_MANAGE,
		ERR_VA_CODE_MISMATCH,
		ERR_VA_CODE_TIMEOUT,
		ERR_USER_NON_EXIST,
		ERR_USER_EXISTS,
		ERR_LAST_VA_CODE_STILL_VALID,
		ERR_ROUTER_AUTH_LOCKED,
		ERR_ONE_DAY_SMS_OVERFLOW,
		ERR_ROUTER_DEL_SN_FAILED,
		ERR_ONE_HOUR_SMS_OVERFLOW,
		ERR_NO_NEWER_VER,
		ERR_EMAIL_IS_UPPER,
		ERR_ROUTER_NEED_LOGIN,
		ERR_ACCOUNT_HAD_PERMISSION,
		ERR_OLD_APP_MANAGE,
		/**
		 * Also counted by ErrorHandle's bounds check, so 9021 maps to ERR_MAX and falls through to
		 * its default.
		 */
		ERR_MAX
	}

	public enum FirmwareUpdateStatus {
		PREPARING, WAITING, DOWNLOADING, UPGRADE_STARTED
	}
}
