/*
 * Edits PPPoE WAN settings inside InternetSettingNewActivity. ButterKnife binds the views in
 * onCreateView. onActivityCreated then takes the host activity as both the settings host and the
 * WanConfigCallback. setupViews reads the "DATA" port config and the "mode" value from the
 * arguments, picks which MTU field the current language shows, fills the fields from the saved
 * ADSL config and registers a save listener with the activity. Edits to the account, password and
 * MTU fields recompute the activity's save button, and a save request checks the MTU and sends a
 * one-port WanCfg through the callback.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.pppoeFragment;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.WanConfigCallback;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.GuideDisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.ArrayList;
import java.util.List;

public class MeshPPPoeFragment extends BaseFragment {

    private InternetSettingNewActivity settingActivity;
    private WanConfigCallback submitter;

    @Bind(R.id.et_pppoe_account) CleanableEditText etPppoeAccount;
    @Bind(R.id.et_pppoe_pass) GuideDisplayPasswordEditText etPppoePass;
    @Bind(R.id.et_pppoe_mtu2) CleanableEditText etPppoeMtu2;
    @Bind(R.id.pppoe_russia_mtu_layout) RelativeLayout pppoeRussiaMtuLayout;
    @Bind(R.id.iv_advance) ImageView mIvAdvance;
    @Bind(R.id.advance_layout) RelativeLayout advanceLayout;
    @Bind(R.id.et_pppoe_mtu) CleanableEditText etPppoeMtu;
    @Bind(R.id.et_pppoe_service_name) CleanableEditText etServiceName;
    @Bind(R.id.et_pppoe_server_name) CleanableEditText etServerName;
    @Bind(R.id.advance_item_layout) LinearLayout advanceItem;

    /**
     * These four hold the objects built by the latest saveConfig and are rebuilt on each save.
     * wanPortCfg below is the port config from the arguments and serves as the base that each save
     * copies.
     */
    private List<Wan.WanPortCfg> wanPortCfgList;
    private Wan.WanCfg wanCfg;
    private Wan.WanDnsCfg dnsCfg;
    private Wan.AdslCfg adslCfg;
    private Wan.WanPortCfg wanPortCfg;

    /**
     * Compared against AppUtils.getCurrentLanguage(). zh, tw and ru select etPppoeMtu2 as the MTU
     * field in setupViews, saveConfig and updateNextButton; every other language uses etPppoeMtu.
     */
    private final String zhCode = "zh";
    private final String twCode = "tw";
    private final String enCode = "en";
    private final String ruCode = "ru";
    private final String ukCode = "uk";

    private final String modeKey = "mode";
    private String account = "";
    private String password = "";
    private String language = "";
    private String mtu = "";
    private String serverName = "";
    private String serviceName = "";

    /**
     * This mode is written into every saved port config, and the mode from the arguments is
     * compared with it to decide whether a DNS block is included. mode stays -1 until setupViews
     * reads it.
     */
    private final int automaticMode = 2;
    private int mode = -1;

    /**
     * true means the next tap on the advanced header reveals advanceItem and turns the arrow to
     * 180 degrees; each tap flips it.
     */
    private boolean advanceExpanded = true;
    /**
     * Set only by fillFromConfig, when the saved ADSL config has no MTU. While it is set,
     * updateNextButton ignores both MTU fields.
     */
    private boolean noMtuConfigured = false;

    @Override
    public int getLayoutId() {
        return R.layout.ms_fragment_pppoe_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here because setupViews, run later from onActivityCreated, uses the
        // fields directly.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be InternetSettingNewActivity. It must be assigned before
        // setupViews, which registers the save listener on it; updateNextButton also needs it to
        // reach the save button.
        settingActivity = (InternetSettingNewActivity) getActivity();
        submitter = settingActivity;
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so any later callback that touches them would see null.
        ButterKnife.unbind(this);
    }

    @OnTextChanged(value = {R.id.et_pppoe_account, R.id.et_pppoe_pass, R.id.et_pppoe_mtu2, R.id.et_pppoe_mtu},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateNextButton();
    }

    @OnClick(R.id.advance_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advance_layout:
                // Starting from true, the first tap rotates the arrow to 180 and shows the items,
                // then the flag becomes false. The next tap rotates it back to 0 and hides the
                // items.
                mIvAdvance.setRotation(advanceExpanded ? 180 : 0);
                advanceItem.setVisibility(advanceExpanded ? View.VISIBLE : View.GONE);
                advanceExpanded = !advanceExpanded;
                break;
        }
    }

    private void setupViews() {
        Bundle bundle = getArguments();
        // A missing "DATA" entry yields null, which fillFromConfig treats as nothing to fill. An
        // absent "mode" reads as 0.
        wanPortCfg = (Wan.WanPortCfg) bundle.getSerializable("DATA");
        mode = bundle.getInt(modeKey);
        language = AppUtils.getCurrentLanguage();
        Logger2.log("--------",language);
        // zh, tw and ru hide the advanced header and its items and show the single MTU row. Other
        // languages show the header, hide the MTU row and leave advanceItem as laid out.
        switch (language) {
            case zhCode:
            case twCode:
            case ruCode:
                advanceLayout.setVisibility(View.GONE);
                advanceItem.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.VISIBLE);
                break;
            default:
                advanceLayout.setVisibility(View.VISIBLE);
                pppoeRussiaMtuLayout.setVisibility(View.GONE);
                break;
        }

        // The account is capped at 128 bytes by a watcher, and the password by an input filter
        // with the same limit. The password field's typeface is reset to the default.
        etPppoeAccount.addTextChangedListener(new AppUtils.ByteLengthWatcher(128));
        etPppoePass.setTypeface(Typeface.DEFAULT);
        etPppoePass.setFilters(new InputFilter[]{passwordFilter});

        // When the activity calls onSaveRequested, the keyboard is hidden first and then the
        // fields are read and submitted. ISP type selections are ignored here.
        settingActivity.setSettingListener(new InternetSettingNewActivity.OnSettingChangeListener() {
            @Override
            public void onSaveRequested() {
                AppUtils.hideKeyboard(getActivity());
                saveConfig();
            }

            @Override
            public void onIspTypeSelected(int type) {
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Rotates the arrow from -180 to 0 degrees around its centre over 200 ms and keeps the
            // end position. The animation is only set on the view here, not started.
            RotateAnimation animation = new RotateAnimation(
                    -180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(200);
            animation.setFillAfter(true);
            mIvAdvance.setAnimation(animation);
        }

        // Runs before the name watchers below are attached, so saved server and service names
        // appear as stored, without the 64-byte cut or the space stripping.
        fillFromConfig(wanPortCfg);

        etServerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // getMaxCharsWithinBytes gives how many characters fit in 64 bytes. Deleting from
                // there to the end keeps the text within that limit, and does nothing when the
                // text already fits.
                int mMax = AppUtils.getMaxCharsWithinBytes(64, s.toString());
                s.delete(mMax, s.length());
                String content = etServerName.getText().toString();
                // Text containing invalid characters is cleared; otherwise spaces are removed, so
                // "a b" becomes "ab". setText fires this watcher again, and the equality check
                // ends the loop because the second pass finds nothing to change.
                String mCache = emptyIfBlank(content).replaceAll(" ", "");
                if (!content.equals(mCache))
                    etServerName.setText(mCache);
            }
        });

        etServiceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same 64-byte cut and space handling as the server name field.
                int mMax = AppUtils.getMaxCharsWithinBytes(64, s.toString());
                s.delete(mMax, s.length());
                String content = etServiceName.getText().toString();
                String mCache = emptyIfBlank(content).replaceAll(" ", "");
                if (!content.equals(mCache))
                    etServiceName.setText(mCache);
            }
        });
    }

    private void fillFromConfig(Wan.WanPortCfg wanConfig) {
        // With no port config or no ADSL block, the fields stay empty and noMtuConfigured stays
        // false, so updateNextButton still requires an MTU.
        if (wanConfig == null) return;
        Wan.AdslCfg savedAdsl = wanConfig.getAdsl();
        if (savedAdsl == null) return;

        account = savedAdsl.getUname();
        password = savedAdsl.getPasswd();
        etPppoeAccount.setText(account);
        etPppoePass.setText(password);

        // The same saved MTU goes into both MTU fields, so either language layout shows it; for
        // example 1480 becomes "1480".
        if (savedAdsl.hasMtu()) {
            mtu = "" + savedAdsl.getMtu();
            serviceName = savedAdsl.getServiceName();
            serverName = savedAdsl.getServerName();
            etPppoeMtu.setText(mtu);
            etPppoeMtu2.setText(mtu);
            etServiceName.setText(serviceName);
            etServerName.setText(serverName);
        } else {
            // Without a saved MTU, the MTU row and both advanced views are hidden, overriding the
            // language choice made in setupViews. The flag also drops the MTU requirement for
            // saving.
            noMtuConfigured = true;
            pppoeRussiaMtuLayout.setVisibility(View.GONE);
            advanceLayout.setVisibility(View.GONE);
            advanceItem.setVisibility(View.GONE);
        }
    }

    private void saveConfig() {
        account = etPppoeAccount.getText().toString();
        password = etPppoePass.getText().toString();
        serverName = etServerName.getText().toString();
        serviceName = etServiceName.getText().toString();

        // Reads the MTU field for the current language, matching the branches in setupViews and
        // updateNextButton.
        if (!language.equals(zhCode) && !language.equals(twCode) && !language.equals(ruCode)) {
            mtu = etPppoeMtu.getText().toString();
        } else {
            mtu = etPppoeMtu2.getText().toString();
        }

        // Validate MTU: valid range 576-1492
        if (Integer.valueOf(mtu) < 576 || Integer.valueOf(mtu) > 1492) {
            // Values such as 1500 or 500 show a tip and return before anything is built, so
            // nothing is submitted.
            ToastUtil.showById(R.string.ms_net_setting_mtu_tip);
            return;
        }

        // If the argument mode is not 2, the ADSL config carries an automatic DNS block with empty
        // servers. If it is 2, no DNS block is set.
        if (mode != automaticMode) {
            dnsCfg = Wan.WanDnsCfg.newBuilder()
                    .setAutomic(true)
                    .setDns1("")
                    .setDns2("")
                    .build();
            adslCfg = Wan.AdslCfg.newBuilder()
                    .setUname(account)
                    .setPasswd(password)
                    .setDns(dnsCfg)
                    .setMtu(Integer.valueOf(mtu))
                    .setServerName(serverName)
                    .setServiceName(serviceName)
                    .build();
        } else {
            adslCfg = Wan.AdslCfg.newBuilder()
                    .setUname(account)
                    .setPasswd(password)
                    .setMtu(Integer.valueOf(mtu))
                    .setServerName(serverName)
                    .setServiceName(serviceName)
                    .build();
        }
        // Copies the port config from the arguments and overrides only the mode (always 2) and the
        // ADSL block, so every other port field keeps its received value.
        Wan.WanPortCfg wanPortCfgResult = wanPortCfg.toBuilder()
                .setMode(automaticMode)
                .setAdsl(adslCfg)
                .build();
        wanPortCfgList = new ArrayList<>();
        wanPortCfgList.add(wanPortCfgResult);

        // The WAN config holds just this one port, stamped with the current time in milliseconds.
        // It is handed to the activity through WanConfigCallback.
        wanCfg = Wan.WanCfg.newBuilder()
                .addAllWan(wanPortCfgList)
                .setTimestamp(System.currentTimeMillis())
                .build();
        submitter.onWanConfig(wanCfg);
    }

    /**
     * Returns the input unchanged unless AppUtils.containsInvalidChars flags it. A flagged input
     * is dropped whole, not just its offending characters.
     */
    private String emptyIfBlank(String input) {
        if (AppUtils.containsInvalidChars(input)) {
            return "";
        }
        return input;
    }

    /**
     * Delegates each insertion to AppUtils.filterByByteLength with a 128-byte limit. It passes the
     * existing text dest, so the limit covers the whole password and not just the typed part.
     */
    InputFilter passwordFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return AppUtils.filterByByteLength(128, source, start, end, dest);
        }
    };

    /**
     * Save is enabled only when account, password and an MTU field are non-empty. zh, tw and ru check
     * etPppoeMtu2, every other language checks etPppoeMtu. With no saved MTU, no MTU is required.
     */
    private void updateNextButton() {
        boolean enabled = true;
        if (noMtuConfigured) {
            if (TextUtils.isEmpty(etPppoeAccount.getText()) || TextUtils.isEmpty(etPppoePass.getText())) {
                enabled = false;
            }
        } else if (!language.equals(zhCode) && !language.equals(twCode) && !language.equals(ruCode)) {
            if (TextUtils.isEmpty(etPppoeAccount.getText()) || TextUtils.isEmpty(etPppoePass.getText())
                    || TextUtils.isEmpty(etPppoeMtu.getText())) {
                enabled = false;
            }
        } else {
            if (TextUtils.isEmpty(etPppoeAccount.getText()) || TextUtils.isEmpty(etPppoePass.getText())
                    || TextUtils.isEmpty(etPppoeMtu2.getText())) {
                enabled = false;
            }
        }
        // settingActivity is null until onActivityCreated, but the bound watchers exist from
        // onCreateView. The guard skips any update that arrives before then.
        if (settingActivity != null) {
            settingActivity.setSaveButtonEnabled(enabled);
        }
    }
}
