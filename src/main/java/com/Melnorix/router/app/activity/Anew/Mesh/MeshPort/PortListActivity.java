/*
 * Shows the router's port-forwarding rules and is where rules are added or edited. Rules are
 * requested from the presenter on first show and after every pause, then arrive in showRules,
 * which copies them, stores them on app, counts them and hands them to the adapter. ruleCount
 * picks between the list and the empty view. Adding goes to PortDeviceListActivity and is refused
 * before rules load or at eight rules. Tapping a row opens PortRuleActivity with that rule.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

public class PortListActivity extends BaseActivity<PortRuleContract.PortRulePresenter> implements PortRuleContract.PortRuleView {

	@Bind(R.id.btn_back) ImageButton btnBack;
	@Bind(R.id.btn_add) ImageButton btnAdd;
	@Bind(R.id.header_title) TextView mHeaderTitle;

	@Bind(R.id.mesh_port_add_rule_btn) Button btnNoRuleAdd;  // 规则新增
	@Bind(R.id.mesh_port_norule_wrap) ScrollView mNoRuleWrap;   // 无规则视图
	@Bind(R.id.mesh_port_rule_list) ListView mRuleList;  // 规则列表

	private List<Advance.PortFwdCfg> rules;       // 端口映射规则
	private int ruleCount;                        // 规则数量
	private List<Onhosts.DevicMarks> marks;       // 设备备注
	/**
	 * Starts true so the first onResume loads rules; onPause sets it again, so every return to
	 * this screen, for example from PortRuleActivity, loads them afresh.
	 */
	private boolean resumed = true;               // 恢复时是否重新请求规则
	private RuleListAdapter ruleAdapter;          // 规则列表适配器


	@Override protected void initView() {

		presenter = new PortRuleListPresenter(this);
	}

	@Override public void setPresenter(PortRuleContract.PortRulePresenter presenter) {

	}

	@Override public void navigateTo(Class clazz) {

	}

	@Override public void showRules(List<Advance.PortFwdCfg> info) {
		if (!isFinishing()) {
			// 缓存规则
			rules = new ArrayList<>();
			rules.addAll(info);
			app.setPortForwardConfigs(rules);
			// ruleCount decides which view updateEmptyView shows, so it must be set before
			// that call.
			ruleCount = rules.size();
			Logger2.log("-----------", "" + ruleCount);
			updateEmptyView();
			ruleAdapter.setRules(rules);
		}
	}

	/**
	 * Every load failure, whatever errCode, shows the same toast and leaves the current views
	 * unchanged.
	 */
	@Override public void showError(int errCode) {
		ToastUtil.showById(R.string.mesh_toast_info_error);
	}

	@OnClick({ R.id.btn_back, R.id.btn_add, R.id.mesh_port_add_rule_btn })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_add:
		case R.id.mesh_port_add_rule_btn:
			// 如果新增到8个，不能再新增规则
			// Before the rules are loaded there is no list for PortRuleActivity to add to.
			if (rules == null) {
				ToastUtil.showById(R.string.mesh_toast_info_error);
			} else if (rules.size() >= 8) {
				ToastUtil.showById(R.string.mesh_port_rule_max);
			} else {
				Intent intent = new Intent(PortListActivity.this, PortDeviceListActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mesh_activity_portsetting);
		ButterKnife.bind(PortListActivity.this);

		mHeaderTitle.setText(R.string.mesh_port_title);
		btnBack.setVisibility(View.VISIBLE);
		// rules is null until showRules runs, and the adapter counts null as zero rows. No load
		// starts here because onResume, which follows onCreate, does it while resumed is true.
		ruleAdapter = new RuleListAdapter(PortListActivity.this, rules);
		marks = app.getDeviceMarks();
		mRuleList.setAdapter(ruleAdapter);
		ruleAdapter.setMarks(marks);
	}

	@OnItemClick(R.id.mesh_port_rule_list)
	public void onItemClick(int index) {
		// 规则详情参数：位置，规则类，操作类型
		Intent intent = new Intent(PortListActivity.this, PortRuleActivity.class);
		// op 1 marks an existing rule, sent with its index and object, unlike the op 0 sent with a
		// host from PortDeviceListActivity.
		intent.putExtra("POSITION", index);
		intent.putExtra("rule", rules.get(index));
		intent.putExtra("op", 1);
		startActivity(intent);
	}

	/**
	 * 根据规则数量切换规则列表与无规则视图
	 */
	private void updateEmptyView() {

		// With rules the header add button shows. With none it is hidden and the empty view
		// appears, while mesh_port_add_rule_btn still reaches the same add branch in onClick.
		if (ruleCount > 0) {
			btnAdd.setVisibility(View.VISIBLE);
			mNoRuleWrap.setVisibility(View.GONE);
			mRuleList.setVisibility(View.VISIBLE);
		} else { // 没有规则
			btnAdd.setVisibility(View.GONE);
			mNoRuleWrap.setVisibility(View.VISIBLE);
			mRuleList.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds the rule row's child views in its tag so recycled rows skip the lookups.
	 */
	private final class RuleViewHolder {
		TextView otherName;
		TextView name; // 设备名称
		ImageView icon; // 设备图标
		TextView ip; // IP地址
		TextView innerPort; // 内部端口
		TextView outerPort; // 外部端口
		TextView protocol; // 传输协议
	}

	@Override protected void onPause() {
		super.onPause();
		resumed = true;
	}

	@Override protected void onResume() {
		super.onResume();
		// 请求端口映射列表
		if (resumed) {
			resumed = false;
			presenter.loadRules();
		}
	}

	public class RuleListAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<Advance.PortFwdCfg> rules;
		private List<Onhosts.DevicMarks> marks;

		public RuleListAdapter(Context context, List<Advance.PortFwdCfg> rules) {
			this.inflater = LayoutInflater.from(context);
			this.rules = rules;
		}

		public void setRules(List<Advance.PortFwdCfg> rules) {
			this.rules = rules;
			notifyDataSetChanged();
		}

		public void setMarks(List<Onhosts.DevicMarks> marks) {
			this.marks = marks;
			notifyDataSetChanged();
		}

		@Override public int getCount() {
			return rules == null ? 0 : rules.size();
		}

		@Override public Object getItem(int position) {
			return rules.get(position);
		}

		@Override public long getItemId(int position) {
			return position;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			RuleViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.mesh_item_port_rule, null);
				holder = new RuleViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.device_type);
				holder.name = (TextView) convertView.findViewById(R.id.device_name);
				holder.otherName = (TextView) convertView.findViewById(R.id.dev_other_name);
				holder.ip = (TextView) convertView.findViewById(R.id.device_ip);
				holder.outerPort = (TextView) convertView.findViewById(R.id.device_outer_port);
				holder.innerPort = (TextView) convertView.findViewById(R.id.device_inner_port);
				holder.protocol = (TextView) convertView.findViewById(R.id.device_port_protocal);
				convertView.setTag(holder);
			} else {
				holder = (RuleViewHolder) convertView.getTag();
			}

			Advance.PortFwdCfg rule = rules.get(position);
			String mac = rule.getEthaddr(); // 获取MAC地址
			String name = rule.getName();   // 获取设备名称
			String ip = rule.getIpadr();  // 获取IP地址
			// Ports are made into strings so setText shows the number; setText with an int would
			// read it as a string resource id.
			String innerPort = rule.getInPort() + ""; // 获取内部端口
			String outerPort = rule.getExtPort() + ""; // 获取外部端口
			int protocol = rule.getProtocol(); // 获取传输协议

			int resId = AppUtils.getLogoRes(mac);
			String factoryName = AppUtils.getFactoryByMac(mac);

			// 图标逻辑：先判断是否有图标，没有则使用默认图标（同时设置厂商名及显示名）
			if (resId == 0) {
				holder.otherName.setVisibility(View.VISIBLE);
				holder.otherName.setText(AppUtils.toShortLowerCase(factoryName));
				holder.icon.setImageResource(R.mipmap.device_logo_other_no_shadow);
			} else {
				holder.icon.setImageResource(resId);
				holder.otherName.setVisibility(View.GONE);
			}

			// 名称逻辑：先判断是否有备注（没有向下判断是否有设备名，没有显示未知设备）
			String remark = findRemark(mac);
			// findRemark returns "Unknow" when no mark matches, and then the rule's name is shown,
			// or connect_dev_unknow if that name is empty. Example: no mark and name "PC" shows
			// PC; a mark with remark "Office" shows Office. A remark that is literally "Unknow" is
			// treated as no remark.
			holder.name.setText(remark.equals("Unknow") ? TextUtils.isEmpty(name) ? getString(R.string.connect_dev_unknow) : name : findRemark(mac));
			holder.ip.setText(ip);
			holder.innerPort.setText(innerPort);
			holder.outerPort.setText(outerPort);

			// 协议类型逻辑：TCP/UDP、TCP、UDP
			switch (protocol) {
			case 0:
				holder.protocol.setText(R.string.mesh_port_tcpudp);
				break;
			case 1:
				holder.protocol.setText(R.string.mesh_port_tcp);
				break;
			case 2:
				holder.protocol.setText(R.string.mesh_port_udp);
				break;
			}
			return convertView;
		}

		/**
		 * Same scan as in the device picker, but the no-match value is the marker "Unknow" instead
		 * of "", which getView tests for.
		 */
		private String findRemark(String value) {
			if (marks != null) {
				for (Onhosts.DevicMarks mark : marks) {
					if (value.equals(mark.getEthaddr())) {
						return mark.getRemark();
					}
				}
				return "Unknow";
			} else {
				return "Unknow";
			}
		}
	}
}
