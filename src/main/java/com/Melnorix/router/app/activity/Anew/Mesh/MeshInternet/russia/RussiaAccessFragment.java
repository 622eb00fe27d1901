/*
 * Edits one WAN connection of the type given by the mode argument (3, 4 or 5) and hands the result
 * to the host activity as a Wan.WanCfg. After onCreateView binds the views, onActivityCreated
 * takes the host InternetSettingNewActivity and runs initView. initView loads the matching
 * sub-config from the "DATA" argument into string fields and inputs, and installs sanitising
 * watchers and the activity's save listener. Every edit to a binder-watched input, and every
 * toggle change, calls refreshNextEnabled to set the activity's save button. On save, saveConfig
 * reads the inputs back, validates them, builds the sub-config for the current mode and passes it
 * to the WanConfigCallback.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.russia;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.WanConfigCallback;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.regex.Pattern;

/**
 * 俄罗斯
 * 
 */
public class RussiaAccessFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{

	/**
	 * Argument key holding the connection type; it is read once in initView.
	 */
	private final String modeKey = "mode";

	@Bind(R.id.et_russia_service_addr)
	CleanableEditText etRussiaServiceAddr;
	@Bind(R.id.russia_service_layout)
	RelativeLayout russiaServiceLayout;
	@Bind(R.id.et_russia_account)
	CleanableEditText etRussiaAccount;
	@Bind(R.id.et_russia_pass)
	DisplayPasswordEditText etRussiaPass;
	@Bind(R.id.et_russia_mtu)
	CleanableEditText etRussiaMtu;
	@Bind(R.id.et_russia_pppoe_service_name)
	CleanableEditText etServiceName;
	@Bind(R.id.et_russia_pppoe_server_name)
	CleanableEditText etServerName;
	@Bind(R.id.russia_pppoe_server_layout)
	LinearLayout russiaPppoeServerLayout;
	@Bind(R.id.tlb_russia_auto_ip)
	ToggleButton tlbRussiaAutoIp;
	@Bind(R.id.et_russia_ip)
	CleanableEditText etRussiaIp;
	@Bind(R.id.et_russia_mask)
	CleanableEditText etRussiaMask;
	@Bind(R.id.et_russia_gateway)
	CleanableEditText etRussiaGateway;
	@Bind(R.id.et_russia_preferred)
	CleanableEditText etRussiaDns1;
	@Bind(R.id.et_russia_alternate)
	CleanableEditText etRussiaDns2;
	@Bind(R.id.manual_ip_layout)
	LinearLayout manualIpLayout;
	@Bind(R.id.russia_content_layout)
	LinearLayout mRussiaLayout;

	@Bind(R.id.tv_russia_service_addr)
	TextView tvRussiaServiceAddr;
	@Bind(R.id.russia_name)
	TextView tvName;
	@Bind(R.id.russia_pass)
	TextView tvPass;

	// 3: PPPoE, 4: PPTP, 5: L2TP
	private int mode = 3;
	private String netTypeName = "";

	// 静态IP地址、掩码、网关、DNS服务器
	private String ipAddr = "", mask = "", gateway = "", dns1 = "", dns2 = "";
	// service_addr
	private String serviceAddr = "";
	// uname、passwd
	private String userName = "", password = "";
	/**
	 * Kept as text: initView writes "" plus the stored int, so a stored 0 shows as "0" rather than
	 * the hint.
	 */
	private String mtu = "";

	private String serviceName = "";
	private String serverName = "";

	/**
	 * Pattern.matches needs the whole string to match, so "" and "1a" fail while "192" passes.
	 */
	private String digitsPattern = "[0-9]\\d*";//纯数字
	private String region = "";

	//自动获取IP
	private boolean autoIp = true;

	private Wan.WanCfg wanCfg;
	/**
	 * wanPortCfg is the config passed in under "DATA" and is only read; updatedPortCfg is the copy
	 * that saveConfig builds from it.
	 */
	private Wan.WanPortCfg wanPortCfg,updatedPortCfg;
	/**
	 * Per-type sub-configs: initView reads only the one matching mode from wanPortCfg, and
	 * saveConfig rebuilds only that one.
	 */
	private Wan.RussiaAdslCfg russiaAdslCfg;
	private Wan.RussiaL2tpCfg russiaL2tpCfg;
	private Wan.RussiaPPTPCfg russiaPptpCfg;
	/**
	 * Shared static-IP block, loaded from whichever sub-config matches mode and rebuilt on every
	 * save.
	 */
	private Wan.IpnetCfg ipnetCfg;

