/*
 * Connects each widget field of a SettingBoxFragment to a view in its inflated layout, and later
 * clears those fields. bind looks up every id in source through the finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null. The
 * fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the
 * fields hold views only between those two calls. The entries here match the @Bind annotations on
 * the fragment, one per annotated field.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SettingBox;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * The type parameter is bounded by SettingBoxFragment, so subclasses can use the same binder. The
 * fragment's fields have no access modifier, which makes them package-private. That is why this
 * class sits in the same package and can assign them directly.
 */
public class SettingBoxFragment$$ViewBinder<T extends SettingBoxFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every line follows one pattern. findRequiredView looks up the id in source and fails if
        // the layout lacks it, using the quoted field description in the error. castView then
        // casts to the field type and fails with the same description if the view is of another
        // class. So a missing or retyped view shows up here at bind time, not as a null later.
        target.ivPersonal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_personal, "field 'ivPersonal'"), R.id.iv_personal, "field 'ivPersonal'");
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.ivMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'"), R.id.iv_menu, "field 'ivMenu'");
        target.tvWifiSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wifi_setting, "field 'tvWifiSetting'"), R.id.tv_wifi_setting, "field 'tvWifiSetting'");
        // The WiFi settings row container uses id setting_layout rather than a wifi-named id. The
        // fragment's click switch keys on this same id to open the WiFi settings screen.
        target.mWiFiSetting = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_layout, "field 'mWiFiSetting'"), R.id.setting_layout, "field 'mWiFiSetting'");
        target.ivGuessAccess = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_guess_access, "field 'ivGuessAccess'"), R.id.iv_guess_access, "field 'ivGuessAccess'");
        target.tvGuessAccess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_guess_access, "field 'tvGuessAccess'"), R.id.tv_guess_access, "field 'tvGuessAccess'");
        target.mGuessAccess = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.guess_access_layout, "field 'mGuessAccess'"), R.id.guess_access_layout, "field 'mGuessAccess'");
        target.ivFamilyAccess = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_family_access, "field 'ivFamilyAccess'"), R.id.iv_family_access, "field 'ivFamilyAccess'");
        target.tvFamilyAccess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_family_access, "field 'tvFamilyAccess'"), R.id.tv_family_access, "field 'tvFamilyAccess'");
        target.mFamilyAccess = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.family_access_layout, "field 'mFamilyAccess'"), R.id.family_access_layout, "field 'mFamilyAccess'");
        target.ivAddNova = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add_nova, "field 'ivAddNova'"), R.id.iv_add_nova, "field 'ivAddNova'");
        target.tvAddNova = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_nova, "field 'tvAddNova'"), R.id.tv_add_nova, "field 'tvAddNova'");
        target.mAddNova = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_nova_layout, "field 'mAddNova'"), R.id.add_nova_layout, "field 'mAddNova'");
        target.ivPortForwarding = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_port_forwarding, "field 'ivPortForwarding'"), R.id.iv_port_forwarding, "field 'ivPortForwarding'");
        target.tvPortForwarding = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_port_forwarding, "field 'tvPortForwarding'"), R.id.tv_port_forwarding, "field 'tvPortForwarding'");
        target.mPort = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.port_forwarding_layout, "field 'mPort'"), R.id.port_forwarding_layout, "field 'mPort'");
        // Only the IPTV container is bound, with no icon or label field, unlike the port
        // forwarding and UPnP rows around it. The fragment toggles this container's visibility
        // from the WAN port config.
        target.mIptv = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.iptv_layout, "field 'mIptv'"), R.id.iptv_layout, "field 'mIptv'");
        target.ivUpnp = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_upnp, "field 'ivUpnp'"), R.id.iv_upnp, "field 'ivUpnp'");
        target.tvUpnp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upnp, "field 'tvUpnp'"), R.id.tv_upnp, "field 'tvUpnp'");
        target.mUpnp = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.upnp_layout, "field 'mUpnp'"), R.id.upnp_layout, "field 'mUpnp'");
        target.ivSystemMain = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_system_main, "field 'ivSystemMain'"), R.id.iv_system_main, "field 'ivSystemMain'");
        target.tvSystemMain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_system_main, "field 'tvSystemMain'"), R.id.tv_system_main, "field 'tvSystemMain'");
        target.mSysMain = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.system_main_layout, "field 'mSysMain'"), R.id.system_main_layout, "field 'mSysMain'");
        target.ivInternetConnec = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_internet_connec, "field 'ivInternetConnec'"), R.id.iv_internet_connec, "field 'ivInternetConnec'");
        target.tvInternetConnec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_internet_connec, "field 'tvInternetConnec'"), R.id.tv_internet_connec, "field 'tvInternetConnec'");
        target.mInterConnec = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.internet_connec_layout, "field 'mInterConnec'"), R.id.internet_connec_layout, "field 'mInterConnec'");
        target.ivDns = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_dns, "field 'ivDns'"), R.id.iv_dns, "field 'ivDns'");
        target.tvDns = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dns, "field 'tvDns'"), R.id.tv_dns, "field 'tvDns'");
        target.mDns = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.dns_layout, "field 'mDns'"), R.id.dns_layout, "field 'mDns'");
        target.ivDhcpServer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_dhcp_server, "field 'ivDhcpServer'"), R.id.iv_dhcp_server, "field 'ivDhcpServer'");
        target.tvDhcpServer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dhcp_server, "field 'tvDhcpServer'"), R.id.tv_dhcp_server, "field 'tvDhcpServer'");
        target.mDhcp = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.dhcp_server_layout, "field 'mDhcp'"), R.id.dhcp_server_layout, "field 'mDhcp'");
        target.ivRoaming = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_roaming, "field 'ivRoaming'"), R.id.iv_roaming, "field 'ivRoaming'");
        target.tvRoaming = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_roaming, "field 'tvRoaming'"), R.id.tv_roaming, "field 'tvRoaming'");
        target.mRoaming = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.roaming_layout, "field 'mRoaming'"), R.id.roaming_layout, "field 'mRoaming'");
        // From here on only row containers are bound. The fragment reaches these six rows just
        // through their layouts, for clicks and visibility.
        target.upGradeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.up_grade_layout, "field 'upGradeLayout'"), R.id.up_grade_layout, "field 'upGradeLayout'");
        target.noopsycheLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.noopsyche_layout, "field 'noopsycheLayout'"), R.id.noopsyche_layout, "field 'noopsycheLayout'");
        target.noopsHelperLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.noops_helper_layout, "field 'noopsHelperLayout'"), R.id.noops_helper_layout, "field 'noopsHelperLayout'");
        target.accountShareLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.account_share_layout, "field 'accountShareLayout'"), R.id.account_share_layout, "field 'accountShareLayout'");
        target.elinkLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.elink_layout, "field 'elinkLayout'"), R.id.elink_layout, "field 'elinkLayout'");
        target.highDeviceLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.high_device_layout, "field 'highDeviceLayout'"), R.id.high_device_layout, "field 'highDeviceLayout'");
    }

    /**
     * ButterKnife.unbind(this) in the fragment's onDestroyView reaches this method. Clearing the
     * references lets the old view hierarchy be released while the fragment instance lives on. It
     * is also why the fragment's asynchronous callbacks test fields such as mIptv and mGuessAccess
     * for null before touching them.
     */
    @Override
    public void unbind(T target) {
        // Nulls the same 42 fields that bind sets, in the same order. A field set in bind but not
        // cleared here would keep a view from the destroyed hierarchy after unbind.
        target.ivPersonal = null;
        target.tvTitleName = null;
        target.ivMenu = null;
        target.tvWifiSetting = null;
        target.mWiFiSetting = null;
        target.ivGuessAccess = null;
        target.tvGuessAccess = null;
        target.mGuessAccess = null;
        target.ivFamilyAccess = null;
        target.tvFamilyAccess = null;
        target.mFamilyAccess = null;
        target.ivAddNova = null;
        target.tvAddNova = null;
        target.mAddNova = null;
        target.ivPortForwarding = null;
        target.tvPortForwarding = null;
        target.mPort = null;
        target.mIptv = null;
        target.ivUpnp = null;
        target.tvUpnp = null;
        target.mUpnp = null;
        target.ivSystemMain = null;
        target.tvSystemMain = null;
        target.mSysMain = null;
        target.ivInternetConnec = null;
        target.tvInternetConnec = null;
        target.mInterConnec = null;
        target.ivDns = null;
        target.tvDns = null;
        target.mDns = null;
        target.ivDhcpServer = null;
        target.tvDhcpServer = null;
        target.mDhcp = null;
        target.ivRoaming = null;
        target.tvRoaming = null;
        target.mRoaming = null;
        target.upGradeLayout = null;
        target.noopsycheLayout = null;
        target.noopsHelperLayout = null;
        target.accountShareLayout = null;
        target.elinkLayout = null;
        target.highDeviceLayout = null;
    }
}
