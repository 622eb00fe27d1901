/*
 * Shows the mesh router's settings menu as a list of rows, each opening its own settings activity
 * when tapped, and hides or shows rows according to the router's WAN mode and the command codes
 * AppUtils reports as supported. Views are bound in onCreateView and cleared in onDestroyView.
 * onActivityCreated then creates the presenter and registers a tab listener with the host
 * MeshMainActivity; that callback refreshes row visibility and asks the presenter for work mode,
 * WLAN config and WAN port config. The presenter answers through showWlanCfg and showWanPortCfg,
 * while loadWanStatus and loadDeviceMarks call the request service directly and store their
 * results on the shared app object. onResume reloads WAN status after a pause and reapplies the
 * mode-based visibility.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SettingBox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshDNS.DnsActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshDhcp.DhcpNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshElink.ElinkActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork.GuestNetworkActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshHighDevice.HighDeviceModelActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshIptv.IptvActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshNoops.NoopsycheHeplerActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshPort.PortListActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshQOS.NoopsycheSettingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshRoaming.FastRoamingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshUPnP.UPnPActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.NetworkTiming.NetworkTimingMaintianActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.SetPlaceOtherNovaActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.ShareAccounts.ShareAccountsActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1800Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2002Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the click listener for all eighteen rows registered in
 * setOnClickListener, so onClick has to dispatch on the view id.
 */
public class SettingBoxFragment extends BaseFragment implements SettingBoxContract.View2, View.OnClickListener {

    @Bind({R.id.account_share_layout})
    RelativeLayout accountShareLayout;

    @Bind({R.id.elink_layout})
    RelativeLayout elinkLayout;

    @Bind({R.id.high_device_layout})
    RelativeLayout highDeviceLayout;
    private WifiConnector mConfigUtil;

    @Bind({R.id.iv_add_nova})
    ImageView ivAddNova;

    @Bind({R.id.iv_dhcp_server})
    ImageView ivDhcpServer;

    @Bind({R.id.iv_dns})
    ImageView ivDns;

    @Bind({R.id.iv_family_access})
    ImageView ivFamilyAccess;

    @Bind({R.id.iv_guess_access})
    ImageView ivGuessAccess;

    @Bind({R.id.iv_internet_connec})
    ImageView ivInternetConnec;

    @Bind({R.id.iv_menu})
    ImageView ivMenu;

    @Bind({R.id.iv_personal})
    ImageView ivPersonal;

    @Bind({R.id.iv_port_forwarding})
    ImageView ivPortForwarding;

    @Bind({R.id.iv_roaming})
    ImageView ivRoaming;

    @Bind({R.id.iv_system_main})
    ImageView ivSystemMain;

    @Bind({R.id.iv_upnp})
    ImageView ivUpnp;

    @Bind({R.id.add_nova_layout})
    RelativeLayout mAddNova;

    @Bind({R.id.dhcp_server_layout})
    RelativeLayout mDhcp;

    @Bind({R.id.dns_layout})
    RelativeLayout mDns;

    @Bind({R.id.family_access_layout})
    RelativeLayout mFamilyAccess;

    @Bind({R.id.guess_access_layout})
    RelativeLayout mGuessAccess;

    @Bind({R.id.internet_connec_layout})
    RelativeLayout mInterConnec;

    @Bind({R.id.iptv_layout})
    RelativeLayout mIptv;

    @Bind({R.id.port_forwarding_layout})
    RelativeLayout mPort;

    @Bind({R.id.roaming_layout})
    RelativeLayout mRoaming;

    @Bind({R.id.system_main_layout})
    RelativeLayout mSysMain;

    @Bind({R.id.upnp_layout})
    RelativeLayout mUpnp;

    @Bind({R.id.setting_layout})
    RelativeLayout mWiFiSetting;

    @Bind({R.id.noops_helper_layout})
    RelativeLayout noopsHelperLayout;

    @Bind({R.id.noopsyche_layout})
    RelativeLayout noopsycheLayout;

    @Bind({R.id.tv_add_nova})
    TextView tvAddNova;

    @Bind({R.id.tv_dhcp_server})
    TextView tvDhcpServer;

    @Bind({R.id.tv_dns})
    TextView tvDns;

    @Bind({R.id.tv_family_access})
    TextView tvFamilyAccess;

    @Bind({R.id.tv_guess_access})
    TextView tvGuessAccess;

    @Bind({R.id.tv_internet_connec})
    TextView tvInternetConnec;

