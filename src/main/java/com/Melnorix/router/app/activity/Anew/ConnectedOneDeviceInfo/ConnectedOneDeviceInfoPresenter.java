/*
 * Fetches the router's online-host list once each time resume() runs, and sends the matching
 * device's MAC, IP, connection type and online time to the view. A device that is not in the list
 * is shown with offline defaults. pause() does nothing, so there is no polling or cancellation
 * here.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1000Parser;

import java.util.ArrayList;

public class ConnectedOneDeviceInfoPresenter extends BaseRequestHolder implements ConnectedOneDeviceInfoContract.Presenter {

    ConnectedOneDeviceInfoContract.View2 view;
    String mac;

    /**
     * Registers this presenter with the view; the fragment then calls resume() from its onResume.
     */
    public ConnectedOneDeviceInfoPresenter(ConnectedOneDeviceInfoContract.View2 view, String mac) {
        this.view = view;
        this.mac = mac;
        this.view.setPresenter(this);
    }


    @Override
    public void resume() {
        requestService.getOlHosts(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1000Parser result = (Protocal1000Parser) baseResult;
                ArrayList<OlHostDev> olHostDevArray = result.olHostDevArray;
                for(OlHostDev dev:olHostDevArray){
                    if(mac.equals(dev.getMac()) ){
                        view.showMacAndIp(dev.getMac(),dev.getIp());
                        // OFFLINE maps to -1, which makes the fragment show its offline label and
                        // offline type text.
                        view.showConnectType(
                                dev.getState() == CmdRouterListAResult.DevInfo.OnlineState.OFFLINE ?
                                        -1 :
                                        dev.getAccess_type()
                        );
                        view.showOnlineTime(dev.getOnline_time());
                        break;
                    }else{
                        if(olHostDevArray.indexOf(dev) == olHostDevArray.size()-1){
                            view.showMacAndIp(mac,"0.0.0.0");
                            view.showConnectType(-1);
                            view.showOnlineTime(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Nothing is cancelled, so a reply that arrives after pause still calls the view, where the
     * fragment's attachment checks decide whether it is shown.
     */
    @Override public void pause() {

    }
}
