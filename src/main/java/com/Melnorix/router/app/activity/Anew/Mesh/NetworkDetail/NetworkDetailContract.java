/*
 * Declares the presenter and view interfaces for the network detail screen. The presenter has
 * three independent requests: WAN port status, connection diagnosis, and speed monitoring. The
 * view has one method for each success result and two error callbacks.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkDetail;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1800Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class NetworkDetailContract {
    interface NetworkDetailPresenter extends PauseResumable {

        /**
         * Its result arrives through showWanPortStatus or showLoadError. The activity calls it
         * again after each failure until its retry limit is reached.
         */
        void loadWanStatus();

        /**
         * Speeds are delivered through showSpeed. The activity starts this on every resume.
         */
        void startSpeedMonitor();

        /**
         * Its result arrives through showDiag or showDiagError.
         */
        void loadConnStatus();

    }

    interface NetworkDetailView extends ResultCallback<NetworkDetailPresenter> {

        /**
         * up and down are raw values that the view converts with SpeedFormatter.toMbps.
         */
        void showSpeed(int up, int down);

        void showWanPortStatus(Protocal1800Parser.WanPortStatus wanPortStatus);

        void showDiag(Wan.WanDiag result);

        void showLoadError(int errorCode);

        void showDiagError(int errorCode);

    }

}
