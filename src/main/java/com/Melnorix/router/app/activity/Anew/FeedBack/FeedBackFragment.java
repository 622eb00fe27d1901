/*
 * The constructor creates FeedBackPresenterImpl, which hands an object back through setPresenter.
 * A tap on Submit sends the server-ip request and the feedback. The view methods then show or
 * dismiss a loading dialog, and on success send the diagnostic log and clear both inputs.
 */
package com.Melnorix.router.app.activity.Anew.FeedBack;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.view.LoadingDialog;

import java.util.ArrayList;

/**
 * Feedback page of the help screen: a description and an optional contact, sent with Submit.
 */
public class FeedBackFragment extends BaseFragment implements View.OnClickListener, FeedBackContract.FeedBackPresenter {
    @Bind(R.id.feedback_et_question)
    EditText questionEt;
    @Bind(R.id.feedback_et_contact)
    EditText contactEt;
    @Bind(R.id.feedback_btn_submit)
    Button submitBtn;

    /**
     * Null until setPresenter runs; onClick and onSubmitSuccess depend on it.
     */
    private FeedBackContract.FeedBackView presenter;
    private Dialog loadingDialog;

    public FeedBackFragment() {
        // The presenter hands itself back through setPresenter
        new FeedBackPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_layout_feedback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached after super.onActivityCreated, when the bound fields are
        // expected to be set.
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap asks for the server IP right before submitting. The image list is always empty.
        presenter.fetchServerIp();
        presenter.submitFeedback(questionEt.getText().toString(), contactEt.getText().toString(), new ArrayList<String>());
    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog and overwrites the reference, so only the latest dialog can
        // be dismissed.
        loadingDialog = LoadingDialog.createLoadingDialog(activity, getString(R.string.feedback_tip_submitting));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismissing is skipped when no dialog was made or the activity is finishing.
        if (loadingDialog != null && !activity.isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The router's diagnostic log follows a sent feedback.
     */
    @Override
    public void onSubmitSuccess() {
        presenter.uploadDiagLog();
        // The inputs are cleared only on success, so a failed submit keeps the text.
        questionEt.setText("");
        contactEt.setText("");
    }

    @Override
    public void setPresenter(FeedBackContract.FeedBackView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode) {
    }

    @Override
    public void navigateTo(Class aClass) {
    }
}
