/*
 * Pairs the internet settings presenter, which loads and saves WAN details, with its view, which
 * shows the parsed WAN reply and a loading state; the view also inherits showError and navigateTo
 * from ResultCallback, and the presenter calls both.
 */
package com.Melnorix.router.app.activity.Anew.InternetSettings;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;

public interface InternetSettingsContract {
    interface InternetSettingsPresenter extends PauseResumable {
        void loadWanInfo();
        void saveWanInfo(UcMWan.proto_wan_basic_detail[] results);

    }

    interface InternetSettingsView extends ResultCallback<InternetSettingsPresenter> {
        void showWanInfo(Protocal0601Parser wanInfo);
        void showLoading();
        void hideLoading();
    }
}
