/*
 * Runs the first screen of the mesh setup guide. On each resume it sends a default DHCP WAN setup
 * to the router and enables Start again. A Start tap sends time, language and time zone, then
 * reads the WAN config. The presenter answers through onWanPortCfg, which records whether a
 * Malaysia mode is set and asks for the link state, and onWanStatus then picks the next screen.
 * The canStart flag stops a second tap from starting the sequence again until an error or the next
 * resume sets it back.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideCheckingWanActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.GuideMalaysiaChooseNetActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideNoWan.GuideNoWanActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public class GuideWelcomeActivity extends BaseActivity<GuideWelcomeContract.Presenter> implements GuideWelcomeContract.View2 {
    /**
     * These base-info WAN type codes, together with a Russian UI language, route to the internet
     * type screen.
     */
    private final String typeAdsl = "rsadsl";
    private final String typePptp = "rsapptp";
    private final String typeL2tp = "rsal2tp";
    private final String typeRu = "ru";
    private int tzMin = 0;
    private int tzHour = 0;
    private long timestamp = 0;
    private String langCode = "";
    private BasicInfo.TimeInfo timeInfo;
    private BasicInfo.APPLang appLang;
    private BasicInfo.MeshTimeZone meshTimeZone;
    private boolean canStart = true;
    private boolean malaysiaMode = false;
    private String currentLang = "";
    /**
     * Parsed in onCreate from the comma-separated wanType in base info; it stays null when that
     * string is empty.
     */
    private List<String> wanTypes;
    private String wanType = "";

    @Override
    public void showError(int errcode) {

    }

    private void initTimeAndLang() {
        int offset = TimeZone.getDefault().getRawOffset();
        setTimeZoneOffset(offset);
        // Initial value only; sendTimeConfig refreshes it so all three messages carry the time
        // Start was tapped.
        timestamp = System.currentTimeMillis();
        langCode = AppUtils.getCurrentLanguage().equals("zh") ? "zh" : "en";
    }

    private void setTimeZoneOffset(int offset) {
        // Converts milliseconds to whole minutes, then splits them into hours and minutes. For
        // 19800000 that is 330, giving 5 and 30. For -12600000 it is -210, giving -3 and -30,
        // because Java division and remainder truncate toward zero.
        int fTzMin = offset / 60000;
        tzHour = fTzMin / 60;
        tzMin = fTzMin % 60;
    }

    private void sendTimeConfig() {
        timestamp = System.currentTimeMillis();
        timeInfo = BasicInfo.TimeInfo.newBuilder().setTimeval(timestamp).build();
        appLang = BasicInfo.APPLang.newBuilder().setLang(langCode).setTimestamp(timestamp).build();
        meshTimeZone = BasicInfo.MeshTimeZone.newBuilder().setTzHour(tzHour).setTzMin(tzMin).setTimestamp(timestamp).build();
        this.presenter.sendTime(timeInfo);
        this.presenter.sendLang(appLang);
        this.presenter.sendTimeZone(meshTimeZone);
    }

    @Override
    public void setPresenter(GuideWelcomeContract.Presenter presenter) {

    }

    @Override
    public void onWanPortCfg(Wan.WanPortCfg wanPortCfg) {
        if (isFinishing()) return;
        // The link check is requested whatever the config holds, null included, and its answer
        // comes back through onWanStatus or onError.
        presenter.checkWanLinkUp();
        if (wanPortCfg != null) {
            Wan.MalaysiaCfg malaysiaCfg = wanPortCfg.getCfg();
            if (malaysiaCfg.hasMode()) {
                app.setMalaysiaConfig(malaysiaCfg);
                malaysiaMode = true;
            } else {
                malaysiaMode = false;
            }
        } else {
            malaysiaMode = false;
        }
        Logger2.log("guideTag", "isMalaysiaMode=" + malaysiaMode);
    }

    @Override
    public void navigateTo(Class clazz) {
        startActivity(new Intent(this, clazz));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onWanStatus(boolean status) {
        if (status) {
            // Base info with no WAN types leaves the list null, and an empty list lets the
            // contains checks below run and simply fail.
            if (wanTypes == null) wanTypes = new ArrayList<>();
            // Malaysia mode takes priority over language, so a Russian UI with rsapptp still goes
            // to the Malaysia screen when the mode is set.
            if (malaysiaMode) {
                navigateTo(GuideMalaysiaChooseNetActivity.class);
            } else if (currentLang.equals(typeRu) && (wanTypes.contains(typeAdsl) || wanTypes.contains(typePptp) || wanTypes.contains(typeL2tp))) {//俄语版界面
                navigateTo(GuideInternetTypeActivity.class);
            } else navigateTo(GuideCheckingWanActivity.class);
        } else navigateTo(GuideNoWanActivity.class);
    }

    @Override
    public void onError(int error) {
        // A failed link check or a failed WAN config read reaches here, so Start can be tapped
        // again.
        canStart = true;
    }

    @OnClick({R.id.btn_guide_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guide_start:
                // Clearing the flag after the requests blocks repeat taps until onError or
                // onResume sets it again.
                if (canStart) {
                    sendTimeConfig();
                    presenter.loadWanConfig();
                    canStart = false;
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // The presenter is created here because setPresenter is empty and ignores its argument.
        presenter = new GuideWelcomePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_welcome);
        ButterKnife.bind(this);
        wanType = app.getBaseInfo().wanType;
        if (!TextUtils.isEmpty(wanType)) {
            wanTypes = Arrays.asList(wanType.split(","));
        }
        initTimeAndLang();
    }

    @Override
    public void onBackPressed() {
        // Back only leaves when the screen was started with the hand extra set to true; otherwise
        // a toast is shown and the screen stays.
        if (getIntent().getBooleanExtra("hand", false)) {
            super.onBackPressed();
        } else {
            ToastUtil.show(R.string.collection_back_dialog_content);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        currentLang = AppUtils.getCurrentLanguage();
        // Resetting the flag here lets Start work again after returning from a later guide screen.
        canStart = true;
        // A default WAN setup is sent on every resume, before any Start tap.
        presenter.sendWanConfig();
    }
}
