/*
 * A load answer arrives through the view; saveConfig takes a complete WlanCfgAll.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork.contract;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Loads and saves the mesh guest network.
 */
public interface GuestNetworkPresenter extends PauseResumable {
    void loadConfig();

    void saveConfig(Wlan.WlanCfgAll cfg);
}
