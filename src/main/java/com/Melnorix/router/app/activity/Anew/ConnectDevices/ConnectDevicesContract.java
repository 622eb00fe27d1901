/*
 * Declares the two interfaces of the connect-devices screen. ConnectDevicesView can be paused and
 * resumed and offers display calls for progress, router lists, messages, connection status, and
 * the empty, retry, success and error states. ConnectDevicesPresenter is a ResultCallback typed on
 * that view, and its calls cover starting and stopping, parsed 0100 data with an sn, connecting to
 * an SSID, scanning, paging, login and network changes, timer ticks and release.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevices;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;

import java.util.ArrayList;

public class ConnectDevicesContract {
    interface ConnectDevicesView extends PauseResumable {

        void showProgress();

        void showRouters(ArrayList<RouterData> datas, boolean isMesh);

        void showMessage(String password, boolean isHalt, boolean isMesh);

        /**
         * Takes the Callback type of ConnectDevicesPresenterImpl, which ties this view to that
         * presenter class.
         */
        void showConnectStatus(ConnectDevicesPresenterImpl.Callback connectSuccess);

        void showEmpty();

        void showRetry();

        void showSuccess();

        void showError();

        void hideLoading();
    }
    interface ConnectDevicesPresenter extends ResultCallback<ConnectDevicesView> {
        void start();
        void onDataParsed(Protocal0100Parser data, String sn);
        void connectTo(String ssid);
        void setScanning(boolean b);

        void stop();

        void onPageChanged(int position);

        void onPasswordChanged(String ssid);

        void onHostSelected(String aPSsid);

        void refresh();

        void onRetry();

        void onLogin();

        void onLogout();

        void onWanChanged();

        void onNetChanged();

        void loadDevices();

        void onDeviceSelected();

        void onPaused();

        void onTimer();

        void onClear();

        void release();

        boolean isConnected();
    }
}
