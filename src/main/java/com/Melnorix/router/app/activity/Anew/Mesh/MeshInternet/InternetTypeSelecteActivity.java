/*
 * Lets the user pick how the mesh router reaches the internet and hands the choice back to the
 * caller as an int mode. onCreate binds the views and splits the wanType string from
 * app.getBaseInfo() into mTypeList. setupViews then titles the screen, shows the three Russian
 * rows only when the UI language is "ru" and the list names them, and pre-checks the box for the
 * incoming mode. Tapping a row checks its box, which through onCheckedChanged and selectSelf
 * clears the others, and finishWithResult returns that row's mode code. The codes 0, 1, 2, 3, 4, 5
 * and 16 must stay the same in setupViews and onClick.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;

import java.util.Arrays;
import java.util.List;

public class InternetTypeSelecteActivity extends BaseActivity {

    private final int requestCode = 1200;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.pppoe_layout)
    RelativeLayout pppoeLayout;
    @Bind(R.id.cb_pppoe)
    CheckBox cbPppoe;
    @Bind(R.id.cb_dhcp)
    CheckBox cbDhcp;
    @Bind(R.id.dhcp_layout)
    RelativeLayout dhcpLayout;
    @Bind(R.id.cb_static)
    CheckBox cbStatic;
    @Bind(R.id.static_layout)
    RelativeLayout staticLayout;
    @Bind(R.id.cb_russia_pppoe)
    CheckBox cbRussiaPppoe;
    @Bind(R.id.russia_pppoe_layout)
    RelativeLayout russiaPppoeLayout;
    @Bind(R.id.russia_pptp_layout)
    RelativeLayout russiaPptpLayout;
    @Bind(R.id.cb_russia_pptp)
    CheckBox cbRussiaPptp;
    @Bind(R.id.russia_l2tp_layout)
    RelativeLayout russiaL2tpLayout;
    @Bind(R.id.cb_russia_l2tp)
    CheckBox cbRussiaL2tp;
    @Bind(R.id.mesh_internet_repeater_detail_btn)
    ImageView mRepeaterDetailBtn;
    @Bind(R.id.cb_briage)
    CheckBox cbBriage;
    @Bind(R.id.repeater_layout)
    RelativeLayout repeaterLayout;

    /**
     * Incoming mode code; it is -1 when the caller passed no extra, which matches no case in
     * setupViews, so no box is checked there.
     */
    private int mode;
    /**
     * The same key names the mode in the incoming intent and in the result intent, so the caller
     * and this screen must agree on it.
     */
    private final String modeKey = "mode";
    /**
     * Each key is matched whole against the comma-separated entries of wanType; a row appears only
     * when its key is an exact entry.
     */
    private final String russiaPppoeKey = "rsadsl";
    private final String russiaPptpKey = "rsapptp";
    private final String russiaL2tpKey = "rsal2tp";
    private String mLan = "";
    private String mWanType = "";
    /**
     * Null when wanType is empty or null, which makes setupViews leave the Russian rows'
     * visibility as the layout file sets it.
     */
    private List<String> mTypeList;

    @Override
    protected void initView() {
    }
    /**
     * setResult runs before onBackPressed so that the mode reaches the caller with RESULT_OK as
     * the screen closes.
     */
    private void finishWithResult(int mode) {
        Intent intent = new Intent();
        intent.putExtra(modeKey, mode);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Keeps exactly one box checked: the given id is checked and the other six are cleared.
     * Clearing them fires onCheckedChanged with checked false, which is ignored, so this does not
     * recurse. For example, picking cb_dhcp while cb_pppoe was checked clears cb_pppoe, and its
     * callback returns at once. An id that matches no case changes nothing.
     */
    private void selectSelf(int id) {
        switch (id) {
            case R.id.cb_pppoe: {
                cbPppoe.setChecked(true);
                cbRussiaPppoe.setChecked(false);
                cbRussiaPptp.setChecked(false);
                cbRussiaL2tp.setChecked(false);
                cbDhcp.setChecked(false);
                cbStatic.setChecked(false);
                cbBriage.setChecked(false);
                break;
            }
            case R.id.cb_dhcp: {
                cbPppoe.setChecked(false);
                cbRussiaPppoe.setChecked(false);
                cbRussiaPptp.setChecked(false);
                cbRussiaL2tp.setChecked(false);
                cbDhcp.setChecked(true);
                cbStatic.setChecked(false);
                cbBriage.setChecked(false);
                break;
            }
            case R.id.cb_briage: {
                cbPppoe.setChecked(false);
                cbRussiaPppoe.setChecked(false);
                cbRussiaPptp.setChecked(false);
                cbRussiaL2tp.setChecked(false);
                cbDhcp.setChecked(false);
                cbStatic.setChecked(false);
                cbBriage.setChecked(true);
                break;
            }
            case R.id.cb_static: {
                cbPppoe.setChecked(false);
                cbRussiaPppoe.setChecked(false);
                cbRussiaPptp.setChecked(false);
                cbRussiaL2tp.setChecked(false);
                cbDhcp.setChecked(false);
                cbStatic.setChecked(true);
                cbBriage.setChecked(false);
                break;
            }
            case R.id.cb_russia_pppoe: {
                cbPppoe.setChecked(false);
                cbRussiaPppoe.setChecked(true);
                cbRussiaPptp.setChecked(false);
                cbRussiaL2tp.setChecked(false);
                cbDhcp.setChecked(false);
                cbStatic.setChecked(false);
                cbBriage.setChecked(false);
                break;
            }
            case R.id.cb_russia_pptp: {
                cbPppoe.setChecked(false);
                cbRussiaPppoe.setChecked(false);
                cbRussiaPptp.setChecked(true);
                cbRussiaL2tp.setChecked(false);
                cbDhcp.setChecked(false);
                cbStatic.setChecked(false);
                cbBriage.setChecked(false);
                break;
            }
            case R.id.cb_russia_l2tp: {
                cbPppoe.setChecked(false);
                cbRussiaPppoe.setChecked(false);
                cbRussiaPptp.setChecked(false);
                cbRussiaL2tp.setChecked(true);
                cbDhcp.setChecked(false);
                cbStatic.setChecked(false);
                cbBriage.setChecked(false);
                break;
            }
        }
    }

    private void setupViews() {
        tvTitleName.setText(R.string.net_inter_access);
        tvBarMenu.setVisibility(View.INVISIBLE);
        mode = getIntent().getIntExtra(modeKey, -1);

        mLan = AppUtils.getCurrentLanguage();
        Logger2.log("---------判断是否有双接入", "mLan=" + mLan.equals("ru") + " mWanType=" + (mTypeList != null));
        // Both conditions are needed; outside "ru", or with no type list, the Russian rows keep
        // their layout visibility. With wanType "rsadsl,rsapptp" the PPPoE and PPTP rows show and
        // the L2TP row is set to GONE.
        if (mLan.equals("ru") && mTypeList != null) {
            russiaPppoeLayout.setVisibility(mTypeList.contains(russiaPppoeKey) ? View.VISIBLE : View.GONE);
            russiaPptpLayout.setVisibility(mTypeList.contains(russiaPptpKey) ? View.VISIBLE : View.GONE);
            russiaL2tpLayout.setVisibility(mTypeList.contains(russiaL2tpKey) ? View.VISIBLE : View.GONE);
        }
        // Checking a box here also runs onCheckedChanged and selectSelf, so any other checked box
        // is cleared; a mode outside these seven values checks nothing.
        switch (mode) {
            case 0: { // 通过dhcp获取ip地址
                cbDhcp.setChecked(true);
                break;
            }
            case 1: { // 使用静态ip地址
                cbStatic.setChecked(true);
                break;
            }
            case 2: { // 宽带服务器
                cbPppoe.setChecked(true);
                break;
            }
            case 3: {// 俄罗斯PPPOE
                cbRussiaPppoe.setChecked(true);
                break;
            }
            case 4: {// 俄罗斯PPTP
                cbRussiaPptp.setChecked(true);
                break;
            }
            case 5: {// 俄罗斯L2TP
                cbRussiaL2tp.setChecked(true);
                break;
            }
            case 16: {// 桥接模式
                cbBriage.setChecked(true);
                break;
            }
        }
    }

    /**
     * Shows a full-screen tip centred over the decor view; its close icon dismisses it and the
     * activity stays open.
     */
    private void showRepeaterTip() {
        View view = LayoutInflater.from(context).inflate(R.layout.mesh_popup_repeater_tip, null);
        ImageView closeButton = (ImageView) view.findViewById(R.id.mesh_popup_close);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable together with setFocusable(true) lets the popup take focus and
        // key input, so Back goes to the popup rather than the activity.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.mesh_pop_anime);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be bound before setupViews touches them, and mTypeList
        // must be built before setupViews reads it.
        setContentView(R.layout.ms_activity_internet_type_selecte);
        ButterKnife.bind(this);
        mWanType = app.getBaseInfo().wanType;

        // An empty or null wanType leaves mTypeList null. Otherwise split(",") turns
        // "rsadsl,rsal2tp" into the entries "rsadsl" and "rsal2tp" in a fixed-size list.
        if(!TextUtils.isEmpty(mWanType)) {
            mTypeList = Arrays.asList(mWanType.split(","));
        }

        setupViews();
    }

    /**
     * The back arrow closes the screen without setting a result here, while each row checks its
     * box before finishWithResult so the choice shows as the screen closes.
     */
    @OnClick(value = {R.id.iv_gray_back, R.id.pppoe_layout, R.id.dhcp_layout, R.id.static_layout, R.id.russia_pppoe_layout,
            R.id.russia_pptp_layout, R.id.russia_l2tp_layout, R.id.mesh_internet_repeater_detail_btn, R.id.repeater_layout})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            // Each row sends its own code: pppoe 2, dhcp 0, static 1, Russian PPPoE 3, PPTP 4,
            // L2TP 5, repeater 16. These must stay equal to the cases in setupViews.
            case R.id.pppoe_layout: {
                cbPppoe.setChecked(true);
                finishWithResult(2);
                break;
            }
            case R.id.dhcp_layout: {
                cbDhcp.setChecked(true);
                finishWithResult(0);
                break;
            }
            case R.id.static_layout: {
                cbStatic.setChecked(true);
                finishWithResult(1);
                break;
            }
            case R.id.russia_pppoe_layout: {
                cbRussiaPppoe.setChecked(true);
                finishWithResult(3);
                break;
            }
            case R.id.russia_pptp_layout: {
                cbRussiaPptp.setChecked(true);
                finishWithResult(4);
                break;
            }
            case R.id.russia_l2tp_layout: {
                cbRussiaL2tp.setChecked(true);
                finishWithResult(5);
                break;
            }

            // The detail button only shows the tip and leaves the screen open, unlike every other
            // row.
            case R.id.mesh_internet_repeater_detail_btn: {
                showRepeaterTip();
                break;
            }
            case R.id.repeater_layout: {
                cbBriage.setChecked(true);
                finishWithResult(16);
                break;
            }
        }
    }

    /**
     * Reacts only when a box becomes checked, so the clears issued by selectSelf are ignored; this
     * is how a tap on a box, a row click and setupViews all end with one box checked.
     */
    @OnCheckedChanged(value = {R.id.cb_pppoe, R.id.cb_russia_pppoe, R.id.cb_russia_pptp, R.id.cb_russia_l2tp, R.id.cb_dhcp, R.id.cb_briage, R.id.cb_static})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            selectSelf(button.getId());
        }
    }
}
