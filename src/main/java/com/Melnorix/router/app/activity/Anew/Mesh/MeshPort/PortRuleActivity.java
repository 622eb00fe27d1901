/*
 * Screen that adds, modifies or deletes one port-forwarding rule in the router's rule list, with
 * the mode chosen by the "op" intent extra. setupViews reads the extras and the app-level rule and
 * device-remark lists, fills the device and port views, and selects a protocol button. The radio
 * listener turns that button into a protocol code. saveRule checks the ports, rejects a clash on
 * the external port, and edits the rule list in place. It then sends the whole list with a
 * timestamp, restores the earlier list if the request fails, and opens the rule list screen on
 * success.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

public class PortRuleActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.header_title)
    TextView mHeaderTitle;
    @Bind(R.id.dev_other_name)
    TextView mOtherName;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.btn_more)
    ImageButton btnMore;
    @Bind(R.id.port_rule_modify)
    Button btnModify;
    @Bind(R.id.port_rule_add_desc)
    TextView portAddDesc;
    @Bind(R.id.port_device_type)
    ImageView deviceType;
    @Bind(R.id.port_device_name)
    TextView deviceName;
    @Bind(R.id.port_device_ip)
    TextView deviceIP;
    @Bind(R.id.mesh_port_protocal_select)
    TextView protocalSelect;
    @Bind(R.id.mesh_port_inner)
    CleanableEditText innerPort;
    @Bind(R.id.mesh_port_outer)
    CleanableEditText outerPort;
    @Bind(R.id.mesh_port_protocal_group)
    RadioGroup protocalGroup;

    /**
     * Parsed from the two port fields on each add or modify save; both must lie in 1 to 65535
     * before a rule is built.
     */
    private int innerPortNum;
    private int outerPortNum;
    /**
     * Device a new rule is created for, from the "INFO" extra; only add mode reads it.
     */
    private Onhosts.hostInfo host;
    /**
     * Rule being edited, from the "rule" extra; modify mode fills the views from it.
     */
    private Advance.PortFwdCfg originalRule;
    /**
     * Set only by the add branch of saveRule. The modify branch builds into a local variable of
     * the same name, which hides this field there.
     */
    private Advance.PortFwdCfg newRule;
    private Advance.PortFwdList portFwdList;
    /**
     * Remark entries matched by MAC in findRemark; may be null, which findRemark treats as no
     * remarks.
     */
    private List<Onhosts.DevicMarks> deviceMarks;

    /**
     * Protocol code stored in rules: 0 for the port_protocal_tcpudp button, 1 for
     * port_protocal_tcp, 2 for port_protocal_udp, and 0 for any other id.
     */
    private int protocol;
    private PopupWindow popupWindow;
    /**
     * 0 means add mode; any other value from the "op" extra means modify mode.
     */
    private int operation = 0;
    /**
     * Index in rules of the rule to modify or delete, from the "POSITION" extra, or -1 when the
     * extra is absent.
     */
    private int position = -1;
    /**
     * List from app.getPortForwardConfigs(); saveRule adds, removes and replaces entries in this
     * list object directly.
     */
    private List<Advance.PortFwdCfg> rules;

    /**
     * Linear scan for the first remark whose MAC equals mac exactly, by case-sensitive
     * String.equals. It returns an empty string when nothing matches or deviceMarks is null, so
     * callers can test the result without a null check.
     */
    private String findRemark(String mac) {
        if (deviceMarks != null) {
            for (Onhosts.DevicMarks devicMarks : deviceMarks) {
                if (mac.equals(devicMarks.getEthaddr())) {
                    return devicMarks.getRemark();
                }
            }
        }
        return "";
    }

    private void saveRule(int op) {
        // Copy taken before any change, so onFailure can put the list back to what it was before
        // this call.
        final List<Advance.PortFwdCfg> previousRules = new ArrayList<>(rules);
        // op 2 is delete: it removes the entry at position with no port parsing or checks and goes
        // straight to sending the list.
        if(op==2){
            rules.remove(position);
        }else{
            innerPortNum = Integer.valueOf(innerPort.getText().toString());
            outerPortNum = Integer.valueOf(outerPort.getText().toString());
            //检查输入范围
            if (!(innerPortNum >= 1 && innerPortNum <= 65535)) {
                ToastUtil.showById(R.string.mesh_port_inner_out);
                return;
            }
            if (!(outerPortNum >= 1 && outerPortNum <= 65535)) {
                ToastUtil.showById(R.string.mesh_port_outer_out);
                return;
            }
            // op 0 adds and op 1 modifies; both run the same clash check against the current rules
            // before changing the list.
            switch (op) {
                case 0://add
                    for (Advance.PortFwdCfg rule : rules) {
                        int existrule = rule.getProtocol();
                        // A clash is the same external port with overlapping protocols: code 0
                        // overlaps every rule, 1 overlaps rules with 1 or 0, and 2 overlaps rules
                        // with 2 or 0. For example, with an existing code-1 rule on external port
                        // 8080, a new code-2 rule on 8080 passes, but a code-0 rule on 8080 is
                        // rejected.
                        switch (protocol) {
                            case 0:
                                if (outerPortNum == rule.getExtPort()) {
                                    ToastUtil.showById(R.string.mesh_port_rule_repeate);
                                    return;
                                }
                                break;
                            case 1:
                                if ((existrule == 1 || existrule == 0) && outerPortNum == rule.getExtPort()) {
                                    ToastUtil.showById(R.string.mesh_port_rule_repeate);
                                    return;
                                }
                                break;
                            case 2:
                                if ((existrule == 2 || existrule == 0) && outerPortNum == rule.getExtPort()) {
                                    ToastUtil.showById(R.string.mesh_port_rule_repeate);
                                    return;
                                }
                                break;
                        }
                    }
                    // Start and end ports are set equal, so the rule covers a single inner port
                    // and a single outer port. MAC, IP and name are copied from the host.
                    newRule = Advance.PortFwdCfg.newBuilder()
                            .setEthaddr(host.getEthaddr())
                            .setProtocol(protocol)
                            .setInPort(innerPortNum)
                            .setExtPort(outerPortNum)
                            .setInPortEnd(innerPortNum)
                            .setExtPortEnd(outerPortNum)
                            .setIpadr(host.getIpaddr())
                            .setName(host.getName())
                            .build();
                    rules.add(newRule);
                    break;
                case 1://modify
                    // The edited rule is taken out first so it is not compared with itself.
                    // Otherwise changing only the inner port of a rule on external port 8080 would
                    // clash with its own 8080.
                    Advance.PortFwdCfg deleteRule = rules.remove(position);
                    for (Advance.PortFwdCfg rule : rules) {
                        int existrule = rule.getProtocol();
                        switch (protocol) {
                            case 0:
                                if (outerPortNum == rule.getExtPort()) {
                                    ToastUtil.showById(R.string.mesh_port_rule_repeate);
                                    // Put back at its old index so a rejected edit leaves the list
                                    // exactly as it was.
                                    rules.add(position, deleteRule);
                                    return;
                                }
                                break;
                            case 1:
                                if ((existrule == 1 || existrule == 0) && outerPortNum == rule.getExtPort()) {
                                    ToastUtil.showById(R.string.mesh_port_rule_repeate);
                                    rules.add(position, deleteRule);
                                    return;
                                }
                                break;
                            case 2:
                                if ((existrule == 2 || existrule == 0) && outerPortNum == rule.getExtPort()) {
                                    ToastUtil.showById(R.string.mesh_port_rule_repeate);
                                    rules.add(position, deleteRule);
                                    return;
                                }
                                break;
                        }
                    }
                    // toBuilder keeps the original MAC, IP address and name; only the ports and
                    // protocol are replaced. The rule is reinserted at the same index, so list
                    // order is kept.
                    Advance.PortFwdCfg newRule = deleteRule.toBuilder().setExtPort(outerPortNum)
                            .setInPort(innerPortNum)
                            .setInPortEnd(innerPortNum)
                            .setExtPortEnd(outerPortNum)
                            .setProtocol(protocol)
                            .build();
                    rules.add(position, newRule);
                    break;
            }
        }
        // The whole list is sent, not just the changed rule, stamped with the current time in
        // milliseconds.
        portFwdList = Advance.PortFwdList.newBuilder()
                .addAllRule(rules)
                .setTimestamp(System.currentTimeMillis())
                .build();
        requestService.SetPortFwdCfg(portFwdList, new ICompletionListener() {

            @Override
            public void onFailure(int i) {
                // The list is cleared and refilled in place rather than replaced, so the same list
                // object returns to its state before this call.
                rules.clear();
                rules.addAll(previousRules);
                ToastUtil.showById(R.string.mesh_toast_fialed);
            }

            @Override
            public void onSuccess(BaseResult response) {
                // On success this starts PortListActivity; this activity does not call finish.
                openActivity(PortListActivity.class);
            }
        });
    }

    private void openActivity(Class<?> classOne) {
        // context is inherited from BaseActivity; no extras or flags are added.
        Intent intent = new Intent(context, classOne);
        startActivity(intent);
    }

    private void setupViews() {
        // rules and deviceMarks must be loaded before the views are filled, because findRemark and
        // saveRule read them.
        rules = app.getPortForwardConfigs();
        deviceMarks = app.getDeviceMarks();
        host = (Onhosts.hostInfo) getIntent().getSerializableExtra("INFO");
        originalRule = (Advance.PortFwdCfg) getIntent().getSerializableExtra("rule");
        operation = getIntent().getIntExtra("op", 0);
        position = getIntent().getIntExtra("POSITION", -1);

        // The listener is registered before any check() call below, so each check() fires
        // onCheckedChanged and sets protocol. In add mode that sets code 0.
        protocalGroup.setOnCheckedChangeListener(this);

        if (operation == 0) {// add mode
            tvSave.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
            btnModify.setVisibility(View.GONE);
            portAddDesc.setVisibility(View.VISIBLE);
            mHeaderTitle.setText(R.string.mesh_port_add_rule_title);
            protocalGroup.check(R.id.port_protocal_tcpudp);
            if (host != null) {
                String mac = host.getEthaddr();
                // A logo resource of 0 means no logo for this MAC. The factory name is then shown
                // as text next to a generic icon; otherwise the text is hidden and the logo is
                // shown.
                int icon = AppUtils.getLogoRes(mac);
                String other = AppUtils.getFactoryByMac(mac);
                if(icon==0){
                    mOtherName.setVisibility(View.VISIBLE);
                    mOtherName.setText(AppUtils.toShortLowerCase(other));
                    deviceType.setImageResource(R.mipmap.device_logo_other_no_shadow);
                }else{
                    mOtherName.setVisibility(View.GONE);
                    deviceType.setImageResource(icon);
                }
                String remark = findRemark(mac);
                // The remark takes priority over the device name, and the unknown-device text is
                // used only when both are empty. For example, remark "" with name "tv" shows "tv".
                if (TextUtils.isEmpty(remark) && TextUtils.isEmpty(host.getName())) {
                    deviceName.setText(R.string.connect_dev_unknow);
                } else {
                    deviceName.setText(remark.equals("") ? host.getName() : remark);
                }
                deviceIP.setText(host.getIpaddr());
            }
        } else {//modify
            tvSave.setVisibility(View.GONE);
            btnMore.setVisibility(View.VISIBLE);
            btnModify.setVisibility(View.VISIBLE);
            portAddDesc.setVisibility(View.GONE);
            mHeaderTitle.setText(R.string.mesh_port_modify_rule_title);
            if (originalRule != null) {
                String mac = originalRule.getEthaddr();
                int icon = AppUtils.getLogoRes(mac);
                String other = AppUtils.getFactoryByMac(mac);
                if(icon==0){
                    mOtherName.setVisibility(View.VISIBLE);
                    mOtherName.setText(AppUtils.toShortLowerCase(other));
                    deviceType.setImageResource(R.mipmap.device_logo_other_no_shadow);
                }else{
                    mOtherName.setVisibility(View.GONE);
                    deviceType.setImageResource(icon);
                }
                String remark = findRemark(mac);
                if (TextUtils.isEmpty(remark) && TextUtils.isEmpty(originalRule.getName())) {
                    deviceName.setText(R.string.connect_dev_unknow);
                } else {
                    deviceName.setText(remark.equals("") ? originalRule.getName() : remark);
                }
                deviceIP.setText(originalRule.getIpadr());
                // setText fires the port fields' text watchers, which already call
                // updateSaveState. If the stored protocol is not 0, 1 or 2, no button is checked
                // and protocol keeps its default of 0.
                innerPort.setText(originalRule.getInPort() + "");
                outerPort.setText(originalRule.getExtPort() + "");
                switch (originalRule.getProtocol()) {
                    case 0:
                        protocalGroup.check(R.id.port_protocal_tcpudp);
                        break;
                    case 1:
                        protocalGroup.check(R.id.port_protocal_tcp);
                        break;
                    case 2:
                        protocalGroup.check(R.id.port_protocal_udp);
                        break;
                }
            }
        }
        // Sets the initial button state, which matters in add mode where the port fields start
        // empty and no watcher has fired yet.
        updateSaveState();
    }

    @OnTextChanged(value = {R.id.mesh_port_inner, R.id.mesh_port_outer}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        updateSaveState();
    }

    /**
     * Saving is enabled only when both port fields hold non-blank text after trimming. The same
     * state is applied to tvSave, used in add mode, and btnModify, used in modify mode.
     */
    private void updateSaveState() {
        Boolean enable = false;
        if (!TextUtils.isEmpty(innerPort.getText().toString().trim())
                && !TextUtils.isEmpty(outerPort.getText().toString().trim())) {
            enable = true;
        }
        if (enable) {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
            tvSave.setEnabled(true);
            btnModify.setEnabled(true);
        } else {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
            tvSave.setEnabled(false);
            btnModify.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code used when opening PortProtocalActivity in onClick, and 1001 is
        // the result code this handler accepts. The local position hides the field and defaults to
        // 0 when the extra is absent.
        if (requestCode == 1000 && resultCode == 1001) {
            int position = data.getIntExtra("port_position", 0);
            String[] proto_val = getResources().getStringArray(R.array.protocal_list_val);
            String[] protocals = getResources().getStringArray(R.array.protocal_list);
            // The two arrays are indexed in parallel: entry i of protocal_list_val is the port and
            // entry i of protocal_list is the label. The chosen port goes into both the inner and
            // outer fields.
            String port = proto_val[position].toString();
            String protocal = protocals[position].toString();
            innerPort.setText(port);
            outerPort.setText(port);
            protocalSelect.setText(protocal);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.port_protocal_tcp:
                this.protocol = 1;
                break;
            case R.id.port_protocal_tcpudp:
                this.protocol = 0;
                break;
            case R.id.port_protocal_udp:
                this.protocol = 2;
                break;
            default:
                this.protocol = 0;
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.port_normal_protocal_wrap, R.id.btn_more, R.id.port_rule_modify})
    @Override
    public void onClick(View view) {
        // header_delete is not in the @OnClick list. It arrives from the popup button, whose
        // listener showMorePopup sets to this activity, so the popup is dismissed before the
        // delete.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save:
                saveRule(0);
                break;
            case R.id.port_normal_protocal_wrap:
                Intent intent = new Intent(this, PortProtocalActivity.class);
                intent.putExtra("inport", innerPort.getText().toString());
                intent.putExtra("outport", outerPort.getText().toString());
                // The current port texts are passed along; the choice comes back through
                // onActivityResult with request code 1000.
                startActivityForResult(intent, 1000);
                break;
            case R.id.btn_more:
                showMorePopup();
                break;
            case R.id.port_rule_modify:
                saveRule(1);
                break;
            case R.id.header_delete:
                popupWindow.dismiss();
                saveRule(2);
                break;
        }
    }

    /**
     * 显示删除规则popup
     */
    private void showMorePopup() {
        // A new popup is inflated on every tap, and popupWindow keeps only the latest one, which
        // the header_delete case dismisses.
        View inflate = LayoutInflater.from(context).inflate(R.layout.mesh_popup_header_delete, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(inflate);
        Button btn_header_delete = (Button) inflate.findViewById(R.id.header_delete);
        btn_header_delete.setOnClickListener(this);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true); // 设置是否允许在外点击使其消失
        popupWindow.setFocusable(true);

        View rootview = getWindow().getDecorView();
        int statusBarHeight = 0;
        // The popup is offset by the system status bar height; statusBarHeight stays 0 when that dimension is
        // not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Anchored to the top-right corner of the decor view, pushed down by statusBarHeight
        // pixels.
        popupWindow.showAtLocation(rootview, Gravity.RIGHT | Gravity.TOP, 0, statusBarHeight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_port_rule);
        // Views must be bound before setupViews, which reads and fills them.
        ButterKnife.bind(this);
        setupViews();
        btnBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
    }
}
