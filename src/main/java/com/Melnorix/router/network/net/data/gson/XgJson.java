/*
 * Two public strings, mac and sn, with no checks or logic; each stays null until set.
 */
package com.Melnorix.router.network.net.data.gson;

public class XgJson {
	public String mac;
	public String sn;
}
