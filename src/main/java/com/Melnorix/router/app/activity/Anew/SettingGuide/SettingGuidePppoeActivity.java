/*
 * The PPPoE step of the setup guide reads an account and password, checks them, and sends them to
 * the router as an ADSL WAN setting for interface 1. The "hand" intent extra controls two things:
 * which hint text is shown and whether the back button works. On success the credentials are saved
 * through app and the guide moves to SettingGuideSetPasswordActivity. The connecting flag blocks a
 * second request while one is pending.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;

public class SettingGuidePppoeActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_setting_guide_net_accout)
    CleanableEditText mAccout;
    @Bind(R.id.id_setting_guide_net_paw)
    DisplayPasswordEditText mNetPaw;
    @Bind(R.id.id_seeting_guide_next_btn)
    Button mNextBtn;
    @Bind(R.id.id_seeting_guide_other_mode)
    TextView mOtherMode;

    @Bind(R.id.id_settingguide_mode_tip)
    TextView tips;
    /**
     * Set before the WAN request and cleared in either callback. While it is true, Next taps that
     * pass validation send nothing.
     */
    boolean connecting = false;

    @Override
    protected void initView() {

    }
    private void launchActivity(Class activityClass) {
        final Intent innerIntent = new Intent(this, activityClass);
        startActivity(innerIntent);
    }


    @Override
    public void onBackPressed() {
        // Unless the "hand" extra is true, back is refused and a toast is shown instead, so the
        // user cannot leave the guide this way.
        if(getIntent().getBooleanExtra("hand",false)==true){
            super.onBackPressed();
        }else {
            ToastUtil.showById(R.string.collection_back_dialog_content);
        }
    }

    @OnClick({R.id.id_seeting_guide_next_btn, R.id.id_seeting_guide_other_mode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_seeting_guide_next_btn:
                String account = mAccout.getText().toString();
                final String paw = mNetPaw.getText().toString();

                // Both fields must be non-empty, each named by its string resource for the
                // message, and must then pass checkPppoeAccount. If either check fails, nothing is
                // sent.
                if (InputValidator.validateFieldsNotEmpty(
                        context,
                        new int[]{R.string.pppoename, R.string.pppoepwd},
                        new String[]{account, paw})
                        && AppUtils.checkPppoeAccount(context, account, paw)) {

                    // Builds one ADSL entry for interface 1 with the typed name and password.
                    // setWanConnectType receives it as a one-element array, with 0 as its first
                    // argument.
                    UcMWan.proto_adsl_info info = UcMWan.proto_adsl_info.newBuilder().setName(account).setPwd(paw).build();
                    UcMWan.proto_wan_basic_detail pwan = UcMWan.proto_wan_basic_detail.newBuilder().
                            setInterface(1)
                            .setAdslInfo(info)
                            .setType(UcMWan.NETWORKTYPE.ADSL)
                            .build();
                    final UcMWan.proto_wan_basic_detail[] wan_config = {pwan};
                    // A second tap while a request is pending passes validation but is ignored
                    // here.
                    if (!connecting) {
                        connecting = true;
                        requestService.setWanConnectType(0, wan_config, new LocalICompletionListener() {
                            @Override
                            public void onFailure(int error) {
                                // Clears the flag, so the user can tap Next again, and shows the
                                // error code.
                                connecting = false;
                                Toast.makeText(SettingGuidePppoeActivity.this,
                                        "PPPoE setting failed: " + error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(BaseResult result) {
                                // The credentials are stored only after a successful reply.
                                app.setPppoeCredentials(account, paw);

                                launchActivity(SettingGuideSetPasswordActivity.class);
                                // The flag is cleared after launching, so returning to this screen
                                // allows another attempt.
                                connecting = false;
                            }
                        });
                    }
                }
                break;
            case R.id.id_seeting_guide_other_mode:
                // Passes "pppoe" under "type" to the chooser. This screen stays open beneath it.
                Intent i = new Intent(this,SettingGuideChooseNetModeActivity.class);
                i.putExtra("type","pppoe");
                startActivity(i);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_setting_guide_pppoe);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        // The same "hand" extra that governs back presses picks which of two hint strings tips
        // shows.
        tips.setText(getIntent().getBooleanExtra("hand",false)==true?R.string.setting_guide_hand_pppoe_state:R.string.setting_guide_pppoe_state);
    }
}
