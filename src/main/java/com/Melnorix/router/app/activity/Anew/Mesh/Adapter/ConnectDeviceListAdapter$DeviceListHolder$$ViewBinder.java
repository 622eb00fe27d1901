/*
 * Binds the eight views of a DeviceListHolder row to its fields by resource id, and sets them all
 * back to null on unbind. Each lookup uses findRequiredView, which fails with an error naming the
 * field when an id is absent from the inflated row, and castView converts the view to the field's
 * declared type. The field names in the message strings serve only that error text, so they should
 * be kept in step with the holder's field names when either is renamed.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ConnectDeviceListAdapter$DeviceListHolder$$ViewBinder<T extends ConnectDeviceListAdapter.DeviceListHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_line, "field 'mTopLine'");
        // mTopLine is declared as a plain View, so the found view is stored without a cast.
        target.mTopLine = view;
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_log, "field 'mLog'");
        target.mLog = finder.castView(view, R.id.ms_dev_connect_item_log, "field 'mLog'");
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_devices_alias,
                "field 'mDevName'");
        target.mDevName = finder.castView(view, R.id.ms_dev_connect_item_devices_alias,
                "field 'mDevName'");
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_type, "field 'mConnectType'");
        target.mConnectType = finder.castView(view, R.id.ms_dev_connect_item_type,
                "field 'mConnectType'");
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_time, "field 'mConnectTime'");
        target.mConnectTime = finder.castView(view, R.id.ms_dev_connect_item_time,
                "field 'mConnectTime'");
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_down_rate,
                "field 'mDownRate'");
        target.mDownRate = finder.castView(view, R.id.ms_dev_connect_item_down_rate,
                "field 'mDownRate'");

        // Vendor label the adapter shows only when it has no logo for the host's MAC.
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_other_name, "field 'mOtherName'");
        target.mOtherName = finder.castView(view, R.id.id_item_connect_devices_other_name, "field 'mOtherName'");
        // Marker image the adapter makes visible on the row whose MAC equals the phone's own Wi-Fi
        // MAC.
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_yourself_mac,
                "field 'macImg'");
        target.macImg = finder.castView(view, R.id.id_item_connect_devices_yourself_mac,
                "field 'macImg'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above; a field added to bind needs a matching line here.
        target.mTopLine = null;
        target.mLog = null;
        target.mDevName = null;
        target.mConnectType = null;
        target.mConnectTime = null;
        target.mDownRate = null;
        target.mOtherName = null;
        target.macImg = null;
    }
}
