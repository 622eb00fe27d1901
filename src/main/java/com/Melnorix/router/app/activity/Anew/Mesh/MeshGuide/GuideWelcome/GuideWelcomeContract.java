/*
 * Declares how the welcome screen and its presenter talk: the presenter sends time, language, time
 * zone and a default WAN setup, and it queries the WAN config and the link state.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class GuideWelcomeContract {

    interface Presenter extends PauseResumable {

        void sendWanConfig();

        void sendLang(BasicInfo.APPLang lang);

        void sendTimeZone(BasicInfo.MeshTimeZone timeZone);

        void sendTime(BasicInfo.TimeInfo info);

        void checkWanLinkUp();

        void loadWanConfig();
    }

    interface View2 extends ResultCallback<Presenter> {
        /**
         * Receives the first WAN port entry from loadWanConfig, or null when none was returned.
         */
        void onWanPortCfg(Wan.WanPortCfg wanPortCfg);

        void onWanStatus(boolean status);

        void onError(int error);
    }
}
