/*
 * Turns numeric error codes from router and cloud requests into user-facing reactions: log
 * entries, toasts, dialogs, socket resets and screen changes. handleResponseCode is the broad
 * entry point. It maps codes from 9000 up to 9000 plus the ordinal of
 * Constants.ResponseCode.ERR_MAX onto that enum by offset, and passes any other code to
 * handleErrorCode. Dialogs live in static fields, so a call made while one is already showing does
 * not stack a second copy. When a session expires, handleErrorCode can open the router password
 * dialog from showLoginDialog. Its OK button calls loginRouter, which closes the shared dialogPlus
 * again on success.
 */
package com.Melnorix.router.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.dialog.CustomDialog;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.ErrorHandle;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.Utils;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.socket.RequestManager;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.concurrent.TimeUnit;

public class ErrorDialogs {

    /**
     * Views of the most recently built login dialog, reassigned on every showLoginDialog build;
     * the OK click reads the typed password from passwordInput.
     */
    static DisplayPasswordEditText passwordInput;
    static TextView ssidText;
    static Button okButton;
    /**
     * Kept so that showAccountLoginDialog does nothing while a previous copy of this dialog is
     * still showing.
     */
    private static CustomDialog accountOtherLoginDialog;
    private static CustomDialog emailUpperDialog;//邮箱上限回收弹窗
    /**
     * Shared login dialog used by showLoginDialog, dismissDialogPlus and loginRouter; the cancel,
     * dismiss and cancel-click handlers reset it to null, so null means no login dialog is
     * pending.
     */
    private static DialogPlus dialogPlus;
    /**
     * Log tag parts that are concatenated, e.g. errorTagPrefix + singleHandleTag gives
     * "ERRORsingle_handle" and localTag + errorTagPrefix gives "localERROR".
     */
    private static String errorTagPrefix = "ERROR";
    private static String commonHandleTag = "commom_handle";
    private static String singleHandleTag = "single_handle";
    private static String localTag = "local";

    /**
     * Closes and forgets the login dialog only when it is currently showing; a built but not yet
     * shown dialog stays in the field.
     */
    public static void dismissDialogPlus() {
        if (dialogPlus != null) {
            if (dialogPlus.isShowing()) {
                dialogPlus.dismiss();
                dialogPlus = null;
            }
        }
    }

