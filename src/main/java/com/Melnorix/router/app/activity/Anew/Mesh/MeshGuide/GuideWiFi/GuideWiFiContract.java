/*
 * Declares the two halves of the Wi-Fi guide step: the presenter's five requests, and the view
 * callbacks through which each request reports success or failure with an error code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.List;

public class GuideWiFiContract {
    interface GuideWiFiPresenter extends PauseResumable {

        void loadWlanConfig();

        void saveWlanConfig(Wlan.WlanCfgAll wlanCfgAll);

        void checkSuite();

        void setGuideDone();

        void loadMeshId();
    }

    interface GuideWiFiView extends ResultCallback<GuideWiFiPresenter> {
        /**
         * Called with an empty string, never null, when the router reports no mesh id.
         */
        void showMeshId(String meshIdString);

        void showWlanCfgs(List<Wlan.WlanCfg> wlanCfgs);//获取到原来WiFi的ssid和密码

        void showSuiteStatus(boolean suiteStatus);//是不是套装

        void onGuideDoneFailed(int errorcode);//设置引导结束失败

        void onGuideDone();//设置引导结束成功

        void onWlanLoadFailed(int errorcode);//获取WLAN配置失败

        void onWlanSaved();

        void onWlanSaveFailed(int errorcode);

        void onSuiteCheckFailed(int errorcode);

        void onMeshIdFailed(int errorcode);


    }

}
