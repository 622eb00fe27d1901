/*
 * Shows the guide step used when no WAN line is detected, along with the device serial number, and
 * decides where the guide goes once the line is up. onCreate reads the supported WAN types from
 * the app's base info. The first onResume, and each one after a pause, asks the presenter to check
 * the line. When the presenter reports a WAN port config through onWanPortCfg, goToNextStep picks
 * the next screen from Malaysia mode, the current language code and the WAN types, and navigateTo
 * then finishes this activity.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideNoWan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideCheckingWanActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.GuideMalaysiaChooseNetActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideNoWanActivity extends BaseActivity<GuideNoWanContract.NoWanPresenter> implements GuideNoWanContract.WanPortView {


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.guide_btn_nowan_retry)
    Button mRetryButton;
    @Bind(R.id.text_checking_type)
    TextView mNoWanInfo;
    @Bind(R.id.guide_nowan_sn)
    TextView mWanSn;


    /**
     * Type names are matched against the comma-separated wanType list, and the language code ru
     * selects the typed-internet route.
     */
    private final String typeAdsl = "rsadsl";

    private final String typePptp = "rsapptp";

    private final String typeL2tp = "rsal2tp";

    private final String typeRu = "ru";

    private String wanType="";

    private String countryCode = "";


    private List<String> wanTypes;

    private String sn ="";

    /**
     * Starts true so the first onResume runs a check, and onPause sets it again so returning to
     * the screen checks once more. Two resumes without a pause check only once.
     */
    private boolean needsRefresh = true;


    private void initViews() {
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        headerTitle.setText(R.string.mesh_guide_nav_title);

        showSn();
    }

    /**
     * Skipped while the activity is finishing. An empty serial shows as N/A.
     */
    private void showSn() {
        if (isFinishing()) {
            return;
        }
        sn = app.getBaseInfo().sn;
        if (TextUtils.isEmpty(sn)) {
            sn = "N/A";
        }
        mWanSn.setText(getString(R.string.guide_nowan_sn, sn));
    }


    @Override
    protected void initView() {
        presenter = new GuideNoWanPresenter(this);
    }

    @Override
    public void showError(int error) {
    }

    private boolean malaysiaMode;
    /**
     * A config counts as Malaysia mode only when it carries a MalaysiaCfg with a mode set, and
     * that cfg is then saved in the app. A null config still moves the guide on, to the
     * non-Malaysia routes.
     */
    @Override
    public void onWanPortCfg(Wan.WanPortCfg config) {
        if (config != null) {
            Wan.MalaysiaCfg cfg = config.getCfg();
            if (cfg.hasMode()) {
                app.setMalaysiaConfig(cfg);
                malaysiaMode = true;
            } else {
                malaysiaMode = false;
            }

        } else {
            malaysiaMode = false;

        }
        goToNextStep();
    }


    @Override
    public void setPresenter(GuideNoWanContract.NoWanPresenter presenter) {

    }

    @Override
    public void navigateTo(Class targetActivity) {
        startActivity(new Intent(this, targetActivity));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    /**
     * 页面跳转，跳向何处由Malaysia模式、国家代码和支持的WAN类型决定
     */
    public void goToNextStep() {
        // With no wanType in base info the list was never built. An empty list makes the contains
        // checks below simply fail.
        if(wanTypes == null) {
            wanTypes = new ArrayList<>();
        }

        // Example: language ru and wanType rsadsl,dhcp give the list [rsadsl, dhcp], which
        // contains rsadsl, so the guide opens GuideInternetTypeActivity. With language en it opens
        // GuideCheckingWanActivity.
        if (malaysiaMode) {
            navigateTo(GuideMalaysiaChooseNetActivity.class);
        } else if(countryCode.equals(typeRu)
                && (wanTypes.contains(typeAdsl)
                        || wanTypes.contains(typePptp)
                        || wanTypes.contains(typeL2tp))) {

                    navigateTo(GuideInternetTypeActivity.class);

        } else {
                navigateTo(GuideCheckingWanActivity.class);
            }

    }

    @OnClick(R.id.guide_btn_nowan_retry)
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry only shakes the info text and rereads the serial; it does not start a line
            // check itself.
            case R.id.guide_btn_nowan_retry:
                Animation shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
                mNoWanInfo.startAnimation(shakeAnim);

                showSn();

                break;
            default:
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_no_wan);
        ButterKnife.bind(this);

        wanType =app.getBaseInfo().wanType;
        if (!TextUtils.isEmpty(wanType)) {
            wanTypes = Arrays.asList(wanType.split(","));
        }

        initViews();
    }


    @Override
    protected void onPause() {
        super.onPause();
        needsRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so that goToNextStep uses the language current at that time.
        countryCode = AppUtils.getCurrentLanguage();

        if (needsRefresh) {
            presenter.checkWanLine();
            needsRefresh = false;
        }
    }
}