    @Bind({R.id.tv_port_forwarding})
    TextView tvPortForwarding;

    @Bind({R.id.tv_roaming})
    TextView tvRoaming;

    @Bind({R.id.tv_system_main})
    TextView tvSystemMain;

    @Bind({R.id.tv_title_name})
    TextView tvTitleName;

    @Bind({R.id.tv_upnp})
    TextView tvUpnp;

    @Bind({R.id.tv_wifi_setting})
    TextView tvWifiSetting;
    /**
     * Last WAN port config received in showWanPortCfg. It is stored even when the reply arrives
     * after the views were unbound.
     */
    private Wan.MalaysiaCfg malaysiacfg;

    @Bind({R.id.up_grade_layout})
    RelativeLayout upGradeLayout;
    /**
     * Cached copy of app.getWanMode(), refreshed in the tab callback, in onResume and in the
     * loadWanStatus reply. When it is -1, the visibility pass in processByRouterMode is skipped
     * and the rows keep their previous state.
     */
    private int routermode = 0;
    private final int MESH_MODE = 16;
    private int tabPosition = 0;
    private boolean hasSharedWifi = false;
    private String localhwver = "";
    private List<Onhosts.DevicMarks> deviceMarks = null;
    /**
     * Filled by showWlanCfg and read only on the next tab selection, to set hasSharedWifi.
     */
    private String ssid = "";
    private String password = "";
    /**
     * Starts true so the first onResume loads WAN status and work mode. onPause sets it back to
     * true.
     */
    private boolean needRefresh = true;
    /**
     * Either injected through setPresenter or created in onActivityCreated. It must be non-null
     * before onResume and the tab callback use it.
     */
    private SettingBoxContract.Presenter presenter = null;

    /**
     * Runs from onActivityCreated, after onCreateView has bound the views, so the view fields are
     * non-null here. The cast of getActivity() requires the host to be a MeshMainActivity; any
     * other host raises a ClassCastException.
     */
    private void initData() {
        this.ivPersonal.setVisibility(View.GONE);
        this.ivMenu.setVisibility(View.GONE);
        this.tvTitleName.setText(R.string.main_box_setting);
        this.mConfigUtil = new WifiConnector(this.activity);
        setOnClickListener();
        ((MeshMainActivity)getActivity()).setSettingTabListener(new MeshMainActivity.SettingTabListener() {
            @Override
            public void onSettingSelected() {
                // 0 and 8 are View.VISIBLE and View.GONE. Each of these four rows is shown only
                // when AppUtils.isCmdSupported returns true for its command code.
                SettingBoxFragment.this.mRoaming.setVisibility(AppUtils.isCmdSupported(1904) ? 0 : 8);
                SettingBoxFragment.this.noopsHelperLayout.setVisibility(AppUtils.isCmdSupported(2310) ? 0 : 8);
                SettingBoxFragment.this.elinkLayout.setVisibility(AppUtils.isCmdSupported(2313) ? 0 : 8);
                SettingBoxFragment.this.highDeviceLayout.setVisibility(AppUtils.isCmdSupported(2315) ? 0 : 8);
                // The stored value is looked up per mesh_id. The account-share row is shown only
                // when all three conditions hold: a cloud login exists, the stored value is "0",
                // and command 2312 is supported. For example, with a cloud login but a stored
                // value of "1", the row is hidden.
                String cloudShareValue = PrefsUtils.getPref(CommonKeyValue.ManageShareDir, SettingBoxFragment.this.app.getBaseInfo().mesh_id);
                if (AppUtils.hasCloudLogin() && cloudShareValue.equals("0") && AppUtils.isCmdSupported(2312)) {
                    SettingBoxFragment.this.accountShareLayout.setVisibility(View.VISIBLE);
                } else {
                    SettingBoxFragment.this.accountShareLayout.setVisibility(View.GONE);
                }
                // The mode is read from the app object, which loadWanStatus updates. This pass
                // uses whatever mode was stored last.
                SettingBoxFragment.this.routermode = SettingBoxFragment.this.app.getWanMode();
                if (SettingBoxFragment.this.routermode != -1) {
                    SettingBoxFragment.this.processByRouterMode();
                }
                // This reads the SSID cached by an earlier showWlanCfg. The fresh WLAN load is
                // requested only on the next line, so its result cannot affect this check.
                SettingBoxFragment.this.hasSharedWifi = WifiConnector.isConnectedToSsid(SettingBoxFragment.this.activity, SettingBoxFragment.this.ssid);
                // These requests are asynchronous. Their results arrive through showWlanCfg,
                // showWanPortCfg and the device-mark callbacks after this callback returns.
                SettingBoxFragment.this.presenter.loadWorkMode();
                SettingBoxFragment.this.presenter.loadWlanCfg();
                SettingBoxFragment.this.presenter.loadWanPortCfg();
                SettingBoxFragment.this.loadDeviceMarks();
            }
        });
    }

