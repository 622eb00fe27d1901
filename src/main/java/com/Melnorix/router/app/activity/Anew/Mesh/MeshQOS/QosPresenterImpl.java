/*
 * Runs the QoS get and set requests through the inherited requestService and reports results to
 * the view. Each call shows a dialog through the view cast to BaseActivity and dismisses it in
 * both completion callbacks before passing the outcome on, so the view must be a BaseActivity.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshQOS;

import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2308Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class QosPresenterImpl extends BaseRequestHolder implements QosContract.QosPresenter {
    QosContract.QosView view;

    public QosPresenterImpl(QosContract.QosView view) {
        this.view = view;
    }

    @Override
    public void loadQos() {
        ((BaseActivity) view).showLoadingDialog2();
        requestService.GetQOS(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                ((BaseActivity) view).dismissLoadingDialog();
                // The result is cast to Protocal2308Parser, so the get request must answer with
                // that type.
                view.showQos((Protocal2308Parser) result);
            }

            @Override
            public void onFailure(int error) {
                ((BaseActivity) view).dismissLoadingDialog();
            }
        });
    }

    @Override
    public void saveQos(Advance.QosRule qosRule) {
        ((BaseActivity) view).showSavingDialog();
        requestService.SetQOS(qosRule, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                ((BaseActivity) view).dismissSavingDialog();
                // No data is passed on success; the view already holds the rule it sent.
                view.onSaveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                ((BaseActivity) view).dismissSavingDialog();
                view.onSaveFailed(errorCode);
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
