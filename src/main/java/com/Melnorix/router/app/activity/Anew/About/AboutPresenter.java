package com.Melnorix.router.app.activity.Anew.About;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class AboutPresenter extends BaseRequestHolder implements AboutContract.Presenter{

    private final AboutContract.View2 view;

    public AboutPresenter(AboutContract.View2 view) {
        this.view = view;
    }

    @Override
    public void checkNewVersion() {

        requestService.cloudAppNewVerQ(AuthAssignServerManager.AuthMode.VERSION_AUTH, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult data) {
                // The cast assumes cloudAppNewVerQ always reports a CmdAppNewVerAResult on
                // success.
                CmdAppNewVerAResult result = (CmdAppNewVerAResult) data;
                // The result is stored on the holder before either view call runs.
                app.setAppVersionResult(result);
                view.showNewVersion(result);
                view.updateVersionView();
            }

            @Override
            public void onFailure(int errcode) {
                // Only codes 9016, 4097 and 4098 refresh the view. Any other code leaves the
                // spinner visible and shows no toast.
                if (errcode==9016){
                    view.updateVersionView();
                    ToastUtil.showById(R.string.firmware_up_to_date);
                }
                if(4098 == errcode||4097==errcode){
                    view.updateVersionView();
                    ToastUtil.showById(R.string.cloud_account_login_tip_loading_failure);
                }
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
