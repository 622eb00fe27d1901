/*
 * Shows the router's WAN details: connection state, connection type, addresses and live speeds.
 * initData first fills the screen from values cached on the app object. It then asks the presenter
 * for WAN port status whenever no usable cached address exists, and it always asks for a
 * connection diagnosis. Presenter results come back through the view methods. A failed WAN port
 * load is retried up to three times before the placeholders are shown. The mode and wanPortStatus
 * fields are shared between the fill, speed and mode-description steps.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.SpeedFormatter;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1800Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class NetworkDetailActivity extends
        BaseActivity<NetworkDetailContract.NetworkDetailPresenter> implements
        View.OnClickListener, NetworkDetailContract.NetworkDetailView {
    /**
     * Placeholder used for empty address fields. A cached status whose IP equals this value is
     * treated as not yet loaded.
     */
    private final String defaultIp = "0.0.0.0";

    private Protocal1800Parser.WanPortStatus wanPortStatus;
    private Wan.MESH_CONN_STA connStatus;
    private String connTypeDesc = "";
    /**
     * The mode codes that applyModeDesc recognises. modeRepeater is 16, the same value as the 0x10
     * checks in initData and showSpeed.
     */
    private final int modeDhcp = 0;
    private final int modeStatic = 1;
    private final int modePppoe = 2;
    private final int modePppoeRussia = 3;
    private final int modePptpRussia = 4;
    private final int modeL2tpRussia = 5;
    private final int modeRepeater = 16;
    private final int modeUnknown = 255;

    /**
     * Counts consecutive WAN port reload attempts. showLoadError resets it to 0 after it gives up.
     */
    private int retryCount = 0;

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;

    @Bind(R.id.tv_title_name)
    TextView tvTitleName;

    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Bind(R.id.net_detail_status)
    TextView netDetailStatus;

    @Bind(R.id.tv_version_title)
    TextView tvVersionTitle;

    @Bind(R.id.net_detail_up_speed)
    TextView upSpeed;

    @Bind(R.id.net_detail_unit)
    TextView upUnit;

    @Bind(R.id.net_detail_down_speed)
    TextView downSpeed;

    @Bind(R.id.net_detail_down_unit)
    TextView downUnit;

    @Bind(R.id.net_detail_inter_access)
    TextView netDetailInterAccess;

    @Bind(R.id.net_detail_mask)
    TextView netDetailMask;

    @Bind(R.id.net_detail_gateway)
    TextView netDetailGateway;

    @Bind(R.id.net_detail_dns1)
    TextView netDetailDns1;

    @Bind(R.id.net_detail_dns2)
    TextView netDetailDns2;

    @Bind(R.id.net_check_version_layout)
    RelativeLayout mCheckVersion;

    @Bind(R.id.net_detail_inter_ip)
    TextView mIp;


    /**
     * Works by side effect: it sets connTypeDesc, and the caller then copies that field into the
     * view. For example, mode 2 selects the PPPoE description and mode 16 selects the repeater
     * description.
     */
    private void applyModeDesc(int mode) {

        switch (mode) {
            case modeDhcp:
                connTypeDesc = getString(R.string.mesh_internet_dhcp_desc);
                break;

            case modeRepeater:
                connTypeDesc = getString(R.string.mesh_internet_repeater_desc);
                break;

            case modeStatic:
                connTypeDesc = getString(R.string.mesh_internet_staticip_desc);
                break;

            case modeL2tpRussia:
                connTypeDesc = getString(R.string.ms_choose_net_type_l2tp_russia);
                break;

            case modePppoeRussia:
                connTypeDesc = getString(R.string.ms_choose_net_type_ppoe_russia);
                break;

            case modePptpRussia:
                connTypeDesc = getString(R.string.ms_choose_net_type_pptp_russia);
                break;

            case modePppoe:
                connTypeDesc = getString(R.string.mesh_internet_pppoe_desc);
                break;

            // modeUnknown and every unlisted value, such as 7 or -1, give the same "N/A" text.
            case modeUnknown: {
                connTypeDesc = "N/A";
                break;
            }

            default: {
                connTypeDesc = "N/A";
                break;
            }
        }

    }

    /**
     * Holds -1 until initData copies the app's WAN mode into it. fillWanPortFields later replaces
     * it with the mode reported by the port status.
     */
    private int mode = -1;

    private boolean cloudDirectLink = false;
    private boolean connected = false;

    /**
     * Starts as true, and onPause always sets it back to true, so every onResume, including the
     * first one, starts the speed monitor.
     */
    private boolean needsRefresh = true;

    /**
     * Runs after the views are bound, because it writes to them right away. The colours and status
     * set here reflect cached app state until the presenter callbacks replace them.
     */
    private void initData() {
        cloudDirectLink = NetWorkUtils.getInstence().isCloudDirectLink();
        mode = app.getWanMode();
        connected = app.isWanConnected();
        wanPortStatus = app.getWanPortStatus();
        // Logs the direct-link flag and the WAN mode at debug level.
        Logger2.debug("---------云桥", cloudDirectLink + "--" + mode);

        tvTitleName.setText(R.string.net_detail_title);
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setVisibility(View.INVISIBLE);

        // Repeater mode: speed values are greyed out
        if (mode == 0x10) {
            upSpeed.setTextColor(getResources().getColor(R.color.light_s_gray));
            downSpeed.setTextColor(getResources().getColor(R.color.light_s_gray));
        } else {
            upSpeed.setTextColor(getResources().getColor(R.color.third_title_font_color));
            downSpeed.setTextColor(getResources().getColor(R.color.third_title_font_color));
        }

        if (connected) {
            netDetailStatus.setText(R.string.net_detail);
            netDetailStatus.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            netDetailStatus.setText(R.string.net_detail_failed);
            netDetailStatus.setTextColor(getResources().getColor(R.color.text_red));

            // When disconnected with a cloud direct link, the connection type reads "N/A" until
            // fillWanPortFields writes a mode description.
            if (cloudDirectLink) {
                netDetailInterAccess.setText("N/A");
            }
        }

        // A cached status counts as usable only if its IP differs from defaultIp. Otherwise the
        // loading dialog stays up until showWanPortStatus, or until showLoadError runs out of
        // retries.
        if (wanPortStatus != null && !wanPortStatus.getIpaddr().equals(defaultIp)) {
            fillWanPortFields();
        } else {
            presenter.loadWanStatus();
            showLoadingDialog2();
        }

        // Always issued. showDiag or showDiagError then overrides the status label set above from
        // the cached connected flag.
        presenter.loadConnStatus();

    }

    @Override
    protected void initView() {
        // The presenter is assigned here instead of through setPresenter, which is empty. initData
        // dereferences it, so it must exist before onCreate calls initData.
        presenter = new NetworkDetailPresenterImpl(this);

    }

    @Override
    public void showError(int state) {
    }

    @Override
    public void showSpeed(int up, int down) {
        // Updates arriving after finish() began are dropped.
        if (isFinishing()) {
            return;
        }

        // In repeater mode (16) the speed fields keep their greyed contents. The check uses the
        // current mode field, which fillWanPortFields may have changed.
        if (mode == 0x10) {
            return;
        }

        // Appending "" turns the SpeedFormatter result into a String, so the CharSequence overload
        // of setText is used, not the resource-id overload.
        upSpeed.setText(SpeedFormatter.toMbps(up) + "");
        downSpeed.setText(SpeedFormatter.toMbps(down) + "");
    }
    @Override
    public void setPresenter(NetworkDetailContract.NetworkDetailPresenter presenter) {
    }

    @Override
    public void showWanPortStatus(Protocal1800Parser.WanPortStatus wanPortStatus) {
        // The field is stored first because fillWanPortFields reads it.
        this.wanPortStatus = wanPortStatus;

        dismissLoadingDialog();
        fillWanPortFields();
    }

    /**
     * Green with the success text only for CONNECTED; every other state, including an unset one,
     * shows the failure text in red. The null check skips the label if the views are unbound.
     */
    @Override
    public void showDiag(Wan.WanDiag result) {
        connStatus = result.getStatus();
        if (netDetailStatus != null) {
            if (connStatus == Wan.MESH_CONN_STA.CONNECTED) {
                netDetailStatus.setText(R.string.net_detail);
                netDetailStatus.setTextColor(getResources().getColor(R.color.text_green));
            } else {
                netDetailStatus.setText(R.string.net_detail_failed);
                netDetailStatus.setTextColor(getResources().getColor(R.color.text_red));
            }
        }
    }


    @Override
    public void navigateTo(Class dest) {
    }

    /**
     * Trace: failures 1 through 3 each reload and raise the count to 1, 2 and 3. Failure 4 shows
     * the placeholders, closes the dialog and resets the count, so a fifth failure would start the
     * retries again. The dialog stays open while retries run.
     */
    @Override
    public void showLoadError(int errorCode) {
        if (isFinishing()) {
            return;
        }

        // Retry loading up to three times before showing defaults
        if (retryCount < 3) {
            presenter.loadWanStatus();
            retryCount++;
        } else {
            dismissLoadingDialog();
            mIp.setText(defaultIp);
            netDetailMask.setText(defaultIp);
            netDetailGateway.setText(defaultIp);
            netDetailDns1.setText(defaultIp);
            netDetailDns2.setText(defaultIp);
            netDetailInterAccess.setText("N/A");
            retryCount = 0;
        }
    }

    /**
     * Also runs when the status is already cached, so it reads the wanPortStatus field instead of
     * taking a parameter. A null field goes through the same path as a failed load.
     */
    public void fillWanPortFields() {
        if (isFinishing()) {
            return;
        }
        if (wanPortStatus != null) {
            String ipAddr = wanPortStatus.getIpaddr();
            String mask   = wanPortStatus.getMask();
            String gateway = wanPortStatus.getGateway();
            String dns1 = wanPortStatus.getDns1();
            String dns2 = wanPortStatus.getDns2();

            // TextUtils.isEmpty treats null and "" alike, so either one shows defaultIp.
            mIp.setText((TextUtils.isEmpty(ipAddr) ? defaultIp : ipAddr));
            netDetailMask.setText(TextUtils.isEmpty(mask) ? defaultIp : mask);
            netDetailGateway.setText(TextUtils.isEmpty(gateway) ? defaultIp : gateway);
            netDetailDns1.setText(TextUtils.isEmpty(dns1) ? defaultIp : dns1);
            netDetailDns2.setText(TextUtils.isEmpty(dns2) ? defaultIp : dns2);

            // Overwrites the mode taken from the app in initData, which affects later showSpeed
            // calls. The speed colours set in initData are not recomputed.
            mode = wanPortStatus.getMode();

            applyModeDesc(mode);
            netDetailInterAccess.setText(connTypeDesc);

        } else {
            // Uses the fixed code 546, which reaches the retry logic in showLoadError.
            showLoadError(546);
        }
    }

    /**
     * Sets the same red failure text that showDiag uses for a non-connected state.
     */
    @Override
    public void showDiagError(int errorCode) {
        if (isFinishing()) {
            return;
        }
        netDetailStatus.setText(R.string.net_detail_failed);
        netDetailStatus.setTextColor(getResources().getColor(R.color.text_red));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_network_detail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Marks the screen so that the next onResume starts the speed monitor again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        needsRefresh = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With needsRefresh handled as above, this branch runs on every resume.
        if (needsRefresh) {
            presenter.startSpeedMonitor();
            needsRefresh = false;
        }
    }
}
