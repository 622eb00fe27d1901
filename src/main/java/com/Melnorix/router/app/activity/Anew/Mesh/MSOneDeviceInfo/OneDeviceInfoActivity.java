/*
 * Shows the details of one host connected to the router and lets the user blacklist it, open its
 * remarks screen or pick its family group. The host record arrives as the INFO intent extra.
 * initViews and loadDeviceDetails fill the name, access type, speeds and brand logo from that
 * record and from remarks cached on app. Presenter replies then arrive in stages: fetchBlacklist
 * fills the rule list the blacklist action needs, and fetchUserGroups leads to showDevices, which
 * resolves this host's id and only then asks for family groups. showHostList keeps the speed
 * labels current.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup.GroupSelectActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.DeviceRemarks.RemarksActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.SpeedFormatter;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 单个设备的详情界面
 */
public class OneDeviceInfoActivity extends BaseActivity<OneDeviceInfoContract.OneDeviceInfoPresenter> implements View.OnClickListener, OneDeviceInfoContract.OneDeviceInfoView {
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.dev_access_mark)
    TextView devAccessMark;
    @Bind(R.id.tv_dev_upload)
    TextView tvDevUpload;
    @Bind(R.id.tv_dev_download)
    TextView tvDevDownload;
    @Bind(R.id.tv_one_dev_remark)
    TextView tvOneDevRemark;
    @Bind(R.id.tv_one_dev_group)
    TextView tvOneDevGroup;
    @Bind(R.id.tv_one_dev_detail)
    TextView tvOneDevDetail;
    @Bind(R.id.tv_one_dev_black)
    TextView tvOneDevBlack;
    @Bind(R.id.iv_normal_back)
    ImageView ivNormalBack;
    @Bind(R.id.dev_center_line)
    ImageView devCenterLine;
    @Bind(R.id.tv_speed_up_unit)
    TextView mUpUnit;
    @Bind(R.id.tv_speed_down_unit)
    TextView mUnit;
    @Bind(R.id.remarks_layout)
    RelativeLayout remarksLayout;
    @Bind(R.id.group_layout)
    RelativeLayout groupLayout;
    @Bind(R.id.upload_speed_layout)
    RelativeLayout upLoadLayout;
    @Bind(R.id.download_speed_layout)
    RelativeLayout downLoadLayout;
    @Bind(R.id.dev_other_name)
    TextView mOtherName;
    /**
     * 家庭组列表
     */
    private List<Family.familyRule> familyRules = new ArrayList<>();
    private final int REQUEST_CODE = 101;
    /**
     * Compared with app.getWanMode(); when they are equal, the speed rows and the group row are
     * hidden and showSpeed writes nothing.
     */
    private final int MODE_GUEST_LIMIT = 16;
    /**
     * 设备的上传、下载速度
     */
    private int upRate = 0;
    /**
     * Latest download rate from a host-list reply, paired with upRate; both start at 0 and keep
     * the last matched values.
     */
    private int downRate = 0;
    /**
     * Stays -1 until initViews reads the mode from app.
     */
    private int networkMode = -1;
    /**
     * 存放黑名单规则数量
     */
    private int ruleCount = 0;
    /**
     * 黑名单信息及列表
     */
    private Macfilter.mf_rule selectedRule;
    /**
     * Built together with selectedRule in submitBlacklist and passed whole to saveBlacklist.
     */
    private Macfilter.mf_lists ruleLists;
    /**
     * 设备的ID
     */
    private int userId = -1;
    /**
     * 设备Mac地址
     */
    private String macAddress = "";

    /**
     * Chosen from the host's access code in loadDeviceDetails; it stays empty for a code outside 0
     * to 4 and is shown only while the host is online.
     */
    private String accessText = "";

    /**
     * Read from the INFO extra. loadDeviceDetails, applyRemarks and the click handlers dereference
     * it, so the extra must be present.
     */
    private Onhosts.hostInfo hostInfo;
    /**
     * 备注的值
     */
    private String remark = "";

    /**
     * Remarks cached on app, applied once in loadDeviceDetails so a stored remark shows before
     * fetchRemarks replies.
     */
    private List<Onhosts.DevicMarks> remarkList;

    /**
     * This phone's own Wi-Fi MAC; a host matching it, compared without regard to case, gets no
     * blacklist button.
     */
    private String phoneMac = "";
    /**
     * 群组名
     */
    private String groupName = "";

    /**
     * Starts true so the first onResume fetches groups and remarks; onPause sets it again so
     * coming back from the group or remarks screen reloads both.
     */
    private boolean needsRefresh = true;

    /**
     * Set when the access code is 3 or 4; such hosts get no group row.
     */
    private boolean isGuest = false;

    /**
     * 黑名单列表
     */
    private List<Macfilter.mf_rule> macRules;
    /**
     * Created on first use and kept, so later taps reuse the same dialog and its listener.
     */
    private DialogPlus blacklistDialog;

    /**
     * 设置网速值
     *
     * @param up   上传
     * @param down 下载
     */
    private void showSpeed(int up, int down) {
        // Replies can arrive after the activity has started finishing, and its views are then left
        // alone.
        if (isFinishing()) {
            return;
        }
        Logger2.debug("-----获取-----", "上传=" + up + "--下载=" + down);
        // In the guest-limit mode the speed rows are hidden, so nothing is written.
        if (networkMode != MODE_GUEST_LIMIT) {
            // SpeedFormatter.toMbps converts the raw rate, and concatenating the empty string
            // turns the result into text for setText.
            tvDevDownload.setText(SpeedFormatter.toMbps(down) + "");
            tvDevUpload.setText(SpeedFormatter.toMbps(up) + "");
            return;
        }
    }

    /**
     * Picks this host's remark from the list and shows it in both the title and the remark row.
     * Only the first entry whose MAC equals macAddress exactly, including case, is used; when none
     * matches, remark keeps whatever value it had before.
     */
    private void applyRemarks(List<Onhosts.DevicMarks> macRules) {
        for (Onhosts.DevicMarks marks : macRules) {
            if (marks.getEthaddr().equals(macAddress)) {
                remark = marks.getRemark();
                break;
            }
        }
        if (isFinishing()) return;
        String deviceName = hostInfo.getName();
        // Falls back in order from remark to host name to the unknown-device string. For example,
        // an empty remark with the name Tablet shows Tablet, and when both are empty the unknown
        // text is shown.
        tvOneDevRemark.setText(remark.equals("") ? (deviceName.equals("") ? getString(R.string.connect_dev_unknow) : deviceName) : remark);
        tvTitleName.setText(remark.equals("") ? (deviceName.equals("") ? getString(R.string.connect_dev_unknow) : deviceName) : remark);
    }

    /**
     * Needs ButterKnife.bind to have run already, since it uses the bound views at once.
     */
    private void initViews() {
        ivNormalBack.setOnClickListener(this);
        tvOneDevBlack.setOnClickListener(this);
        tvOneDevDetail.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        remarksLayout.setOnClickListener(this);
        hostInfo = (Onhosts.hostInfo) getIntent().getSerializableExtra("INFO");
        // networkMode decides here whether the speed rows show at all, and it later gates
        // showSpeed and the group row.
        networkMode = app.getWanMode();
        app.setHostInfo(hostInfo);
        if (networkMode == MODE_GUEST_LIMIT) {
            downLoadLayout.setVisibility(View.GONE);
            upLoadLayout.setVisibility(View.GONE);
        } else {
            downLoadLayout.setVisibility(View.VISIBLE);
            upLoadLayout.setVisibility(View.VISIBLE);
        }
        loadDeviceDetails();
    }

    /**
     * Fills the screen from hostInfo. The speeds set here are the rates held in the record and are
     * overwritten by later showHostList calls.
     */
    private void loadDeviceDetails() {
        phoneMac = AppUtils.getWifiMacAddress();
        macAddress = hostInfo.getEthaddr();
        int down = hostInfo.getDownrate();
        int up = hostInfo.getUprate();
        tvDevDownload.setText(SpeedFormatter.toMbps(down) + "");
        tvDevUpload.setText(SpeedFormatter.toMbps(up) + "");
        // A logo resource of 0 means no icon is known for this MAC, so the shortened lower-case
        // vendor name is shown over a generic image instead.
        int logo = AppUtils.getLogoRes(hostInfo.getEthaddr());
        String brand = AppUtils.getFactoryByMac(macAddress);
        if (logo == 0) {
            mOtherName.setVisibility(View.VISIBLE);
            mOtherName.setText(AppUtils.toShortLowerCase(brand));
            devCenterLine.setImageResource(R.mipmap.device_logo_other_no_shadow);
        } else {
            mOtherName.setVisibility(View.GONE);
            devCenterLine.setImageResource(logo);
        }
        // Codes 0, 1 and 2 pick the wired, 24g and 5g access strings. Codes 3 and 4 both pick the
        // guest string and mark the host as a guest, which hides the group row below.
        switch (hostInfo.getAccess()) {
            case 0:
                accessText = getString(R.string.one_dev_info_access_wired);
                break;
            case 1:
                accessText = getString(R.string.one_dev_info_access_24g);
                break;
            case 2:
                accessText = getString(R.string.one_dev_info_access_5g);
                break;
            case 3:
            case 4:
                accessText = getString(R.string.one_dev_info_access_guest);
                isGuest = true;
                break;
        }
        // An offline host shows the offline text whatever its access code.
        if (hostInfo.getOnline()) {
            devAccessMark.setText(accessText);
        } else {
            devAccessMark.setText(getString(R.string.connect_text_offlineaccess));
        }
        Logger2.debug("--------------", "mac=" + macAddress + "--phonemac=" + phoneMac + "--" + hostInfo.getAccess());
        // The blacklist button appears only for a host that is not this phone and whose access
        // code is not 0. A host with code 0, or the phone itself, gets the button hidden and
        // disabled.
        if (!macAddress.equalsIgnoreCase(phoneMac) && hostInfo.getAccess() != 0) {
            tvOneDevBlack.setEnabled(true);
            tvOneDevBlack.setVisibility(View.VISIBLE);
        } else {
            tvOneDevBlack.setEnabled(false);
            tvOneDevBlack.setVisibility(View.GONE);
        }
        // The group row is hidden both for guest hosts and in the guest-limit WAN mode.
        if (isGuest || networkMode == MODE_GUEST_LIMIT) {
            groupLayout.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.VISIBLE);
        }
        // May be null when no remarks were cached yet; fetchRemarks, started from onResume, fills
        // them later.
        remarkList = app.getDeviceMarks();
        if (remarkList != null) applyRemarks(remarkList);
    }

    private void showBlacklistDialog() {
        if (blacklistDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.one_dev_dialog_title);
            ((TextView) view.findViewById(R.id.tv_confirm)).setText(R.string.one_dev_dialog_confirm);
            blacklistDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_confirm:
                                    dialog.dismiss();
                                    // The dialog is dismissed first, then the save starts with its
                                    // own saving popup.
                                    submitBlacklist();
                                    break;
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).create();
        }
        blacklistDialog.show();
    }

    /**
     * Builds the new blacklist with this host's rule first, followed by every rule already
     * fetched, mode 0 and the current time in milliseconds. With three fetched rules, for example,
     * the sent list holds four, with this host at index 0. It does nothing until
     * showBlacklistRules has filled macRules.
     */
    private void submitBlacklist() {
        if (macRules == null || hostInfo == null) return;
        // The popup stays up until onBlacklistSaved marks it done or onBlacklistSaveFailed
        // dismisses it.
        LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
        selectedRule = Macfilter.mf_rule.newBuilder()
                .setEthaddr(macAddress)
                .setName(hostInfo.getName())
                .build();
        ruleLists = Macfilter.mf_lists.newBuilder().addRules(selectedRule)
                .addAllRules(macRules).setMode(0)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.saveBlacklist(ruleLists);
    }

    @Override
    protected void initView() {
        // onCreate and onResume call presenter, so it has to be set before they run; the presenter
        // keeps this activity as its view.
        presenter = new OneDeviceInfoPresenterImpl(this);
    }

    @Override
    public void showHostList(List<Onhosts.hostInfo> hostLis) {
        if (isFinishing()) return;
        for (Onhosts.hostInfo info : hostLis) {
            if (info.getEthaddr().equals(macAddress)) {
                upRate = info.getUprate();
                downRate = info.getDownrate();
                showSpeed(upRate, downRate);
                break;
            }
        }
    }

    @Override
    public void onBlacklistSaved() {
        if (isFinishing()) return;
        LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
        // Shows success, then waits 1500 ms and closes the screen on the main thread.
        Observable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long tick) {
                finish();
            }
        });
    }

    @Override
    public void showGroupError(int code) {
        // 0x222 equals 546, the code fetchFamilyGroups sends when the family group reply is empty,
        // and only then is the default location label shown. The loading dialog is dismissed for
        // every code.
        if (code == 0x222 && !isFinishing()) {
            tvOneDevGroup.setText(R.string.master_device_location_default);
        }
        dismissLoadingDialog();
    }

    @Override
    public void showRemarks(List<Onhosts.DevicMarks> macRules) {
        if (isFinishing() || macRules == null) return;
        // Cached on app before being shown, so loadDeviceDetails can apply them at once on a later
        // visit.
        app.setDeviceMarks(macRules);
        applyRemarks(macRules);
    }

    @Override
    public void onBlacklistSaveFailed() {
        LoadingPopup.dismiss();
        ToastUtil.showById(R.string.mesh_toast_add_black_failed);
    }

    @Override
    public void showError(int count) {
    }

    @Override
    public void navigateTo(Class cls) {
    }

    /**
     * Blacklist load failures arrive here and leave macRules null, so submitBlacklist returns
     * early.
     */
    @Override
    public void onLoadFailed(int code) {
    }

    /**
     * Copies the rules into a new list; ruleCount feeds the limit of 20 checked in onClick.
     */
    @Override
    public void showBlacklistRules(List<Macfilter.mf_rule> macRule) {
        if (isFinishing()) return;
        macRules = new ArrayList<>();
        macRules.addAll(macRule);
        ruleCount = macRules.size();
    }

    /**
     * Uses the first rule whose referenced user ids contain userId. With userId 7 and rules A [3]
     * and B [7, 9], the label reads B; when no rule lists the id, the default location text is
     * shown.
     */
    @Override
    public void showFamilyGroups(List<Family.familyRule> familyRules) {
        if (isFinishing()) return;
        this.familyRules = new ArrayList<>();
        this.familyRules.addAll(familyRules);
        groupName = "";
        for (Family.familyRule rule : this.familyRules) {
            if (rule.getRefUsrIdList().contains(userId)) {
                groupName = rule.getName();
                break;
            }
        }
        if (tvOneDevGroup != null) {
            tvOneDevGroup.setText(groupName.equals("") ? getString(R.string.master_device_location_default) : groupName);
        }
        app.setFamilyRules(this.familyRules);
        dismissLoadingDialog();
    }

    /**
     * Finds this host's id by exact MAC match, stores a copy of the devices on app, then requests
     * family groups. The group lookup depends on userId, so fetchFamilyGroups must follow this
     * search.
     */
    @Override
    public void showDevices(List<Family.DeviceInfo> deviceInfos) {
        if (isFinishing()) return;
        for (Family.DeviceInfo info : deviceInfos) {
            if (macAddress.equals(info.getEthaddr())) {
                userId = info.getId();
                break;
            }
        }
        List<Family.DeviceInfo> deviceList = new ArrayList<>();
        deviceList.addAll(deviceInfos);
        app.setDeviceInfos(deviceList);
        presenter.fetchFamilyGroups();
    }

    @Override
    public void setPresenter(OneDeviceInfoContract.OneDeviceInfoPresenter presenter) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_normal_back:
                finish();
                break;
            case R.id.tv_one_dev_black:
                // Blocking is refused once 20 rules are held. ruleCount stays 0 until the
                // blacklist arrives, so the check passes before then, and submitBlacklist then
                // returns without saving.
                if (ruleCount >= 20) {
                    ToastUtil.showById(R.string.block_dev_limit);
                    return;
                }
                showBlacklistDialog();
                break;
            case R.id.group_layout:
                Intent intent = new Intent(context, GroupSelectActivity.class);
                intent.putExtra("MAC", macAddress);
                intent.putExtra("NAME", hostInfo.getName());
                startActivity(intent);
                break;
            case R.id.remarks_layout:
                Intent remarksIntent = new Intent(context, RemarksActivity.class);
                // Passes the remark row's current text, which is the host name or the unknown text
                // when no remark exists.
                remarksIntent.putExtra("Remarks", tvOneDevRemark.getText().toString());
                remarksIntent.putExtra("Mac", macAddress);
                startActivity(remarksIntent);
                break;
            case R.id.tv_one_dev_detail:
                Intent detail = new Intent(context, EquipmentDetailsActivity.class);
                detail.putExtra("ONE", hostInfo);
                startActivity(detail);
                break;
        }
    }

    /**
     * The layout must be set before ButterKnife.bind, and binding must come before initViews,
     * whose first lines use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_one_device_info);
        ButterKnife.bind(this);
        initViews();
        showLoadingDialog2();
        presenter.fetchBlacklist();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the data stale so the next onResume reloads groups and remarks.
        needsRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fetchUserGroups starts the chain through showDevices and fetchFamilyGroups that
        // refreshes the group label.
        if (needsRefresh) {
            presenter.fetchUserGroups();
            presenter.fetchRemarks();
            needsRefresh = false;
        }
    }
}
