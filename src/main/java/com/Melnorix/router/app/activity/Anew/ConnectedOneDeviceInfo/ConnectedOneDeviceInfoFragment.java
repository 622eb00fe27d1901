/*
 * Shows one device's MAC, IP, connection type and online time as the presenter reports them, and
 * asks the presenter to fetch again on each onResume. Each show method first checks that its views
 * are bound and that the fragment is attached, so a late reply after detach is dropped.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;

import java.util.ArrayList;
import java.util.Arrays;

public class ConnectedOneDeviceInfoFragment extends BaseFragment implements ConnectedOneDeviceInfoContract.View2 {

    ConnectedOneDeviceInfoContract.Presenter presenter;

    @Override
    public void showError(int errorCode) {
        // Shared response-code handling runs first. Only codes it leaves unhandled reach the
        // switch, where 9004 and 9018 open the login dialog and any other code is ignored.
        boolean handled = ErrorDialogs.handleResponseCode(getActivity(), errorCode);
        if (!handled) {
            switch (errorCode) {
                case 9004:
                case 9018:
                    DialogPlusFactory.getLoginDialog(activity);
                    break;
            }
        }
    }

    @Override
    public void setPresenter(ConnectedOneDeviceInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override public void navigateTo(Class targetClass) {

    }
    @Bind(R.id.id_connect_one_device_info_connect_type) TextView mConnectType;
    @Bind(R.id.id_connect_one_device_info_online_time) TextView mOnlineTime;
    @Bind(R.id.id_connect_one_device_info_mac) TextView deviceMac;
    @Bind(R.id.id_connect_one_device_info_ip) TextView deviceIP;
    @Bind(R.id.id_connect_one_device_info_online_time_item) RelativeLayout onlineTimeItem;
    @Bind(R.id.id_connect_one_device_ip_item) RelativeLayout ipItem;
    @Bind(R.id.id_connect_one_device_info_online_time_text) TextView timeDes;

    @Override
    public void showMacAndIp(String mac, String ip) {
        // mac must be non-null because it is upper-cased; only deviceMac is null-checked, although
        // deviceIP is set as well.
        if (deviceMac != null && getActivity() != null && isAdded()) {
            deviceMac.setText(mac.toUpperCase());
            deviceIP.setText(ip);
        }
    }

    @Override
    public void showConnectType(int accessType) {
        if (getActivity() == null || timeDes == null) {
            return;
        }

        // The label switches to the offline-time text when accessType is -1; any other value
        // selects the online-time text.
        timeDes.setText(getResources().getString(
                accessType == -1 ? R.string.connected_one_device_info_tv_offline_time : R.string.connected_one_device_info_tv_online_time
        ));
        String typeName = "";
        // Codes without a case, such as 2, leave typeName empty, so the connect-type view is
        // cleared.
        switch (accessType) {
            case 0:
                typeName = app.getString(R.string.connect_text_wiredaccess);
                break;
            case 1:
                typeName = app.getString(R.string.connect_text_wirelessacces);
                break;
            case 10:
                typeName = app.getString(R.string.connect_text_24gaccess);
                break;
            case 11:
                typeName = app.getString(R.string.connect_text_50gaccess);
                break;
            case 12:
                typeName = app.getString(R.string.connect_text_guestaccess24g);
                break;
            case 13:
                typeName = app.getString(R.string.connect_text_guestaccess_50);
                break;
            case -1:
                typeName = app.getString(R.string.connect_text_offlineaccess);
                break;
        }
        if (mConnectType != null && getActivity() != null && isAdded()) {
            mConnectType.setText(typeName);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connected_one_device_info;
    }

    @Override
    public void showOnlineTime(int onlineTime) {
        if (mOnlineTime != null && getActivity() != null && isAdded()) {
            mOnlineTime.setText(formatOnlineTime(toTimeParts(onlineTime)));
        }
    }

    /**
     * Picks the format by the largest non-zero unit in [day, hour, minute]. For 93784 s the parts
     * are [1, 2, 3] and level_4 gets all three. For 3720 s the parts are [0, 1, 2] and level_3
     * gets 1 and 2. For 59 s the parts are [0, 0, 0] and level_2 shows 0.
     */
    private String formatOnlineTime(ArrayList<Integer> val) {
        if (val.get(0) != 0) {
            return String.format(getResources().getString(R.string.connect_one_device_time_format_level_4), val.get(0), val.get(1), val.get(2));
        } else if (val.get(1) != 0) {
            return String.format(getResources().getString(R.string.connect_one_device_time_format_level_3), val.get(1), val.get(2));
        } else {
            return String.format(getResources().getString(R.string.connect_one_device_time_format_level_2), val.get(2));
        }
    }

    /**
     * Splits seconds into whole days, hours within the day and minutes within the hour, and
     * returns only those three. Example: 93784 / 86400 = 1 day; 93784 % 86400 = 7384, and 7384 /
     * 3600 = 2 hours; 7384 % 3600 = 184, and 184 / 60 = 3 minutes.
     */
    private ArrayList<Integer> toTimeParts(int second) {
        int day = second / (3600 * 24);

        int hour = second % (3600 * 24);
        hour = hour / 3600;

        int minutes = second % (3600 * 24);
        minutes = minutes % 3600 / 60;

        int seconds = second % (3600 * 24);
        seconds = seconds % 3600 % 60;

        return new ArrayList<>(Arrays.asList(day, hour, minutes));
    }

    /**
     * presenter stays null until a presenter's constructor calls setPresenter, so the check skips
     * the fetch in that case. Otherwise every resume re-queries the host list.
     */
    @Override public void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.resume();
        }
    }

}
