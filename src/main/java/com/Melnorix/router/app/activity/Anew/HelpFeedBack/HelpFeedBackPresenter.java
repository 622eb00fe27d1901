package com.Melnorix.router.app.activity.Anew.HelpFeedBack;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;

/**
 * Keeps the view but does no work. start and stop are empty.
 */
public class HelpFeedBackPresenter extends BaseRequestHolder implements HelpFeedBackContract.Presenter {

    private final HelpFeedBackContract.View2 view;

    public HelpFeedBackPresenter(HelpFeedBackContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
