/*
 * Declares the two interfaces of the mesh firmware-update screen: a view that shows device lists,
 * errors, an empty state and loading, and a presenter that loads devices, handles responses from
 * two protocol parsers and starts the upgrade. Both are package-private, so only classes in this
 * package can implement them.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0324Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

import java.util.List;

public class MeshUpdateContract {
    interface MeshUpdateView extends PauseResumable {
        void showDevices(List<UcMOlUpgrade.fw_mesh_device_info_t> devices);

        void showUpdatable(List<UcMOlUpgrade.fw_mesh_device_info_t> devices);

        void showError();

        void onRetry();

        void showEmpty();

        void hideLoading();
    }

    /**
     * The presenter extends ResultCallback typed on the view interface, which ties each presenter
     * to the MeshUpdateView it drives.
     */
    interface MeshUpdatePresenter extends ResultCallback<MeshUpdateView> {
        void loadDevices();

        void handleVersionResponse(Protocal0324Parser response);

        void showVersionInfos(List<UcMOlUpgrade.version_info_t> versionInfos);

        void startUpgrade();

        void handleUpgradeResponse(Protocal1700Parser response);

        void showMessage(String error);

        void showProgress(int totalDevices, int currentDevice);

        void showLoading();

        void dismissCheckingPopup();
    }
}
