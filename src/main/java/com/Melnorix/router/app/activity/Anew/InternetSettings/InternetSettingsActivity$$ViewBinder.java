/*
 * Copies the settings screen's views into the activity's fields and later clears them. bind looks
 * up each id in source through the Finder, checks the view's type and assigns it to the matching
 * field of target. unbind sets the same fields back to null. The activity reads these fields from
 * its click, radio and data callbacks, so bind must run after the layout is set and before any of
 * those callbacks, and after unbind the fields are null again.
 */
package com.Melnorix.router.app.activity.Anew.InternetSettings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

/**
 * ButterKnife binder for InternetSettingsActivity and its subclasses. It writes the activity's
 * package-private fields directly, so it has to sit in the same package as that class.
 */
public class InternetSettingsActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.InternetSettings.InternetSettingsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required. findRequiredView throws if source has no view with that id, and
     * castView throws if the view is not of the field's type; each names the field in its message.
     * Binding goes in order, so a failure stops it with the earlier fields already set and the
     * later ones left unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view from the find call
        // to the cast.
        View view;
        // The string argument is only the description shown in the error if the id is missing; it
        // names the field, not the id.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
        // castView checks the view against the field's declared type, and the outer cast then
        // narrows the returned value to that type.
        target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
        target.saveBtn = (TextView) finder.castView(view, R.id.tv_save, "field 'saveBtn'");
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        // WAN1 block: PPPoE user and password, the static-address inputs with their panels, the
        // status views, the title row and the mode radio group.
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_et_adsl_user, "field 'wan1EtAdslUser'");
        target.wan1EtAdslUser = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan1_et_adsl_user, "field 'wan1EtAdslUser'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_et_adsl_pwd, "field 'wan1EtAdslPwd'");
        // The PPPoE password field is a DisplayPasswordEditText while the plain inputs are
        // CleanableEditText. A layout view of a different class fails at castView here.
        target.wan1EtAdslPwd = (DisplayPasswordEditText) finder.castView(view, R.id.internet_settings_wan1_et_adsl_pwd, "field 'wan1EtAdslPwd'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_layout_adsl, "field 'wan1LayoutAdsl'");
        target.wan1LayoutAdsl = (LinearLayout) finder.castView(view, R.id.internet_settings_wan1_layout_adsl, "field 'wan1LayoutAdsl'");
        // Five static-address inputs follow: IP, mask, gateway and two DNS entries.
        // saveWanSettings requires the first four and passes the fifth even when it is empty.
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_et_static_ip, "field 'wan1EtStaticIp'");
        target.wan1EtStaticIp = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan1_et_static_ip, "field 'wan1EtStaticIp'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_edit_static_mask, "field 'wan1EditStaticMask'");
        target.wan1EditStaticMask = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan1_edit_static_mask, "field 'wan1EditStaticMask'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_edit_static_gateway, "field 'wan1EditStaticGateway'");
        target.wan1EditStaticGateway = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan1_edit_static_gateway, "field 'wan1EditStaticGateway'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_edit_static_dns1, "field 'wan1EditStaticDns1'");
        target.wan1EditStaticDns1 = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan1_edit_static_dns1, "field 'wan1EditStaticDns1'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_edit_static_dns2, "field 'wan1EditStaticDns2'");
        target.wan1EditStaticDns2 = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan1_edit_static_dns2, "field 'wan1EditStaticDns2'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_layout_static_ip, "field 'wan1LayoutStaticIp'");
        target.wan1LayoutStaticIp = (LinearLayout) finder.castView(view, R.id.internet_settings_wan1_layout_static_ip, "field 'wan1LayoutStaticIp'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_set_layout, "field 'wan1SetLayout'");
        target.wan1SetLayout = (RelativeLayout) finder.castView(view, R.id.internet_settings_wan1_set_layout, "field 'wan1SetLayout'");
        // The status text and its container are separate fields because showWanInfo sets the text
        // while onCheckedChanged only toggles the container.
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_tv_network_status, "field 'wan1TvNetworkStatus'");
        target.wan1TvNetworkStatus = (TextView) finder.castView(view, R.id.internet_settings_wan1_tv_network_status, "field 'wan1TvNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_layout_network_status, "field 'wan1LayoutNetworkStatus'");
        target.wan1LayoutNetworkStatus = (LinearLayout) finder.castView(view, R.id.internet_settings_wan1_layout_network_status, "field 'wan1LayoutNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_layout, "field 'wan1Layout'");
        target.wan1Layout = (LinearLayout) finder.castView(view, R.id.internet_settings_wan1_layout, "field 'wan1Layout'");
        // Only WAN1 has a title row bound. showWanInfo shows it together with wan2Layout when two
        // WANs are reported.
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_title_layout, "field 'wan1tileLayout'");
        target.wan1tileLayout = (LinearLayout) finder.castView(view, R.id.internet_settings_wan1_title_layout, "field 'wan1tileLayout'");
        // Binding attaches no listeners; the radio groups get theirs in initViews.
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan1_radio_group, "field 'wan1RadioGroup'");
        target.wan1RadioGroup = (RadioGroup) finder.castView(view, R.id.internet_settings_wan1_radio_group, "field 'wan1RadioGroup'");
        // The WAN2 block repeats WAN1's set under wan2 ids, minus the title row.
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_et_adsl_user, "field 'wan2EtAdslUser'");
        target.wan2EtAdslUser = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan2_et_adsl_user, "field 'wan2EtAdslUser'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_et_adsl_pwd, "field 'wan2EtAdslPwd'");
        target.wan2EtAdslPwd = (DisplayPasswordEditText) finder.castView(view, R.id.internet_settings_wan2_et_adsl_pwd, "field 'wan2EtAdslPwd'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_layout_adsl, "field 'wan2LayoutAdsl'");
        target.wan2LayoutAdsl = (LinearLayout) finder.castView(view, R.id.internet_settings_wan2_layout_adsl, "field 'wan2LayoutAdsl'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_et_static_ip, "field 'wan2EtStaticIp'");
        target.wan2EtStaticIp = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan2_et_static_ip, "field 'wan2EtStaticIp'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_edit_static_mask, "field 'wan2EditStaticMask'");
        target.wan2EditStaticMask = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan2_edit_static_mask, "field 'wan2EditStaticMask'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_edit_static_gateway, "field 'wan2EditStaticGateway'");
        target.wan2EditStaticGateway = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan2_edit_static_gateway, "field 'wan2EditStaticGateway'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_edit_static_dns1, "field 'wan2EditStaticDns1'");
        target.wan2EditStaticDns1 = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan2_edit_static_dns1, "field 'wan2EditStaticDns1'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_edit_static_dns2, "field 'wan2EditStaticDns2'");
        target.wan2EditStaticDns2 = (CleanableEditText) finder.castView(view, R.id.internet_settings_wan2_edit_static_dns2, "field 'wan2EditStaticDns2'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_layout_static_ip, "field 'wan2LayoutStaticIp'");
        target.wan2LayoutStaticIp = (LinearLayout) finder.castView(view, R.id.internet_settings_wan2_layout_static_ip, "field 'wan2LayoutStaticIp'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_set_layout, "field 'wan2SetLayout'");
        target.wan2SetLayout = (RelativeLayout) finder.castView(view, R.id.internet_settings_wan2_set_layout, "field 'wan2SetLayout'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_tv_network_status, "field 'wan2TvNetworkStatus'");
        target.wan2TvNetworkStatus = (TextView) finder.castView(view, R.id.internet_settings_wan2_tv_network_status, "field 'wan2TvNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_layout_network_status, "field 'wan2LayoutNetworkStatus'");
        target.wan2LayoutNetworkStatus = (LinearLayout) finder.castView(view, R.id.internet_settings_wan2_layout_network_status, "field 'wan2LayoutNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_layout, "field 'wan2Layout'");
        target.wan2Layout = (LinearLayout) finder.castView(view, R.id.internet_settings_wan2_layout, "field 'wan2Layout'");
        view = (View) finder.findRequiredView(source, R.id.internet_settings_wan2_radio_group, "field 'wan2RadioGroup'");
        target.wan2RadioGroup = (RadioGroup) finder.castView(view, R.id.internet_settings_wan2_radio_group, "field 'wan2RadioGroup'");
        // russiaTip is the text view the activity fills with messages for unsupported WAN1 modes.
        view = (View) finder.findRequiredView(source, R.id.internet_setting_tip_russia, "field 'russiaTip'");
        target.russiaTip = (TextView) finder.castView(view, R.id.internet_setting_tip_russia, "field 'russiaTip'");
        // lineWan1Network is declared as a plain View, so the found view is assigned without
        // castView.
        view = (View) finder.findRequiredView(source, R.id.line_wan1_network, "field 'lineWan1Network'");
        target.lineWan1Network = view;
    }

    /**
     * Nulls every field that bind set, so the activity stops holding its views. The null checks on
     * saveBtn and wan1TvNetworkStatus in showWanInfo let a data callback that arrives after this
     * return without touching the views.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.saveBtn = null;
        target.headerTitle = null;
        target.wan1EtAdslUser = null;
        target.wan1EtAdslPwd = null;
        target.wan1LayoutAdsl = null;
        target.wan1EtStaticIp = null;
        target.wan1EditStaticMask = null;
        target.wan1EditStaticGateway = null;
        target.wan1EditStaticDns1 = null;
        target.wan1EditStaticDns2 = null;
        target.wan1LayoutStaticIp = null;
        target.wan1SetLayout = null;
        target.wan1TvNetworkStatus = null;
        target.wan1LayoutNetworkStatus = null;
        target.wan1Layout = null;
        target.wan1tileLayout = null;
        target.wan1RadioGroup = null;
        target.wan2EtAdslUser = null;
        target.wan2EtAdslPwd = null;
        target.wan2LayoutAdsl = null;
        target.wan2EtStaticIp = null;
        target.wan2EditStaticMask = null;
        target.wan2EditStaticGateway = null;
        target.wan2EditStaticDns1 = null;
        target.wan2EditStaticDns2 = null;
        target.wan2LayoutStaticIp = null;
        target.wan2SetLayout = null;
        target.wan2TvNetworkStatus = null;
        target.wan2LayoutNetworkStatus = null;
        target.wan2Layout = null;
        target.wan2RadioGroup = null;
        target.russiaTip = null;
        target.lineWan1Network = null;
    }
}
