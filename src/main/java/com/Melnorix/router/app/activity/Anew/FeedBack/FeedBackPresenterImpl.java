/*
 * Sends user feedback and a diagnostic log request, and drives the feedback screen through
 * FeedBackContract.FeedBackPresenter. The constructor hands this object to the screen with
 * setPresenter, so the screen calls fetchServerIp, submitFeedback and uploadDiagLog here and hears
 * back through showLoading, hideLoading and onSubmitSuccess. fetchServerIp resolves a host name
 * and caches a URL under key "ip" in the "FeedBackIP" preferences. A failed submit removes that
 * key, so the next fetchServerIp resolves again. context, app and requestService come from
 * BaseRequestHolder.
 */
package com.Melnorix.router.app.activity.Anew.FeedBack;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.http.ResponseCallback;
import com.Melnorix.router.app.http.RequestHelper;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.ImageToastFactory;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedBackPresenterImpl extends BaseRequestHolder implements FeedBackContract.FeedBackView {

    /**
     * 解析得到的反馈服务器地址
     */
    private InetAddress serverAddress;

    /**
     * Screen callback, set once in the constructor. Each submit that calls showLoading later calls
     * hideLoading on it, whether the request succeeds or fails.
     */
    FeedBackContract.FeedBackPresenter presenter;

    /**
     * Calls presenter.setPresenter(this) while still constructing, so the screen holds this
     * reference before the constructor returns.
     */
    public FeedBackPresenterImpl(FeedBackContract.FeedBackPresenter presenter) {
        this.presenter = presenter;
        presenter.setPresenter(this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void fetchServerIp() {
        SharedPreferences sf = context.getSharedPreferences("FeedBackIP", Context.MODE_PRIVATE);
        //sharepreference中没有主控ip时才解析域名
        if (!sf.contains("ip")) {
            // The lookup runs on its own thread, and the calling thread waits for it below with a
            // 3 second limit.
            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        serverAddress = InetAddress.getByName("feedback.vendor.example");
                    } catch (UnknownHostException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            });
            mThread.start();
            try {
                //阻塞该线程，待主控ip获取成功再往下走
                mThread.join(3000);
                SharedPreferences.Editor edit = sf.edit();
                if (serverAddress != null) {
                    edit.putString("ip", "http://" + serverAddress.getHostAddress() + ":1024/data/lua");
                }
                edit.apply();
            } catch (InterruptedException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public void submitFeedback(String questionDesc, String phoneNumber, ArrayList<String> imagePaths) {
        // An empty description only shows a toast. If the description or the contact fails its
        // length check, the method returns with no message and no request.
        if (questionDesc.equals("")) {
            ToastUtil.showById(R.string.feedback_by_email_tip_empty_feedback);
        } else if (InputValidator.isValidFeedbackLength(questionDesc) && InputValidator.isValidContactLength(phoneNumber)) {
            presenter.showLoading();
            final String RouterType = app.getRouterName();
            RequestHelper.submitFeedback(context, "-1", RouterType, questionDesc, phoneNumber, imagePaths, new ResponseCallback<JSONObject>() {
                @Override
                public void onSuccess(int what, Response<JSONObject> response) {
                    Logger2.debug("response", response.toString());
                    presenter.hideLoading();
                    String error = "";
                    // A response without an error field throws JSONException, which is caught.
                    // error then stays empty and the submit counts as failed, because only the
                    // exact value 成功 counts as success.
                    JSONObject obj = response.get();
                    try {
                        error = obj.getString("error");
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    if (error.equals("成功")) {
                        Log.i("feedback", " on response String" + response.toString());
                        ImageToastFactory.createImageToast(context, R.mipmap.ic_feedback_success, app.getString(R.string.feedback_tip_complete)).show();
                        presenter.onSubmitSuccess();
                    } else {
                        ToastUtil.showById(R.string.feed_back_failed_title);
                    }
                }

                // Removing "ip" here makes the next fetchServerIp call resolve the host again
                // instead of reusing the cached URL.
                @Override
                public void onFailure(int what, Response<JSONObject> response) {
                    Logger2.debug("error_response", response.toString());
                    presenter.hideLoading();
                    ToastUtil.showById(R.string.feed_back_failed_title);
                    //提交失败将错误的IP数据清除
                    SharedPreferences sf = context.getSharedPreferences("FeedBackIP", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sf.edit();
                    edit.remove("ip");
                    edit.apply();
                }
            });
        }
    }

    /**
     * Both callbacks are empty, so the upload result is never reported to the screen.
     */
    @Override
    public void uploadDiagLog() {
        requestService.GetDiagLogUpload(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {

            }

            @Override
            public void onFailure(int error) {

            }
        });
    }
}
