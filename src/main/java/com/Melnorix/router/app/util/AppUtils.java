/*
 * Static helpers for a router-management Android app. They cover number and byte-size formatting,
 * byte-length limits on text input, and device vendor and icon lookup by MAC prefix. They also
 * test command-support bits in the router's mode table, validate settings forms with toasts, query
 * local network and MAC details, hash strings, and keep a router list cached as JSON in
 * preferences. Several methods read shared state from TenApplication, mainly the current base
 * info's `modes` and `sn`, and the preference stores reached through PrefsUtils. Each validator
 * checks its fields in a fixed order, shows at most one toast, and returns false at the first
 * failure.
 */
package com.Melnorix.router.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.About.AboutActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountResetEmailActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountResetPhonePassword.CloudAccountResetPhonePasswordActivity;
import com.Melnorix.router.app.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshDhcp.DhcpNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideNoWan.GuideNoWanActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshNoops.NoopsycheHeplerActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.MobilePhotoAlbumBackupActivity;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;
import com.Melnorix.router.app.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.Character.UnicodeBlock;
import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import rx.Subscriber;

public class AppUtils {
    private static boolean debugEnabled = false;

    /**
     * Rounds to two decimals but drops trailing zeros in value. 3.0 gives scaled 300, which
     * returns 3 through integer division. 2.5 gives 250, and 50 % 10 == 0, so it returns
     * round(25)/10 = 2.5. 2.05 gives 205, and 5 < 10, so it returns 2.05. Both two-decimal
     * branches compute the same expression; only the one-decimal branch differs.
     */
    public static float formatDecimal(double value) {
        final int scaled = (int) Math.round(value * 100);
        // An exact multiple of 100 means a whole number, so integer division gives it with no
        // fractional part.
        if (scaled % 100 == 0) {
            return scaled / 100;
        }

        if (scaled % 100 < 10) {
            return Math.round(value * 100) / 100.0F;
        } else if (scaled % 10 == 0) {
            return Math.round(10 * value) / 10.0F;
        }
        return Math.round(value * 100) / 100.0F;
    }

