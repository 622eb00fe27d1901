/*
 * Drives the main screen's router check: it reads the last managed router's serial and mesh id
 * from preferences, asks the connected router for its basic info, and from the reply chooses one
 * of four outcomes. These are an offline tip, handing over to the mesh screen, a warning about a
 * non-router working mode, or a login. Login uses the password stored for that serial, or an empty
 * one when the router reports it has none. A successful login records the serial and mesh id that
 * the next check compares against. The fields startTime and successTime are shared between
 * overlapping checks, so a failure is ignored when a success arrived after the latest check
 * started.
 */
package com.Melnorix.router.app.activity.Anew.Main;

import android.text.TextUtils;
import android.view.View;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0402Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class MainPresenter extends BaseRequestHolder implements MainContract.Presenter {

    private MainContract.MainView view;
    /**
     * Starts as the default router title and is replaced by the first Wi-Fi band's SSID once
     * fetchWifiInfo succeeds; getTitle returns whichever value is current.
     */
    private String title = app.getResources().getString(R.string.main_tenda_route_title);
    /**
     * 请求路由器的时刻
     */
    long startTime = 0;
    /**
     * 请求success的时刻
     */
    long successTime = 0;

    public MainPresenter( MainContract.MainView view ) {
        this.view = view;
    }

    /**
     * Fallback when the router cannot be read: if no router was ever recorded the mesh flow opens,
     * otherwise the user is told the known router is offline.
     */
    private void updateSnState(String lastSn) {
        if (TextUtils.isEmpty(lastSn)) {
            view.goToMesh();
        } else {
            view.showOfflineTip();
        }
    }

    /**
     * Chooses the password for the router with serial sn; passwords are kept in the "login"
     * preference group keyed by serial. On failure the stored password is still tried and the
     * error is shown as well.
     */
    private void checkPassword(final String sn) {
        requestService.requestPwdSta(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                loginRouter(PrefsUtils.getPref("login", sn));
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult response) {
                Protocal0402Parser result = (Protocal0402Parser) response;
                app.setLastErrorCode(result.is_none);
                // 这里为1，表示无密码
                if (result.is_none == 1) {
                    // Clears the stored password so that a later failure fallback also uses the
                    // empty one.
                    PrefsUtils.putPref("login", sn,"");
                    loginRouter("");
                } else {
                    loginRouter(PrefsUtils.getPref("login", sn));
                }
            }
        });
    }

    private void fetchWifiInfo() {
        requestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult response) {
                try {
                    Protocal0501Parser result = (Protocal0501Parser) response;
                    // Two entries in wifiDetail means the router has a 5 GHz band; the first
                    // entry's SSID becomes both the title and the user account name.
                    Constants.HAS_5G = result.wifiDetail.length == 2;
                    title = result.wifiDetail[0].ssid;
                    app.setUserAccount(title);
                    view.setSsid(title);
                } catch (ClassCastException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });
    }

    public void checkRouterState() {
        // Both saved values are read once, before the request, and captured by the callback, so
        // they reflect the router saved at call time.
        final String lastSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
        final String lastMeshId = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
        if (AppUtils.isNetworkAvailable(TenApplication.getInstance())) {
            // Stamped before every request; onFailure compares it with successTime to tell whether
            // a newer success already arrived.
            startTime = System.currentTimeMillis();
            requestService.getSysBaisicInfo(new ICompletionListener() {

                @Override
                public void onFailure(int errorCode) {
                    //刷新失败
                    //上次成功的时间大于本次开始的时间，说明：老的刷新请求刷新成功花的时间太久。已经不需要就刷新了。
                    if (successTime > startTime) {
                        // For example, check A starts at 100 ms, check B at 200 ms, A succeeds at
                        // 250 ms and B fails at 300 ms: 250 > 200, so B's error is dropped.
                        Logger2.info("jiang", "old successTime > startTime");
                    }else {
                        // With no newer success, the error is shown and the offline-or-mesh
                        // fallback is chosen from the saved serial.
                        view.showError(errorCode);
                        updateSnState(lastSn);
                    }
                }

                @Override
                public void onSuccess(BaseResult response) {
                    //刷新成功
                    successTime = System.currentTimeMillis();
                    Protocal0100Parser result = (Protocal0100Parser) response;

                    Logger2.info("jiang", "lastSn2 = " + lastSn + " sn2 = " + result.sn +
                            " lastMeshId2 = " + lastMeshId + " MeshId2 = " + result.mesh_id);
                    // Reports a different router only when all of these hold: a serial was saved,
                    // the reply's serial differs from it and from the serial already applied in
                    // the app, and the saved mesh id is empty or differs. A matching mesh id
                    // therefore counts as the same network even with a new serial.
                    if (!TextUtils.isEmpty(lastSn) && !result.sn.equals(lastSn)
                            && (app.getBaseInfo() == null || !result.sn.equals(app.getBaseInfo().sn))
                            && (TextUtils.isEmpty(lastMeshId) || !lastMeshId.equals(result.mesh_id))) {
                        view.showOfflineTip();
                    } else {
                        // Only a recognised router updates the app's shared base info, which
                        // saveLoginInfo and loginRouter read later.
                        app.applyBaseInfo(result);
                        if (AppUtils.isMeshDevice(result)) {
                            view.goToMeshWithState(0);
                        } else {
                            view.refreshToolbox();
                            // Runs alongside the mode check below; the title updates whenever its
                            // reply arrives.
                            fetchWifiInfo();
                            Logger2.debug("basicInfo.dev_mode", "sn = " + result.sn + " dev_mode=" + result.dev_mode + " wifi_mode=" + result.wifi_mode);
                            // A working mode other than normal router mode is only reported, with
                            // no login attempt.
                            if (result.wifi_mode != 0 || result.dev_mode == 1) {
                                String tips = "";
                                // The AP tip is set first, and any wifi_mode of 1, 2 or 3
                                // overwrites it. For example, dev_mode 1 with wifi_mode 2 shows
                                // the clientap tip, while a nonzero wifi_mode outside 1 to 3
                                // without dev_mode 1 shows an empty tip.
                                if (result.dev_mode == 1) {
                                    tips = TenApplication.getInstance().getString(R.string.toolbox_errtip_ap);
                                }
                                switch (result.wifi_mode) {
                                    case 1:
                                        tips = TenApplication.getInstance().getString(R.string.toolbox_errtip_wds);
                                        break;
                                    case 2:
                                        tips = TenApplication.getInstance().getString(R.string.toolbox_errtip_clientap);
                                        break;
                                    case 3:
                                        tips = TenApplication.getInstance().getString(R.string.toolbox_errtip_wisp);
                                        break;
                                    default:
                                        // Nothing
                                }
                                view.showErrorTip(tips);
                            } else {
                                // Outside a local link, the password status is only recorded and
                                // login info is saved at once, without waiting for that reply; on
                                // a local link the full password check and login run.
                                if (!NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                                    requestService.requestPwdSta(new ICompletionListener() {
                                        @Override
                                        public void onFailure(int errorCode) {
                                            view.showError(errorCode);
                                        }

                                        @Override
                                        public void onSuccess(BaseResult response) {
                                            Protocal0402Parser result = (Protocal0402Parser) response;
                                            app.setLastErrorCode(result.is_none);
                                        }
                                    });
                                    saveLoginInfo();
                                } else {
                                    checkPassword(result.sn);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            updateSnState(lastSn);
        }
    }

    public void loginRouter(final String pwd) {
        // Logs in as the fixed user "admin"; the "usblogin" password entry ends up holding the
        // last successful password, or empty after a failure.
        requestService.requestLoginRouter("admin", pwd, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                PrefsUtils.putPref("usblogin", "pwd", "");
                view.showError(errorCode);
                // An open login dialog means the user typed the password, so a wrong-password
                // toast is shown; otherwise a not-logged-in tip appears.
                if (view.isLoginDialogShowing()) {
                    ToastUtil.showById(R.string.login_password_error);
                } else {
                    view.showUnloginTip();
                }
            }

            @Override
            public void onSuccess(BaseResult response) {
                if (view.isLoginDialogShowing()) {
                    view.hideLoginDialog();
                }
                // Runs before the password is stored because it applies an empty base info when
                // none exists, which the serial lookup below relies on.
                saveLoginInfo();
                RouterMeshManager.getInstance().checkCloudAccount();
                PrefsUtils.putPref("login", app.getBaseInfo().sn, pwd);
                PrefsUtils.putPref("usblogin", "pwd", pwd);
            }
        });
    }

    @Override
    public void resume() {
        // The restart flag is shown once and then cleared; while it is set, the router check is
        // skipped on this resume.
        if (!PrefsUtils.getPref("SettingGuide", "restart").equals("")){
            view.showSettingGuideTip();
            PrefsUtils.putPref("SettingGuide", "restart", "");
        }else if(SetGuideConfigureEffectFragment.configureEffectDone) {
            checkRouterState();
        }
    }

    @Override
    public void pause() {
        view.dismissDialogs();
    }

    public String getTitle() {
        return title;
    }

    /**
     * Records the current router's serial and mesh id as the last managed router, the values
     * checkRouterState compares against next time.
     */
    public void saveLoginInfo() {
        if (app.getBaseInfo() == null) {
            app.applyBaseInfo(new Protocal0100Parser());
        }
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, app.getBaseInfo().sn);
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, app.getBaseInfo().mesh_id);

        view.setBottomBarVisibility(View.VISIBLE);

        // guide_done 0 means setup is unfinished: the WAN type query opens the guide with true
        // when the first WAN's sta is 0, and a failed query opens it with false.
        if (app.getBaseInfo().guide_done == 0) {
            requestService.getWanConnectType(new ICompletionListener() {
                @Override
                public void onFailure(int errorCode) {
                    view.navigateSettingGuide(false);
                    view.showError(errorCode);
                }

                @Override
                public void onSuccess(BaseResult response) {
                    Protocal0601Parser res = (Protocal0601Parser) response;
                    view.navigateSettingGuide(res.getWanState(0).getSta() == 0);
                }
            });
        } else {
            view.refreshWanInfo();
        }
    }
}
