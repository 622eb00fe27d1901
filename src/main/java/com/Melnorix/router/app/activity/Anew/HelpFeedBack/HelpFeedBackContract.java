/*
 * Declares the help screen's presenter, which adds nothing to pause and resume, and its view, a
 * result callback tied to that presenter.
 */
package com.Melnorix.router.app.activity.Anew.HelpFeedBack;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface HelpFeedBackContract {

    interface Presenter extends PauseResumable {

    }

    interface View2 extends ResultCallback<HelpFeedBackContract.Presenter> {

    }

}
