/*
 * Pairs an empty presenter interface, which only inherits pause and resume, with a view interface
 * typed to that presenter.
 */
package com.Melnorix.router.app.activity.Anew.WifiCloseTime;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface WifiCloseTimeContract {
    interface WifiCloseTimePresenterApi extends PauseResumable {

    }
    interface WifiCloseTimeView extends ResultCallback<WifiCloseTimePresenterApi> {

    }
}
