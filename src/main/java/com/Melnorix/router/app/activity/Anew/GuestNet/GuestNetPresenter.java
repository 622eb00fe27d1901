/*
 * Loads the router's main Wi-Fi and guest network settings together and saves edited guest
 * settings back. resume fetches both with one zipped request, stores both parsers and a snapshot
 * of the guest rate and time limits, and then tells the view to show either the guest form or a
 * main-Wi-Fi-closed notice. saveGuestNet checks the input and compares it with the stored guest
 * parser and the snapshot. It writes any changes into that parser and sends its guest_info. The
 * view can read and replace that same parser through getGuestNetInfo and setGuestNetInfo.
 */
package com.Melnorix.router.app.activity.Anew.GuestNet;

import android.os.Handler;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0503Parser;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class GuestNetPresenter extends BaseRequestHolder implements GuestNetContract.GuestNetPresenter {

    GuestNetContract.GuestNetView view;

    /**
     * Main Wi-Fi settings from the last load; wifiDetail[0] is read as the 2.4G band and
     * wifiDetail[1], when present, as the 5G band.
     */
    Protocal0501Parser mainWifiParser;

    /**
     * Guest settings from the last load or from setGuestNetInfo; saveGuestNet edits this object in
     * place and then sends it.
     */
    Protocal0503Parser guestParser;

    /**
     * Rate and time limits as loaded, set only when the guest info has rate options, so
     * saveGuestNet can tell whether the limits on guestParser changed since the load.
     */
    private int limitTime;
    private int limitRate;

    public GuestNetPresenter(GuestNetContract.GuestNetView view) {
        this.view = view;
        // Registers itself with the view so the view can call back into it.
        this.view.setPresenter(this);
    }
    @Override
    public void resume() {
        // Reloads on every resume, so returning to the screen refreshes both parsers and the limit
        // snapshot.
        loadWifiInfo();
    }

    @Override
    public void pause() {

    }

    @Override
    public Protocal0503Parser getGuestNetInfo() {
        // Returns the stored parser itself, so edits the caller makes to it are what saveGuestNet
        // later compares and sends.
        return guestParser;
    }

    private void loadWifiInfo(){
        // zip waits for both requests and pairs their results; if either one fails, the error
        // handler shows error 0. The combiner does all the work and returns a dummy string, so the
        // success handler is empty.
        Observable.zip(mergeRequestService.getMainWifiInfo(),mergeRequestService.getGuestInfo(), (mainWifi,guest) -> {
            mainWifiParser  = mainWifi;
            guestParser = guest;
            // With a null guest result nothing is shown, and a null main result also leaves the
            // view untouched.
            if(guest!=null){
                if(guest.getRatetToptions().size()>0){
                    limitRate = guest.getLimitRate();
                    limitTime = guest.getLimitTime();
                }
                if(mainWifi != null){
                    boolean isClose =false;
                    // A band counts as closed unless its enable value is -100 or 1; for example,
                    // enable 0 makes isClose24 true.
                    boolean isClose24 = mainWifiParser.wifiDetail[0].enable == -100|| mainWifiParser.wifiDetail[0].enable == 1?false:true;
                    // without a 5G band only the 2.4G state counts
                    boolean isClose50 =true;
                    if(mainWifiParser.wifiDetail.length==2) {
                        isClose50 = mainWifiParser.wifiDetail[1].enable == -100 || mainWifiParser.wifiDetail[1].enable == 1 ? false : true;
                    }
                    // The closed state is shown only when every present band is closed. Otherwise
                    // the guest info is shown.
                    isClose = isClose24&&isClose50;
                    if(isClose){
                        view.showMainWifiClosed();
                    }else {
                        view.showGuestNetInfo(guest);
                    }
                }
            }
            return "";
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, throwable -> {
                    view.showError(0);
                });
    }

    @Override
    public void saveGuestNet(int enable, String ssid, String ssid5, String password) {
        boolean bConfigChanged = false;
        // Turning the guest net off only clears the enable flag on both bands and skips every SSID
        // and password check.
        if(enable == 0&&guestParser!=null){
            guestParser.setEnable(true,enable).setEnable(false,enable);
        }else {
            int[] textIds = new int[]{R.string.guest_wifi_name_24g,R.string.guest_wifi_name_5g};
            String[] content = new String[]{ssid,ssid5};
            boolean fg = InputValidator.validateFieldsNotEmpty(context, textIds, content);
            if (!fg) {
                return;
            }
            // The same password is checked with each SSID, with 32 passed as the length argument.
            fg = AppUtils.checkSsidAndPassword(context, ssid, 32, password);
            if (!fg) {
                return;
            }
            fg = AppUtils.checkSsidAndPassword(context, ssid5, 32, password);
            if (!fg) {
                return;
            }
            // Requires the main Wi-Fi info to be loaded. Without a 5G band an empty main 5G SSID is used.
            String mainSsid5 = mainWifiParser.wifiDetail.length > 1 ? mainWifiParser.wifiDetail[1].ssid : "";
            // Compares the guest SSIDs with the main 2.4G and 5G SSIDs.
            fg = AppUtils.checkGuestNotSame(context, mainWifiParser.wifiDetail[0].ssid, ssid,mainSsid5,ssid5);
            if (!fg) {
                return;
            }
            // If the form matches the stored parser, no request is sent. Without rate options the
            // save is reported at once; with them, only a rate or time limit that differs from the
            // loaded snapshot forces a send.
            if (guestParser != null && enable == guestParser.getEnable(true)
                    && enable == guestParser.getEnable(false)
                    && ssid.equals(guestParser.getSsid(true))
                    && ssid5.equals(guestParser.getSsid(false))
                    && password.equals(guestParser.getPasswd(true))
                    && password.equals(guestParser.getPasswd(false))
                    ) {
                if(guestParser.getRatetToptions().size()==0) {
                    ToastUtil.showById(R.string.save_successfully);
                    view.closeView();
                    return;
                }else {
                    if(guestParser.getLimitRate()==limitRate&&guestParser.getLimitTime()==limitTime){
                        ToastUtil.showById(R.string.save_successfully);
                        view.closeView();
                        return;
                    }else {
                        bConfigChanged = true;
                    }
                }
             } else {
                bConfigChanged = true;
            }
            // Copies the form into the parser so guest_info carries the new values; each chained
            // setter pair covers both bands.
            if(bConfigChanged) {
                if (guestParser != null) {
                    guestParser.setEnable(true, enable).setEnable(false,enable)
                            .setSsid(true, ssid).setSsid(false,ssid5)
                            .setPasswd(true, password).setPasswd(false,password);
                }
            }
        }

        // Without a loaded or supplied parser there is nothing to send.
        if (guestParser == null) {
            ToastUtil.showById(R.string.save_failed);
            return;
        }
        view.showProgress();
        Logger2.debug("protocal0503",guestParser.guest_info.toString());
        // Both callbacks call onDataError first and then decide how the view closes.
        requestService.setWifiGuestNet(guestParser.guest_info, new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                view.onDataError();
                // Error codes 84, 85 and 86 take the same closing path as success, and 82 gets its
                // own message about the main network.
                if(error==84||error==86||error==85){
                    // On a local link the view waits behind a loading dialog for 120*100 = 12000
                    // ms before closing; on any other link it closes at once.
                    if(NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)){
                        view.showLoadingDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.hideLoadingDialog();
                                view.closeView();
                            }
                        }, 120*100);
                    }else {
                        ToastUtil.showById(R.string.save_successfully);
                        view.closeView();
                    }
                }else if(error==82){
                    ToastUtil.showById(R.string.guestnet_tip_mainnet_isclose);
                }else {
                    ToastUtil.showById(R.string.save_failed);
                    view.showError(error);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The global speed-control call goes out only when command 1103 is supported and
                // the guest info has rate options. Its result is not awaited, so the view may
                // already be closing when a failure is shown.
                if(AppUtils.isCmdSupported(1103)) {
                    if(guestParser!=null&&guestParser.getRatetToptions().size()>0){
                        requestService.setSpeedControlGlobal(1, new ICompletionListener() {
                            @Override
                            public void onFailure(int error) {
                                view.showError(error);
                            }

                            @Override
                            public void onSuccess(BaseResult result) {

                            }
                        });
                    }
                }
                view.onDataError();
                if(NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)){
                    view.showLoadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.hideLoadingDialog();
                            view.closeView();
                        }
                    }, 120*100);
                }else {
                    ToastUtil.showById(R.string.save_successfully);
                    view.closeView();
                }

            }
        });
    }

    @Override
    public void setGuestNetInfo(Protocal0503Parser guestInfo) {
        // Replaces the parser without touching limitRate and limitTime, so saveGuestNet still
        // compares against the limits from the last load.
        this.guestParser = guestInfo;
    }
}
