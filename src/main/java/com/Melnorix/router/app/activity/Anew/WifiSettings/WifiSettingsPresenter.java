/*
 * Runs the Wi-Fi settings requests for a View2. Loading fetches the basic settings, records
 * whether two entries were returned, and hands the parser to the view. Saving sends the given
 * settings; once they are accepted, it either asks the view to prompt for reconnection or closes
 * progress and shows a toast. A failed load goes to the view's error handler, while a failed save
 * only shows a toast and closes progress.
 */
package com.Melnorix.router.app.activity.Anew.WifiSettings;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;

/**
 * Wifi设置页表示器
 */
public class WifiSettingsPresenter extends BaseRequestHolder implements WifiSettingsContract.Presenter {
    private final WifiSettingsContract.View2 view;

    public WifiSettingsPresenter(WifiSettingsContract.View2 view) {
        this.view = view;
    }


    @Override
    public void loadWifiBasic() {
        requestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0501Parser parser = (Protocal0501Parser) result;
                // This global flag is read elsewhere. It is set true only when exactly two Wi-Fi
                // detail entries come back, and false for any other count.
                Constants.HAS_5G = parser.wifiDetail.length == 2;
                view.showWifiInfo(parser);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void saveWifiBasic(final UcMWifi.proto_wifi_basic wifiSetting) {
        requestService.setWifiBasic(wifiSetting, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onWifiBasicSaved(wifiSetting);

                // On a local link, the view gets the SSID and password of the first Wi-Fi entry
                // for its reconnect prompt, and closing the progress indicator is left to the
                // view.
                if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                    view.showReconnectPrompt(wifiSetting.getWifiDetail(0).getSsid(),
                            wifiSetting.getWifiDetail(0).getPasswd());
                } else {
                    view.dismissProgress();
                    ToastUtil.showById(R.string.save_successfully);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ToastUtil.showById(R.string.save_failed);
                view.dismissProgress();
            }
        });
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}
