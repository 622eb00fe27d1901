/*
 * Presenter for the register screen. It keeps its view, hands itself to that view from the
 * constructor, and leaves its pause and resume hooks empty.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegister;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;

public class CloudAccountRegisterPresenterImpl extends BaseRequestHolder implements CloudAccountRegisterContract.CloudAccountRegisterPresenter {

    final CloudAccountRegisterContract.CloudAccountRegisterView view;

    public CloudAccountRegisterPresenterImpl(CloudAccountRegisterContract.CloudAccountRegisterView view) {
        this.view = view;
        // The view receives this presenter while the constructor is still running.
        view.setPresenter(this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

}
