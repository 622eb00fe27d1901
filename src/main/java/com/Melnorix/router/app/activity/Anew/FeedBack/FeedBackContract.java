package com.Melnorix.router.app.activity.Anew.FeedBack;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

import java.util.ArrayList;

/**
 * 意见反馈协议
 */
public interface FeedBackContract {

    /**
     * Callbacks the feedback screen implements. FeedBackPresenterImpl registers itself through
     * setPresenter, then reports loading and submit results here.
     */
    interface FeedBackPresenter extends ResultCallback<FeedBackView> {

        void showLoading();

        void hideLoading();

        void onSubmitSuccess();

    }


    interface FeedBackView extends PauseResumable {

        void fetchServerIp();

        void submitFeedback(String questionDesc, String phoneNumber, ArrayList<String> imagePaths);

        void uploadDiagLog();
    }
}
