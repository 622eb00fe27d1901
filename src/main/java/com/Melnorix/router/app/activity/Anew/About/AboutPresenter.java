/*
 * Runs the app version check for the About screen and reports the outcome to its view.
 * checkNewVersion sends one cloud request using the version auth mode. On success it stores the
 * result on the app object, then asks the view to show the update dialog and refresh its version
 * text. On failure it refreshes the view and shows a toast chosen by the error code.
 */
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
                // The listener hands back a BaseResult, which is cast here; any other result type
                // would throw ClassCastException.
                CmdAppNewVerAResult result = (CmdAppNewVerAResult) data;
                // The result is stored before the view calls below because updateVersionView reads
                // its text from TenApplication.getInstance().getAppVersionResult().
                app.setAppVersionResult(result);
                view.showNewVersion(result);
                view.updateVersionView();
            }

            @Override
            public void onFailure(int errcode) {
                // Code 9016 means the app is up to date; every other code refreshes the view
                // and shows a loading failure toast.
                if (errcode==9016){
                    // updateVersionView hides the spinner, and with no cached result it shows the
                    // installed version again.
                    view.updateVersionView();
                    ToastUtil.showById(R.string.firmware_up_to_date);
                } else {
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
