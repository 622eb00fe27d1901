/*
 * String names shared by the app. Each name ending in Dir is followed by the key names listed with
 * it.
 */
package com.Melnorix.router.network.net;

public class CommonKeyValue {
	public static final String CloudInfoDir = "cloud_login";
	public static final String CloudInfoAccount = "username";
	public static final String CloudInfoPass = "password";
	public static final String CloudInfoIcon = "icon";
	public static final String ThridNiceName = "nick_name";
	public static final String CloudRoutersCache = "routers_cache";
	public static final String SHOW_AD_FLAG = "show_ad";
	public static final String AD_ID = "ad_id";

	public static final String ManageSnDir = "manage_sn";
	public static final String lastManageSnkey = "last_sn";
	public static final String lastManageMeshIdkey = "last_mesh_id";
	public static final String lastManageSsid = "last_ssid";

	/**
	 * A group name with no keys of its own listed here.
	 */
	public static final String ManageShareDir = "manage_share";

	public static final String MainFragmentdir = "main_fragment";
	public static final String changeMainFragmentKey = "change_main_fragment";
}
