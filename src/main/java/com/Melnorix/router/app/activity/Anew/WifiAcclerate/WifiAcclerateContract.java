/*
 * Declares the presenter and view pair for the Wi-Fi acceleration screen: the presenter starts the
 * check and the acceleration, and the view receives router info.
 */
package com.Melnorix.router.app.activity.Anew.WifiAcclerate;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0505Parser;

public interface WifiAcclerateContract {


    interface Presenter extends PauseResumable {

        /**
         * 开始检测
         */
        void startCheck();

        void startAcclerate();


    }

    interface View2 extends ResultCallback<Presenter>{


        /**
         * 回显搜索到的路由器的信息信息
         */
        void showRouterInfo(Protocal0505Parser parser);



    }

}
