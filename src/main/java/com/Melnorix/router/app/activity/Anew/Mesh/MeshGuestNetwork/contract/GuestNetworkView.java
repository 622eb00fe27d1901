package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork.contract;

import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1903Parser;

/**
 * The guest network screen. A failed load arrives as showError, a failed save as
 * showSaveError.
 */
public interface GuestNetworkView extends ResultCallback<GuestNetworkPresenter> {
    void showGuestConfig(Protocal1903Parser parser);

    void showSaveSuccess();

    void onTimeoutTick(int seconds);

    void showSaveError();
}
