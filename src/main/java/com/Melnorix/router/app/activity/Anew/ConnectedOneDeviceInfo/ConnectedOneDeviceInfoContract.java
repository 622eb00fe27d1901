/*
 * Declares the presenter/view pair for the device info screen. Presenter adds nothing to
 * PauseResumable, and View2 adds calls to show MAC and IP, connection type and online time.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class ConnectedOneDeviceInfoContract {
    interface Presenter extends PauseResumable{
    }
    interface View2 extends ResultCallback<Presenter>{
        void showMacAndIp(String mac,String ip);
        void showConnectType(int accessType);
        void showOnlineTime(int seconds);
    }
}