    /**
     * Returns how many leading chars of inputStr fit in byteLenLimit bytes, measured with
     * getBytes() in the platform default charset (UTF-8 on Android). For limit 5, "ab中文" is 8
     * bytes: a and b bring the total to 2, 中 to 5, and 文 to 8, which breaks, so 3 is returned.
     * When the whole string already fits, its full length is returned.
     */
    public static int getMaxCharsWithinBytes(int byteLenLimit, String inputStr) {
        int chsOfByteLenLimit = inputStr.length();
        StringBuffer buffer = new StringBuffer();
        int totalByteLen = 0;
        if (inputStr.getBytes().length > byteLenLimit) {
            for (int i = 0; i < inputStr.length(); i++) {
                // safeSubstring counts code points, and once i passes the last code point it
                // returns "", which adds 0 bytes. The buffer length is counted in UTF-16 chars, so
                // the result can be used directly as an Editable index.
                final String theChar = safeSubstring(inputStr, i, i + 1);
                final int theCharLen = theChar.getBytes().length;
                totalByteLen += theCharLen;
                if ((totalByteLen) <= byteLenLimit) {
                    buffer.append(theChar);
                } else {
                    break;
                }
            }
            chsOfByteLenLimit = buffer.length();
        }

        // Clamp so the result never exceeds the string's length.
        if (chsOfByteLenLimit > inputStr.length()) {
            chsOfByteLenLimit = inputStr.length();
        }
        return chsOfByteLenLimit;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Mirrors the InputFilter.filter arguments. Returning null keeps source as typed; otherwise
     * the returned prefix of source replaces it. The byte size of all of dest is added to all of
     * source; start and end are not used to narrow source. Example with limit 10: dest "abcdefgh"
     * (8) plus source "xyz" (3) is 11. The running total reaches 9 after x, 10 after y and 11
     * after z, which breaks at i = 2, so "xy" is kept.
     */
    public static CharSequence filterByByteLength(int byteLenLimit, CharSequence source, int start, int end,
                                                  Spanned dest/* 输入框中改变前的内容 */) {
        final int dstTxtByteLen = dest.toString().getBytes().length;// 输入框中改变前的内容字节长度
        final int srcTxtByteLen = source.toString().getBytes().length;// 新输入的字符串的字节长度
        final int theValueLen = dstTxtByteLen + srcTxtByteLen;

        if (theValueLen > byteLenLimit) {
            // Stays -1 only when no single char pushes the total past the limit, and then "" is
            // returned. If the first char already overflows, it becomes 0, which also yields "".
            int keepChsCnt = -1;
            int totalByteLen = dstTxtByteLen;
            final char[] chars = source.toString().toCharArray();
            for (int i = 0; i < chars.length; i++) {
                final char theChar = chars[i];
                final String theStrChar = String.valueOf(theChar);
                final int theStrCharByteLen = theStrChar.getBytes().length;
                totalByteLen += theStrCharByteLen;// 已经输入的字节长度
                if (totalByteLen <= byteLenLimit) {
                    continue;
                } else {
                    keepChsCnt = i;
                    break;
                }
            }
            return keepChsCnt < 0 ? "" : String.valueOf(chars, 0, keepChsCnt);
        }
        return null;

    }

    /**
     * Formats with two decimals and binary units. 0 gives "0.00KB", 500 gives "500.00B", 1536
     * gives "1.50KB", and 1073741824 gives "1.00GB". Negative input falls into the bytes branch,
     * since it is below 1024.
     */
    public static String formatByteSize(long byteLength) {
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String resultSize = "0.00KB";
        if (byteLength == 0) {
            resultSize = "0.00KB";
        } else if (byteLength < 1024) {
            resultSize = decimalFormat.format((double) byteLength) + "B";
        } else if (byteLength < 1048576) {
            resultSize = decimalFormat.format(byteLength / 1024.0) + "KB";
        } else if (byteLength < 1073741824) {
            resultSize = decimalFormat.format(byteLength / (1024.0 * 1024)) + "MB";
        } else {
            resultSize = decimalFormat.format(byteLength / (1024.0 * 1024 * 1024)) + "GB";
        }
        return resultSize;
    }

    /**
     * Returns a vendor label for a host. A stored name other than "unknown" is returned as is.
     * Otherwise the MAC prefix lookup runs and its result is written back into bean, so later
     * calls skip the lookup. host_type is consulted only when the vendor is still unknown and the
     * host is ONLINE. Values 1 and 2 both map to "apple", and 4 or anything unlisted gives
     * "unknown".
     */
    public static String resolveDeviceFactory(OlHostDev bean) {
        String res = "unknown";
        if (bean.getDeviceFactoryName().equals("unknown")) {
            bean.setDeviceFactoryName(getFactoryByMac(bean.getMac()));
            if (bean.getDeviceFactoryName().equals("unknown") && bean.getState() == CmdRouterListAResult.DevInfo.OnlineState.ONLINE) {
                switch (bean.host_type) {
                    case 0:
                        res = "android";//操作系统表明为android
                        break;
                    case 1:
                    case 2:
                        res = "apple";//操作系统表明为apple
                        break;
                    case 3:
                        res = "windowsphone";//操作系统表明为windows phone
                        break;
                    case 5:
                        res = "pc";
                        break;
                    default:
                        res = "unknown";
                }
            } else {
                res = bean.getDeviceFactoryName();//已根据mac识别出厂家，或设备不在线
            }
        } else {
            res = bean.getDeviceFactoryName();//已有厂家名称
        }

        return res;
    }

    /**
     * Reads reader to the end in 4096-char chunks and stops when read returns -1. The reader is
     * left open for the caller.
     */
    public static String readAll(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int read = reader.read(buffer);
        while (read >= 0) {
            builder.append(buffer, 0, read);
            read = reader.read(buffer);
        }
        return builder.toString();
    }

    /**
     * Uses FileReader, so the file is decoded with the platform default charset.
     */
    public static String readFileToString(String filePath) throws Exception {
        FileReader reader = new FileReader(filePath);
        String str = readAll(reader);
        reader.close();
        return str;
    }

    /**
     * from and to are code-point indices rather than char indices, so a surrogate pair counts as
     * one. For "a😀b", (1, 2) returns the emoji as two chars. Any exception, such as out-of-range
     * indices or a null s, yields "".
     */
    public static String safeSubstring(String s, int from, int to) {
        String result = "";
        try {
            result = s.substring(s.offsetByCodePoints(0, from), s.offsetByCodePoints(0, to));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Checks the model name first, and any model containing "RE010" also matches. The serial
     * number is consulted only when the model gave no match: a serial of at least 12 chars whose
     * char at index 11 is "2" maps to "mw3v10". Everything else stays "unknown".
     */
    public static String resolveModelVersion(String model, String sn) {
        String res = "unknown";
        if (!TextUtils.isEmpty(model)) {
            if (model.equals("MW3v1") || model.equals("MW3-v1")) {
                res = "mw3v10";
            }
            if (model.equals("RE010-v1") || (model.contains("RE010"))) {
                res = "mw3v10";
            }
        }
        if ("unknown".equals(res)) {
            if (!TextUtils.isEmpty(sn) && sn.length() >= 12) {
                String s = sn.substring(11, 12);
                switch (s) {
                    case "2":
                        res = "mw3v10";
                        break;
                    default:
                        res = "unknown";
                        break;
                }
            }
        }
        return res;
    }

    /**
     * Joins entries as key=val pairs with "&" and no URL encoding. The order follows HashMap
     * iteration, which is unspecified, so {a=1, b=2} may come out as "a=1&b=2" or "b=2&a=1". A
     * null value is appended as the text "null".
     */
    public static String toQueryString(HashMap<String, String> hashMap) {
        StringBuilder sb = new StringBuilder();
        if (hashMap == null)
            return sb.toString();

        String key = "";
        String val = "";
        Iterator iter = hashMap.entrySet().iterator();
        Map.Entry entry;
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            key = (String) entry.getKey();
            val = (String) entry.getValue();

            sb.append(key).append("=").append(val).append("&");
        }
        // An empty map gives an empty builder; this guard keeps the trailing-"&" trim below from
        // running on it.
        if (sb.length() == 0)
            return sb.toString();
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * strings holds one row per language: index 0 for zh_CN, 2 for zh_TW or zh_HK, and otherwise
     * 1, with 0 used when only one row exists. The chosen row's items are joined with divider. In
     * an en_US locale, {{"一","二"},{"one","two"}} with ',' gives "one,two". A null or empty outer
     * array gives "".
     */
    public static String getLocalizedString(String[][] strings, char divider) {

        StringBuilder sb = new StringBuilder();
        if (strings == null)
            return sb.toString();

        String[] result;
        final int stringLen = strings.length;
        if (Locale.getDefault().toString().contains("zh_CN") && stringLen > 0) { // 中国
            result = strings[0];
        } else if ((Locale.getDefault().toString().contains("zh_TW")
                || Locale.getDefault().toString().contains("zh_HK")) && stringLen > 2) { // 中国 台湾/香港
            result = strings[2];
        } else if (Locale.getDefault().getLanguage().contains("en_") && stringLen > 1) {// 英文
            result = strings[1];
        } else if (stringLen > 1) {
            result = strings[1];
        } else if (stringLen > 0) {
            result = strings[0];
        } else {
            return sb.toString();
        }


        // The divider goes before every item but the first, so no trailing divider is added. The
        // log line fires once per item.
        for (int j = 0; j < result.length; ++j) {
            if (j > 0) sb.append(divider);
            sb.append(result[j]);
            Logger2.info("sb", sb.toString());
        }

        return sb.toString();
    }

    /**
     * Picks one row of s by getCurrentLanguage(). Because that method as written always returns
     * "en", the list currently always comes from s[1]. s needs at least two rows, or indexing
     * throws. For uk, ru and tr the row at index 3, 4 or 5 is used only when s has at least 4
     * rows; otherwise index 1 is used.
     */
    public static ArrayList<String> getLocalizedList(String[][] s) {
        ArrayList<String> res = new ArrayList<>();
        final int length = s.length;
        String[] strings;
        if (getCurrentLanguage().equals("zh")) {
            strings = s[0];
        } else if (getCurrentLanguage().equals("en")) {
            strings = s[1];
        } else if (getCurrentLanguage().equals("tw")) {
            strings = s[2];
        } else if (getCurrentLanguage().equals("uk")) {
            if (length < 4) {
                strings = s[1];
            } else {
                strings = s[3];
            }
        } else if (getCurrentLanguage().equals("ru")) {
            if (length < 4) {
                strings = s[1];
            } else {
                strings = s[4];
            }
        } else if (getCurrentLanguage().equals("tr")) {
            if (length < 4) {
                strings = s[1];
            } else {
                strings = s[5];
            }
        } else {
            strings = s[1];
        }
        res.addAll(Arrays.asList(strings));

        return res;
    }

    /**
     * Asynchronous: asks RouterMeshManager for routers found on the local network. When one has
     * the same serial as the current base info, it switches NetWorkUtils to LOCAL_LINK and points
     * SocketManagerLocal at that router's IP. Nothing is requested when the serial is empty, and
     * errors are ignored.
     */
    public static void reconnectLocalRouter() {
        final String sn = TenApplication.getInstance().getBaseInfo().sn;
        if (!TextUtils.isEmpty(sn)) {
            RouterMeshManager.getInstance().getLocalRouters(new Subscriber<ArrayList<RouterData>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(ArrayList<RouterData> routerDatas) {
                    if (!routerDatas.isEmpty()) {
                        for (RouterData router : routerDatas) {
                            // sn is captured when the request starts, so a router change during
                            // the lookup is not seen. Only the first match is used.
                            if (sn.equals(router.getSn())) {
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                Logger2.debug("kamisama", "reset ip = " + router.getAddr().ip);
                                SocketManagerLocal.getInstance().resetSocket(router.getAddr().ip);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Needs the activity's focused view for a window token; with nothing focused this is a no-op.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * HIDE_NOT_ALWAYS asks the IME to hide unless it was shown explicitly by the user. A null
     * editText is ignored.
     */
    public static void hideKeyboard(EditText editText) {

        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Stores the list as Gson JSON under the same preference key that loadRouterCache reads and
     * clearRouterCache blanks. A null list is stored as "null".
     */
    public static void saveRouterCache(List<RouterData> os) {
        final String s = new Gson().toJson(os);
        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudRoutersCache, s);
    }

    /**
     * Besides CJK ideographs, this counts CJK symbols, halfwidth/fullwidth forms and the General
     * Punctuation block, so for example an em dash or curly quote also returns true.
     */
    private static boolean isCjkChar(char c) {
        UnicodeBlock ub = UnicodeBlock.of(c);
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * cmdType packs a mode index and a bit position as index*100 + bit. For 1501 that is pos 15
     * and logPos 1, so bit 1 of modes[15].cmd[0] is checked. For 1540, logPos 40 selects cmd[1]
     * bit 8. Returns true when modes is null, false when pos is past the table's end or the bit is
     * clear, and false on a NullPointerException, for example from missing base info.
     */
    public static boolean isCmdSupported(int cmdType) {
        boolean hasCmd = true;
        try {

            Protocal0100Parser.mode[] modes = TenApplication.getInstance().getBaseInfo().modes;
            Logger2.verbose("kami", "Protocal0100Parser.mode[] is null =" + (modes == null));
            // The low two decimal digits select the bit; the rest, divided by 100, selects the
            // mode entry.
            int logPos = cmdType % 100;
            int bit = 1 << logPos;
            if (modes != null) {
                int pos = (cmdType - logPos) / 100;
                if (pos >= modes.length) {
                    hasCmd = false;
                } else {
                    // Each mode entry spreads its bits over cmd[0], cmd[1] and cmd[2], 32
                    // positions apiece, so logPos is rebased by 32 or 64 before masking.
                    if (logPos < 32) {
                        if ((modes[pos].cmd[0] & bit) != bit) {
                            hasCmd = false;
                        }
                    } else if (logPos >= 32 && logPos < 64) {
                        logPos -= 32;
                        bit = 1 << logPos;
                        if ((modes[pos].cmd[1] & bit) != bit) {
                            hasCmd = false;
                        }
                    } else {
                        logPos -= 64;
                        bit = 1 << logPos;
                        if ((modes[pos].cmd[2] & bit) != bit) {
                            hasCmd = false;
                        }
                    }
                }

            }
        } catch (NullPointerException e) {
            hasCmd = false;
        }

        return hasCmd;
    }

    /**
     * True only for a debuggable build whose Build.MODEL contains one of the listed markers. A
     * release build always returns false.
     */
    public static boolean isEmulator(Context context) {
        return isDebuggable(context)
                //基础硬件检测
                && ((Build.MODEL.contains("sdk")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("SDK")));
    }

    /**
     * Looks for one fixed service class name among the running services; serviceTag only appears
     * in the log messages. The first match stops the scan, and every non-matching class name is
     * logged on the way.
     */
    public static boolean isServiceRunning(Context context, String serviceTag) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
        final String className = "com.melnorix.router.app.service.ConnectionService";
        for (int i = 0; i < runningServices.size(); i++) {
            if (runningServices.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                Logger2.debug("NotificationLaunch", String.format("the %s is running, isAppAlive return true", serviceTag));
                break;
            } else {
                Logger2.debug("NotificationLaunch", runningServices.get(i).service.getClassName());
            }
        }

        if (!isRunning) {
            Logger2.debug("NotificationLaunch", String.format("the %s is not running, isAppAlive return false", serviceTag));
        }
        return isRunning;
    }

    /**
     * Checks the SSID first, then the password, so at most one toast is shown. context is only
     * used to format the SSID message with maxLength.
     */
    public static boolean checkSsidAndPassword(Context context, String ssid, int maxLength, String password) {
        boolean noError = true;
        if (!InputValidator.isNonEmptyWithinLength(ssid, maxLength)) {
            ToastUtil.showToast(context.getString(R.string.ssid_invalid_add_num, maxLength));
            noError = false;
        } else if (!InputValidator.isValidOptionalPsk(password)) {
            ToastUtil.showById(R.string.ssid_pwd_invalid);
            noError = false;
        }
        return noError;
    }

    /**
     * Both account and password go through the same isValidName rule; the account is checked
     * first.
     */
    public static boolean checkPppoeAccount(Context context, String account, String password) {
        boolean noError = true;
        if (!InputValidator.isValidName(account)) {
            ToastUtil.showById(R.string.pppoe_name_invalid);
            noError = false;
        } else if (!InputValidator.isValidName(password)) {
            ToastUtil.showById(R.string.pppoe_password_invalid);
            noError = false;
        }
        return noError;
    }

    /**
     * Fails when either the SSIDs or the passwords are equal, not only when both are.
     * TextUtils.equals treats two nulls as equal, so two null passwords also fail.
     */
    public static boolean checkGuestNotSame(Context context, String ssid, String guestSsid, String password, String guestPassword) {
        boolean noError;
        if (TextUtils.equals(ssid, guestSsid) || TextUtils.equals(password, guestPassword)) {
            ToastUtil.showById(R.string.ssid_guest_same);
            noError = false;
        } else {
            noError = true;
        }
        return noError;
    }

    /**
     * Runs the checks in order and stops at the first failure. The order is: LAN IP, mask, host IP
     * within mask, gateway, DNS1, optional DNS2, DNS2 differing from DNS1, then gateway placement
     * in the subnet, and finally that the LAN IP differs from the DNS and gateway addresses. A
     * checkHostIp failure shows no toast from this method. ip_dns2 may be "" to mean absent but
     * must not be null.
     */
    public static boolean checkLanIpSettings(Context context, String lan_ip, String ip_mask, String ip_gw, String ip_dns, String ip_dns2) {
        boolean noError = true;
        if (!InputValidator.isValidIpAddress(lan_ip)) {
            ToastUtil.showById(R.string.ip_invalid);
            noError = false;
        } else if (!InputValidator.isValidSubnetMask(ip_mask)) {
            ToastUtil.showById(R.string.mask_invalid);
            noError = false;
        } else if (!InputValidator.checkHostIp(lan_ip, ip_mask)) {
            noError = false;
        } else if (!InputValidator.isValidIpAddress(ip_gw)) {
            ToastUtil.showById(R.string.gateway_invalid);
            noError = false;
        } else if (!InputValidator.isValidIpAddress(ip_dns)) {
            ToastUtil.showById(R.string.dns1_invalid);
            noError = false;
        } else if (!ip_dns2.equals("") && !InputValidator.isValidIpAddress(ip_dns2)) {
            ToastUtil.showById(R.string.dns2_invalid);
            noError = false;
        } else if (!ip_dns2.equals("") && ip_dns2.equals(ip_dns)) {
            ToastUtil.showById(R.string.dns_not_same);
            noError = false;
        } else {
            // Any result besides the three named cases counts as a valid subnet placement; only
            // then is the LAN IP compared against the gateway and DNS entries.
            switch (InputValidator.checkGatewaySubnet(lan_ip, ip_gw, ip_mask)) {
                case IP_GATEWAY_NOT_MATCH:
                    ToastUtil.showById(R.string.ip_gate_in_same_segment);
                    noError = false;
                    break;
                case NETWORK_ADDRESS:
                    ToastUtil.showById(R.string.ip_gate_cant_be_network_addr);
                    noError = false;
                    break;
                case BROADCAST_ADDRESS:
                    ToastUtil.showById(R.string.ip_gate_cant_be_broadcast_addr);
                    noError = false;
                    break;
                default:
                    if (ip_dns.equals(lan_ip) || ip_gw.equals(lan_ip) || (!ip_dns2.equals("") && ip_dns2.equals(lan_ip))) {
                        ToastUtil.showById(R.string.dns_gateway_error);
                        noError = false;
                    }
                    break;
            }
        }

        return noError;
    }

    /**
     * A device counts as mesh if command 1501 is flagged in its mode table or it reports a
     * non-empty mesh_id. Because supportsCommand returns true for a null mode table, a device
     * without modes is also treated as mesh.
     */
    public static boolean isMeshDevice(Protocal0100Parser parserData) {
        return supportsCommand(parserData.modes, 1501) || !TextUtils.isEmpty(parserData.mesh_id);
    }

    /**
     * Validates the SSID, then one password rule chosen by sameAsSsid: isValidWpaKey when true,
     * isValidPskKey otherwise. confirmPwd is checked with isValidPassword5to32 only on the
     * sameAsSsid == false path, and only when it is non-empty. It must not be null there.
     */
    public static boolean checkWifiSettings(String ssid, int maxLength, String password, String confirmPwd, boolean sameAsSsid) {
        boolean noError = true;
        if (!InputValidator.isNonEmptyWithinLength(ssid, maxLength)) {
            ToastUtil.showToast(TenApplication.getInstance().getString(R.string.ssid_invalid_add_num, maxLength));
            noError = false;
        } else {
            if (sameAsSsid) {
                if (!InputValidator.isValidWpaKey(password)) {
                    ToastUtil.showById(R.string.setting_guide_ssid_same_pwd_invalid);
                    noError = false;
                }
            } else {
                if (!InputValidator.isValidPskKey(password)) {
                    ToastUtil.showById(R.string.setting_guide_ssid_pwd_invalid);
                    noError = false;
                } else if (!confirmPwd.equals("")) {
                    if (!InputValidator.isValidPassword5to32(confirmPwd)) {
                        ToastUtil.showById(R.string.setting_guide_manage_pwd_invalid);
                        noError = false;
                    }
                }
            }
        }
        return noError;
    }

    /**
     * Same bit layout as isCmdSupported, but for a mode table passed in rather than the current
     * base info. A null table returns true. A NullPointerException inside the check is swallowed
     * and leaves the result at true.
     */
    public static boolean supportsCommand(Protocal0100Parser.mode[] protoContent, int cmdType) {
        boolean hasCmd = true;
        try {
            int logPos = cmdType % 100;
            int bit = 1 << logPos;
            if (protoContent != null) {
                int pos = (cmdType - logPos) / 100;
                if (pos >= protoContent.length) {
                    hasCmd = false;
                } else {
                    if (logPos < 32) {
                        if ((protoContent[pos].cmd[0] & bit) != bit) {
                            hasCmd = false;
                        }
                    } else if (logPos >= 32 && logPos < 64) {
                        logPos -= 32;
                        bit = 1 << logPos;
                        if ((protoContent[pos].cmd[1] & bit) != bit) {
                            hasCmd = false;
                        }
                    } else {
                        logPos -= 64;
                        bit = 1 << logPos;
                        if ((protoContent[pos].cmd[2] & bit) != bit) {
                            hasCmd = false;
                        }
                    }
                }

            }
        } catch (NullPointerException e) {
        }

        return hasCmd;

    }

    /**
     * Values above 1000 are truncated to whole numbers, so 1234.7 gives 1234. Others round to one
     * decimal: 2.04 becomes 20, a whole number, giving 2.0, and 2.06 becomes 21, giving 2.1.
     */
    public static float roundOneDecimal(double value) {

        if (value > 1000) {
            return (int) value;
        }

        final int scaled = (int) Math.round(value * 10);
        float res;
        if (scaled % 10 == 0) {
            res = scaled / 10;
        } else {
            res = Math.round(value * 10) / 10.0F;
        }

        return res;
    }

    /**
     * Adding 0.5 before the int cast rounds half up for positive values. At density 2.0, 21 px
     * gives 10.5 + 0.5, so 11 dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Same decision path as resolveDeviceFactory, including writing the MAC-derived vendor back
     * into device, but it returns a mipmap id. For a known vendor the id is looked up by the name
     * "device_bg_" plus the vendor, and getIdentifier returns 0 when no such drawable exists.
     */
    public static int getDeviceBgRes(OlHostDev device) {
        int res = 0;
        if (device.getDeviceFactoryName().equals("unknown")) {
            device.setDeviceFactoryName(getFactoryByMac(device.getMac()));
            if (device.getDeviceFactoryName().equals("unknown") && device.getState() == CmdRouterListAResult.DevInfo.OnlineState.ONLINE) {
                switch (device.host_type) {
                    case 0:
                        res = R.mipmap.device_bg_android;//操作系统表明为android
                        break;
                    case 1:
                    case 2:
                        res = R.mipmap.device_bg_apple;//操作系统表明为apple
                        break;
                    case 3:
                        res = R.mipmap.device_bg_windowsphone;//操作系统表明为windows phone
                        break;
                    case 5:
                        res = R.mipmap.device_bg_pc;
                        break;
                    default:
                        res = R.mipmap.device_bg_unknown;
                }
            } else {
                res = TenApplication.getInstance().getResources()
                        .getIdentifier("device_bg_" + device.getDeviceFactoryName(), "mipmap", TenApplication.getInstance().getPackageName());

            }

        } else {
            res = TenApplication.getInstance().getResources()
                    .getIdentifier("device_bg_" + device.getDeviceFactoryName(), "mipmap", TenApplication.getInstance().getPackageName());
        }
        return res;
    }

    /**
     * Formats wlan0's hardware address as uppercase hex pairs, so bytes {0x0A, 0x1B} give "0A:1B".
     * Returns "" when wlan0 has no hardware address. Returns the fixed "02:00:00:00:00:00" value
     * when there is no wlan0 interface or the lookup throws.
     */
    public static String getWifiMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac)
                    buf.append(String.format("%02X:", aMac));
                // Each byte was appended with a trailing colon; remove the last one.
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Hex of the MD5 digest of the string's default-charset bytes; null if MD5 is unavailable.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return ByteUtils.toHexString(hash);
    }

    /**
     * Computes the SHA-1 of the password bytes and prefixes the suffix bytes, after
     * ByteUtils.copyPadded to the length ByteUtils.alignUp(length, 4) gives. It then applies MD5
     * five times in a row, each round hashing the previous output, and returns the hex. Changing
     * the charset, the order of the concat, the padding or the round count changes every hash
     * produced.
     */
    public static String hashPassword(String password, String suffix) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("SHA1");
            final MessageDigest md5 = MessageDigest.getInstance("MD5");

            final byte[] newSuffixBytes = suffix.getBytes();
            final byte[] suffixBytes = ByteUtils.copyPadded(newSuffixBytes, ByteUtils.alignUp(newSuffixBytes.length, 4));

            sha.reset();
            sha.update(password.getBytes());
            final byte[] first = sha.digest();
            byte[] tmp = ByteUtils.concat(new byte[][]{suffixBytes, first});
            for (int i = 0; i < 5; i++) {
                md5.reset();
                md5.update(tmp);
                tmp = md5.digest();
            }

            return ByteUtils.toHexString(tmp);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Accepts tab, LF, CR, 0x20 to 0xD7FF and 0xE000 to 0xFFFD. Each surrogate half of a
     * supplementary character falls outside these ranges, so an emoji is rejected here.
     */
    private static boolean isValidXmlChar(char ch) {
        return ch == 0x9
                || ch == 0xA
                || ch == 0xD
                || (ch >= 0x20 && ch <= 0xD7FF)
                || (ch >= 0xE000 && ch <= 0xFFFD)
                || (ch >= 0x10000 && ch <= 0x10FFFF);
    }

    /**
     * Same bit lookup as isCmdSupported, but a null mode table, an out-of-range index or a
     * NullPointerException all return false. Here a command counts only when its bit is actually
     * set.
     */
    public static boolean isCmdEnabled(int cmdType) {
        try {
            Protocal0100Parser.mode[] modes = TenApplication.getInstance().getBaseInfo().modes;
            int logPos = cmdType % 100;
            int bit = 1 << logPos;
            if (modes != null) {
                int pos = (cmdType - logPos) / 100;
                if (pos < modes.length) {
                    if (logPos < 32) {
                        if ((modes[pos].cmd[0] & bit) != bit) {
                            return false;
                        }
                    } else if (logPos >= 32 && logPos < 64) {
                        logPos -= 32;
                        bit = 1 << logPos;
                        if ((modes[pos].cmd[1] & bit) != bit) {
                            return false;
                        }
                    } else {
                        logPos -= 64;
                        bit = 1 << logPos;
                        if ((modes[pos].cmd[2] & bit) != bit) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }

            } else {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }

        return true;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info; any exception gives false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * Identical to checkLanIpSettings except for the mask check, which uses isValidSubnetMaskAlt.
     */
    public static boolean checkStaticIpSettings(Context context, String lan_ip, String ip_mask, String ip_gw, String ip_dns, String ip_dns2) {
        boolean noError = true;
        if (!InputValidator.isValidIpAddress(lan_ip)) {
            ToastUtil.showById(R.string.ip_invalid);
            noError = false;
        } else if (!InputValidator.isValidSubnetMaskAlt(ip_mask)) {
            ToastUtil.showById(R.string.mask_invalid);
            noError = false;
        } else if (!InputValidator.checkHostIp(lan_ip, ip_mask)) {
            noError = false;
        } else if (!InputValidator.isValidIpAddress(ip_gw)) {
            ToastUtil.showById(R.string.gateway_invalid);
            noError = false;
        } else if (!InputValidator.isValidIpAddress(ip_dns)) {
            ToastUtil.showById(R.string.dns1_invalid);
            noError = false;
        } else if (!ip_dns2.equals("") && !InputValidator.isValidIpAddress(ip_dns2)) {
            ToastUtil.showById(R.string.dns2_invalid);
            noError = false;
        } else if (!ip_dns2.equals("") && ip_dns2.equals(ip_dns)) {
            ToastUtil.showById(R.string.dns_not_same);
            noError = false;
        } else {
            switch (InputValidator.checkGatewaySubnet(lan_ip, ip_gw, ip_mask)) {
                case IP_GATEWAY_NOT_MATCH:
                    ToastUtil.showById(R.string.ip_gate_in_same_segment);
                    noError = false;
                    break;
                case NETWORK_ADDRESS:
                    ToastUtil.showById(R.string.ip_gate_cant_be_network_addr);
                    noError = false;
                    break;
                case BROADCAST_ADDRESS:
                    ToastUtil.showById(R.string.ip_gate_cant_be_broadcast_addr);
                    noError = false;
                    break;
                default:
                    if (ip_dns.equals(lan_ip) || ip_gw.equals(lan_ip) || (!ip_dns2.equals("") && ip_dns2.equals(lan_ip))) {
                        ToastUtil.showById(R.string.dns_gateway_error);
                        noError = false;
                    }
                    break;

            }
        }
        return noError;
    }

    /**
     * Tries the first line of "cat /sys/class/net/wlan0/address", trimmed, and destroys the
     * process afterwards either way. If that yields nothing, it reads the eth0 address file,
     * uppercases it and keeps the first 17 chars, the length of a colon-separated six-byte
     * address. A failure there leaves "". The wlan0 result is returned in its original case.
     */
    public static String readMacAddress() {
        String str = "";
        String macAddress = "";
        Process pp = null;
        try {
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            while (str != null) {
                str = input.readLine();
                if (str != null) {
                    macAddress = str.trim();
                    break;
                }
            }
            input.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (pp != null) {
                pp.destroy();
            }
        }
        if (macAddress == null || "".equals(macAddress)) {
            str = "";
            try {
                str = readFileToString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            macAddress = str;
        }
        return macAddress;

    }

    /**
     * Uses HALF_UP with two decimals and binary units. Below 1 KB it returns the raw double, so
     * 512 gives "512.0B". 1536 gives "1.50KB", and 3221225472 gives "3.00GB". Each branch is
     * entered when the integer quotient for the next larger unit is 0.
     */
    public static String formatDataSize(double size) {
        String result = null;
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        int oneKb = 1024;
        int m = oneKb * 1024;
        // 1024^3 = 1073741824 still fits in an int; the TB test below divides by m twice instead
        // of forming 1024^4.
        int g = m * 1024;

        Logger2.info("size", (size % oneKb) + "" + "-" + (size / oneKb) + "");
        Logger2.info("size", (size / oneKb) * oneKb / oneKb * oneKb + "haha");
        if ((int) (size / oneKb) == 0)
            result = size + "B";
        else if ((int) (size / m) == 0)
            result = df.format(size / oneKb) + "KB";
        else if ((int) (size / g) == 0)
            result = df.format(size / (oneKb * oneKb)) + "MB";
        else if ((int) (size / m / m) == 0)
            result = df.format(size / oneKb / oneKb / oneKb) + "GB";
        else
            result = df.format(size / oneKb / oneKb / oneKb / oneKb) + "TB";

        return result;
    }

    /**
     * Flips the soft keyboard: shows it implicitly if hidden and hides it if it was shown
     * implicitly.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * True as soon as any char is a CJK-block char or outside the accepted XML ranges. Null or
     * empty input gives false.
     */
    public static boolean containsInvalidChars(String input) {
        if (input != null) {
            final char[] tmp = input.toCharArray();
            for (int i = 0; i < tmp.length; i++) {
                final char c = tmp[i];
                if (isCjkChar(c) || !isValidXmlChar(c)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static String getLocalIpAddress() {
        String ipStr = "";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet6Address) {
                        continue;
                    }
                    if (!"127.0.0.1".equals(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        return ipStr;
    }

    /**
     * The connectivity check uses the application context rather than the context argument. When
     * not on Wi-Fi, or when the WifiManager is missing, the fixed "02:00:00:00:00:00" value is
     * returned.
     */
    public static String getWifiBssid(Context context) {

        WifiManager wifiManager = (WifiManager) context.
                getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (isWifiConnected(TenApplication.getInstance())) {
                return wifiInfo.getBSSID();
            } else {
                return "02:00:00:00:00:00";
            }
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Uses the first 8 chars of the lowercased MAC with colons removed as a key into the "MAC"
     * shared preferences. For example "AA:BB:CC:DD:EE:FF" becomes "aa:bb:cc" and then "aabbcc".
     * MACs shorter than 9 chars, null, or missing keys give "unknown".
     */
    public static String getFactoryByMac(String mac) {
        String res = "unknown";
        //根据mac前缀查找厂家
        if (mac != null && mac.length() >= 9) {
            String tmpString = mac.toLowerCase();
            String mark = tmpString.substring(0, 8);
            mark = mark.replaceAll(":", "");
            SharedPreferences share = TenApplication.getInstance().getSharedPreferences("MAC", Context.MODE_PRIVATE);
            res = share.getString(mark, "unknown");
        }
        return res;
    }

    /**
     * On an emulator this returns all zeros. Otherwise it takes WifiInfo's MAC; a null MAC or the
     * placeholder "02:00:00:00:00:00" falls through to readMacAddress.
     */
    public static String getDeviceMac(Context context) {
        String mac = "";
        if (isEmulator(context)) {
            mac = "00:00:00:00:00:00";
        } else {
//获取wifi服务
            WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            mac = wifiInfo.getMacAddress();
            if (mac == null)
                mac = "02:00:00:00:00:00";
            if (mac.equals("02:00:00:00:00:00")) {
                mac = readMacAddress();
            }
        }
        return mac;
    }

    /**
     * Returns the text after the last '.', so "a/b.tar.gz" gives "gz" but "dir.v1/file" gives
     * "v1/file". No dot gives "".
     */
    public static String getFileExtension(String inputPath) {
        String extension = "";
        int i = inputPath.lastIndexOf(".");
        if (i != -1) {
            extension = inputPath.substring(i + 1, inputPath.length());
        }
        return extension;
    }

    /**
     * Writes "" rather than removing the key; loadRouterCache treats that as empty.
     */
    public static void clearRouterCache() {
        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudRoutersCache, "");
    }

    /**
     * Returns the text after the last '/'. A path without a slash gives "", not the whole path.
     */
    public static String getFileName(String inputPath) {
        String filename = "";
        int i = inputPath.lastIndexOf("/");
        if (i != -1) {
            filename = inputPath.substring(i + 1, inputPath.length());
        }
        return filename;
    }

    /**
     * An empty or missing preference gives an empty list. A stored "null", from saving a null
     * list, makes Gson return null instead.
     */
    public static List<RouterData> loadRouterCache() {
        String prefString = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudRoutersCache);
        List<RouterData> res = new ArrayList<RouterData>();
        if (!TextUtils.isEmpty(prefString)) {
            final Type collectionType = new TypeToken<List<RouterData>>() {
            }.getType();
            res = new Gson().fromJson(prefString, collectionType);
        }
        return res;
    }

    /**
     * True only when an active network exists and its type is TYPE_MOBILE.
     */
    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null
                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Maps the MAC's vendor to "device_logo_" plus the vendor; a missing drawable yields 0 from
     * getIdentifier.
     */
    public static int getLogoRes(String mac) {
        String deviceType = getFactoryByMac(mac);
        if (deviceType.equals("unknown"))
            return R.mipmap.device_logo_unknown;
        else {
            return TenApplication.getInstance().getResources()
                    .getIdentifier("device_logo_" + deviceType, "mipmap", TenApplication.getInstance().getPackageName());
        }
    }

    /**
     * Language and country joined by '-', such as "en-US"; a locale without a country gives "en-".
     */
    public static String getLocale() {
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
    }

    /**
     * Emulators always report available. Otherwise any active network counts, whether or not it
     * can actually reach the internet.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (isEmulator(context))
            return true;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            Logger2.warn("info", "info:false");
            return false;
        } else {
            Logger2.warn("info", "info:true");
            return true;
        }
    }

    /**
     * Like getLogoRes but with the "_no_shadow" variant name; unknown vendors share the same
     * default logo.
     */
    public static int getLogoNoShadowRes(String mac) {
        String deviceType = getFactoryByMac(mac);
        if (deviceType.equals("unknown"))
            return R.mipmap.device_logo_unknown;
        else {
            return TenApplication.getInstance().getResources()
                    .getIdentifier("device_logo_" + deviceType + "_no_shadow", "mipmap", TenApplication.getInstance().getPackageName());
        }

    }

    /**
     * Fixed at "en", so every language branch in getLocalizedList other than English is currently
     * unreachable.
     */
    public static String getCurrentLanguage() {
        return "en";
    }

    /**
     * True only when the active network, not merely any network, is Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getActiveNetworkInfo();
        return connManager != null && mWifi != null && mWifi.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Same lookup as getLogoRes with the "device_bg_" prefix.
     */
    public static int getBgRes(String mac) {
        String deviceType = getFactoryByMac(mac);
        if (deviceType.equals("unknown"))
            return R.mipmap.device_bg_unknown;
        else {
            return TenApplication.getInstance().getResources()
                    .getIdentifier("device_bg_" + deviceType, "mipmap", TenApplication.getInstance().getPackageName());
        }

    }

    /**
     * Formats the raw offset as ±HH:MM, so +8 h gives "+08:00" and -330 minutes gives "-05:30".
     * getRawOffset excludes daylight saving, so the result does not change in summer time.
     */
    public static String getTimeZoneOffset() {
        TimeZone timezone = TimeZone.getDefault();
        Log.v("----timezone", "" + timezone.getDisplayName(false, 0));
        int offsetMinutes = timezone.getRawOffset() / 60 / 1000;

        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;

        }
        int hours = 0;
        hours = offsetMinutes / 60;
        int minutes = 0;
        String hoursText = Integer.toString(hours);

        minutes = offsetMinutes % 60;
        String minutesText = Integer.toString(minutes);

        if (hours < 10) {
            hoursText = "0" + hoursText;
        }

        if (minutes < 10) {
            minutesText = "0" + minutesText;
        }
        return sign + hoursText + ":" + minutesText;
    }

    /**
     * Returns "" if the package cannot be found; versionName itself may be null.
     */
    public static String getAppVersionName() {
        String versionName = "";
        TenApplication application = TenApplication.getInstance();
        PackageManager pm = application.getPackageManager();
        try {
            PackageInfo pi;
            pi = pm.getPackageInfo(application.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * A null argument returns false. Otherwise the result compares the serial stored under
     * "SettingGuide"/"sn" with the current base info's serial; routerSn does not enter that
     * comparison.
     */
    public static boolean isCurrentRouterSn(String routerSn) {
        if (routerSn == null) {
            return false;
        }
        final String sn = PrefsUtils.getPref("SettingGuide", "sn");
        final String currentRouterSn = TenApplication.getInstance().getBaseInfo().sn;
        return sn.equals(currentRouterSn);
    }

    /**
     * Strings longer than 6 chars are cut to their first 5, so "ABCDEFG" gives "abcde". A 6-char
     * string is kept whole, so "ABCDEF" gives "abcdef".
     */
    public static String toShortLowerCase(String string) {
        String res = "";
        if (string.length() > 6) {
            res = string.substring(0, 5).toLowerCase();
        } else
            res = string.toLowerCase();
        return res;
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Both a stored username and a stored password are needed; either one empty gives false.
     */
    public static boolean hasCloudLogin() {
        return !TextUtils.isEmpty(PrefsUtils.getPref("cloud_login", "username"))
                && !TextUtils.isEmpty(PrefsUtils.getPref("cloud_login", "password"));
    }

    /**
     * Returns true when the top activity is none of the listed screens. With an empty stack the
     * activity is null, every instanceof test fails, and the result is true.
     */
    public static boolean isOnNonExcludedPage() {
        Activity activity = ActivityStackManager.getTheLastActvity();
        return !(activity instanceof AboutActivity)
                && !(activity instanceof CloudAccountForgetPasswordActivity)
                && !(activity instanceof CloudAccountLoginActivity)
                && !(activity instanceof CloudAccountRegisterActivity)
                && !(activity instanceof CloudAccountResetEmailActivity)
                && !(activity instanceof CloudAccountResetPhonePasswordActivity)
                && !(activity instanceof HelpFeedBackActivity)
                && !(activity instanceof PersonalCenterActivity)
                && !(activity instanceof MobilePhotoAlbumBackupActivity)
                && !(activity instanceof SplashActivity)
                && !(activity instanceof GuideNoWanActivity)
                && !(activity instanceof UpdateControlActivity)
                && !(activity instanceof GuideWiFiActivity)
                && !(activity instanceof WiFiSettingActivity)
                && !(activity instanceof WifiSettingsActivity)
                && !(activity instanceof InternetSettingNewActivity)
                && !(activity instanceof DhcpNewActivity)
                && !(activity instanceof NoopsycheHeplerActivity);
    }

    /**
     * Keeps an Editable within a byte budget by trimming it after each change. The delete inside
     * afterTextChanged fires another afterTextChanged, which then finds the text within the limit
     * and stops.
     */
    public static class ByteLengthWatcher implements TextWatcher {


        /**
         * The constructor always overwrites this default.
         */
        private int maxBytes = 32;

        public ByteLengthWatcher(int numOfBytesLimit) {
            maxBytes = numOfBytesLimit;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().getBytes().length > maxBytes) {
                // getMaxCharsWithinBytes returns a char count, so everything from that index to
                // the end is removed and only whole characters remain.
                editable.delete(getMaxCharsWithinBytes(maxBytes, editable.toString()), editable.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }
}
