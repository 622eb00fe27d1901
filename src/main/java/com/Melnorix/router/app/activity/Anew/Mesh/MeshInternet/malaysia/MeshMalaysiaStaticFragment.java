/*
 * Fills the static IP form and the ISP mode from the WanPortCfg passed as argument "DATA", keeps
 * the host's save button enabled only while the required fields hold text, and on save validates
 * the input and builds a static-mode port config. The host activity is both the callback and the
 * owner of the save button. It opens the ISP chooser through chooseIspType, reports the pick back
 * through onIspTypeSelected, and runs saveConfig when save is requested. ispMode is the shared
 * state behind the label, the VLAN rows, the enable check and the saved config.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.malaysia;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.WanConfigCallback;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Static IP settings page for the Malaysia WAN profile: the static fields of MeshStaticFragment
 * plus the ISP mode of MeshMalaysiaPPPoEFragment. On save it hands one WanCfg to the host.
 */
public class MeshMalaysiaStaticFragment extends BaseFragment implements TextWatcher {

    private EditText etIp, etMask, etGateway, etDns1, etDns2, etWanId, etLanId;
    private TextView tvIspType;
    private View wanLayout, lanLayout;

    private InternetSettingNewActivity settingActivity;
    private WanConfigCallback settingCallback;
    private Wan.WanPortCfg wanPortCfg;
    private Wan.MalaysiaCfg malaysiaCfg;
    /**
     * Placeholder until onActivityCreated reads the stored mode; values 1 to 4 map to the four ISP
     * labels in refreshIspType.
     */
    private int ispMode = 3;

