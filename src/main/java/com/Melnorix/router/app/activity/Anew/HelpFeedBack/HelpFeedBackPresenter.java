package com.Melnorix.router.app.activity.Anew.HelpFeedBack;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;

/**
 * Keeps the view but does no work. resume and pause are empty.
 */
public class HelpFeedBackPresenter extends BaseRequestHolder implements HelpFeedBackContract.Presenter {

    private final HelpFeedBackContract.View2 view;

    public HelpFeedBackPresenter(HelpFeedBackContract.View2 view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
