/*
 * Drives the USB device screen: it logs in to the router's USB service as admin with the stored
 * password, then ejects drives. A successful login writes the returned token to
 * Constants.USB_CGI_STOK, the same static field the file-browser presenter reads when it builds
 * its URLs. Login and eject reply codes become view calls or toasts. After an eject with code 0
 * the presenter waits three seconds and logs in again, so the caller's callback receives a freshly
 * fetched USB list.
 */
package com.Melnorix.router.app.activity.Anew.Usb;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.http.RequestHelper;
import com.Melnorix.router.app.http.ResponseCallback;
import com.Melnorix.router.app.model.ApiResult;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UsbPresenterImpl extends BaseRequestHolder implements UsbContract.UsbPresenter {
    private final UsbContract.UsbView view;

    /**
     * Binds both ways: the view gets this presenter through setPresenter before any request is
     * made.
     */
    public UsbPresenterImpl(UsbContract.UsbView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    // Reacts to an error code returned by the router's USB service
    private void handleErrorCode(int errorCode) {
        // Loading is hidden for every code; codes without a case here, such as 0 or 2, do nothing
        // further.
        view.hideLoading();
        switch (errorCode) {
            case 4:
                ToastUtil.showById(R.string.usb_tip_invalid_request);
                break;
            case 3:
                ToastUtil.showById(R.string.usb_tip_no_directory);
                break;
            case 6:
                ToastUtil.showById(R.string.usb_tip_operation_failed);
                break;
            case 8:
                view.showLoginError();
                break;
            case 1:
                // Code 1 refreshes basic Wi-Fi info before returning to the main page. On a
                // failure the main page is shown without the refreshed info.
                requestService.getWifiBasic(new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        Protocal0501Parser curBasis = (Protocal0501Parser) baseResult;
                        // HAS_5G is true only when exactly two Wi-Fi entries come back (length 2
                        // gives true, length 1 false); the first entry's SSID becomes the stored
                        // user account.
                        Constants.HAS_5G = curBasis.wifiDetail.length == 2;
                        app.setUserAccount(curBasis.wifiDetail[0].ssid);
                        view.showMainPage();
                    }

                    @Override
                    public void onFailure(int errcode) {
                        view.showMainPage();
                    }
                });
                break;
            case 7:
                ToastUtil.showById(R.string.usb_tip_operation_not_supported);
                break;
            case 5:
                ToastUtil.showById(R.string.usb_tip_same_name);
                break;
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void login(ResponseCallback callback) {
        // The password comes from the "usblogin" preferences under key "pwd"; the user name is
        // always "admin".
        String pwd = PrefsUtils.getPref("usblogin", "pwd");
        RequestHelper.login(context, "admin", pwd, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                // A null response ends silently, leaving the view's loading state as it was.
                if (response == null) {
                    return;
                }
                Logger2.info("response", response.toString());
                try {
                    Gson gson = new Gson();
                    ApiResult result = gson.fromJson(response.get(), ApiResult.class);
                    // Code 0 means the login succeeded: the token is saved for later USB URLs, and
                    // the device list is fetched with its result going straight to the caller's
                    // callback.
                    if (result.getCode() == 0) {
                        Logger2.info("cookie", Constants.USB_COOKIE + Constants.USB_STOK);
                        Constants.USB_CGI_STOK = result.getStok();
                        RequestHelper.fetchUsbList(context, callback);
                    } else {
                        // Any other code shows the login error, then handleErrorCode adds the
                        // code-specific reaction; for example, code 1 refreshes Wi-Fi info and
                        // shows the main page.
                        view.showLoginError();
                        handleErrorCode(result.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showNetworkError();
                }
            }

            @Override
            public void onFailure(int what, Response<String> response) {
                view.showNetworkError();
            }
        });
    }

    @Override
    public void uninstall(String directory, String deviceName, ResponseCallback<JSONObject> ejectCallback) {
        // Eject replies use their own code set, handled here rather than by handleErrorCode.
        RequestHelper.ejectUsb(context, directory, deviceName, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(int what, Response<JSONObject> response) {
                Logger2.debug("response", response.toString());
                Gson gson = new Gson();
                ApiResult result = gson.fromJson(response.get().toString(), ApiResult.class);
                switch (result.getCode()) {
                    case 0:
                        // Progress stays visible while a 3000 ms timer runs; then a fresh login
                        // refetches the USB list into ejectCallback. Timer errors are ignored.
                        view.showProgress();
                        rx.Observable.timer(3000L, TimeUnit.MILLISECONDS)
                                .subscribe(l -> {
                                    Logger2.debug("开始", "kaishi");
                                    login(ejectCallback);
                                }, e -> {
                                });
                        break;
                    // Code 1 returns to the main page and code 9 passes the device name to
                    // showError; every other code gets the generic uninstall-failed toast.
                    case 1:
                        view.hideProgress();
                        view.showMainPage();
                        break;
                    case 9:
                        view.hideProgress();
                        view.showError(deviceName);
                        break;
                    default:
                        view.hideProgress();
                        ToastUtil.showById(R.string.usb_tip_uninstall_failed);
                        break;
                }
            }

            @Override
            public void onFailure(int what, Response<JSONObject> response) {
                // On a transport failure the progress is cleared and the same failure toast is
                // shown.
                Logger2.error("---------卸載", "請求錯誤=" + response);
                view.hideProgress();
                ToastUtil.showById(R.string.usb_tip_uninstall_failed);
            }
        });
    }
}
