/*
 * Pairs an empty presenter interface with an empty view interface for the MeshMoreNovaActivity
 * screen.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MoreNova;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class MoreNovaContract {
    interface Presenter extends PauseResumable {

    }

    interface View extends ResultCallback<Presenter> {

    }
}
