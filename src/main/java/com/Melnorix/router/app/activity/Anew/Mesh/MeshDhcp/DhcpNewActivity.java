package com.Melnorix.router.app.activity.Anew.Mesh.MeshDhcp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.LoopWheel.adapter.WheelAdapter;
import com.Melnorix.router.app.view.LoopWheel.lib.WheelView;
import com.Melnorix.router.app.view.LoopWheel.listener.WheelItemSelectedListener;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2306Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DhcpNewActivity extends BaseActivity<DhcpContract.DhcpPresenter> implements DhcpContract.DhcpView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.dhcp_conflict_ip)
    TextView dhcpConflictIp;
    @Bind(R.id.loop_wheel1)
    WheelView loopWheel1;
    @Bind(R.id.loop_wheel2)
    WheelView loopWheel2;
    @Bind(R.id.loop_wheel3)
    WheelView loopWheel3;
    @Bind(R.id.loop_wheel4)
    WheelView loopWheel4;
    private Advance.DhcpCfg dhcpCfg;
    /**
     * Current selection as four decimal strings: the wheel listeners write single parts,
     * applyIpToWheels may replace the whole array, and the save click joins it. initOctetData sets
     * it from defaultIp.
     */
    private String[] ipParts = new String[4];
    /**
     * firstOctets holds 10, 172 and 192; secondOctetsFor172 holds 16 to 31 and secondOctetsFor192
     * only 168; allOctets holds 0 to 255, so index equals value; lastOctets holds 1 to 254, so
     * index is value minus one.
     */
    private List<String> firstOctets, secondOctetsFor172, secondOctetsFor192, allOctets, lastOctets;
    /**
     * Maps each first octet to the mask sent with it, e.g. 172 gives 255.240.0.0.
     */
    private HashMap<String, String> maskByFirstOctet;
    /**
     * lanIp and dhcpMask are filled on each save click and reused by sendSaveCfg and by
     * onSaveSuccess to redraw the label.
     */
    private String lanIp = "";
    private String dhcpMask = "";
    private DialogPlus selectDialog;
    private String deviceId = "";
    /**
     * Network id read once in setupViews and handed back to WifiConnector.reconnect after a save.
     */
    private int meshState;
    private WifiConnector reconnectHelper;
    /**
     * Set on each save click; it decides both whether the confirmation dialog is shown and whether
     * onSaveSuccess starts a reconnect.
     */
    private boolean needReconnect = false;
    private DialogPlus breakConnectDialog;
    private String defaultIp = "10.0.0.1";

    @Override
    public void setPresenter(DhcpContract.DhcpPresenter presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_dhcp_new);
        ButterKnife.bind(this);
        // Views must be bound before setupViews touches them, and setupViews fills the octet lists
        // before loadDhcpCfg, whose result is applied through those lists.
        setupViews();
        presenter.loadDhcpCfg();
        showLoadingDialog2();
    }

    private void applyIpToWheels(String lanip) {
        if (InputValidator.isValidIpAddress(lanip)) {
            String[] ipParts2 = lanip.split("\\.");
            int v0 = Integer.valueOf(ipParts2[0]);
            int v1 = Integer.valueOf(ipParts2[1]);
            int v2 = Integer.valueOf(ipParts2[2]);
            int v3 = Integer.valueOf(ipParts2[3]);
            boolean isIp = false;
            if (v0 == 10) {
                //10.*.*.*
                isIp = (v1 >= 0 && v1 <= 255) &&
                        (v2 >= 0 && v2 <= 255) &&
                        (1 <= v3 && v3 <= 254);
            } else if (v0 == 172) {
                //172.16 - 31.0 - 255.1 - 254
                isIp = (16 <= v1 && v1 <= 31) &&
                        (v2 >= 0 && v2 <= 255) &&
                        (1 <= v3 && v3 <= 254);
            } else if (v0 == 192) {
                //192.168.*.*
                isIp = (v1 == 168) &&
                        (v2 >= 0 && v2 <= 255) &&
                        (1 <= v3 && v3 <= 254);
            }
            // The split array is swapped in whole, so a rejected address never leaves ipParts
            // partly updated.
            if (isIp) {
                ipParts = ipParts2;
            }
        }
        // Wheel 2's adapter is set before selecting, because its list, and so the meaning of each
        // index, depends on the first octet.
        switch (ipParts[0]) {
            case "10":
                loopWheel2.setAdapter(new WheelAdapter<String>(allOctets));
                loopWheel1.setCurrentItem(firstOctets.indexOf("10"));
                loopWheel2.setCurrentItem(allOctets.indexOf(ipParts[1]));
                loopWheel3.setCurrentItem(allOctets.indexOf(ipParts[2]));
                loopWheel4.setCurrentItem(lastOctets.indexOf(ipParts[3]));
                break;
            case "172":
                loopWheel2.setAdapter(new WheelAdapter<String>(secondOctetsFor172));
                loopWheel1.setCurrentItem(firstOctets.indexOf("172"));
                loopWheel2.setCurrentItem(secondOctetsFor172.indexOf(ipParts[1]));
                loopWheel3.setCurrentItem(allOctets.indexOf(ipParts[2]));
                loopWheel4.setCurrentItem(lastOctets.indexOf(ipParts[3]));
                break;
            case "192":
                loopWheel2.setAdapter(new WheelAdapter<String>(secondOctetsFor192));
                loopWheel1.setCurrentItem(firstOctets.indexOf("192"));
                // The 192 list holds only 168, so index 0 is its one entry.
                loopWheel2.setCurrentItem(0);
                loopWheel3.setCurrentItem(allOctets.indexOf(ipParts[2]));
                loopWheel4.setCurrentItem(lastOctets.indexOf(ipParts[3]));
                break;
        }
    }

    private void setupViews() {
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.mesh_dhcpserver_title);
        tvSave.setEnabled(true);
        tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
        // deviceId is used as the network name checked on save, as the reconnect target and as the
        // name shown in the failure dialog.
        deviceId = app.getUserAccount();

        reconnectHelper = new WifiConnector(context);
        meshState = reconnectHelper.getCurrentNetworkId();
        loopWheel1.setCyclic(false);
        loopWheel2.setCyclic(false);
        loopWheel3.setCyclic(false);
        loopWheel4.setCyclic(false);

        initOctetData();
    }

    /**
     * Builds the wheel lists and the mask table, resets ipParts to defaultIp, then sets up
     * adapters and listeners; it must run before applyIpToWheels, which indexes into these lists.
     */
    private void initOctetData() {
        firstOctets = new ArrayList<>();
        secondOctetsFor172 = new ArrayList<>();
        secondOctetsFor192 = new ArrayList<>();
        allOctets = new ArrayList<>();
        lastOctets = new ArrayList<>();
        maskByFirstOctet = new HashMap<>();

        firstOctets.add("10");
        firstOctets.add("172");
        firstOctets.add("192");

        for (int i = 16; i <= 31; i++) {
            secondOctetsFor172.add(i + "");
        }

        secondOctetsFor192.add("168");

        for (int i = 0; i < 256; i++) {
            allOctets.add(i + "");
        }

        for (int i = 1; i < 255; i++) {
            lastOctets.add(i + "");
        }

        maskByFirstOctet.put("10", "255.0.0.0");
        maskByFirstOctet.put("172", "255.240.0.0");
        maskByFirstOctet.put("192", "255.255.255.0");

        //设置显示数据
        ipParts = defaultIp.split("\\.");
        initWheelAdapters();
    }

    private void initWheelAdapters() {
        loopWheel1.setAdapter(new WheelAdapter<String>(firstOctets));
        // Wheel 2 starts on allOctets because the default first octet is 10; wheels 1, 3 and 4
        // keep one adapter for the life of the screen.
        loopWheel2.setAdapter(new WheelAdapter<String>(allOctets));
        loopWheel3.setAdapter(new WheelAdapter<String>(allOctets));
        loopWheel4.setAdapter(new WheelAdapter<String>(lastOctets));

        loopWheel1.setDividerColor(getResources().getColor(R.color.edit_hint_color));
        loopWheel2.setDividerColor(getResources().getColor(R.color.edit_hint_color));
        loopWheel3.setDividerColor(getResources().getColor(R.color.edit_hint_color));
        loopWheel4.setDividerColor(getResources().getColor(R.color.edit_hint_color));

        loopWheel1.setLineSpacingMultiplier(2.5f);
        loopWheel2.setLineSpacingMultiplier(2.5f);
        loopWheel3.setLineSpacingMultiplier(2.5f);
        loopWheel4.setLineSpacingMultiplier(2.5f);

        initWheelListeners();
    }

    private void initWheelListeners() {
        loopWheel1.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Selecting the first octet already held returns early, so the chosen second octet
                // is kept.
                if (firstOctets.get(index).equals(ipParts[0])) {
                    return;
                }
                ipParts[0] = firstOctets.get(index);
                // A new first octet swaps wheel 2's list, resets it to its first entry and writes
                // that value into ipParts[1], e.g. 10 to 172 gives 16; wheels 3 and 4 keep their
                // values.
                switch (ipParts[0]) {
                    case "10":
                        loopWheel2.setAdapter(new WheelAdapter<String>(allOctets));
                        loopWheel2.setCurrentItem(0);
                        ipParts[1] = "0";
                        break;
                    case "172":
                        loopWheel2.setAdapter(new WheelAdapter<String>(secondOctetsFor172));
                        loopWheel2.setCurrentItem(0);
                        ipParts[1] = "16";
                        break;
                    case "192":
                        loopWheel2.setAdapter(new WheelAdapter<String>(secondOctetsFor192));
                        loopWheel2.setCurrentItem(0);
                        ipParts[1] = "168";
                        break;
                }
            }
        });
        loopWheel2.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is read against the list that matches ipParts[0], which stays in step
                // with wheel 2's adapter because both are changed together.
                switch (ipParts[0]) {
                    case "10":
                        ipParts[1] = allOctets.get(index);
                        break;
                    case "172":
                        ipParts[1] = secondOctetsFor172.get(index);
                        break;
                    case "192":
                        ipParts[1] = "168";
                        break;
                }
            }
        });
        loopWheel3.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                ipParts[2] = allOctets.get(index);
            }
        });
        loopWheel4.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                ipParts[3] = lastOctets.get(index);
            }
        });
    }

    /**
     * The confirmation dialog is built once and reused; confirming shows the saving popup and
     * sends the save, cancelling only closes it.
     */
    private void showSaveDialog() {
        if (selectDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.mesh_dhcp_modify_dialog_content);
            ((TextView) view.findViewById(R.id.tv_confirm)).setText(R.string.mesh_internet_setting_dialog_confirm);

            selectDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(view)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus tabDialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_confirm:
                                    tabDialog.dismiss();
                                    LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                                    sendSaveCfg();
                                    break;
                                case R.id.tv_cancel:
                                    tabDialog.dismiss();
                                    break;
                            }
                        }
                    }).create();
        }

        selectDialog.show();
    }

    private void sendSaveCfg() {
        // Stamps the request with the current time in milliseconds and keeps the built message in
        // dhcpCfg.
        dhcpCfg = Advance.DhcpCfg.newBuilder()
                .setLanip(lanIp)
                .setDhcpmask(dhcpMask)
                .setTimestamp(System.currentTimeMillis()).build();

        presenter.saveDhcpCfg(dhcpCfg);
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so load and save results come back through
        // the DhcpView methods below.
        presenter = new DhcpPresenterImpl(this);
    }

    @Override
    public void onLoadFailed(int error) {
        // A result can arrive after the screen has begun finishing; it then skips all UI work.
        if (isFinishing()) return;
        dhcpConflictIp.setVisibility(View.VISIBLE);
        String dhcpConfictStr = getString(R.string.mesh_dhcpserver_confict_desc, defaultIp) + "/255.0.0.0";
        dhcpConflictIp.setText(dhcpConfictStr);
        ToastUtil.showById(R.string.mesh_toast_info_error);
        dismissLoadingDialog();
    }


    @Override
    public void showDhcpCfg(Protocal2306Parser dhcpCfg) {
        if (isFinishing()) return;
        Advance.DhcpCfg currentCfg = dhcpCfg.getDhcpCfg();

        String lanip = currentCfg.getLanip();
        String dhcpmask = currentCfg.getDhcpmask();
        dhcpConflictIp.setVisibility(View.VISIBLE);
        // The label shows the address and mask as reported, even when applyIpToWheels rejects the
        // address and leaves the wheels elsewhere.
        String dhcpConfictStr = getString(R.string.mesh_dhcpserver_confict_desc, lanip) + "/" + dhcpmask;
        dhcpConflictIp.setText(dhcpConfictStr);

        applyIpToWheels(lanip);
        dismissLoadingDialog();
    }

    @Override
    public void onSaveFailed(int error) {
        if (isFinishing()) return;
        // Closes the saving popup opened by the save click or by the confirmation dialog before
        // telling the user.
        LoadingPopup.dismiss();
        ToastUtil.showById(R.string.mesh_toast_fialed);
    }

    private int saveCount = 0;

    @Override
    public void onSaveSuccess() {
        if (isFinishing()) return;

        // Uses lanIp and dhcpMask from the save click, not a fresh read of ipParts, so the label
        // shows what was sent.
        String dhcpConfictStr = getString(R.string.mesh_dhcpserver_confict_desc, lanIp) + "/" + dhcpMask;
        dhcpConflictIp.setText(dhcpConfictStr);

        if (!needReconnect) {
            LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
        } else {
            // With a reconnect pending, the popup shows success without being marked saved, then
            // after one second switches to the reconnect message and calls reconnectRouter on the
            // main thread.
            LoadingPopup.updateStatus(false, R.string.normal_pop_save_success);
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            LoadingPopup.showSaving(context, R.string.mesh_setting_wifi_reconnect);
                            reconnectRouter();
                        }
                    });
        }
    }

    private void reconnectRouter() {
        // Reconnects with deviceId and the network id captured in setupViews; the outcome arrives
        // in reconnectListener.
        reconnectHelper.reconnect(deviceId, meshState, reconnectListener);
    }

    /**
     * Delays use RxJava timers observed on the main thread, so the popup and dialog are updated
     * there.
     */
    private WifiConnector.ConnectionCallback reconnectListener = new WifiConnector.ConnectionCallback() {

        @Override
        public void onConnected() {
            Logger2.log(tag, "重连成功");
            // Waits 1.5 seconds before marking the popup saved with the network success message.
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            LoadingPopup.markSaved(true, R.string.mesh_trouble_network_success);
                        }
                    });
        }

        @Override
        public void onFailed(int errorCode) {
            Logger2.log(tag, "重连失败");
            // The popup closes at once; the dialog appears after this 500 ms timer plus the 1200
            // ms one in showBreakConnectDialog, about 1.7 seconds after the failure.
            LoadingPopup.dismiss();
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            showBreakConnectDialog();
                        }
                    });
        }
    };

    private void showBreakConnectDialog() {
        // Built once with deviceId as the shown name and reused on later failures.
        if (breakConnectDialog == null) {
            final View breakConnectView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView textViewDeviceName = (TextView) breakConnectView.findViewById(R.id.tv_dialog_name);
            if (textViewDeviceName != null) {
                textViewDeviceName.setText(deviceId);
            }
            breakConnectDialog = DialogPlus.newDialog(context).setCancelable(true).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(breakConnectView)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(AppUtils.dpToPx(context, 38.0F), 0, AppUtils.dpToPx(context, 38.0F), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                // The connect button opens the system Wi-Fi settings; any other
                                // click only closes the dialog.
                                case R.id.btn_dialog_connect:
                                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                                    dialog.dismiss();
                                    break;
                                default:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).create();
        }
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        breakConnectDialog.show();
                    }
                });
    }

    @Override
    public void showError(int connectState) {
    }

    @Override
    public void navigateTo(Class Class) {

    }


    @OnClick({R.id.btn_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // needReconnect comes from WifiConnector.isConnectedToSsid with deviceId.
                needReconnect = WifiConnector.isConnectedToSsid(context, deviceId);
                //保存配置
                lanIp = ipParts[0] + "." + ipParts[1] + "." + ipParts[2] + "." + ipParts[3];
                dhcpMask = maskByFirstOctet.get(ipParts[0]);
                if (lanIp.equals("") || dhcpMask.equals("")) {
                    return;
                }
                saveCount = 0;
                // Without a reconnect the save goes out at once; otherwise the confirmation dialog
                // sends it.
                if (!needReconnect) {
                    //显示弹框
                    LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);

                    sendSaveCfg();
                } else {
                    showSaveDialog();
                }

                break;
        }
    }

}