    private void setOnClickListener() {
        this.mWiFiSetting.setOnClickListener(this);
        this.mGuessAccess.setOnClickListener(this);
        this.mFamilyAccess.setOnClickListener(this);
        this.mAddNova.setOnClickListener(this);
        this.mIptv.setOnClickListener(this);
        this.mPort.setOnClickListener(this);
        this.mUpnp.setOnClickListener(this);
        this.mSysMain.setOnClickListener(this);
        this.mInterConnec.setOnClickListener(this);
        this.mDns.setOnClickListener(this);
        this.mDhcp.setOnClickListener(this);
        this.mRoaming.setOnClickListener(this);
        this.upGradeLayout.setOnClickListener(this);
        this.noopsycheLayout.setOnClickListener(this);
        this.noopsHelperLayout.setOnClickListener(this);
        this.accountShareLayout.setOnClickListener(this);
        this.elinkLayout.setOnClickListener(this);
        this.highDeviceLayout.setOnClickListener(this);
    }

    // In mesh mode (16) the router-only settings are hidden.
    private void processByRouterMode() {
        // Example: with routermode 16, the guest, family, port, UPnP, DNS, DHCP and noopsyche rows
        // are all hidden. With any other mode, the first six rows are shown, and the noopsyche row
        // is shown only if command 2308 is supported.
        boolean hide = this.routermode == 16;
        this.mGuessAccess.setVisibility(hide ? 8 : 0);
        this.mFamilyAccess.setVisibility(hide ? 8 : 0);
        this.mPort.setVisibility(hide ? 8 : 0);
        this.mUpnp.setVisibility(hide ? 8 : 0);
        this.mDns.setVisibility(hide ? 8 : 0);
        this.mDhcp.setVisibility(hide ? 8 : 0);
        this.noopsycheLayout.setVisibility((!AppUtils.isCmdSupported(2308) || hide) ? 8 : 0);
    }

    @Override
    public void showError(int routerMode) {
    }

    @Override
    public void showWanPortCfg(Wan.WanPortCfg wanPortCfg) {
        this.malaysiacfg = wanPortCfg.getCfg();
        int isp = this.malaysiacfg.getMode();
        Logger2.log("devTag", "malaysiacfg=" + this.malaysiacfg.hasMode() + "isp=" + isp);
        // The reply can arrive after the views were unbound. In that case the config is saved but
        // the views are not touched.
        if (this.mIptv == null) {
            return;
        }
        // The IPTV row needs all three conditions: a mode present in the config, command 2323
        // supported, and mode 1 or 4. For example, mode 4 with support gives VISIBLE, while mode
        // 2, or no mode set, gives GONE.
        if (this.malaysiacfg.hasMode() && AppUtils.isCmdSupported(2323) && (isp == 1 || isp == 4)) {
            this.mIptv.setVisibility(View.VISIBLE);
        } else {
            this.mIptv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWlanCfg(Wlan.WlanCfg cfg) {
        // Only caches the values and touches no view, so no null check is needed after unbind. The
        // tab callback reads ssid on its next run.
        this.ssid = cfg.getSsid();
        this.password = cfg.getPasswd();
    }

    @Override
    public void onWlanCfgFailed() {
    }

    @Override
    public void onWanCfgFailed() {
    }

    @Override
    public void navigateTo(Class cls) {
        // Starts the activity from the fragment's context field. Every row branch in onClick goes
        // through this method.
        startActivity(new Intent(this.context, cls));
    }

    @Override
    public void setPresenter(SettingBoxContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ms_fragment_setting_box_layout;
    }

    public void loadWanStatus() {
        // A failure is ignored, which leaves the app's stored WAN status and mode as they were.
        this.requestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onFailure(int i) {
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1800Parser protocal1800Parser = (Protocal1800Parser) result;
                if (protocal1800Parser != null) {
                    List<Protocal1800Parser.WanPortStatus> list = protocal1800Parser.getWan();
                    // Only the first WAN port entry is stored. A null or empty list keeps the
                    // previous status, but the mode is still reread below either way.
                    if (list != null && list.size() > 0) {
                        Protocal1800Parser.WanPortStatus wanStatus = list.get(0);
                        SettingBoxFragment.this.app.setWanPortStatus(wanStatus);
                    }
                }
                SettingBoxFragment.this.routermode = SettingBoxFragment.this.app.getWanMode();
                // The reply can arrive after the host has gone, while it is finishing, or after
                // the views were unbound. In that case the mode is saved but the views are not touched.
                if (SettingBoxFragment.this.getActivity() != null && !SettingBoxFragment.this.getActivity().isFinishing()
                        && SettingBoxFragment.this.mGuessAccess != null) {
                    SettingBoxFragment.this.processByRouterMode();
                }
            }
        });
    }

