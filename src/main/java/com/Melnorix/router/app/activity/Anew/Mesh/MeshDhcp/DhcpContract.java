/*
 * Pairs the DHCP screen's view and presenter interfaces: the presenter loads or saves the DHCP
 * configuration, and the view receives the loaded configuration, a failure code for a load or
 * save, or a save success. The presenter is also PauseResumable.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDhcp;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2306Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class DhcpContract {
    interface DhcpView extends ResultCallback<DhcpPresenter> {
        void showDhcpCfg(Protocal2306Parser dhcpCfg);

        void onSaveFailed(int code);

        void onSaveSuccess();

        void onLoadFailed(int code);

    }

    interface DhcpPresenter extends PauseResumable {
        void loadDhcpCfg();

        void saveDhcpCfg(Advance.DhcpCfg dhcpCfg);
    }
}
