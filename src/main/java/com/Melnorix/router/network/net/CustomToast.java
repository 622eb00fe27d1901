/*
 * Shows a short toast for a string resource, using the application bound to NetWorkUtils as the
 * context.
 */
package com.Melnorix.router.network.net;

import android.widget.Toast;

public class CustomToast {

	public static void ShowCustomToast(int resId) {
		Toast.makeText(NetWorkUtils.getInstence().getMain(), resId, Toast.LENGTH_SHORT).show();
	}
}
