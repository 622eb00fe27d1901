/*
 * Provides the presenter for the MeshMoreNovaActivity screen. It keeps the view it was given and
 * does no requests or lifecycle work.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MoreNova;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;

public class MoreNovaPresenter extends BaseRequestHolder implements MoreNovaContract.Presenter {

    /**
     * Held for future callbacks; no method here reads it.
     */
    MoreNovaContract.View view;

    public MoreNovaPresenter(MoreNovaContract.View view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
