/*
 * Defines the pairing between the Wi-Fi settings screen and its presenter. The presenter loads and
 * saves the basic Wi-Fi settings. The view receives the parsed result, the saved settings, a
 * reconnect prompt or a request to drop its progress indicator.
 */
package com.Melnorix.router.app.activity.Anew.WifiSettings;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;

/**
 * Wifi设置页契约类
 */
public interface WifiSettingsContract {

    interface Presenter extends PauseResumable {
        void loadWifiBasic();

        void saveWifiBasic(UcMWifi.proto_wifi_basic basicSetting);
    }

    interface View2 extends ResultCallback<Presenter> {
        void showWifiInfo(Protocal0501Parser parser);

        void onWifiBasicSaved(UcMWifi.proto_wifi_basic proto_wifi_basic);

        void showReconnectPrompt(String ssid, String password);

        void dismissProgress();
    }
}