    /**
     * Shows the "logged in elsewhere" dialog for the given activity, whose single button sends the
     * user back to the login screen after wiping the stored cloud credentials.
     */
    private static void showAccountLoginDialog(final Activity activity) {
        if (accountOtherLoginDialog != null && accountOtherLoginDialog.isShowing()) {
        } else {
            accountOtherLoginDialog = new CustomDialog(activity,
                    R.string.account_other_login, R.string.password_has_changed,
                    new int[] {
                            R.string.login_again
                            });
            // Not cancelable, so the only way out is the login-again button and its credential
            // reset.
            accountOtherLoginDialog.setCancelable(false);
            accountOtherLoginDialog.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Empties the saved cloud username and password and the in-memory user name
                    // before opening the login activity, so the next login starts without old
                    // credentials.
                    PrefsUtils.putPref(CommonKeyValue.CloudInfoDir,
                            "username", "");
                    PrefsUtils.putPref(CommonKeyValue.CloudInfoDir,
                            "password", "");
                    NetWorkUtils.getInstence().setUserName(null);
                    activity.startActivity(new Intent(activity,
                            NetWorkUtils.getInstence().getLoginActivity()));
                }
            });
            // 当前activity如果未开启，则不显示
            if (!activity.isFinishing()) {
                accountOtherLoginDialog.show();
            }
        }
    }

    /**
     * Builds a router password dialog showing ssid, whose OK button logs in to the router with sn.
     * The dialog is shown after a 500 ms delay rather than at once. If a login dialog is already
     * showing, the call does nothing.
     */
    public static void showLoginDialog(Activity activity, String ssid, final String sn) {
        if (dialogPlus == null||!dialogPlus.isShowing()) {
            // login
            View headerView = activity.getLayoutInflater().inflate(
                    R.layout.new_layout_login_router_dialogplus, null, false);

            // one button
            View footerView = activity.getLayoutInflater().inflate(
                    R.layout.new_layout_dialogplus_one_button_save, null);
            okButton = (Button) footerView.findViewById(R.id.id_dialogplus_ok);
            passwordInput = (DisplayPasswordEditText) headerView
                    .findViewById(R.id.id_dialogplus_login_edittext);
            ssidText = (TextView) headerView.findViewById(R.id.id_bind_router_ssid);

            // setCancelable appears twice in this builder chain; as a builder setter the later
            // call with true is the value passed to create.
            dialogPlus = DialogPlus.newDialog(activity)
                    .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(headerView)).setFooter(footerView)
                    .setCancelable(false)
                    .setOnClickListener((com.orhanobut.dialogplus.OnClickListener) (dialog, view) -> {
                        // Clicks are routed by view id: cancel closes and forgets the dialog, OK
                        // starts a login attempt, and other ids are ignored.
                        switch (view.getId()) {
                            case R.id.id_dialogplus_cancel:
                                dialog.dismiss();
                                dialogPlus = null;
                                break;
                            case R.id.id_dialogplus_ok:
                                // The dialog stays open here; loginRouter dismisses it only after
                                // a successful login, so a wrong password leaves it up for another
                                // try.
                                loginRouter(sn, passwordInput.getText().toString());
                                break;
                            default:
                                break;
                        }
                    })
                    .setOnCancelListener((com.orhanobut.dialogplus.OnCancelListener) dialog -> {
                        dialogPlus = null;
                    }).setOnDismissListener((com.orhanobut.dialogplus.OnDismissListener) dialog -> {
                        // Hides the soft keyboard from whichever view has focus, so it does not
                        // remain after the password field disappears.
                        InputMethodManager imm = (InputMethodManager) activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        View focus = activity.getCurrentFocus();
                        if (focus != null) {
                            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                        }
                        dialogPlus = null;
                    }).setMargin(AppUtils.dpToPx(activity, 38f), 0, AppUtils.dpToPx(activity, 38f), 0)
                    .setGravity(Gravity.CENTER).setCancelable(true).setContentBackgroundResource(R.drawable.new_bg_bind_router).create();

            // An empty or null ssid leaves the layout's own text in place.
            if (ssid != null && !ssid.isEmpty()) {
                ssidText.setText(ssid);
            }
            okButton.setText(R.string.main_dialogbtn_login);

            // After 500 ms on the main thread, shows the dialog only if the top activity is not
            // MainActivity or MeshMainActivity; errors from the timer go to an empty handler and
            // are dropped.
            rx.Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(unused -> {
                        Activity theLastActvity = ActivityStackManager.getTheLastActvity();
                        if (!(theLastActvity instanceof MainActivity)
                                && !(theLastActvity instanceof MeshMainActivity)) {
                            if (dialogPlus == null || !dialogPlus.isShowing()) {
                                // Skips showing if another activity has come to the top during the
                                // delay, so the dialog only appears over the activity it was built
                                // with.
                                if (activity == ActivityStackManager.getTheLastActvity()) {
                                    dialogPlus.show();
                                }
                            }
                        }
                    }, throwable -> {
                    });
        }
    }

    /**
     * 登录路由器
     */
    public static void loginRouter(String sn, final String password) {
        // Sends a router login with the fixed user name "admin" and the given password, and
        // reports the outcome through callbacks.
        RequestManager.getRequestManager().getRequestService()
                .requestLoginRouter("admin", password,
                        new LocalICompletionListener() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                dismissDialogPlus();
                                // Saves the password under the "login" preferences keyed by the
                                // current device serial number, and again as "pwd" under
                                // "usblogin".
                                PrefsUtils.putPref("login",
                                        TenApplication.getInstance().getBaseInfo().sn, password);
                                PrefsUtils.putPref("usblogin",
                                        "pwd",password);
                            }

                            @Override
                            public void onFailure(int code) {
                                // Codes 4097 and 4098 (4098 is the one handleErrorCode logs as a
                                // socket error) show the loading-failure toast; any other failure
                                // code is reported as a wrong password.
                                if (4098 != code
                                        && 4097 != code) {
                                    ToastUtil
                                            .showById(
                                                    R.string.login_password_error);
                                } else {
                                    ToastUtil.showById(
                                            R.string.cloud_account_login_tip_loading_failure);
                                }
                            }
                        });
    }

    /**
     * 通用错误码处理
     *
     * @return true : 已处理，
     *         false : 未处理，更多错误码待处理，或者未需要特殊处理的错误码
     */
    public static boolean handleErrorCode(int errorCode) {
        // Most cases only log and return true. A few also show a toast or dialog on the top
        // activity of ActivityStackManager, and some return false so the caller keeps handling
        // them.
        switch (errorCode) {
            case -1:
                // Codes -1 through 5 log under the single-handle tag, while 6, 7 and 2001 use the
                // common-handle tag.
                Logger2.error(errorTagPrefix + singleHandleTag, "统一 错误,一般都是命令在内部进程执行失败时回复");
                return true;
            case 1:
                Logger2.error(errorTagPrefix + singleHandleTag, "命令在ucloud中未被注册");
                return true;
            case 2:
                Logger2.error(errorTagPrefix + singleHandleTag, "数据解析失败");
                return true;
            case 3:
                Logger2.error(errorTagPrefix + singleHandleTag, "数据打包失败");
                return true;
            case 4:
                Logger2.error(errorTagPrefix + singleHandleTag, "数据检测失败");
                return true;
            case 5:
                Logger2.error(errorTagPrefix + singleHandleTag, "ucloud连接内部实现进程失败");
                return true;
            case 6:
                Logger2.error(errorTagPrefix + commonHandleTag, "服务器连接失败");
                return true;
            case 7:
                Logger2.error(errorTagPrefix + commonHandleTag, "服务器认证失败");
                ToastUtil.showById(R.string.server_busy);
                return true;
            case 8:
                Logger2.error(errorTagPrefix, "没有新版本镜像");
                return true;
            case 9:
                Logger2.error(errorTagPrefix, "内存不足");
                return true;
            case 10:
                Logger2.error(errorTagPrefix, "正在连接升级服务器");
                return true;
            case 11:
                Logger2.error(errorTagPrefix, "升级排队等待，并带有排队详细信息回复");
                return true;
            case 12:
                Logger2.error(errorTagPrefix, "正在下载镜像并带有详细下载进度");
                return true;
            case 13:
                Logger2.error(errorTagPrefix, "正在写入镜像");
                return true;
            case 14:
                Logger2.error(errorTagPrefix, "正在测速");
                return true;
            case 15:
                Logger2.error(errorTagPrefix, "未开启云管理");
                return true;
            case 16:
                Logger2.error(errorTagPrefix, "和云服务器连接时命令错误");
                return true;
            case 17:
                Logger2.error(errorTagPrefix, "ucloud繁忙,正在升级或测速");
                return true;
            case 18:
                Logger2.error(errorTagPrefix, "未登录，session过期");
                // A session timeout opens the login dialog only on a local link to a non-mesh
                // device and when the top activity is neither MainActivity nor MeshMainActivity;
                // only then does it count as handled.
                if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK
                        && !AppUtils.isMeshDevice(TenApplication.getInstance().getBaseInfo())) {
                    Activity last = ActivityStackManager.getTheLastActvity();
                    if (!(last instanceof MainActivity)
                            && (!(last instanceof MeshMainActivity))) {
                        // The user account is passed as the ssid argument, so it is the text shown
                        // in the dialog's header field.
                        showLoginDialog(ActivityStackManager.getTheLastActvity(),
                                TenApplication.getInstance().getUserAccount(),
                                TenApplication.getInstance().getBaseInfo().sn);
                        return true;
                    }
                }
                // Any other session-timeout situation falls out of the switch and returns false.
                break;
            case 19:
                // Codes 19, 20, 83 and 4098 are logged but return false, leaving the caller to
                // react to them.
                Logger2.error(errorTagPrefix, "正在连接服务器");
                return false;
            case 20:
                Logger2.error(errorTagPrefix, "正在查询新版本");
                return false;
            case 80:
                Logger2.error(errorTagPrefix, "规则已满");
                return true;
            case 82:
                Logger2.error(errorTagPrefix, "主网络已经关闭");
                // Shows the wireless-closed tips with a fixed second argument of 0.
                DialogUtils.showWirelessCloseTips(ActivityStackManager.getTheLastActvity(), 0);
                return true;
            case 83:
                Logger2.error(errorTagPrefix, "信道处于手动状态");
                return false;
            case 88:
                Logger2.error(errorTagPrefix, "QOS规则已满");
                // Codes 88, 89 and 90 share the rule-full title and differ only in the message.
                DialogUtils.showSimpleDialog(ActivityStackManager.getTheLastActvity(),
                        R.string.app_rule_full_title, R.string.connect_one_device_dialog_qos_full_message);
                return true;
            case 89:
                Logger2.error(errorTagPrefix, "爱心管控规则已满");
                DialogUtils.showSimpleDialog(ActivityStackManager.getTheLastActvity(),
                        R.string.app_rule_full_title,
                        R.string.connect_one_device_dialog_love_rull_full_message);
                return true;
            case 90:
                Logger2.error(errorTagPrefix, "无线mac控制规则已满");
                DialogUtils
                        .showSimpleDialog(ActivityStackManager.getTheLastActvity(), R.string.app_rule_full_title,
                                R.string.connect_one_device_dialog_mac_control_full_message);
                return true;
            case 2001:
                ToastUtil.showById(R.string.router_force_update);
                Logger2.error(errorTagPrefix + commonHandleTag, "老版路由器使用新版的APP");
                return true;
            case 4098:
                Logger2.error(localTag + errorTagPrefix, "socket异常");
                return false;
            case 21:
                // Shows a toast but breaks to the final return, so the code is still reported as
                // unhandled.
                ToastUtil.showById(R.string.server_bind_reached_to_limit);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Reacts to a response code for the given activity and returns whether it was handled. Codes
     * in the 9000 block are mapped onto Constants.ResponseCode; everything else is handled by
     * handleErrorCode.
     */
    public static boolean handleResponseCode(Activity activity, int errorCode) {
        boolean ret = false;
        Constants.ResponseCode[] codes = Constants.ResponseCode.values();
        // Index is errorCode minus 9000, bounded by 0 and ERR_MAX's ordinal. For example, 9000
        // selects the first enum constant, while 8999 gives -1 and goes to handleErrorCode. Enum
        // values in range without a case below return false without reaching handleErrorCode.
        if (errorCode - 9000 <= Constants.ResponseCode.ERR_MAX.ordinal()
                && errorCode - 9000 >= 0) {
            switch (codes[errorCode - 9000]) {
                case ERR_ROUTER_IS_OFFLINE:
                    // The device-server socket is reset before the offline dialog, and push
                    // updates are then turned off through Constants.keepPush.
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    ErrorHandle.showRouterOfflineDialog(activity);
                    Constants.keepPush = false;
                    ret = true;
                    break;
                case ERR_AUTH_FAILED:
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    showAccountLoginDialog(activity);
                    ret = true;
                    break;
                case ERR_ROUTER_CONN_FAILED:
                    ToastUtil
                            .showById(R.string.router_bind_failed);
                    ret = true;
                    break;
                case ERR_UNSUPPORT_VER:
                    DialogUtils.showAppUpdateDialog(activity);
                    ret = true;
                    break;
                case ERR_OTHER_APP_ONLINE:
                    Logger2.debug("dev5:network","掉线18");
                    // Login data is cleared even when no dialog is shown afterwards.
                    Utils.clearLoginData();
                    Logger2.debug("dev5:network","掉线:"+(activity != null ? activity.getClass().getName() : null));
                    // The offline dialog is skipped when activity is null or when its class name
                    // equals the given splash activity name.
                    if (activity!=null
                            &&!activity.getClass().getName().equals("com.tenda.router.app.activity.Anew.Splash.SplashActivity"))
                    ErrorHandle.showRouterOfflineDialog(activity);
                    ret = true;
                    break;
                case ERR_OTHER_APP_MANAGE:
                    // After resetting the socket, shows the toast and opens the mesh routers
                    // screen, unless the top activity's class name equals the given string. The
                    // new screen is started from the passed activity, not from the top one.
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    if (ActivityStackManager.getTheLastActvity() != null
                            && !ActivityStackManager.getTheLastActvity().getClass().getName()
                            .equals("com.melnorix.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity")) {
                        ToastUtil.showById(R.string.mesh_shareaccounts_err_old_app_manage_desc);
                        activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getMeshRoutersActivity()));
                    }
                    ret = true;
                    break;
                case ERR_VA_CODE_MISMATCH:
                    ToastUtil.showById(R.string.va_code_mismatch);
                    ret = true;
                    break;
                case ERR_VA_CODE_TIMEOUT:
                    ToastUtil.showById(R.string.va_code_timeout);
                    ret = true;
                    break;
                case ERR_USER_NON_EXIST:
                    ToastUtil.showById(R.string.user_not_exist);
                    ret = true;
                    break;
                case ERR_USER_EXISTS:
                    ToastUtil.showById(R.string.user_exist);
                    ret = true;
                    break;
                case ERR_ROUTER_AUTH_LOCKED:
                    ToastUtil.showById(R.string.wrong_pwd_router_locked);
                    ret = true;
                    break;
                case ERR_ONE_DAY_SMS_OVERFLOW:
                    ToastUtil.showById(R.string.error_one_day_sms_overflow);
                    ret = true;
                    break;
                case ERR_LAST_VA_CODE_STILL_VALID:
                    // This case shows a toast but leaves ret false, so the caller sees the code as
                    // unhandled.
                    ToastUtil.showById(R.string.va_code_still_valid);
                    break;
                case ERR_ROUTER_DEL_SN_FAILED:
                    ToastUtil.showById(R.string.cloud_router_del_failed);
                    ret = true;
                    break;
                case ERR_ONE_HOUR_SMS_OVERFLOW:
                    ToastUtil.showById(R.string.sms_overflow);
                    ret = true;
                    break;
                case ERR_EMAIL_IS_UPPER:
                    showEmailUpperDialog(activity);
                    ret = true;
                    break;
                case ERR_ACCOUNT_HAD_PERMISSION:
                    ToastUtil.showById(R.string.mesh_toast_err_account_had_permission);
                    ret = true;
                    break;
                default:
                    break;
            }
        } else {
            // Covers codes below 9000 and above the ERR_MAX offset.
            ret = handleErrorCode(errorCode);
        }
        return ret;
    }
    /**
     * 邮箱上限回收弹窗
     */
    private static void showEmailUpperDialog(final Activity activity){
        // Same single-instance guard as showAccountLoginDialog: nothing happens while a previous
        // copy of this dialog is showing.
        if (emailUpperDialog != null && emailUpperDialog.isShowing()) {
        } else {
            emailUpperDialog = new CustomDialog(activity,
                    R.string.email_upper_tip_header, R.string.email_upper_tip_content,
                    new int[] {
                            R.string.modify_password
                });
            // Not cancelable; the only button dismisses it and opens the forgot-password screen
            // from the passed activity.
            emailUpperDialog.setCancelable(false);
            emailUpperDialog.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity,
                            NetWorkUtils.getInstence().getForgetPasswordActivity()));
                }
            });

            if(!activity.isFinishing()) {
                emailUpperDialog.show();
            }
        }
    }

}
