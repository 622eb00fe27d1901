/*
 * Edits a WAN port's PPPoE login and MTU together with a Malaysia ISP type and, for the custom
 * type, WAN and LAN VLAN ids. onActivityCreated treats the host InternetSettingNewActivity as both
 * the screen owner and the WanConfigCallback. It then calls initViews, which reads the port config
 * and mode from the arguments, picks one of two MTU layouts by language, fills the inputs and
 * registers a listener for save requests and ISP choices. Each watched edit reruns checkInputs,
 * which turns the activity's save button on or off. saveConfig checks the MTU and VLAN ids, then
 * sends a new WanCfg holding the single edited port to the callback.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.malaysia;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.WanConfigCallback;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.ArrayList;
import java.util.List;

public class MeshMalaysiaPPPoEFragment extends BaseFragment {

    @Bind(R.id.et_pppoe_account)
    CleanableEditText etPppoeAccount;
    @Bind(R.id.et_pppoe_pass)
    DisplayPasswordEditText etPppoePass;
    @Bind(R.id.et_pppoe_mtu2)
    CleanableEditText etPppoeMtu2;
    @Bind(R.id.pppoe_russia_mtu_layout)
    RelativeLayout pppoeRussiaMtuLayout;
    @Bind(R.id.iv_advance)
    ImageView mIvAdvance;
    @Bind(R.id.advance_layout)
    RelativeLayout advanceLayout;
    @Bind(R.id.et_pppoe_mtu)
    CleanableEditText etPppoeMtu;
    @Bind(R.id.et_pppoe_service_name)
    CleanableEditText etServiceName;
    @Bind(R.id.et_pppoe_server_name)
    CleanableEditText etServerName;
    @Bind(R.id.advance_item_layout)
    LinearLayout advanceItem;
    @Bind(R.id.mesh_internet_pppoe_type_tv)
    TextView tvIspType;
    @Bind(R.id.mesh_internet_pppoe_wan_layout)
    RelativeLayout wanLayout;
    @Bind(R.id.mesh_internet_pppoe_lan_layout)
    RelativeLayout lanLayout;
    @Bind(R.id.mesh_internet_pppoe_wan_id_et)
    CleanableEditText etWanId;
    @Bind(R.id.mesh_internet_pppoe_lan_id_et)
    CleanableEditText etLanId;

    /**
     * Both fields refer to the same host activity and are set in onActivityCreated. Until then
     * they are null, which is why checkInputs tests settingActivity before using it.
     */
    private InternetSettingNewActivity settingActivity;
    private WanConfigCallback settingCallback;

    private final String zhCode = "zh";
    private final String twCode = "tw";
    private final String enCode = "en";
    private final String ruCode = "ru";
    private final String ukCode = "uk";
    private final String modeKey = "mode";

    /**
     * These hold copies of the form values; saveConfig overwrites them from the inputs before it
     * builds anything.
     */
    private String uname = "";
    private String passwd = "";
    private String language = "";
    private String mtu = "";
    private String serverName = "";
    private String serviceName = "";

    private Wan.AdslCfg adslCfg;
    private Wan.WanPortCfg wanPortCfg;
    private Wan.WanCfg wanCfg;
    private Wan.WanDnsCfg wanDnsCfg;
    private Wan.MalaysiaCfg malaysiaCfg;
    private List<Wan.WanPortCfg> wanPortCfgs;
    /**
     * mode comes from the "mode" argument. When it equals fixedMode (2), saveConfig leaves DNS out
     * of the AdslCfg. ispMode starts at 3, and refreshIspType labels the values 1 to 4.
     */
    private final int fixedMode = 2;
    private int mode = -1;
    private int ispMode = 3;

    /**
     * When advanceExpanded is true, the next tap on the advanced row shows the items, and onClick
     * flips the flag on each tap. noMtu is set when the loaded config has no MTU; the MTU views
     * are then hidden and checkInputs does not require them.
     */
    private boolean advanceExpanded = true;
    private boolean noMtu = false;

    @Override
    public int getLayoutId() {
        return R.layout.ms_fragment_malaysia_pppoe_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast means this fragment only works inside InternetSettingNewActivity.
        settingActivity = (InternetSettingNewActivity) getActivity();
        settingCallback = settingActivity;
        initViews();
    }

    private String emptyIfBlank(String s) {
        return AppUtils.containsInvalidChars(s) ? "" : s;
    }

    private void initViews() {
        Bundle bundle = getArguments();
        // The arguments must be present and carry "DATA". A missing "mode" key makes getInt return
        // 0, which saveConfig treats like any mode other than 2.
        wanPortCfg = (Wan.WanPortCfg) bundle.getSerializable("DATA");
        mode = bundle.getInt(modeKey);

        language = AppUtils.getCurrentLanguage();
        Logger2.log("--------", language);

        // For zh, tw and ru, the single MTU field etPppoeMtu2 is shown and the whole advanced
        // section is hidden. Every other language gets the advanced toggle with etPppoeMtu,
        // service name and server name. saveConfig and checkInputs repeat this language test to
        // choose which MTU field to read.
        switch (language) {
            case zhCode:
            case twCode:
            case ruCode: {
                advanceLayout.setVisibility(View.GONE);
                advanceItem.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                advanceLayout.setVisibility(View.VISIBLE);
                pppoeRussiaMtuLayout.setVisibility(View.GONE);
                break;
            }
        }

        // The account is capped at 128 bytes by a watcher and the password by lengthFilter. The
        // filter is installed before fillFromConfig, so it also applies to the password loaded
        // from the config.
        etPppoeAccount.addTextChangedListener(new AppUtils.ByteLengthWatcher(128));
        etPppoePass.setTypeface(Typeface.DEFAULT);
        etPppoePass.setFilters(new InputFilter[]{lengthFilter});

        // The activity keeps this listener. A save request hides the keyboard and then saves. An
        // ISP choice relabels the type and rechecks the inputs, because the custom type adds two
        // required VLAN fields.
        settingActivity.setSettingListener(new InternetSettingNewActivity.OnSettingChangeListener() {
            @Override
            public void onSaveRequested() {
                AppUtils.hideKeyboard(MeshMalaysiaPPPoEFragment.this.getActivity());
                MeshMalaysiaPPPoEFragment.this.saveConfig();
            }

            @Override
            public void onIspTypeSelected(int type) {
                ispMode = type;
                refreshIspType();
                checkInputs();
            }
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // The icon rotates from -180 to 0 degrees around its centre over 200 ms, and
            // fill-after holds it at 0 when the animation ends.
            RotateAnimation rotateAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            mIvAdvance.setAnimation(rotateAnimation);
        }
        // The config is loaded before the server and service watchers below are attached, so those
        // values are not reformatted on load. They do pass through the binder's watchers, which
        // run checkInputs.
        fillFromConfig(wanPortCfg);
        etServerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // getMaxCharsWithinBytes gives how many leading chars to keep within 64 bytes.
                // Everything after that point is deleted, and when the count equals the length
                // nothing is removed.
                int maxLen = AppUtils.getMaxCharsWithinBytes(64, s.toString());
                s.delete(maxLen, s.length());

                String raw = etServerName.getText().toString();
                // If containsInvalidChars reports the text, it becomes empty; otherwise spaces are
                // stripped, so "my isp" becomes "myisp". setText runs only when something changed,
                // because it calls this watcher again, and that second pass finds nothing to
                // change, which ends the loop.
                String formatted = emptyIfBlank(raw).replaceAll(" ", "");
                if (!raw.equals(formatted)) {
                    etServerName.setText(formatted);
                }
            }
        });

        etServiceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                int maxLen = AppUtils.getMaxCharsWithinBytes(64, s.toString());
                s.delete(maxLen, s.length());

                String raw = etServiceName.getText().toString();
                String formatted = emptyIfBlank(raw).replaceAll(" ", "");
                if (!raw.equals(formatted)) {
                    etServiceName.setText(formatted);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void fillFromConfig(Wan.WanPortCfg portCfg) {
        // A null config leaves every input empty and ispMode at 3, and refreshIspType is not
        // called.
        if (portCfg != null) {
            Wan.AdslCfg adslCfg = portCfg.getAdsl();
            if (adslCfg != null) {
                uname = adslCfg.getUname();
                passwd = adslCfg.getPasswd();
                etPppoeAccount.setText(uname);
                etPppoePass.setText(passwd);

                // MTU, service name and server name are read only when the config has an MTU.
                // Without one, the MTU and advanced views are hidden in every language and noMtu
                // is set.
                if (adslCfg.hasMtu()) {
                    mtu = adslCfg.getMtu() + "";
                    serviceName = adslCfg.getServiceName();
                    serverName = adslCfg.getServerName();
                    etPppoeMtu.setText(mtu);
                    etPppoeMtu2.setText(mtu);
                    etServiceName.setText(serviceName);
                    etServerName.setText(serverName);
                } else {
                    noMtu = true;
                    pppoeRussiaMtuLayout.setVisibility(View.GONE);
                    advanceLayout.setVisibility(View.GONE);
                    advanceItem.setVisibility(View.GONE);
                }
            }

            // malaysiaCfg is taken from the wanPortCfg field, which is the object initViews passed
            // in. refreshIspType then reads the VLAN ids from it.
            malaysiaCfg = wanPortCfg.getCfg();
            ispMode = malaysiaCfg.getMode();
            refreshIspType();
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshIspType() {
        // A value outside 1 to 4 leaves the label as it was, and the branch below hides the VLAN
        // rows.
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

        // The custom type shows the VLAN inputs, filling each one only if malaysiaCfg has that
        // value. An id the config lacks keeps whatever was typed before.
        if (ispMode == 4) {
            wanLayout.setVisibility(View.VISIBLE);
            lanLayout.setVisibility(View.VISIBLE);
            if (malaysiaCfg != null && malaysiaCfg.hasLanvlan()) {
                etLanId.setText("" + malaysiaCfg.getLanvlan());
            }
            if (malaysiaCfg != null && malaysiaCfg.hasWanvlan()) {
                etWanId.setText("" + malaysiaCfg.getWanvlan());
            }
        } else {
            wanLayout.setVisibility(View.GONE);
            lanLayout.setVisibility(View.GONE);
        }
    }

    private void saveConfig() {
        uname = etPppoeAccount.getText().toString();
        passwd = etPppoePass.getText().toString();
        serverName = etServerName.getText().toString();
        serviceName = etServiceName.getText().toString();

        // This reads the same MTU field that initViews' language switch made visible.
        if (language.equals(zhCode) || language.equals(twCode) || language.equals(ruCode)) {
            mtu = etPppoeMtu2.getText().toString();
        } else {
            mtu = etPppoeMtu.getText().toString();
        }

        // The MTU must be between 576 and 1492 inclusive. For example, 1500 shows the tip toast
        // and nothing is sent.
        if (Integer.valueOf(mtu) < 576 || Integer.valueOf(mtu) > 1492) {
            ToastUtil.showResource(R.string.ms_net_setting_mtu_tip);
        } else {
            // Types 1 to 3 carry only the mode. The custom type needs both VLAN ids to pass
            // isValidVlanId; if either fails, a toast is shown and the method returns before
            // sending. Any other type is saved as 3.
            switch (ispMode) {
                case 1:
                case 2:
                case 3:
                    malaysiaCfg = Wan.MalaysiaCfg.newBuilder().setMode(ispMode).build();
                    break;
                case 4:
                    String wanIdInput = etWanId.getText().toString();
                    if (!InputValidator.isValidVlanId(wanIdInput)) {
                        ToastUtil.showToast(getString(R.string.wan_id_over_range));
                        return;
                    }
                    String lanIdInput = etLanId.getText().toString();
                    if (!InputValidator.isValidVlanId(lanIdInput)) {
                        ToastUtil.showToast(getString(R.string.lan_id_over_range));
                        return;
                    }
                    int wanVlan = Integer.valueOf(wanIdInput);
                    int lanVlan = Integer.valueOf(lanIdInput);
                    malaysiaCfg = Wan.MalaysiaCfg.newBuilder().setMode(ispMode).setWanvlan(wanVlan).setLanvlan(lanVlan).build();
                    break;
                default:
                    malaysiaCfg = Wan.MalaysiaCfg.newBuilder().setMode(3).build();
                    break;
            }

            // In any mode other than 2, DNS is set to automatic with empty server strings; in mode
            // 2 the DNS field is left unset.
            if (mode != fixedMode) {
                wanDnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(true).setDns1("").setDns2("").build();
                adslCfg = Wan.AdslCfg.newBuilder().setUname(uname).setPasswd(passwd).setDns(wanDnsCfg).setMtu(Integer.valueOf(mtu)).setServerName(serverName).setServiceName(serviceName).build();
            } else {
                adslCfg = Wan.AdslCfg.newBuilder().setUname(uname).setPasswd(passwd).setMtu(Integer.valueOf(mtu)).setServerName(serverName).setServiceName(serviceName).build();
            }

            // Building from the incoming port keeps its other fields. The port mode is forced to
            // 2, and the ADSL and Malaysia parts are replaced.
            Wan.WanPortCfg portCfg = wanPortCfg.toBuilder().setMode(2).setAdsl(adslCfg).setCfg(malaysiaCfg).build();
            wanPortCfgs = new ArrayList<>();
            wanPortCfgs.add(portCfg);

            // The WanCfg holds only this one port, stamped with the current time in milliseconds.
            wanCfg = Wan.WanCfg.newBuilder().addAllWan(wanPortCfgs).setTimestamp(System.currentTimeMillis()).build();
            settingCallback.onWanConfig(wanCfg);
        }
    }

    // Limits the password input to 128 bytes
    InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // filterByByteLength decides how much of the inserted range source[start, end) is
            // kept, given what dest already holds.
            return AppUtils.filterByByteLength(128, source, start, end, dest);
        }
    };

    @OnTextChanged(value = {R.id.et_pppoe_account,
            R.id.et_pppoe_pass,
            R.id.et_pppoe_mtu,
            R.id.et_pppoe_mtu2,
            R.id.mesh_internet_pppoe_wan_id_et,
            R.id.mesh_internet_pppoe_lan_id_et}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // The six inputs listed in the annotation call this after every change, including text set
        // from code.
        checkInputs();
    }

    /**
     * Account and password are always required. One MTU field, chosen by language, is also
     * required unless noMtu is set, and the custom type requires both VLAN ids. Only emptiness is
     * checked here, and saveConfig does the range checks. For example, the custom type with an
     * empty LAN id turns save off.
     */
    private void checkInputs() {
        boolean isUsernamePwdValid;
        if (noMtu) {
            isUsernamePwdValid = !TextUtils.isEmpty(etPppoeAccount.getText()) &&
                    !TextUtils.isEmpty(etPppoePass.getText());
        } else {
            if (!language.equals(zhCode) && !language.equals(twCode) && !language.equals(ruCode)) {
                isUsernamePwdValid = !TextUtils.isEmpty(etPppoeAccount.getText()) &&
                        !TextUtils.isEmpty(etPppoePass.getText()) &&
                        !TextUtils.isEmpty(etPppoeMtu.getText());
            } else {
                isUsernamePwdValid = !TextUtils.isEmpty(etPppoeAccount.getText()) &&
                        !TextUtils.isEmpty(etPppoePass.getText()) &&
                        !TextUtils.isEmpty(etPppoeMtu2.getText());
            }
        }

        boolean canSave = isUsernamePwdValid;
        if (canSave && ispMode == 4) {
            canSave = !TextUtils.isEmpty(etWanId.getText().toString()) &&
                    !TextUtils.isEmpty(etLanId.getText().toString());
        }
        if (settingActivity != null) {
            settingActivity.setSaveButtonEnabled(canSave);
        }
    }

    @OnClick({R.id.advance_layout, R.id.mesh_internet_pppoe_isp_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advance_layout: {
                // The flag is read before it flips: true turns the icon to 180 and shows the
                // items, false turns it back to 0 and hides them.
                mIvAdvance.setRotation(advanceExpanded ? 180 : 0);
                advanceItem.setVisibility(advanceExpanded ? View.VISIBLE : View.GONE);
                advanceExpanded = !advanceExpanded;
                break;
            }
            case R.id.mesh_internet_pppoe_isp_layout: {
                // The activity is asked to offer the ISP choices starting from the current type,
                // and the result comes back through onIspTypeSelected.
                settingCallback.chooseIspType(ispMode);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the view that BaseFragment returns fills the @Bind fields before
        // onActivityCreated runs initViews.
        View ms_fragment_malaysia_pppoe_layout = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, ms_fragment_malaysia_pppoe_layout);
        return ms_fragment_malaysia_pppoe_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so nothing should touch them until the view is
        // created again.
        ButterKnife.unbind(this);
    }
}
