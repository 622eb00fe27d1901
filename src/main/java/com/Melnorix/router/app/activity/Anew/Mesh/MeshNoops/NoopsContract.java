/*
 * Declares the contract for the device helper screen. The presenter loads and saves the helper
 * setting and takes pause and resume calls. The view shows the loaded record, or a load or save
 * failure.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshNoops;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class NoopsContract {
    interface Presenter extends PauseResumable {
        /**
         * 加载助手信息
         */
        void loadAssistant(String mac);
        /**
         * 保存智能助手信息
         */
        void saveAssistant(String ip);
    }

    interface View2 extends ResultCallback<Presenter> {
        /**
         * 展示从路由器按取到的智能助手信息
         */
        void showAssistant(Advance.DeviceAssistant deviceAssistant);

        /**
         * 下发智能成功
         */
        void onSaveSuccess();

        /**
         * 下发智能失败
         */
        void onSaveFailure();

        /**
         * 加载信息失败
         */
        void onLoadFailure();

    }

}