    public void loadDeviceMarks() {
        // The marks are stored on the app object rather than shown here. Both outcomes replace the
        // previous value.
        this.requestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                // A failed request stores an empty list, so the app is left with a list rather
                // than null or the marks from an earlier reply.
                SettingBoxFragment.this.deviceMarks = new ArrayList<>();
                SettingBoxFragment.this.app.setDeviceMarks(SettingBoxFragment.this.deviceMarks);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal2002Parser parser = (Protocal2002Parser) result;
                Onhosts.DeviceMarkList list = parser.getDeviceMarkList();
                if (list != null) {
                    SettingBoxFragment.this.deviceMarks = list.getMarksList();
                } else {
                    SettingBoxFragment.this.deviceMarks = new ArrayList<>();
                }
                SettingBoxFragment.this.app.setDeviceMarks(SettingBoxFragment.this.deviceMarks);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps a presenter injected earlier through setPresenter and creates one only when none
        // was set. This must come before initData, whose tab callback calls the presenter, and
        // before onResume calls loadWorkMode.
        if (this.presenter == null) {
            this.presenter = new SettingBoxPresenter(this);
        }
        initData();
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to exactly one activity. An id not listed here falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.setting_layout:
                navigateTo(WiFiSettingActivity.class);
                return;
            case R.id.guess_access_layout:
                navigateTo(GuestNetworkActivity.class);
                return;
            case R.id.family_access_layout:
                navigateTo(FamilyAccessActivity.class);
                return;
            case R.id.add_nova_layout:
                navigateTo(SetPlaceOtherNovaActivity.class);
                // Placed right after startActivity so the slide animation applies to that
                // transition. Only this row opens with a custom animation.
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case R.id.port_forwarding_layout:
                navigateTo(PortListActivity.class);
                return;
            case R.id.iptv_layout:
                navigateTo(IptvActivity.class);
                return;
            case R.id.upnp_layout:
                navigateTo(UPnPActivity.class);
                return;
            case R.id.system_main_layout:
                navigateTo(NetworkTimingMaintianActivity.class);
                return;
            case R.id.internet_connec_layout:
                navigateTo(InternetSettingNewActivity.class);
                return;
            case R.id.dns_layout:
                navigateTo(DnsActivity.class);
                return;
            case R.id.dhcp_server_layout:
                navigateTo(DhcpNewActivity.class);
                return;
            case R.id.roaming_layout:
                navigateTo(FastRoamingActivity.class);
                return;
            case R.id.up_grade_layout:
                navigateTo(UpdateControlActivity.class);
                return;
            case R.id.noopsyche_layout:
                navigateTo(NoopsycheSettingActivity.class);
                return;
            case R.id.noops_helper_layout:
                navigateTo(NoopsycheHeplerActivity.class);
                return;
            case R.id.account_share_layout:
                navigateTo(ShareAccountsActivity.class);
                return;
            case R.id.elink_layout:
                navigateTo(ElinkActivity.class);
                return;
            case R.id.high_device_layout:
                navigateTo(HighDeviceModelActivity.class);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens as soon as the base class returns the view, which is before
        // onActivityCreated, so initData sees bound fields.
        ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field. Late replies to loadWanStatus and showWanPortCfg
        // check those fields for null before touching views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the next onResume reload WAN status and work mode.
        this.needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after reloading, so only the first resume and resumes that follow a
        // pause trigger the requests.
        if (this.needRefresh) {
            loadWanStatus();
            this.presenter.loadWorkMode();
            this.needRefresh = false;
        }
        // Visibility is reapplied right away from the cached app mode, without waiting for the
        // loadWanStatus reply. That reply applies it again with the fresh mode.
        this.routermode = this.app.getWanMode();
        if (this.routermode != -1) {
            processByRouterMode();
        }
    }
}
