/*
 * Explains why a mesh router's internet connection failed and what to try. It picks a title, a
 * reason and a suggestion text from three codes: the WAN mode, an error code and a connection
 * code. The error and connection codes come from the launching intent. The mode comes from the
 * intent, else from the mode held by app, else from a GetWanCfg request to the router, and
 * showTroubleInfo is called only once one of these yields a mode. The retry button repeats the
 * router request while the mode is still unknown, and otherwise closes the screen.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class TroubleShootingActivity extends BaseActivity implements View.OnClickListener {

    public enum FailureKind {
        NO_REMOTE_RESPONSE,
        VALIDATION_FAILS,
        NO_WAN
    }

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_trouble_title)
    TextView meshTroubleTitle;
    @Bind(R.id.trouble_reason)
    TextView troubleReason;
    @Bind(R.id.trouble_suggestion)
    TextView troubleSuggestion;
    @Bind(R.id.mesh_guide_trouble_try)
    Button meshGuideTroubleTry;

    /**
     * Read from the CONN_CODE extra, and -1 when absent. showTroubleInfo reacts only to the values
     * 0 and 3, so any other value leaves the texts untouched in the branches that check it.
     */
    private int connCode;
    /**
     * Read from ERROR_CODE, and 0 when absent. It is compared with ordinals of Wan.MESH_CONN_ERR
     * and with the literal 2, so its meaning depends on that enum's declaration order.
     */
    private int errorCode;
    private Intent launchIntent;
    /**
     * showTroubleInfo switches on the literals 0, 1, 2, 16 and 17, which equal dhcpMode,
     * staticMode, pppoeMode, apMode and russiaMode. Changing one of these constants therefore does
     * not change that switch.
     */
    private final int dhcpMode = 0;
    private final int staticMode = 1;
    private final int pppoeMode = 2;
    private final int apMode = 16;

    /**
     * The three Russian codes have no case of their own in showTroubleInfo. The paths that read
     * the mode from app or from the router replace them with russiaMode (17) first.
     */
    private final int russiaPppoeMode = 3;
    private final int russiaPptpMode = 4;
    private final int russiaL2tpMode = 5;
    private final int russiaMode = 17;

    /**
     * -1 means no mode is known yet; it decides both whether the router is asked and what the
     * retry button does.
     */
    private int wanMode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_trouble);
        // Views must be bound before initTroubleInfo, which writes to them immediately.
        ButterKnife.bind(this);

        initTroubleInfo();
    }

    private void initTroubleInfo() {
        headerTitle.setText(R.string.mesh_trouble_header_title);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        meshGuideTroubleTry.setOnClickListener(this);

        launchIntent = getIntent();
        // For example, launched with MODE 2, ERROR_CODE equal to AUTH_ERROR's ordinal and no
        // CONN_CODE, the screen shows the PPPoE authentication-failure texts straight away, with
        // the retry button visible.
        wanMode = launchIntent.getIntExtra("MODE", -1);
        errorCode = launchIntent.getIntExtra("ERROR_CODE", 0);
        connCode = launchIntent.getIntExtra("CONN_CODE", -1);
        Logger2.debug("--------", wanMode + "--" + errorCode + "---" + connCode);
        // The retry button is shown when the mode came from the launching intent, or after a
        // failed request for the router's mode; otherwise it is hidden.
        if (wanMode != -1) {
            showTroubleInfo();
            meshGuideTroubleTry.setVisibility(View.VISIBLE);
        } else {
            // The mode held by app is tried next; the router is asked only when that is also -1.
            wanMode = app.getWanMode();
            if (wanMode == -1) {
                requestWanConfig();
            } else {
                // the Russian PPPoE/PPTP/L2TP modes share one trouble page
                if (wanMode == russiaL2tpMode || wanMode == russiaPptpMode || wanMode == russiaPppoeMode) {
                    wanMode = russiaMode;
                }
                showTroubleInfo();
            }
            // Hidden in this branch whichever path was taken; the failure callback of
            // requestWanConfig can show it again.
            meshGuideTroubleTry.setVisibility(View.GONE);
        }

    }


    /**
     * Asks the router for its WAN settings. On failure the retry button is shown so the user can
     * ask again, and the texts stay unset until a request succeeds.
     */
    private void requestWanConfig() {
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int reason) {
                Logger2.debug("-------onFailure", reason + "");
                meshGuideTroubleTry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Only the first WAN port (index 0) is read, and the result is cast to
                // Protocal1802Parser, so the GetWanCfg reply is expected to be of that type.
                Wan.WanPortCfg wan0 = ((Protocal1802Parser) result).getWanCfg().getWan(0);
                wanMode = wan0.getMode();
                Logger2.debug("-------mode", wanMode + "");
                // The same folding as in initTroubleInfo, so the Russian modes reach case 17 of
                // showTroubleInfo.
                if (wanMode == russiaPppoeMode || wanMode == russiaPptpMode || wanMode == russiaL2tpMode) {
                    wanMode = russiaMode;
                }
                // This also hides a retry button left visible by an earlier failed request.
                meshGuideTroubleTry.setVisibility(View.GONE);
                showTroubleInfo();
            }
        });
    }

    /**
     * Sets the three texts by switching first on wanMode, then on errorCode, and then on connCode
     * where needed. Any combination without a match, such as an unknown mode or a connCode other
     * than 0 or 3, leaves the texts as they already were.
     */
    private void showTroubleInfo() {
        switch (wanMode) {
            // For dhcpMode, errorCode 2 is handled like SUCCESS and chooses its texts by connCode.
            // CLOUD_OFFLINE shows the offline texts, and any other errorCode sets nothing.
            case 0:
                if (errorCode == Wan.MESH_CONN_ERR.SUCCESS.ordinal()) {
                    switch (connCode) {
                        case 0:
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3:
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_noconnect_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_noconnect_recommoned);
                            break;
                    }
                } else if (errorCode == 2) {
                    switch (connCode) {
                        case 0:
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3:
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_noconnect_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_noconnect_recommoned);
                            break;
                    }
                } else if (errorCode == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                }
                break;
            // Static mode mirrors the DHCP branch, except that connCode 3 shows the
            // static-specific reason and suggestion.
            case 1:
                if (errorCode == Wan.MESH_CONN_ERR.SUCCESS.ordinal()) {
                    switch (connCode) {
                        case 0:
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3:
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_static_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_static_recommoned);
                            break;
                    }
                } else if (errorCode == 2) {
                    switch (connCode) {
                        case 0:
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3:
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_static_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_static_recommoned);
                            break;
                    }
                } else if (errorCode == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                }
                break;
            // PPPoE adds an AUTH_ERROR branch and a final else. Every errorCode outside SUCCESS,
            // AUTH_ERROR and CLOUD_OFFLINE therefore shows the no-response texts.
            case 2:
                if (errorCode == Wan.MESH_CONN_ERR.SUCCESS.ordinal()) {
                    switch (connCode) {
                        case 0:
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3:
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_pppoe_norespons_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_pppoe_norespons_recommoned);
                            break;
                    }
                } else if (errorCode == Wan.MESH_CONN_ERR.AUTH_ERROR.ordinal()) {
                    meshTroubleTitle.setText(R.string.mesh_trouble_pppoe_auth_failed);
                    troubleReason.setText(R.string.mesh_trouble_pppoe_pwd_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_pppoe_pwd_recommoned);
                } else if (errorCode == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                } else {
                    meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                    troubleReason.setText(R.string.mesh_trouble_pppoe_norespons_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_pppoe_norespons_recommoned);
                }
                break;
            // AP mode ignores connCode: CLOUD_OFFLINE shows the offline texts and every other
            // errorCode shows the AP texts.
            case 16:
                if (errorCode == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                } else {
                    meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                    troubleReason.setText(R.string.mesh_trouble_ap_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_ap_recommoned);
                }
                break;
            // Shared by all three Russian modes and laid out like the PPPoE branch. The difference
            // is that connCode 3 and the final else pair the generic no-connection reason with the
            // Russian settings error as the suggestion.
            case 17:
                if (errorCode == Wan.MESH_CONN_ERR.SUCCESS.ordinal()) {
                    switch (connCode) {
                        case 0:
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3:
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_noconnect_reason);
                            troubleSuggestion.setText(R.string.ms_net_setting_russia_error);
                            break;
                    }
                } else if (errorCode == Wan.MESH_CONN_ERR.AUTH_ERROR.ordinal()) {
                    meshTroubleTitle.setText(R.string.mesh_trouble_pppoe_auth_failed);
                    troubleReason.setText(R.string.mesh_trouble_pppoe_pwd_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_pppoe_pwd_recommoned);
                } else if (errorCode == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                } else {
                    meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                    troubleReason.setText(R.string.mesh_trouble_noconnect_reason);
                    troubleSuggestion.setText(R.string.ms_net_setting_russia_error);
                }
                break;
        }
    }

    /**
     * An empty override of BaseActivity's hook; setup happens in onCreate and initTroubleInfo.
     */
    @Override
    protected void initView() {
    }


    @Override
    public void onClick(View v) {
        // Only the two buttons registered in initTroubleInfo reach this switch.
        switch (v.getId()) {
            case R.id.btn_back:
                goBack();
                break;
            // The retry button asks the router again while no mode is known; otherwise it just
            // goes back, returning to the screen that launched this one.
            case R.id.mesh_guide_trouble_try:
                if (wanMode == -1) {
                    requestWanConfig();
                } else {
                    goBack();
                }
                break;
        }
    }

    /**
     * Calls the superclass's onBackPressed directly; this is the path both the header back button
     * and the retry button take to close the screen.
     */
    private void goBack() {
        super.onBackPressed();
    }
}