    @Override
    public int getLayoutId() {
        return R.layout.ms_fragment_malaysia_static_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast ties this fragment to InternetSettingNewActivity, which also serves as its
        // WanConfigCallback.
        settingActivity = (InternetSettingNewActivity) getActivity();
        settingCallback = settingActivity;
        View v = getRootView();
        etIp = (EditText) v.findViewById(R.id.et_static_ip);
        etMask = (EditText) v.findViewById(R.id.et_static_mask);
        etGateway = (EditText) v.findViewById(R.id.et_static_gateway);
        etDns1 = (EditText) v.findViewById(R.id.et_static_dns1);
        etDns2 = (EditText) v.findViewById(R.id.et_static_dns2);
        etWanId = (EditText) v.findViewById(R.id.mesh_internet_static_wan_id_et);
        etLanId = (EditText) v.findViewById(R.id.mesh_internet_static_lan_id_et);
        tvIspType = (TextView) v.findViewById(R.id.mesh_internet_static_type_tv);
        wanLayout = v.findViewById(R.id.mesh_internet_static_wan_layout);
        lanLayout = v.findViewById(R.id.mesh_internet_static_lan_layout);
        v.findViewById(R.id.mesh_internet_static_isp_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only asks the host to show the chooser with the current mode; the new mode comes
                // back later in onIspTypeSelected.
                settingCallback.chooseIspType(ispMode);
            }
        });

        wanPortCfg = (Wan.WanPortCfg) getArguments().getSerializable("DATA");
        malaysiaCfg = wanPortCfg.getCfg();
        ispMode = malaysiaCfg.getMode();
        Wan.StaticCfg staticCfg = wanPortCfg.getStaticInfo();
        etIp.setText(staticCfg.getIpaddr());
        etMask.setText(staticCfg.getMask());
        etGateway.setText(staticCfg.getGateway());
        etDns1.setText(staticCfg.getDns().getDns1());
        etDns2.setText(staticCfg.getDns().getDns2());
        // Runs before the watchers are attached, so filling the VLAN fields here fires no check;
        // the explicit afterTextChanged(null) below sets the first button state instead.
        refreshIspType();
        // DNS2 is left out because it is optional; the VLAN fields are watched in every mode but
        // count only when ispMode is 4.
        for (EditText et : new EditText[]{etIp, etMask, etGateway, etDns1, etWanId, etLanId}) {
            et.addTextChangedListener(this);
        }
        afterTextChanged(null);

        settingActivity.setSettingListener(new InternetSettingNewActivity.OnSettingChangeListener() {
            @Override
            public void onSaveRequested() {
                AppUtils.hideKeyboard(getActivity());
                saveConfig();
            }

            @Override
            public void onIspTypeSelected(int type) {
                ispMode = type;
                refreshIspType();
                // A mode change can add or drop the VLAN requirement, so the button state is
                // recomputed even though no text changed.
                afterTextChanged(null);
            }
        });
    }

    /**
     * Example: mode 4 shows both VLAN rows and fills them from the stored config when it holds the
     * ids, while modes 1 to 3 hide them. A mode outside 1 to 4 keeps the old label and also hides
     * the rows.
     */
    private void refreshIspType() {
        switch (ispMode) {
            case 1:
                tvIspType.setText(R.string.isp_type_unifi);
                break;
            case 2:
                tvIspType.setText(R.string.isp_type_maxis);
                break;
            case 3:
                tvIspType.setText(R.string.isp_type_universal);
                break;
            case 4:
                tvIspType.setText(R.string.isp_type_custom);
                break;
        }
        int visibility = ispMode == 4 ? View.VISIBLE : View.GONE;
        wanLayout.setVisibility(visibility);
        lanLayout.setVisibility(visibility);
        if (ispMode == 4) {
            if (malaysiaCfg.hasWanvlan()) {
                etWanId.setText("" + malaysiaCfg.getWanvlan());
            }
            if (malaysiaCfg.hasLanvlan()) {
                etLanId.setText("" + malaysiaCfg.getLanvlan());
            }
        }
    }

    /**
     * Checks run in order and the first failure stops the save: empty required fields, then the
     * static IP set through checkStaticIpSettings, then, in mode 4 only, the WAN and LAN VLAN ids,
     * each with its own toast.
     */
    private void saveConfig() {
        String ip = etIp.getText().toString();
        String mask = etMask.getText().toString();
        String gateway = etGateway.getText().toString();
        String dns1 = etDns1.getText().toString();
        String dns2 = etDns2.getText().toString();
        if (!InputValidator.validateFieldsNotEmpty(activity,
                new int[]{R.string.ip_addr, R.string.mask, R.string.gateway, R.string.ms_net_setting_russia_primary_dns},
                new String[]{ip, mask, gateway, dns1})
                || !AppUtils.checkStaticIpSettings(activity, ip, mask, gateway, dns1, dns2)) {
            return;
        }
        // Built from the mode alone, so in modes 1 to 3 no VLAN ids are sent even if the stored
        // config had them.
        Wan.MalaysiaCfg cfg = Wan.MalaysiaCfg.newBuilder().setMode(ispMode).build();
        if (ispMode == 4) {
            if (!InputValidator.isValidVlanId(etWanId.getText().toString())) {
                ToastUtil.showToast(getString(R.string.wan_id_over_range));
                return;
            }
            if (!InputValidator.isValidVlanId(etLanId.getText().toString())) {
                ToastUtil.showToast(getString(R.string.lan_id_over_range));
                return;
            }
            cfg = cfg.toBuilder().setWanvlan(Integer.valueOf(etWanId.getText().toString()))
                    .setLanvlan(Integer.valueOf(etLanId.getText().toString())).build();
        }
        Wan.WanDnsCfg dnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(false).setDns1(dns1).setDns2(dns2).build();
        Wan.StaticCfg staticCfg = Wan.StaticCfg.newBuilder().setIpaddr(ip).setMask(mask)
                .setGateway(gateway).setDns(dnsCfg).build();
        // Starts from the received port config so its other fields carry over; mode 1 marks the
        // port as static, and the new static and Malaysia parts replace the old ones.
        Wan.WanPortCfg portCfg = wanPortCfg.toBuilder().setMode(1).setStaticInfo(staticCfg).setCfg(cfg).build();
        // The WAN config sent to the host holds just this port and carries the current time in
        // milliseconds.
        settingCallback.onWanConfig(Wan.WanCfg.newBuilder().addWan(portCfg)
                .setTimestamp(System.currentTimeMillis()).build());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Save needs IP, mask, gateway and DNS1, and both VLAN ids for the custom ISP mode.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Reads the fields directly and ignores the Editable argument, which is why callers can
        // pass null.
        boolean valid = !TextUtils.isEmpty(etIp.getText()) && !TextUtils.isEmpty(etMask.getText())
                && !TextUtils.isEmpty(etGateway.getText()) && !TextUtils.isEmpty(etDns1.getText());
        if (ispMode == 4) {
            valid = valid && !TextUtils.isEmpty(etWanId.getText()) && !TextUtils.isEmpty(etLanId.getText());
        }
        settingActivity.setSaveButtonEnabled(valid);
    }
}
