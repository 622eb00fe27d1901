/*
 * Shows and edits the DNS servers of the first WAN and, when one exists, a second WAN. After the
 * views are bound, setupView asks the presenter to load data. The presenter reports back through
 * showDualWan, updateDnsState and showDns, which fill shared fields such as dualWan, the auto
 * flags and the loaded addresses. Tapping a WAN row opens DnsTypeActivity for a result, and the
 * auto or manual choice that comes back is applied in onActivityResult. Save validates the fields,
 * shows a saving popup and passes the auto flags and raw field text to the presenter, which
 * reports the outcome through the save callbacks.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDNS;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DnsActivity extends BaseActivity<DnsContract.DnsPresenter> implements DnsContract.DnsView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_wan1_title)
    TextView tvWan1Title;
    @Bind(R.id.tv_wan1_type)
    TextView tvWan1Type;
    @Bind(R.id.wan1_layout)
    RelativeLayout wan1Layout;
    @Bind(R.id.mesh_wan1_dns1)
    CleanableEditText meshWan1Dns1;
    @Bind(R.id.mesh_wan1_dns2)
    CleanableEditText meshWan1Dns2;
    @Bind(R.id.tv_wan2_type)
    TextView tvWan2Type;
    @Bind(R.id.wan2_layout)
    RelativeLayout wan2Layout;
    @Bind(R.id.mesh_wan2_dns1)
    CleanableEditText meshWan2Dns1;
    @Bind(R.id.mesh_wan2_dns2)
    CleanableEditText meshWan2Dns2;
    @Bind(R.id.dns_wan2_layout)
    LinearLayout dnsWan2Layout;

    /**
     * Current auto or manual mode of each WAN; both start as manual (false) until updateDnsState
     * or a selector result sets them.
     */
    private boolean wan1Auto;
    private boolean wan2Auto;
    /**
     * Placeholder address: a loaded secondary DNS equal to it is shown as empty, and both WAN 1
     * fields show it when WAN 1 switches to auto.
     */
    private String defaultDns = "0.0.0.0";
    /**
     * These values serve both as request codes for the selector and as the DNSType extra it
     * receives.
     */
    private final int wan1RequestCode = 1001;
    private final int wan2RequestCode = 1002;
    private List<String> wan1Dns;
    private String wan1Dns1Input;
    private String wan1Dns2Input;
    private List<String> wan2Dns;
    private String wan2Dns1Input;
    private String wan2Dns2Input;
    /**
     * Addresses loaded for WAN 1, kept so that applyWan1Mode can restore them when the mode
     * changes back.
     */
    private String wan1Dns1;
    private String wan1Dns2;
    private boolean dualWan;
    /**
     * Stays false until showDns runs, which keeps the save button disabled while loading.
     */
    private boolean dataLoaded;
    /**
     * Mode the router reported for WAN 1, compared with the current choice in applyWan1Mode.
     */
    private boolean initialWan1Auto;
    /**
     * These extra keys must match the ones DnsTypeActivity reads and writes.
     */
    private String dnsTypeKey = "DNSType";
    private String autoTypeKey = "AutoType";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_dnssetting);
        // Views must be bound before setupView touches them, and setupView also needs presenter to
        // be set already, which initView does.
        ButterKnife.bind(this);

        setupView();
    }

    private void applyWan1Mode(boolean auto) {
        tvWan1Type.setText(auto ? getText(R.string.mesh_dns_auto_desc) : getText(R.string.mesh_dns_manual_desc));
        meshWan1Dns1.setEnabled(!auto);
        meshWan1Dns2.setEnabled(!auto);
        // Clearing focus keeps the cursor off fields that have just been disabled.
        if (auto) {
            meshWan1Dns1.clearFocus();
            meshWan1Dns2.clearFocus();
        }
        // switching to auto from a manually configured WAN shows the placeholder address
        if (initialWan1Auto != auto && auto) {
            meshWan1Dns1.setText(defaultDns);
            meshWan1Dns2.setText(defaultDns);
        } else {
            meshWan1Dns1.setText(wan1Dns1);
            meshWan1Dns2.setText(defaultDns.equals(wan1Dns2) ? "" : wan1Dns2);
        }
    }

    /**
     * Unlike WAN 1, only the label, the enabled state and focus change here; the field text is
     * left as it was.
     */
    private void applyWan2Mode(boolean auto) {
        tvWan2Type.setText(auto ? getText(R.string.mesh_dns_auto_desc) : getText(R.string.mesh_dns_manual_desc));
        meshWan2Dns1.setEnabled(!auto);
        meshWan2Dns2.setEnabled(!auto);
        if (auto) {
            meshWan2Dns1.clearFocus();
            meshWan2Dns2.clearFocus();
        }
    }

    private String gatewayIp = "";

    private void setupView() {
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText(R.string.save);
        headerTitle.setText(R.string.mesh_dns_title);
        gatewayIp = AppUtils.getCurrentLanguage();
        // Results come back through the DnsView callbacks, and the loading dialog shown next is
        // dismissed in showDns or onLoadError.
        presenter.loadDns();
        showLoadingDialog2();
    }

    /**
     * Enables save only after data has loaded and each shown WAN is either auto or has a non-empty
     * primary DNS; the address format is checked later, in validateInputs. Example: dual WAN, with
     * WAN 1 auto and WAN 2 manual with an empty primary, gives a disabled button.
     */
    private void updateSaveButton() {
        boolean enabled = false;
        if (dataLoaded) {
            if (dualWan) {
                boolean wan1Valid = wan1Auto || !TextUtils.isEmpty(meshWan1Dns1.getText());
                boolean wan2Valid = wan2Auto || !TextUtils.isEmpty(meshWan2Dns1.getText());
                enabled = wan1Valid && wan2Valid;
            } else {
                enabled = wan1Auto || !TextUtils.isEmpty(meshWan1Dns1.getText());
            }
        }
        if (enabled) {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
        } else {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        }
        tvSave.setEnabled(enabled);
    }

    private boolean validateInputs() {
        boolean wan1Valid = true;
        // The lists are rebuilt on each call and always hold two entries per WAN, including text
        // shown in auto mode, because saveDns sends them as they are.
        wan1Dns = new ArrayList<>();
        wan2Dns = new ArrayList<>();
        wan1Dns1Input = meshWan1Dns1.getText().toString();
        wan1Dns2Input = meshWan1Dns2.getText().toString();
        wan2Dns1Input = meshWan2Dns1.getText().toString();
        wan2Dns2Input = meshWan2Dns2.getText().toString();
        wan1Dns.add(wan1Dns1Input);
        wan1Dns.add(wan1Dns2Input);
        wan2Dns.add(wan2Dns1Input);
        wan2Dns.add(wan2Dns2Input);

        if (!wan1Auto) {
            if (TextUtils.isEmpty(wan1Dns1Input) || !InputValidator.isValidIpAddress(wan1Dns1Input)) {
                ToastUtil.showById(R.string.dns1_invalid);
                wan1Valid = false;
            } else if (!TextUtils.isEmpty(wan1Dns2Input) && !InputValidator.isValidIpAddress(wan1Dns2Input)) {
                ToastUtil.showById(R.string.dns2_invalid);
                wan1Valid = false;
            } else if (!TextUtils.isEmpty(wan1Dns2Input) && wan1Dns2Input.equals(wan1Dns1Input)) {
                ToastUtil.showById(R.string.dns_not_same);
                wan1Valid = false;
            }
        }

        if (!wan1Valid) {
            return false;
        }
        if (!dualWan) {
            return true;
        }
        if (!wan2Auto) {
            if (TextUtils.isEmpty(wan2Dns1Input) || !InputValidator.isValidIpAddress(wan2Dns1Input)) {
                ToastUtil.showById(R.string.dns1_invalid);
                return false;
            }
            if (!TextUtils.isEmpty(wan2Dns2Input) && !InputValidator.isValidIpAddress(wan2Dns2Input)) {
                ToastUtil.showById(R.string.dns2_invalid);
                return false;
            }
            if (!TextUtils.isEmpty(wan2Dns2Input) && wan2Dns2Input.equals(wan2Dns1Input)) {
                ToastUtil.showById(R.string.dns_not_same);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        presenter = new WanDnsPresenter(this);
    }

    @Override
    public void showError(int state) {

    }

    /**
     * The current auto flag lets the selector preselect the matching option.
     */
    public void openDnsType(int dnsType, boolean type) {
        Intent intent = new Intent(context, DnsTypeActivity.class);
        intent.putExtra(dnsTypeKey,dnsType);
        intent.putExtra(autoTypeKey,type);

        // dnsType doubles as the request code, so onActivityResult can tell which WAN the choice
        // belongs to.
        startActivityForResult(intent,dnsType);
    }

    @Override
    public void setPresenter(DnsContract.DnsPresenter presenter) {

    }

    @Override
    public void navigateTo(Class target) {

    }

    @Override
    public void showDns(List<String> wan1, List<String> wan2) {
        int defaultWan1Dns2 = 0;
        // Skips UI work when a result arrives while the activity is closing.
        if (isFinishing()) {
            return;
        }
        // Set before the setText calls, so the refresh that the watcher triggers can enable save.
        dataLoaded = true;
        if (!wan1.isEmpty()) {
            wan1Dns1 = wan1.get(0);
            wan1Dns2 = wan1.get(1);
            meshWan1Dns1.setText(wan1Dns1);
            if (defaultDns.equals(wan1Dns2)) {
                defaultWan1Dns2 = 1;
            }
            meshWan1Dns2.setText(defaultWan1Dns2 != 0 ? "" : wan1Dns2);
        }
        if (dualWan && !wan2.isEmpty()) {
            meshWan2Dns1.setText(wan2.get(0));
            boolean defaultWan2Dns2 = defaultDns.equals(wan2.get(1));
            meshWan2Dns2.setText(defaultWan2Dns2 ? "" : wan2.get(1));
        }
        dismissLoadingDialog();
    }

    /**
     * Must arrive before showDns and updateDnsState, because both read dualWan to decide whether
     * to touch the WAN 2 views.
     */
    @Override
    public void showDualWan(boolean show) {
        if (isFinishing()) {
            return;
        }
        dualWan = show;
        tvWan1Title.setVisibility(show ? View.VISIBLE : View.GONE);
        dnsWan2Layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Records the modes the router reported, keeping WAN 1's as the baseline for applyWan1Mode,
     * and whether each row may be tapped to change its mode.
     */
    @Override
    public void updateDnsState(boolean wan1, boolean wan1Enabled, boolean wan2, boolean wan2Enabled) {
        if (isFinishing()) {
            return;
        }
        wan1Auto = wan1;
        initialWan1Auto = wan1;
        applyWan1Mode(wan1);
        wan1Layout.setEnabled(wan1Enabled);
        if (dualWan) {
            wan2Auto = wan2;
            applyWan2Mode(wan2);
            wan2Layout.setEnabled(wan2Enabled);
        }
    }

    /**
     * Bound to both primary DNS fields, so any edit to them re-evaluates the save button.
     */
    @OnTextChanged(value = { R.id.mesh_wan1_dns1, R.id.mesh_wan2_dns1 }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateSaveButton();
    }

    /**
     * Dismisses the loading dialog and shows a generic error toast; the reason code is not shown
     * to the user.
     */
    @Override
    public void onSaveError(int reason) {
        if (isFinishing()) {
            return;
        }
        dismissLoadingDialog();
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }

    /**
     * Reports the outcome to the saving popup that onClick opened.
     */
    @Override
    public void onSaveSuccess() {
        LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
    }

    @Override
    public void onLoadError(int reason) {
        if (isFinishing()) {
            return;
        }
        dismissLoadingDialog();
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }

    @Override
    public void onSaveFailure() {
        LoadingPopup.markSaved(false, R.string.normal_pop_save_success);
    }

    /**
     * Applies the selector's choice to the WAN that matches the request code. A cancelled selector
     * or any other code leaves the modes unchanged, but the save button is still refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == wan1RequestCode && resultCode == RESULT_OK) {
            // A missing extra counts as manual (false).
            wan1Auto = data.getBooleanExtra(autoTypeKey, false);
            applyWan1Mode(wan1Auto);
        } else if (requestCode == wan2RequestCode && resultCode == RESULT_OK) {
            wan2Auto = data.getBooleanExtra(autoTypeKey, false);
            applyWan2Mode(wan2Auto);
        }
        updateSaveButton();
    }

    /**
     * Back closes the screen, and a row tap opens the selector for that WAN. Save hides the
     * keyboard and validates; only valid input shows the saving popup and sends the data, while
     * invalid input leaves the screen as it is after the toast.
     */
    @OnClick({R.id.btn_back, R.id.tv_save, R.id.wan1_layout, R.id.wan2_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.wan1_layout:
                openDnsType(wan1RequestCode, wan1Auto);
                return;
            case R.id.wan2_layout:
                openDnsType(wan2RequestCode, wan2Auto);
                return;
            case R.id.tv_save:
                AppUtils.hideKeyboard(meshWan1Dns1);
                if (validateInputs()) {
                    LoadingPopup.show(context,getWindow().getDecorView(), R.string.saving_wait);
                    presenter.saveDns(wan1Auto, wan1Dns, wan2Auto, wan2Dns);
                    return;
                }
                return;
            default:
                return;
        }
    }

}
