/*
 * Edits the static-address settings of one WAN port and hands the result to the hosting settings
 * activity. onActivityCreated takes the activity as both the settings screen and the
 * WanConfigCallback, then initData fills the form from the port config passed in the arguments and
 * registers for save presses. Text edits keep the activity's save button enabled only while the
 * required fields are non-empty. On save, the typed values are checked, built into a new WanCfg
 * holding just this port with mode staticMode, and passed to the callback.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.staticFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.WanConfigCallback;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.ArrayList;
import java.util.List;

public class MeshStaticFragment extends BaseFragment {

    @Bind(R.id.et_static_ip)
    CleanableEditText etStaticIp;
    @Bind(R.id.et_static_mask)
    CleanableEditText etStaticMask;
    @Bind(R.id.et_static_gateway)
    CleanableEditText etStaticGateway;
    @Bind(R.id.et_static_dns1)
    CleanableEditText etStaticDns1;
    @Bind(R.id.et_static_dns2)
    CleanableEditText etStaticDns2;

    private InternetSettingNewActivity settingActivity;
    private WanConfigCallback presenter;
    /**
     * Value written as the port mode on every save, whatever mode the incoming port config
     * carried.
     */
    private final int staticMode = 1;
    /**
     * Start empty, so if the incoming config has no DNS part, dns1 and dns2 stay empty and the DNS
     * fields are cleared.
     */
    private String ipAddr="", subnetMask="", gateway="", dns1="", dns2="";
    private Wan.WanPortCfg portCfg;
    private Wan.StaticCfg staticCfg;
    private Wan.WanDnsCfg dnsCfg;
    private Wan.WanCfg wanCfg;
    private List<Wan.WanPortCfg> portCfgList;

    /**
     * The fragment must be created with a serializable Wan.WanPortCfg under "DATA", and settingActivity
     * must be set before this runs. Save presses in the activity come back through the listener
     * registered here.
     */
    private void initData() {
        portCfg = (Wan.WanPortCfg) getArguments().getSerializable("DATA");
        populateForm(portCfg);//设置页面的内容
        settingActivity.setSettingListener(new InternetSettingNewActivity.OnSettingChangeListener() {
            @Override
            public void onSaveRequested() {
                // The keyboard is hidden before validation, so any error the validators show is
                // not covered by it.
                AppUtils.hideKeyboard(getActivity());
                saveConfig();
            }

            @Override
            public void onIspTypeSelected(int ispType) {
            }
        });
    }

    private void populateForm(Wan.WanPortCfg portCfg) {
        // With no config or no static part the form stays as inflated and nothing is cached.
        if (null == portCfg) return;

        Wan.StaticCfg staInfo = portCfg.getStaticInfo();
        if (null == staInfo) return;
//获取固定IP参数
        ipAddr = staInfo.getIpaddr();
        subnetMask = staInfo.getMask();
        gateway = staInfo.getGateway();

        Wan.WanDnsCfg dnsCfg = staInfo.getDns();
        if (null != dnsCfg) {
            dns1 = dnsCfg.getDns1();
            dns2 = dnsCfg.getDns2();
        }

        // setText fires the watchers on the first four fields, so filling the form also sets the
        // save button state; settingActivity is already assigned here, so the update reaches the
        // activity.
        etStaticIp.setText(ipAddr);
        etStaticMask.setText(subnetMask);
        etStaticGateway.setText(gateway);
        etStaticDns1.setText(dns1);
        etStaticDns2.setText(dns2);
    }
//检测IP设置
    private void saveConfig() {
        Logger2.debug("----------MeshStaticFragment", "MeshStaticFragment");
        // Reads the fields again instead of trusting the values cached by populateForm, since the
        // user may have edited them.
        ipAddr = etStaticIp.getText().toString();
        subnetMask = etStaticMask.getText().toString();
        gateway = etStaticGateway.getText().toString();//获取网关
        dns1 = etStaticDns1.getText().toString();//获取dns
        dns2 = etStaticDns2.getText().toString();//获取dns
//检查空值
        int[] labelIds = {R.string.ip_addr,//固定ip
                R.string.mask,
                R.string.gateway,
                R.string.ms_net_setting_russia_primary_dns};
        String[] fieldValues = {ipAddr,
                subnetMask,
                gateway,
                dns1};
//检查ip设定
        if (InputValidator.validateFieldsNotEmpty(activity, labelIds, fieldValues)
                && AppUtils.checkStaticIpSettings(activity, ipAddr, subnetMask,
                gateway, dns1, dns2)) {
            // Reached only when all four required fields are non-empty and checkStaticIpSettings
            // accepts the addresses, so with an empty gateway nothing is built and no callback
            // happens. The DNS part is built with setAutomic(false) plus both typed servers.
            dnsCfg = Wan.WanDnsCfg.newBuilder()
                    .setAutomic(false)
                    .setDns1(dns1)
                    .setDns2(dns2)
                    .build();
            staticCfg = Wan.StaticCfg.newBuilder()
                    .setIpaddr(ipAddr)
                    .setMask(subnetMask)
                    .setGateway(gateway)
                    .setDns(dnsCfg)
                    .build();//验证后设置IP参数
            // toBuilder keeps every other field of the port config received in the arguments and
            // replaces just the mode and static part.
            Wan.WanPortCfg wanPortBuilder = portCfg.toBuilder()
                    .setMode(staticMode)
                    .setStaticInfo(staticCfg)
                    .build();//设置wan口配置参数
            // A fresh list each save; the WanCfg sent carries exactly this one port.
            portCfgList = new ArrayList<>();
            portCfgList.add(wanPortBuilder);
            // The timestamp is the current wall-clock time in milliseconds at the moment of
            // saving.
            wanCfg = Wan.WanCfg.newBuilder()
                    .addAllWan(portCfgList)
                    .setTimestamp(System.currentTimeMillis())
                    .build();//设置wan配置参数
            // presenter is the hosting activity, set in onActivityCreated; the fragment does not
            // wait for or handle a result.
            presenter.onWanConfig(wanCfg);//设置wan配置
        }
    }

    /**
     * The ViewBinder wires this to the first four fields, so it runs after each edit of any of
     * them.
     */
    @OnTextChanged(value = {R.id.et_static_ip, R.id.et_static_mask, R.id.et_static_gateway, R.id.et_static_dns1},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateSaveButton();
    }

    private void updateSaveButton() {
        // Checks emptiness only; address format is checked at save time by saveConfig.
        boolean isValid = !TextUtils.isEmpty(etStaticIp.getText()) &&
                !TextUtils.isEmpty(etStaticMask.getText()) &&
                !TextUtils.isEmpty(etStaticGateway.getText()) &&
                !TextUtils.isEmpty(etStaticDns1.getText());
        // Guards edits that fire before onActivityCreated has assigned the activity.
        if (settingActivity != null) {
            settingActivity.setSaveButtonEnabled(isValid);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ms_fragment_static_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an InternetSettingNewActivity, otherwise this cast throws.
        settingActivity = (InternetSettingNewActivity) getActivity();
        presenter = settingActivity;
        // initData needs settingActivity and the bound views, so it runs after both are set.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class, so the @Bind fields are usable from
        // here on.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes away, while settingActivity and presenter
        // stay set.
        ButterKnife.unbind(this);
    }
}
