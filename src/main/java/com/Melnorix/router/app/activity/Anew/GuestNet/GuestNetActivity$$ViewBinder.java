/*
 * Binds the views of GuestNetActivity's layout into its fields for ButterKnife.bind, and clears
 * them again on unbind. bind looks up each of the eleven views by resource id and casts it to the
 * field's declared type; findRequiredView fails with the quoted field description when a view is
 * missing. unbind sets the same eleven fields back to null. The ids and fields here must stay in
 * step with the @Bind annotations on GuestNetActivity.
 */
package com.Melnorix.router.app.activity.Anew.GuestNet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

/**
 * T is bounded by GuestNetActivity, so the binder writes the activity's package-private view
 * fields directly, which works because both classes are in the same package.
 */
public class GuestNetActivity$$ViewBinder<T extends GuestNetActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each pair of lines finds a view, then castView converts it to the field's type. The
        // quoted text names the field in any error, so it should keep matching the field name.
        View view = (View)finder.findRequiredView(source, R.id.id_guest_net_switch, "field \'guestSwitch\'");
        target.guestSwitch = (ToggleButton)finder.castView(view, R.id.id_guest_net_switch, "field \'guestSwitch\'");
        view = (View)finder.findRequiredView(source, R.id.id_guest_net_24g_ssid, "field \'m24Gssid\'");
        target.m24Gssid = (CleanableEditText)finder.castView(view, R.id.id_guest_net_24g_ssid, "field \'m24Gssid\'");
        view = (View)finder.findRequiredView(source, R.id.id_guest_net_5g_ssid, "field \'m5Gssid\'");
        target.m5Gssid = (CleanableEditText)finder.castView(view, R.id.id_guest_net_5g_ssid, "field \'m5Gssid\'");
        view = (View)finder.findRequiredView(source, R.id.id_guest_net_password, "field \'mPassword\'");
        target.mPassword = (DisplayPasswordEditText)finder.castView(view, R.id.id_guest_net_password, "field \'mPassword\'");
        view = (View)finder.findRequiredView(source, R.id.id_guest_net_limit_time, "field \'limitTimeItem\'");
        target.limitTimeItem = (RelativeLayout)finder.castView(view, R.id.id_guest_net_limit_time, "field \'limitTimeItem\'");
        view = (View)finder.findRequiredView(source, R.id.id_guest_net_limit_text, "field \'limitTimeState\'");
        target.limitTimeState = (TextView)finder.castView(view, R.id.id_guest_net_limit_text, "field \'limitTimeState\'");
        view = (View)finder.findRequiredView(source, R.id.id_guest_net_limit_speed, "field \'limitSpeedItem\'");
        target.limitSpeedItem = (RelativeLayout)finder.castView(view, R.id.id_guest_net_limit_speed, "field \'limitSpeedItem\'");
        view = (View)finder.findRequiredView(source, R.id.id_guest_net_limit_speed_text, "field \'limitSpeedState\'");
        target.limitSpeedState = (TextView)finder.castView(view, R.id.id_guest_net_limit_speed_text, "field \'limitSpeedState\'");
        view = (View)finder.findRequiredView(source, R.id.id_guestnet_setting_contatin, "field \'mSettingContatin\'");
        target.mSettingContatin = (LinearLayout)finder.castView(view, R.id.id_guestnet_setting_contatin, "field \'mSettingContatin\'");
        view = (View)finder.findRequiredView(source, R.id.tv_24g_prefix, "field \'tv24gPrefix\'");
        target.tv24gPrefix = (TextView)finder.castView(view, R.id.tv_24g_prefix, "field \'tv24gPrefix\'");
        view = (View)finder.findRequiredView(source, R.id.tv_5g_prefix, "field \'tv5gPrefix\'");
        target.tv5gPrefix = (TextView)finder.castView(view, R.id.tv_5g_prefix, "field \'tv5gPrefix\'");
    }

    @Override
    public void unbind(T target) {
        // After these lines the fields are null and must not be used. GuestNetActivity.showError
        // and showGuestNetInfo check guestSwitch for null.
        target.guestSwitch = null;
        target.m24Gssid = null;
        target.m5Gssid = null;
        target.mPassword = null;
        target.limitTimeItem = null;
        target.limitTimeState = null;
        target.limitSpeedItem = null;
        target.limitSpeedState = null;
        target.mSettingContatin = null;
        target.tv24gPrefix = null;
        target.tv5gPrefix = null;
    }
}