	private int lastMode;
	private WanConfigCallback meshCallback;
	private InternetSettingNewActivity settingActivity;

	@Override
	public int getLayoutId() {
		return R.layout.ms_fragment_russia_layout;
	}

	/**
	 * Runs after onCreateView has bound the views. settingActivity and meshCallback are both the
	 * host activity, which must be an InternetSettingNewActivity or the cast fails, and initView
	 * relies on both being set.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		settingActivity = (InternetSettingNewActivity) getActivity ();
		meshCallback = settingActivity;
		initView();
	}

	/**
	 * Discards the whole string, not just the offending characters, when
	 * AppUtils.containsInvalidChars reports any; otherwise it returns the string unchanged.
	 */
	private String emptyIfBlank(String str) {
		return AppUtils.containsInvalidChars(str)?"":str;
	}

	private void initView() {
		region = AppUtils.getCurrentLanguage();
		//是否为俄罗斯
		if(!region.equals("ru")){
			settingActivity.setSaveButtonEnabled(false);
			mRussiaLayout.setVisibility(View.GONE);
		}else {
			mRussiaLayout.setVisibility(View.VISIBLE);
		}
		// The arguments carry the port config under "DATA" (it may be null, which is checked
		// below) and the mode. An unknown mode leaves every sub-config and ipnetCfg null, so the
		// inputs keep their empty defaults.
		Bundle bundle = getArguments();
		wanPortCfg = (Wan.WanPortCfg) bundle.getSerializable("DATA");
		mode = bundle.getInt(modeKey);
		lastMode = bundle.getInt("LAST_MODE");
		switch (mode) {

			// Mode 3 is the only one that shows the service/server-name row and hides the
			// server-address row.
			case 3:
				netTypeName = getString(R.string.ms_choose_net_type_ppoe_russia);
				etRussiaMtu.setHint("1480");
				russiaServiceLayout.setVisibility(View.GONE);
				russiaPppoeServerLayout.setVisibility(View.VISIBLE);
				if (wanPortCfg!=null) {
					russiaAdslCfg = wanPortCfg.getRsadsl();
					if (russiaAdslCfg!= null) {

						autoIp = russiaAdslCfg.getAutoIp();
						userName = russiaAdslCfg.getUname();
						password = russiaAdslCfg.getPasswd();
						// A missing sub-config never reaches here; otherwise the int MTU becomes
						// text, e.g. 1480 becomes "1480".
						mtu = "" + russiaAdslCfg.getMtu();
						serviceName = russiaAdslCfg.getService();
						serverName = russiaAdslCfg.getSrvName();
						ipnetCfg = russiaAdslCfg.getNetcfg();
					}
				}
				break;
			// Modes 4 and 5 relabel the account and password rows and show the server-address row.
			// They differ only in strings, MTU hint and which sub-config they read.
			case 4:
				netTypeName = getString(R.string.ms_choose_net_type_pptp_russia);
				etRussiaMtu.setHint("1452");
				tvRussiaServiceAddr.setText(R.string.ms_net_setting_russia_pptp_service);
				tvName.setText(R.string.ms_net_setting_russia_user);
				etRussiaAccount.setHint(R.string.ms_net_setting_russia_user);
				tvPass.setText(R.string.ms_net_setting_russia_password);
				etRussiaPass.setHint(R.string.ms_net_setting_russia_password);
				russiaServiceLayout.setVisibility(View.VISIBLE);
				russiaPppoeServerLayout.setVisibility(View.GONE);
				if (wanPortCfg!=null) {
					russiaPptpCfg = wanPortCfg.getRsapptp();
					if (russiaPptpCfg!= null) {

						serviceAddr = russiaPptpCfg.getPptpSrv();
						autoIp = russiaPptpCfg.getAutoIp();
						userName = russiaPptpCfg.getUname();
						password = russiaPptpCfg.getPasswd();
						mtu = "" + russiaPptpCfg.getMtu();
						ipnetCfg = russiaPptpCfg.getNetcfg();
					}
				}
				break;
			case 5:
				netTypeName = getString(R.string.ms_choose_net_type_l2tp_russia);
				etRussiaMtu.setHint("1460");
				tvRussiaServiceAddr.setText(R.string.ms_net_setting_russia_l2tp_service);
				tvName.setText(R.string.ms_net_setting_russia_user);
				etRussiaAccount.setHint(R.string.ms_net_setting_russia_user);
				tvPass.setText(R.string.ms_net_setting_russia_password);
				etRussiaPass.setHint(R.string.ms_net_setting_russia_password);
				russiaServiceLayout.setVisibility(View.VISIBLE);
				russiaPppoeServerLayout.setVisibility(View.GONE);
				if (wanPortCfg!=null) {
					russiaL2tpCfg = wanPortCfg.getRsal2Tp();
					if (russiaL2tpCfg!= null) {

						serviceAddr = russiaL2tpCfg.getL2TpSrv();
						autoIp = russiaL2tpCfg.getAutoIp();
						userName = russiaL2tpCfg.getUname();
						password = russiaL2tpCfg.getPasswd();
						mtu = "" + russiaL2tpCfg.getMtu();
						ipnetCfg = russiaL2tpCfg.getNetcfg();
					}
				}
				break;

			default:
				break;
		}
		// Static IP values come from the selected sub-config's netcfg, so they are kept even while
		// autoIp is on and are already in the inputs if the user switches to manual.
		if (ipnetCfg!=null) {

			ipAddr = ipnetCfg.getIpaddr();
			mask = ipnetCfg.getMask();
			gateway = ipnetCfg.getGateway();
			dns1 = ipnetCfg.getDns1();
			dns2 = ipnetCfg.getDns2();
		}
		// The listener is attached before setChecked, so if the initial state differs,
		// onCheckedChanged runs and sets manualIpLayout's visibility. If the toggle already equals
		// autoIp, no callback fires.
		tlbRussiaAutoIp.setOnCheckedChangeListener(this);
		// Each setText fires the binder's watchers, so refreshNextEnabled runs repeatedly here.
		// The sanitising watchers below are added afterwards, so loaded values are not filtered by
		// them.
		etRussiaServiceAddr.setText(serviceAddr);
		etRussiaAccount.setText(userName);
		etRussiaPass.setText(password);
		etRussiaMtu.setText(mtu);
		tlbRussiaAutoIp.setChecked(autoIp);
		etServiceName.setText(serviceName);
		etServerName.setText(serverName);
		etRussiaIp.setText(ipAddr);
		etRussiaMask.setText(mask);
		etRussiaGateway.setText(gateway);
		etRussiaDns1.setText(dns1);
		etRussiaDns2.setText(dns2);


		// Replaces the activity's listener with one that saves this fragment's fields; the
		// ISP-type callback does nothing here.
		settingActivity.setSettingListener(new InternetSettingNewActivity.OnSettingChangeListener() {
			@Override
			public void onIspTypeSelected(int typeIndex) {
			}

			@Override
			public void onSaveRequested() {
				hideKeyboard();
				saveConfig();
			}
		});

		etRussiaPass.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Cuts the text at the index AppUtils.getMaxCharsWithinBytes returns for a
				// 128-byte limit; deleting from there to the end does nothing when the text
				// already fits.
				editable.delete(AppUtils.getMaxCharsWithinBytes(128, editable.toString()), editable.length());

				String pwd = etRussiaPass.getText().toString();
				// Quotes and backslashes are removed first, then emptyIfBlank may clear
				// everything; for example a"b becomes ab.
				String newStr = emptyIfBlank(stripQuotes(pwd));
				if(!pwd.equals(newStr)) {
					// setText re-enters this watcher; the second pass finds nothing to change,
					// which ends the recursion, and the cursor is then put at the end.
					etRussiaPass.setText(newStr);
					etRussiaPass.setSelection(newStr.length());
				}
			}
		});

		etRussiaAccount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				editable.delete(AppUtils.getMaxCharsWithinBytes(128, editable.toString()), editable.length());

				String account = etRussiaAccount.getText().toString();
				String newStr = emptyIfBlank(stripQuotes(account));
				if(!account.equals(newStr)) {
					// Keeps the cursor where it was, minus the removed characters. Typing ' after
					// ab gives ab' with the cursor at 3; newStr is ab and the cursor becomes
					// 3-1=2. The clamp covers the case where the text was emptied.
					int cursor = etRussiaAccount.getSelectionStart() - (account.length() - newStr.length());
					etRussiaAccount.setText(newStr);
					etRussiaAccount.setSelection(Math.max(0, Math.min(newStr.length(), cursor)));
				}
			}
		});

		etServerName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Server and service names allow 64 bytes and lose every space, but quotes are
				// kept because stripQuotes is not applied.
				editable.delete(AppUtils.getMaxCharsWithinBytes(64, editable.toString()), editable.length());
				String accountServiceName = etServerName.getText().toString();
				String newStr = emptyIfBlank(accountServiceName).replaceAll(" ","");
				if(!accountServiceName.equals(newStr))
					etServerName.setText(newStr);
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
			public void afterTextChanged(Editable editable) {
				editable.delete(AppUtils.getMaxCharsWithinBytes(64, editable.toString()), editable.length());
				// Same rules as the watcher above, applied to etServiceName.
				String serverName = etServiceName.getText().toString();
				String newStr = emptyIfBlank(serverName).replaceAll(" ", "");
				if(!serverName.equals(newStr))
					etServiceName.setText(newStr);
			}
		});

	}

	/**
	 * Removes every backslash, single quote and double quote; the regex "\\\\" matches one literal
	 * backslash. For example, a\'b"c becomes abc.
	 */
	private String stripQuotes(String s){
		if(s.contains("\\"))
			s = s.replaceAll("\\\\","");
		if(s.contains("'"))
			s = s.replaceAll("'","");
		if(s.contains("\""))
			s = s.replaceAll("\"","");
		return s;
	}

	/**
	 * Binding has to happen here, before onActivityCreated, because initView reads the bound
	 * fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * Saving is enabled only when the required fields are non-empty: address, mask, gateway and
	 * preferred DNS in manual IP mode (alternate DNS stays optional), always account, password and
	 * MTU, and the server address for any mode other than 3. Only emptiness is tested here, not
	 * content.
	 */
	private void refreshNextEnabled() {
		boolean btnIsEnable;
		boolean isAutoInputOk = true;
		if (!autoIp){
			isAutoInputOk = !TextUtils.isEmpty(etRussiaIp.getText().toString()) && !TextUtils.isEmpty(etRussiaMask.getText().toString())
					&& !TextUtils.isEmpty(etRussiaGateway.getText().toString()) && !TextUtils.isEmpty(etRussiaDns1.getText().toString());
		}
		if (mode == 3) {
			btnIsEnable = isAutoInputOk && !TextUtils.isEmpty(etRussiaAccount.getText().toString())
					&& !TextUtils.isEmpty(etRussiaPass.getText().toString())
					&& !TextUtils.isEmpty(etRussiaMtu.getText());
		} else {
			btnIsEnable = isAutoInputOk && !TextUtils.isEmpty(etRussiaAccount.getText().toString()) 
					&& !TextUtils.isEmpty(etRussiaPass.getText().toString())&&!TextUtils.isEmpty(etRussiaServiceAddr.getText().toString())
					&& !TextUtils.isEmpty(etRussiaMtu.getText());
		}

		// settingActivity stays null until onActivityCreated, and the binder's watchers can fire before
		// that.
		if(settingActivity !=null) {
			settingActivity.setSaveButtonEnabled(btnIsEnable);
		}
	}

	/**
	 * Each failed check shows a message and returns before anything is sent, so the callback never
	 * sees a partially valid config.
	 */
	private void saveConfig() {
		// Manual IP is checked first, for emptiness with InputValidator and then with
		// AppUtils.checkStaticIpSettings. With auto IP, the ip fields keep the values loaded in
		// initView instead of being read from the inputs.
		if (!autoIp) {
			ipAddr = etRussiaIp.getText().toString();
			mask = etRussiaMask.getText().toString();
			gateway = etRussiaGateway.getText().toString();
			dns1 = etRussiaDns1.getText().toString();
			dns2 = etRussiaDns2.getText().toString();
			int[] ids = {R.string.ip_addr, R.string.mask, R.string.gateway, R.string.dns1};
			String[] values = {ipAddr, mask, gateway, dns1};
			if (!InputValidator.validateFieldsNotEmpty(activity, ids, values) || !AppUtils.checkStaticIpSettings(activity, ipAddr, mask, gateway, dns1, dns2))
				return;
		}

		serviceAddr = etRussiaServiceAddr.getText().toString();
		userName = etRussiaAccount.getText().toString();
		password = etRussiaPass.getText().toString();
		mtu = etRussiaMtu.getText().toString();
		serverName = etServerName.getText().toString();
		serviceName = etServiceName.getText().toString();

		// An empty MTU becomes 0, which every range check below rejects.
		int mtuInt = TextUtils.isEmpty(mtu)?0:Integer.valueOf(mtu);
		if (mode == 3) {
			// Mode 3 accepts 576 to 1492 inclusive: 1492 passes, while 1500 and 500 are rejected.
			if (mtuInt > 1492 || mtuInt < 576) {
				ToastUtil.show(R.string.ms_net_setting_mtu_tip);
				return;
			}
		} else if (mode == 4 || mode == 5) {
			// Only a server address that looks numeric is checked as an IP: 999.1 loses its dot to
			// become 9991, matches the digits pattern and must then pass isValidIpAddress, while
			// any address containing a letter skips the check.
			if (serviceAddr.contains(".") || Pattern.matches(digitsPattern, serviceAddr)){
				if (Pattern.matches(digitsPattern,serviceAddr.replace(".",""))) {
					if (!InputValidator.isValidIpAddress(serviceAddr)){
						ToastUtil.show(R.string.ip_invalid);
						return;
					}
				}
			}if (mtuInt > 1460 || mtuInt < 576) {
				ToastUtil.show(R.string.ms_net_setting_mtu_tip2);
				return;
			}
		}

		// With auto IP, only the flag and the DNS values loaded from the existing config are set;
		// manual mode adds address, mask and gateway.
		if (!autoIp){
			ipnetCfg=Wan.IpnetCfg.newBuilder().setAutomic(autoIp).setIpaddr(ipAddr)
					.setMask(mask).setGateway(gateway).setDns1(dns1).setDns2(dns2).build();
		}else{
			ipnetCfg=Wan.IpnetCfg.newBuilder().setAutomic(autoIp)
					.setDns1(dns1).setDns2(dns2).build();
		}
		// Only the sub-config for the current mode is rebuilt. Starting from wanPortCfg.toBuilder
		// keeps the port's other fields, and a null wanPortCfg starts from an empty builder.
		switch (mode) {
			case 3:
				russiaAdslCfg = Wan.RussiaAdslCfg.newBuilder().setUname(userName).setPasswd(password)
						.setMtu(!TextUtils.isEmpty(mtu)?Integer.valueOf(mtu):0).setSrvName(serverName)
						.setService(serviceName).setAutoIp(autoIp).setNetcfg(ipnetCfg).build();
				updatedPortCfg = (wanPortCfg != null ? wanPortCfg.toBuilder() : Wan.WanPortCfg.newBuilder()).setMode(mode).setRsadsl(russiaAdslCfg).build();
				break;
			case 4:
				russiaPptpCfg = Wan.RussiaPPTPCfg.newBuilder().setPptpSrv(serviceAddr).setUname(userName)
						.setPasswd(password).setMtu(!TextUtils.isEmpty(mtu)?Integer.valueOf(mtu):0)
						.setAutoIp(autoIp).setNetcfg(ipnetCfg).build();
				updatedPortCfg = (wanPortCfg != null ? wanPortCfg.toBuilder() : Wan.WanPortCfg.newBuilder()).setMode(mode).setRsapptp(russiaPptpCfg).build();
				break;
			case 5:
				russiaL2tpCfg = Wan.RussiaL2tpCfg.newBuilder().setL2TpSrv(serviceAddr).setUname(userName)
						.setPasswd(password).setMtu(!TextUtils.isEmpty(mtu)?Integer.valueOf(mtu):0)
						.setAutoIp(autoIp).setNetcfg(ipnetCfg).build();
				updatedPortCfg = (wanPortCfg != null ? wanPortCfg.toBuilder() : Wan.WanPortCfg.newBuilder()).setMode(mode).setRsal2Tp(russiaL2tpCfg).build();
				break;

			default:
				break;
		}

		// The sent config holds exactly one port entry, stamped with the current time in
		// milliseconds, and is delivered to the host activity.
		wanCfg = Wan.WanCfg.newBuilder().setTimestamp(System.currentTimeMillis()).addWan(updatedPortCfg).build();
		meshCallback.onWanConfig(wanCfg);
	}

	/**
	 * Does nothing when no view has focus, since there is then no window token to hide the
	 * keyboard from.
	 */
	private void hideKeyboard() {
		View v = activity.getCurrentFocus();
		if (v != null ) {
			InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	/**
	 * The binder calls this for the eight watched inputs; the editable is ignored and the whole
	 * form is re-checked.
	 */
	@OnTextChanged(value = {
			R.id.et_russia_account,
			R.id.et_russia_gateway,
			R.id.et_russia_ip,
			R.id.et_russia_service_addr,
			R.id.et_russia_preferred,
			R.id.et_russia_mask,
			R.id.et_russia_mtu,
			R.id.et_russia_pass },
			callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void afterTextChanged(Editable editable) {
		refreshNextEnabled();
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		int visible = checked ? View.GONE : View.VISIBLE;
		manualIpLayout.setVisibility(visible);
		autoIp = checked;
		refreshNextEnabled();
	}
}
