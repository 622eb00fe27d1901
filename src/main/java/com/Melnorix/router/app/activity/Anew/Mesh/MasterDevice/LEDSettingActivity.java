/*
 * Screen that turns a mesh node's LED on or off from a single toggle. onCreate inflates the layout
 * and binds the views, then setupViews seeds led, serialNum, mode and online from the MxpInfo
 * extra and sets the toggle. A user toggle reaches onCheckedChanged, which acts only on a real
 * change: it updates led, shows the loading popup and calls sendLedStatus. If the request fails,
 * led and the toggle are reset to the opposite of the value that was sent.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

/**
 * 类功能描述：LED灯设置
 */

public class LEDSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tlb_led_set)
    ToggleButton tlbLedSet;
    @Bind(R.id.led_blue_layout)
    LinearLayout ledBlueLayout;
    @Bind(R.id.led_green_layout)
    LinearLayout ledGreenLayout;
    @Bind(R.id.led_magenta_layout)
    LinearLayout ledMagentaLayout;
    private String serialNum = "";
    private String mode = "";
    /**
     * Last LED state this screen holds, copied from MxpInfo and then kept equal to the toggle. It
     * is -1 until setupViews runs.
     */
    private int led = -1;
    //0 关闭 1 打开
    private int ledValue = -1;
    private Node.NodeLedStatus ledStatus;
    /**
     * Set by setupViews to true only when the MxpInfo status is 1. When false, the toggle is
     * disabled and dimmed.
     */
    private boolean online = true;
    private Node.MxpInfo mxpInfo;


    private void setupViews() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        tvTitleName.setText(R.string.led_set_title);
        Intent intent = getIntent();
        // The extra must be present, because the next line reads from it without a check.
        mxpInfo = (Node.MxpInfo) intent.getSerializableExtra("MxpInfo");
        led = mxpInfo.getLed();
        serialNum = mxpInfo.getSerialNum();
        mode = mxpInfo.getMode();
        int status = mxpInfo.getStatus();
        online = status == 1;
        // The listener is attached before setChecked, so if this call flips the toggle,
        // onCheckedChanged runs. With led at 0 or 1 it finds no change and sends nothing.
        tlbLedSet.setOnCheckedChangeListener(this);
        tlbLedSet.setChecked(led == 1);
        if (!online) {
            tlbLedSet.setEnabled(false);
            tlbLedSet.setAlpha(0.5f);
        }
        // An empty mode, or one containing NOVA or MW6v1, shows the blue and magenta rows; any
        // other mode shows only the green one.
        if (TextUtils.isEmpty(mode) || mode.contains("NOVA") || mode.contains("MW6v1")) {
            ledBlueLayout.setVisibility(View.VISIBLE);
            ledGreenLayout.setVisibility(View.GONE);
            ledMagentaLayout.setVisibility(View.VISIBLE);
        } else {
            ledBlueLayout.setVisibility(View.GONE);
            ledGreenLayout.setVisibility(View.VISIBLE);
            ledMagentaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Sends ledValue as lev, with the serial and the current time in milliseconds. The caller
     * shows the loading popup first. Failure dismisses it and puts led and the toggle back.
     */
    private void sendLedStatus() {
        // Captured so the failure callback reverts from the value this request carried, even if
        // ledValue changes before the reply arrives.
        final int sentValue = ledValue;
        ledStatus = Node.NodeLedStatus.newBuilder()
                .setSerialNum(serialNum)
                .setLev(ledValue)
                .setTimestamp(System.currentTimeMillis())
                .build();
        requestService.SetLedStatus(ledStatus, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
            }

            @Override
            public void onFailure(int errorCode) {
                LoadingPopup.dismiss();
                // led is set before setChecked so the listener call this triggers sees no change.
                // Example: sending 1 and failing gives led 0; setChecked(false) then computes
                // ledValue 0, which equals led, so no second request goes out.
                led = sentValue == 1 ? 0 : 1;
                if (tlbLedSet != null) {
                    tlbLedSet.setChecked(led == 1);
                }
                ToastUtil.showById(R.string.mesh_toast_fialed);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Example: with led 0, checking the toggle gives ledValue 1, so led becomes 1 and one
        // request is sent. A repeat event with the same state sends nothing.
        ledValue = isChecked ? 1 : 0;
        if (led != ledValue) {
            led = ledValue;
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            sendLedStatus();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Binding must follow setContentView and come before setupViews, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_led_setting);
        ButterKnife.bind(this);
        setupViews();
    }
}
