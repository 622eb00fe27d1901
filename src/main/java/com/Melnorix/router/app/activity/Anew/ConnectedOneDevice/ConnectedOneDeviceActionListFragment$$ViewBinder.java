/*
 * Binds ten view fields of the fragment to views looked up by resource id in the given source, and
 * clears those fields again on unbind. Each field is set in two steps: findRequiredView fetches
 * the view and castView casts it to the field's type. The quoted field text in each call is what
 * ButterKnife names in its error when the view is missing or has the wrong type.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ConnectedOneDeviceActionListFragment$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActionListFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The one local is reused for every lookup and holds only the uncast view between the two
		// calls of each pair.
		View view;
		view = (View) finder.findRequiredView(source, R.id.id_connect_one_device_Qos_item, "field 'mQosItem'");
		// castView checks the view against the field's type, here RelativeLayout, so a layout that
		// uses another widget class under this id fails at this line.
		target.mQosItem = (RelativeLayout) finder.castView(view, R.id.id_connect_one_device_Qos_item, "field 'mQosItem'");
		view = (View) finder.findRequiredView(source, R.id.id_connect_one_device_parent_item, "field 'mParentItem'");
		target.mParentItem = (RelativeLayout) finder.castView(view, R.id.id_connect_one_device_parent_item,
				"field 'mParentItem'");
		view = (View) finder.findRequiredView(source, R.id.id_connect_one_device_online_tip_item,
				"field 'mOnlineTipItem'");
		target.mOnlineTipItem = (RelativeLayout) finder.castView(view, R.id.id_connect_one_device_online_tip_item,
				"field 'mOnlineTipItem'");
		view = (View) finder.findRequiredView(source, R.id.id_connect_one_device_modify_alias_item,
				"field 'mModifyAlias'");
		target.mModifyAlias = (RelativeLayout) finder.castView(view, R.id.id_connect_one_device_modify_alias_item,
				"field 'mModifyAlias'");
		view = (View) finder.findRequiredView(source, R.id.id_connect_one_device_internet_info_item,
				"field 'mInternetInfoItem'");
		target.mInternetInfoItem = (RelativeLayout) finder.castView(view,
				R.id.id_connect_one_device_internet_info_item, "field 'mInternetInfoItem'");
		view = (View) finder.findRequiredView(source, R.id.id_connect_one_device_add_black_list_item,
				"field 'mAddBlacklistItem'");
		target.mAddBlacklistItem = (RelativeLayout) finder.castView(view,
				R.id.id_connect_one_device_add_black_list_item, "field 'mAddBlacklistItem'");
		view = (View) finder.findRequiredView(source, R.id.id_connect_one_device_online_tips_swtich,
				"field 'onlineTipSwitch'");
		target.onlineTipSwitch = (ToggleButton) finder.castView(view, R.id.id_connect_one_device_online_tips_swtich,
				"field 'onlineTipSwitch'");
		// The last three lookups fill TextView fields: the two state labels and the rate display
		// that showSpeedLimit writes to.
		view = (View) finder.findRequiredView(source, R.id.parent_control_state, "field 'pcState'");
		target.pcState = (TextView) finder.castView(view, R.id.parent_control_state, "field 'pcState'");
		view = (View) finder.findRequiredView(source, R.id.speed_limit_state, "field 'spLimitState'");
		target.spLimitState = (TextView) finder.castView(view, R.id.speed_limit_state, "field 'spLimitState'");
		view = (View) finder.findRequiredView(source, R.id.id_device_one_limit_rate_display, "field 'mLimitRateDisplay'");
		target.mLimitRateDisplay = (TextView) finder.castView(view, R.id.id_device_one_limit_rate_display, "field 'mLimitRateDisplay'");
	}

	/**
	 * Only the fields set in bind are cleared. The dialog views that the fragment inflates for
	 * itself are not touched.
	 */
	@Override
	public void unbind(T target) {
		// Nulling the fields is what makes the fragment's null checks in setItemsEnabled,
		// setMacFilterAllowed and showSpeedLimit return early once the views are gone.
		target.mQosItem = null;
		target.mParentItem = null;
		target.mOnlineTipItem = null;
		target.mModifyAlias = null;
		target.mInternetInfoItem = null;
		target.mAddBlacklistItem = null;
		target.onlineTipSwitch = null;
		target.pcState = null;
		target.spLimitState = null;
		target.mLimitRateDisplay = null;
	}
}
