/*
 * Pairs the no-connection screen with its presenter: the presenter only needs pause and resume,
 * while the view starts the connection service and reports whether it was destroyed.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface NoConnectionContract {

    interface NoConnectionPresenter extends PauseResumable {
    }

    interface NoConnectionView extends ResultCallback<NoConnectionPresenter>{

        void startConnectionService();

        boolean isViewDestroyed();

    }
}
