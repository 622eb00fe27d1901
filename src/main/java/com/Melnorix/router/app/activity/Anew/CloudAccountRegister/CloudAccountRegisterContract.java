/*
 * Pairs the register screen's view and presenter: the view is a ResultCallback typed on the
 * presenter, which adds nothing beyond PauseResumable.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegister;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface CloudAccountRegisterContract {

    interface CloudAccountRegisterView extends ResultCallback<CloudAccountRegisterPresenter> {

    }

    interface CloudAccountRegisterPresenter extends PauseResumable {
    }
}
