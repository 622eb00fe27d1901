/*
 * Lets the user pick one connected device as the target of a new port-forwarding rule. onCreate
 * binds the views, builds the adapter with device remarks from app, and asks the presenter for
 * hosts. The presenter answers through showHosts, which resets the selection, switches between the
 * list and the empty view, and feeds the adapter. A row tap records selectedIndex and selectedHost
 * and enables next, which opens PortRuleActivity with that host; the adapter reads selectedIndex
 * from the activity to check the matching radio button.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class PortDeviceListActivity extends BaseActivity<PortHostContract.HostPresenter> implements PortHostContract.HostView {

	@Bind(R.id.btn_back) ImageButton btnBack;
	@Bind(R.id.tv_next) TextView btnNext;
	@Bind(R.id.header_title) TextView mHeaderTitle;

	@Bind(R.id.mesh_port_no_device_wrap) LinearLayout mNoDevWrap; // 无设备视图
	@Bind(R.id.mesh_port_device_select_list) ListView mListView;  // 设备列表

	private List<Onhosts.hostInfo> hosts;         // 网络设备
	private List<Onhosts.DevicMarks> marks;       // 设备备注
	/**
	 * -1 means no row is selected; getView compares it with each position to set the radio
	 * buttons.
	 */
	private int selectedIndex = -1;               // 选中项
	private DeviceListAdapter deviceAdapter;      // 设备列表适配器
	private Onhosts.hostInfo selectedHost;        // 选中设备

	@Override protected void initView() {
		presenter = new HostListPresenter(this);
	}

	@Override public void setPresenter(PortHostContract.HostPresenter presenter) {

	}

	@Override public void navigateTo(Class clazz) {

	}

	/**
	 * hosts is replaced even while finishing, but views and adapter are touched only when not
	 * finishing, so a reply after finish() leaves them alone.
	 */
	@Override public void showHosts(List<Onhosts.hostInfo> info) {
		hosts = info;
		if (!isFinishing()) {
			clearSelectionAndUpdateEmptyView();
			deviceAdapter.setHosts(hosts);
		}
	}

	@Override public void showError(int errCode) {

	}

	@OnClick({ R.id.btn_back, R.id.tv_next }) public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_next:
			// 跳转规则配置页
			Intent intent = new Intent(PortDeviceListActivity.this, PortRuleActivity.class);
			// op 0 separates this path from the op 1 that PortListActivity sends when opening an
			// existing rule, which passes POSITION and the rule instead of INFO.
			intent.putExtra("INFO", selectedHost);
			intent.putExtra("op", 0);
			startActivity(intent);
			break;
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mesh_activity_port_select_device);
		ButterKnife.bind(PortDeviceListActivity.this);

		btnBack.setVisibility(View.VISIBLE);
		btnNext.setVisibility(View.VISIBLE);
		mHeaderTitle.setText(R.string.mesh_port_select_device_title);
		// 初始化数据列表数据
		deviceAdapter = new DeviceListAdapter(PortDeviceListActivity.this, hosts);
		mListView.setAdapter(deviceAdapter);
		marks = app.getDeviceMarks();
		deviceAdapter.setMarks(marks);
		// The load starts last because showHosts writes to deviceAdapter and the bound views,
		// which must already exist.
		presenter.loadHosts();
	}

	@OnItemClick(R.id.mesh_port_device_select_list)
	public void onItemClick(int index) {
		selectedIndex = index;
		// index is the list position, which lines up with hosts because showHosts handed the
		// adapter this same list.
		selectedHost = hosts.get(index);
		btnNext.setEnabled(true);
		btnNext.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
		// Invalidating makes the list redraw its rows, so getView re-reads selectedIndex and moves
		// the check to this row.
		deviceAdapter.notifyDataSetInvalidated(); // 触发刷新
	}

	/**
	 * 清除选中项，并根据设备数量切换设备列表与无设备视图
	 */
	private void clearSelectionAndUpdateEmptyView() {
		selectedIndex = -1;

		// With devices present, next keeps whatever enabled state it had and is switched on only
		// by onItemClick; with none it is disabled and greyed since nothing can be chosen.
		if (hosts.size() > 0) {
			mListView.setVisibility(View.VISIBLE);
			mNoDevWrap.setVisibility(View.GONE);
		} else {  // 无设备
			mListView.setVisibility(View.GONE);
			mNoDevWrap.setVisibility(View.VISIBLE);
			btnNext.setEnabled(false);
			btnNext.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
		}
	}

	private class DeviceViewHolder {
		public TextView name;
		public TextView ip;
		public TextView otherName;
		public RadioButton radio;
		public ImageView icon;
	}

	@Override protected void onResume() {
		super.onResume();
	}

	/**
	 * Inner class, so it reads the activity's selectedIndex and calls its getString directly.
	 */
	public class DeviceListAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<Onhosts.hostInfo> hosts;
		private List<Onhosts.DevicMarks> marks;

		public DeviceListAdapter(Context context, List<Onhosts.hostInfo> hosts) {
			this.inflater = LayoutInflater.from(context);
			this.hosts = hosts;
		}

		public void setHosts(List<Onhosts.hostInfo> hosts) {
			this.hosts = hosts;
			notifyDataSetChanged();
		}

		public void setMarks(List<Onhosts.DevicMarks> marks) {
			this.marks = marks;
			notifyDataSetChanged();
		}

		@Override public int getCount() {
			return hosts == null ? 0 : hosts.size();
		}

		@Override public Object getItem(int position) {
			return hosts.get(position);
		}

		@Override public long getItemId(int position) {
			return position;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			DeviceViewHolder holder;
			// A null convertView means there is no row to recycle, so one is inflated and its
			// holder built. Otherwise the holder kept in the tag is reused and every field below
			// is overwritten.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.mesh_item_port_select_device, null);
				holder = new DeviceViewHolder();
				holder.ip = (TextView) convertView.findViewById(R.id.device_ip);
				holder.name = (TextView) convertView.findViewById(R.id.device_name);
				holder.icon = (ImageView) convertView.findViewById(R.id.device_type);
				holder.radio = (RadioButton) convertView.findViewById(R.id.mesh_device_select_icon);
				holder.otherName = (TextView) convertView.findViewById(R.id.dev_other_name);
				convertView.setTag(holder);
			} else {
				holder = (DeviceViewHolder) convertView.getTag();
			}

			Onhosts.hostInfo host = hosts.get(position);
			String mac = host.getEthaddr(); // 获取MAC地址
			// A resource id of 0 means no logo is known for this MAC; the branch below then shows
			// the generic icon plus a short lower-case maker name.
			int resId = AppUtils.getLogoRes(mac);
			String factoryName = AppUtils.getFactoryByMac(mac);
			String ip = host.getIpaddr();   // 获取IP地址
			String remark = findRemark(mac);  // 获取设备备注
			String devName = host.getName();  // 获取设备名称

			// 图标逻辑：先判断是否有图标，没有则使用默认图标（同时设置厂商名及显示名）
			if (resId == 0) {
				holder.otherName.setVisibility(View.VISIBLE);
				holder.otherName.setText(AppUtils.toShortLowerCase(factoryName));
				holder.icon.setImageResource(R.mipmap.device_logo_other_no_shadow);
			} else {
				holder.icon.setImageResource(resId);
				holder.otherName.setVisibility(View.GONE);
			}
			holder.ip.setText(ip);

			// 名称逻辑：先判断是否有备注（没有向下判断是否有设备名，没有显示未知设备）
			String name = "";
			// Example: no remark and name "" shows connect_dev_unknow; no remark and name "NAS"
			// shows NAS; a non-empty remark is shown instead of the name.
			if (remark.equals("")) {
				name = devName;
				if (devName.equals("")) {
					name = getString(R.string.connect_dev_unknow);
				}
			} else {
				name = remark;
			}

			holder.name.setText(name);
			// Set in both branches because a recycled row may still carry a check from another
			// position.
			if (selectedIndex == position) {
				holder.radio.setChecked(true);
			} else {
				holder.radio.setChecked(false);
			}
			return convertView;
		}

		/**
		 * Scans marks in order and returns the remark of the first entry whose MAC equals value,
		 * or "" when marks is null or nothing matches; getView reads "" as no remark.
		 */
		private String findRemark(String value) {
			if (marks != null) {
				for (Onhosts.DevicMarks mark : marks) {
					if (value.equals(mark.getEthaddr())) {
						return mark.getRemark();
					}
				}
				return "";
			} else {
				return "";
			}
		}
	}
}
