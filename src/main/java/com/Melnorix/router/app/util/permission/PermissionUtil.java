/*
 * Wraps runtime permission calls so they run only on Android 6.0 (API 23) and above. On older
 * versions requests are skipped and checks report the permission as granted.
 */
package com.Melnorix.router.app.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.Melnorix.router.app.util.Logger2;

import java.util.ArrayList;

/**
 * 6.0 动态申请权限工具类
 *
 */
public class PermissionUtil {

    /**
     * The result arrives in the activity's onRequestPermissionsResult with this requestCode. Below
     * API 23 nothing is requested and no callback comes.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }


    /**
     * Below API 23 this returns true without checking anything, and the log line records the raw
     * check result.
     */
    public static boolean hasPermission(Context context,String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            /*
             从手机 6.0 系统开始要动态申请权限，使用 checkSelfPermission 方法来判断是否有某个权限
             */
            Logger2.info("river7",""+context.checkSelfPermission(permission));
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns the ungranted permissions in input order, so {CAMERA, LOCATION} with only LOCATION
     * missing gives {LOCATION}. It returns null, not an empty array, when everything is granted,
     * when perms is empty or when the API is below 23, so callers must check for null.
     */
    public static String[] getDeniedPermissions(Context context, String[] perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> denied = new ArrayList<>();
            for (String perm : perms) {
                if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perm);
                }
            }
            Logger2.debug("pixelFox", "getDeniedPermissions="+denied);
            if (denied.size() > 0) {
                String[] permArr = new String[denied.size()];
                denied.toArray(permArr);
                return permArr;
            }

        }
        return null;
    }

}
