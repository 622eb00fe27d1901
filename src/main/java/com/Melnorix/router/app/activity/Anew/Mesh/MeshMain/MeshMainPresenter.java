/*
 * Decides, each time the main mesh screen resumes, whether the phone reaches the router it last
 * managed, then logs in to that router. loadRouterInfo fetches basic router info and compares it
 * with the serial number and mesh id saved in preferences. When no router is saved, or the reply
 * matches by serial or mesh id, it goes to onLoginSuccess on a non-local link. Otherwise it goes
 * to queryPwdState, which picks credentials by the router's password state and calls loginMesh. A
 * successful login saves the serial and mesh id that the next loadRouterInfo reads back. The view
 * must be a BaseActivity, and a Context for QR scans, because it is cast to both.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain;

import android.content.Context;
import android.text.TextUtils;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.QrScan;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.ScanCallback;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.common.ViewTags;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2400Parser;

import java.util.ArrayList;

public class MeshMainPresenter extends BaseRequestHolder implements MeshMainContract.Presenter {

    private MeshMainContract.View2 view;

    private String title = app.getResources().getString(R.string.main_tenda_route_title);

    /**
     * startTime marks when the latest basic-info request was sent, and successTime when a
     * basic-info reply last succeeded. onFailure compares the two, so a failure that arrives after
     * a success is only logged.
     */
    long startTime = 0;
    long successTime = 0;

    public MeshMainPresenter(MeshMainContract.View2 view) {
        this.view = view;
    }

    /**
     * Used when there is no network or the info request failed. With no saved serial the screen
     * shows the connected state, and with one it shows offline.
     */
    private void showDeviceState(String sn) {
        if (TextUtils.isEmpty(sn)) {
            view.showConnected();
        } else {
            view.showOffline();
        }
    }

    public void loadRouterInfo() {
        String lastSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
        final String lastMeshId = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
        if (AppUtils.isNetworkAvailable(TenApplication.getInstance())) {
            startTime = System.currentTimeMillis();
            requestService.getSysBaisicInfo(new ICompletionListener() {

                @Override
                public void onFailure(int responseCode) {
                    // Example: a request starts at t=100, a success lands at t=150 and a late
                    // failure arrives at t=160. Since successTime 150 is greater than startTime
                    // 100, the failure changes nothing on screen.
                    if (successTime > startTime) {
                        Logger2.debug("jiang", "successTime > startTime");
                    } else {
                        view.showError(responseCode);
                        showDeviceState(lastSn);
                    }
                }

                @Override
                public void onSuccess(BaseResult result) {
                    final Protocal0100Parser parser = (Protocal0100Parser) result;

                    successTime = System.currentTimeMillis();
                    Logger2.debug("jiang", "lastSn = " + lastSn + " sn = " + parser.sn +
                            " lastMeshId = " + lastMeshId + " MeshId = " + parser.mesh_id);
                    // Shows offline only when a router was saved and the reply differs in every
                    // check: its serial differs from the saved one and from the current base info,
                    // and the saved mesh id is empty or differs. Example: saved A with mesh M1 and
                    // a reply B with mesh M1 goes on, because both are in one mesh. A reply B with
                    // mesh M2 and no base info shows offline.
                    if (!TextUtils.isEmpty(lastSn) &&
                            !parser.sn.equals(lastSn) &&
                            (app.getBaseInfo() == null || !parser.sn.equals(app.getBaseInfo().sn)) &&
                            (TextUtils.isEmpty(lastMeshId) || !lastMeshId.equals(parser.mesh_id))) {
                        view.showOffline();
                    } else {
                        // Base info is applied before the mesh checks, so later reads of
                        // app.getBaseInfo() see this router.
                        app.applyBaseInfo(parser);
                        if (!AppUtils.isMeshDevice(parser)) {
                            view.handleRouterData(null);
                        } else {
                            Logger2.verbose("basicInfo.dev_mode", "" + parser.dev_mode);
                            // Runs only with a cloud account on a local link. It asks the cloud
                            // for the account's router list and switches to a cloud direct link if
                            // this router's serial is in that list. The check below reads the link
                            // type as it stands when this call returns.
                            if (AppUtils.hasCloudLogin() && NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                                ArrayList<String> snlist = new ArrayList<String>();
                                requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH,
                                        snlist.toArray(), new CloudICompletionListener() {
                                            @Override
                                            public void onFailure(int responseCode) {
                                                Logger2.info(ViewTags.TAG, "cloudRouterList--->responseCode=" + responseCode);
                                            }

                                            @Override
                                            public void onSuccess(BaseResult cloudResult) {
                                                Logger2.info(ViewTags.TAG, "cloudRouterList--->");
                                                CmdRouterListAResult result = (CmdRouterListAResult) cloudResult;
                                                if (result != null) {
                                                    for (CmdRouterListAResult.DevInfo deviceInfo : result.devs) {
                                                        if (parser.sn.equals(deviceInfo.sn)) {
                                                            NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        });
                            }

                            // Any link other than local counts as already logged in. On a local
                            // link the guide is shown first if it is unfinished, then credentials
                            // are chosen by password state.
                            if (!NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                                onLoginSuccess();
                            } else {
                                if (parser.guide_done == 0) {
                                    view.handleGuide(false);
                                }
                                queryPwdState(parser.sn, false);
                            }
                        }
                    }
                }
            });
        } else {
            showDeviceState(lastSn);
        }
    }

    /**
     * type is the password state from queryPwdState, or -1 when that query failed. It decides the
     * cloud-account check after a success and the unlogin path after a failure.
     */
    public void loginMesh(final String sn, final int type, String username, String password, final boolean showToast) {
        this.requestService.requestMeshLoginRouter(username, password, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (view.isLoginDialogVisible()) {
                    view.dismissLoginDialog();
                }

                onLoginSuccess();
                if (type != 2) {
                    if (app.getBaseInfo().guide_done != 0) {
                        RouterMeshManager.getInstance().checkCloudAccount();
                    }
                }
                // Saves the serial under its own key, and under the mesh id when there is one, in
                // the group that queryPwdState reads for state 3. The mesh-id entry lets another
                // node of the same mesh be found when its serial has no entry.
                PrefsUtils.putPref(CommonKeyValue.ManageSnDir, sn, sn);
                if (sn.equals(app.getBaseInfo().sn) &&
                        !TextUtils.isEmpty(app.getBaseInfo().mesh_id)) {
                    PrefsUtils.putPref(CommonKeyValue.ManageSnDir, app.getBaseInfo().mesh_id, app.getBaseInfo().sn);
                }
            }

            @Override
            public void onFailure(int responseCode) {
                ((BaseActivity) view).dismissLoadingDialog();

                view.showError(responseCode);
                // Codes 0x1001 and 0x1002 skip the toast and the unlogin path and only show the
                // connected state. For other codes, state 3 calls handleUnlogin.
                if (responseCode != 0x1002 && responseCode != 0x1001) {
                    if (showToast) {
                        ToastUtil.showById(R.string.connectone_text_loginfail);
                    }
                    if (type == 3) {
                        view.handleUnlogin();
                    } else {
                        view.showConnected();
                    }
                } else {
                    view.showConnected();
                }
            }
        });
    }

    /**
     * Reads the router's password state, records it as the app's last error code, and logs in with
     * credentials that match that state. scanQr matters only for state 3.
     */
    public void queryPwdState(final String sn, final boolean scanQr) {
        this.requestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2400Parser parser = (Protocal2400Parser) result;
                app.setLastErrorCode(parser.sta);
                switch (parser.sta) {
                    case 1:
                        // State 1 and any unlisted state log in as admin, using the value saved
                        // under the serial in the login group.
                        loginMesh(sn, parser.sta, "admin", PrefsUtils.getPref("login", sn), false);
                        break;
                    case 2:
                        String username = NetWorkUtils.getInstence().getUserName();
                        loginMesh(sn, parser.sta, AppUtils.md5(username), "", false);
                        break;
                    case 3:
                        if (scanQr) {
                            QrScan.getInstance().startScan((Context) view, new ScanCallback() {
                                @Override
                                public void onScanResult(Context context, String data) {
                                    try {
                                        // The password is the text after the last semicolon; with
                                        // no semicolon, lastIndexOf gives -1 and the whole string
                                        // is used. Example: a;b;pw123 gives pw123. Any exception
                                        // is only logged, and no login happens.
                                        String pwd = data.substring(data.lastIndexOf(";") + 1);
                                        loginMesh(sn, parser.sta, "", pwd, scanQr);
                                    } catch (Exception e) {
                                        Logger2.debug("jiang", "数据格式错误");
                                    }
                                }
                            });
                            break;
                        } else {
                            // Without a scan, the password is looked up by serial, then by the
                            // current mesh id. If neither is saved, handleUnlogin runs instead of
                            // a login.
                            String pwd = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, sn);
                            if (TextUtils.isEmpty(pwd)) {
                                if (!TextUtils.isEmpty(app.getBaseInfo().mesh_id)) {
                                    pwd = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, app.getBaseInfo().mesh_id);
                                }
                                if (!TextUtils.isEmpty(pwd))
                                    loginMesh(sn, parser.sta, "", pwd, false);
                                else
                                    view.handleUnlogin();
                            } else {
                                loginMesh(sn, parser.sta, "", pwd, false);
                            }
                            break;
                        }
                    case 0:
                        // Saves the serial in the login group, which state 1 and the default case
                        // read back later.
                        PrefsUtils.putPref("login", sn, sn);
                        loginMesh(sn, parser.sta, "admin", "", false);
                        break;
                    default:
                        loginMesh(sn, parser.sta, "admin", PrefsUtils.getPref("login", sn), false);
                        break;
                }
            }

            @Override
            public void onFailure(int responseCode) {
                // A failed query still tries an admin login with state -1. If that login fails,
                // the non-state-3 branch of loginMesh applies.
                loginMesh(sn, -1, "admin", PrefsUtils.getPref("login", sn), false);
                view.showError(responseCode);
            }
        });
    }

    @Override
    public void resume() {
        // Checked in this order. A pending refresh over a cloud direct link only clears the flag.
        // No-connect mode shows local selection. Otherwise info reloads only when
        // shouldLoadRouterInfo returns true.
        if (MeshMainActivity.isRefreshing && NetWorkUtils.getmLinkType().equals(Constants.LinkType.CLOUD_DIRECT_LINK)) {
            MeshMainActivity.isRefreshing = false;
            view.showConnected();
        } else if (MeshMainActivity.isNoConnectMode) {
            view.showLocalSelect();
        } else if (view.shouldLoadRouterInfo()) {
            loadRouterInfo();
        }
    }

    @Override
    public void pause() {
        view.onEmptyState();
    }

    /**
     * Shared end of the login paths. It saves this router's serial and mesh id as the pair
     * loadRouterInfo compares against, then shows the guide if it is unfinished or fetches WAN
     * info otherwise.
     */
    public void onLoginSuccess() {
        ((BaseActivity) view).dismissLoadingDialog();
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, app.getBaseInfo().sn);
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, app.getBaseInfo().mesh_id);
        view.showBottomBar();
        view.refreshAfterGuide();
        // An empty parser is applied when no base info exists, so the guide_done read below has an
        // object.
        if (app.getBaseInfo() == null) {
            app.applyBaseInfo(new Protocal0100Parser());
        }
        if (app.getBaseInfo().guide_done == 0) {
            view.handleGuide(false);
        } else {
            view.fetchWanInfo();
        }
    }
}
