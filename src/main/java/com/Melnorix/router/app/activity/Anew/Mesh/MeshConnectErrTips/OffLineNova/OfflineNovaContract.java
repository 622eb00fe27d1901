/*
 * Declares the offline screen's two roles: the presenter starts automatic connection, and the view
 * reports whether work may continue and receives the outcome (retry, tips or a found router).
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.RouterData;

public class OfflineNovaContract {
    interface View2 extends ResultCallback<Presenter> {
        boolean shouldContinueSend();

        void retryMesh();

        void showMeshTips();

        void onRouterFound(RouterData routerData);
    }

    interface Presenter extends PauseResumable {
        void autoConnect();
    }
}
