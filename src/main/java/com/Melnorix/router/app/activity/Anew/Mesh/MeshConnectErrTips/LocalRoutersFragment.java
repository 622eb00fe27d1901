/*
 * Lists the routers found on the local network and logs in to the one whose manage button is
 * tapped. Each manage click goes to connectRouter, which resets the local socket to that router's
 * IP. It then runs the plain password check for routers without a mesh id, or the mesh
 * password-state check otherwise. Those checks pick credentials from stored preferences, the
 * account name or a scanned QR code and send a login request. Success saves the router and opens
 * MainActivity or the mesh host screen. Codes 4098 and 4097 get the local-connection toast on
 * every path.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.LocalRouterAdapter;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.QrScan;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.ScanCallback;
import com.Melnorix.router.app.activity.Anew.Mesh.RouterManageActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0402Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2400Parser;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import java.util.List;

public class LocalRoutersFragment extends BaseFragment {

    /**
     * The same list object the adapter displays; click positions index into it.
     */
    private List<RouterData> routers;
    private LocalRouterAdapter adapter;
    @Bind(R.id.rlv_routers)
    RecyclerView rlvRouters;

    @Override
    public int getLayoutId() {
        return R.layout.ms_fragment_local_router_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here and released in onDestroyView, so rlvRouters can be used only
        // between the two.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRouterList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initRouterList() {
        routers = NetWorkUtils.getInstence().getLocalRouters();
        adapter = new LocalRouterAdapter(routers, activity);
        rlvRouters.setLayoutManager(new LinearLayoutManager(activity));
        rlvRouters.setAdapter(adapter);

        setItemClickListener();
    }

    private void scanQrCodeLogin(final RouterData router, final int loginType) {
        QrScan.getInstance().startScan(getActivity(), new ScanCallback() {
            @Override
            public void onScanResult(Context context, String result) {
                try {
                    // Keeps the text after the last semicolon as the password: "x;y;abc" gives
                    // "abc", and text with no semicolon is used whole because lastIndexOf returns
                    // -1. A null result throws and lands in the catch, which shows a toast.
                    String content = result.substring(result.lastIndexOf(";") + 1);
                    // isScanMode is false here, so a scanned code that fails to log in shows the
                    // login-failure toast instead of opening the scanner again.
                    loginRouter(router, loginType, "", content, false);
                } catch (Exception e) {
                    ToastUtil.showToast("数据格式错误");
                }
            }
        });
    }

    private void setItemClickListener() {
        adapter.setManageListener(new LocalRouterAdapter.ManageClickListener() {
            @Override
            public void onManageClick(final int position, View view) {
                if (routers != null && routers.size() > 0) {
                    connectRouter(routers.get(position));
                }
            }
        });
    }

    private void checkRouterPassword(final RouterData router) {
        requestService.requestPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0402Parser parser = (Protocal0402Parser) result;
                // The reported state is stored on the app before any login is attempted.
                app.setPasswordState(parser.is_none);
                // An is_none of 1 logs in with an empty password. Any other value uses the
                // password last saved under the login preference for this serial.
                if (parser.is_none == 1) {
                    loginWithPassword(router, "");
                } else {
                    String pwd = PrefsUtils.getPref("login", router.getSn());
                    loginWithPassword(router, pwd);
                }
            }

            @Override
            public void onFailure(int errType) {
                // Other failure codes show nothing.
                if (errType == 4098
                        || errType == 4097) {
                    ToastUtil.showById(R.string.connect_local_device_failtrue);
                }
            }
        });

    }

    /**
     * 登录
     */
    public void loginRouter(final RouterData routerData, final int loginType, final String userName, final String pwd, final boolean isScanMode) {
        // On success the serial is saved under ManageSnDir, keyed by the serial and also by the
        // mesh id when there is one. connectMeshRouter's state 3 later reads that value back as
        // the password. loginType is only carried into a rescan.
        requestService.requestMeshLoginRouter(userName, pwd,
                new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, routerData.getSn(), routerData.getSn());
                        if (!TextUtils.isEmpty(routerData.getMesh())) {
                            PrefsUtils.putPref(CommonKeyValue.ManageSnDir, routerData.getMesh(), routerData.getSn());
                        }
                        openRouter(routerData);
                    }

                    @Override
                    public void onFailure(int code) {
                        // When isScanMode is set, any other failure starts a QR scan whose result
                        // retries the login once with isScanMode false, so the cycle stops after
                        // one scan.
                        if (code == 4098 || code == 4097) {
                            ToastUtil.showById(R.string.connect_local_device_failtrue);
                        } else {
                            if (isScanMode) {
                                scanQrCodeLogin(routerData, loginType);
                            } else {
                                ToastUtil.showById(R.string.connectone_text_loginfail);
                            }
                        }
                    }
                });
    }

    /**
     * Logs in as admin with the given password. Success saves that password for the serial so the
     * next non-mesh check can reuse it. Any failure other than 4098 or 4097 opens
     * RouterManageActivity for the router instead of showing an error.
     */
    public void loginWithPassword(final RouterData routerData, final String pass) {
        Logger2.info("meshlog6", "pwd = ***");
        requestService.requestLoginRouter("admin", pass,
                new LocalICompletionListener() {
                    @Override
                    public void onFailure(int code) {
                        Logger2.info("meshlog6", "22222");
                        if (code == 4098
                                || code == 4097) {
                            ToastUtil.showById(R.string.connect_local_device_failtrue);
                        } else {
                            openRouterManage(routerData);
                        }

                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        Logger2.info("meshlog6", "111111111111");
                        PrefsUtils.putPref("login", routerData.getSn(), pass);
                        openRouter(routerData);
                    }
                });
    }

    /**
     * scanMode decides whether state 3 may fall back to a QR scan when no stored value is found;
     * connectRouter always passes true.
     */
    public void connectMeshRouter(final RouterData routerData, final boolean scanMode) {
        requestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onFailure(int code) {
                if (code == 4098 || code == 4097)
                    ToastUtil.showById(R.string.connect_local_device_failtrue);
                else
                    ToastUtil.showById(R.string.connectone_text_loginfail);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal2400Parser parser = (Protocal2400Parser) result;
                app.setPasswordState(parser.sta);
                // Each state picks the user name and password for loginRouter, and the state is
                // also passed on as loginType.
                switch (parser.sta) {
                    case 0:
                        // State 0 stores the serial itself as the login preference and logs in as
                        // admin with an empty password.
                        PrefsUtils.putPref("login", routerData.getSn(), routerData.getSn());
                        loginRouter(routerData, parser.sta, "admin", "", false);
                        break;
                    case 1:
                        loginRouter(routerData, parser.sta, "admin", PrefsUtils.getPref("login", routerData.getSn()), false);
                        break;
                    case 2:
                        String userName = NetWorkUtils.getInstence().getUserName();
                        // State 2 sends the MD5 of the account name from NetWorkUtils as the user
                        // name, with an empty password.
                        loginRouter(routerData, parser.sta, AppUtils.md5(userName), "", false);
                        break;
                    case 3:
                        // State 3 looks up the value saved under ManageSnDir by serial, then by
                        // mesh id. If neither is found, it scans only in scan mode and otherwise
                        // does nothing. For example, a router saved earlier under mesh id M but
                        // now reporting a serial with no entry still finds its value through M.
                        String pwd = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, routerData.getSn());
                        if (TextUtils.isEmpty(pwd)) {
                            if (!TextUtils.isEmpty(routerData.getMesh())) {
                                pwd = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, routerData.getMesh());
                            }
                            if (!TextUtils.isEmpty(pwd)) {
                                // isScanMode true lets a failed login with the stored value fall
                                // back to scanning.
                                loginRouter(routerData, parser.sta, "", pwd, true);
                            } else if (scanMode) {
                                scanQrCodeLogin(routerData, parser.sta);
                            }
                        } else loginRouter(routerData, parser.sta, "", pwd, true);
                        break;
                    default:
                        // Unknown states are handled like state 1.
                        loginRouter(routerData, parser.sta, "admin", PrefsUtils.getPref("login", routerData.getSn()), false);
                        break;
                }
            }
        });
    }

    public void connectRouter(final RouterData routerData) {
        // Only local routers are handled; cloud entries are just logged.
        if (routerData.isLocal()) {
            // The local socket is reset to this router's IP before the password check is sent.
            SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
            if (TextUtils.isEmpty(routerData.getMesh())) {
                checkRouterPassword(routerData);
            } else {
                connectMeshRouter(routerData, true);
            }
        } else
            Logger2.info("meshlog", "can not choose cloud devices");
    }


    public void openRouterManage(RouterData routerData) {
        // Opens the manage screen with the router as the ROUTER extra and a scale-in animation.
        Intent intent = new Intent(activity, RouterManageActivity.class);
        intent.putExtra("ROUTER", routerData);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.ms_pop_scale_in, R.anim.ms_activity_stay_static);
    }

    public void openRouter(RouterData router) {
        // Skipped entirely when the fragment is no longer attached, since a late callback would
        // have no activity to start from.
        if (getActivity() != null) {
            PrefsUtils.saveLastManageRouter(router);
            // Saves the router as the last managed one and marks the link as local before
            // switching screens.
            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
            if (TextUtils.isEmpty(router.getMesh())) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and removes the
                // activities above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("ROUTER", router);
                startActivity(intent);
            } else {
                // For mesh routers the host must be a MeshMainActivity, or this cast fails.
                MeshMainActivity meshMainActivity = (MeshMainActivity) getActivity();
                meshMainActivity.onNetworkRestored();
            }
        }
    }
}
