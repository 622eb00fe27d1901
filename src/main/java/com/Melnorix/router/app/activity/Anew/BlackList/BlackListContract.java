/*
 * Pairs the blacklist presenter, which loads hosts and removes them by MAC, with the view that
 * shows the hosts and the saving state during removals.
 */
package com.Melnorix.router.app.activity.Anew.BlackList;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;

public interface BlackListContract {

    interface BlackListPresenter extends PauseResumable {
        void loadHosts();
        void removeHost(String mac);
        void removeAllHosts();
    }

    interface BlackListView extends ResultCallback<BlackListPresenter> {
        void showHosts(ArrayList<OlHostDev> hosts);
        void showLoading();
        void hideLoading();
    }
}
