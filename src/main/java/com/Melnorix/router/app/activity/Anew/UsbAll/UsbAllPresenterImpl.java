/*
 * Browses and opens files on the router's USB drive. loadDirectory posts a listing request using
 * the token in Constants.USB_CGI_STOK and passes code-0 results to the view. loginAndSend logs in
 * as admin, stores the new token and posts a Message to messageHandler, whose what picks the
 * follow-up: 0 reloads a directory, and 6 downloads a file into the app's USBDownload folder and
 * opens it. Nonzero codes go through handleResult, where code 2 starts another login and retry.
 */
package com.Melnorix.router.app.activity.Anew.UsbAll;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.http.RequestHelper;
import com.Melnorix.router.app.http.ResponseCallback;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.model.ApiResult;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class UsbAllPresenterImpl extends BaseRequestHolder implements UsbAllContract.UsbAllPresenter {
    private final UsbAllContract.UsbAllView view;
    /**
     * Local folder for downloaded files; a file already present here is opened without being
     * downloaded again.
     */
    private final String downloadDir = TenApplication.getInstance().getExternalFilesDir("USBDownload").getAbsolutePath();
    /**
     * Created without a Looper, this handler runs on the looper of the thread that builds the
     * presenter. msg.obj carries the router path and the "Info" bundle entry carries the file
     * name; what values other than 0 and 6 are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final String info = (String) msg.obj;
            switch (msg.what) {
                case 6:
                    Bundle bundle = msg.getData();
                    String getinfo = bundle.getString("Info");
                    // For example, obj "/music" and Info "a.mp3" fetch /music/a.mp3 from the
                    // router and store it as downloadDir/a.mp3.
                    downloadAndOpen(0, downloadDir, info, getinfo);
                    break;
                case 0:
                    loadDirectory(info);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public UsbAllPresenterImpl(UsbAllContract.UsbAllView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * A null file name makes a code-2 retry go through runOperation instead of loginAndSend.
     */
    private void dispatchResult(int errorCode, int what, String dir) {
        handleResult(errorCode, what, dir, null);
    }

    // Reacts to an error code returned by the router's USB service
    private void handleResult(int errorCode, int what, String dir, String fileName) {
        // Loading is hidden for every code; codes without a case, such as 0, stop there.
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
                // Code 1 refreshes basic Wi-Fi info and shows the Wi-Fi state; if that request
                // fails, nothing more happens.
                requestService.getWifiBasic(new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        Protocal0501Parser curBasis = (Protocal0501Parser) baseResult;
                        Constants.HAS_5G = curBasis.wifiDetail.length == 2;
                        app.setUserAccount(curBasis.wifiDetail[0].ssid);
                        view.showWifiState();
                        Constants.HAS_5G = curBasis.wifiDetail.length == 2;
                    }

                    @Override
                    public void onFailure(int errcode) {

                    }
                });

                break;
            case 7:
                ToastUtil.showById(R.string.usb_tip_operation_not_supported);
                break;
            case 5:
                ToastUtil.showById(R.string.usb_tip_same_name);
                break;
            // Code 2 logs in again and repeats the operation with the same what and path: through
            // runOperation when there is no file name, otherwise through loginAndSend.
            case 2:
                if (fileName == null) {
                    runOperation(what, dir);
                } else {
                    loginAndSend(what, dir, fileName);
                }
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
    public void loadDirectory(String directory) {
        // An empty token means no login has stored one yet, so the request is skipped and only
        // loading is hidden; a null directory returns without touching the view.
        if (Constants.USB_CGI_STOK.isEmpty()) {
            view.hideLoading();
            return;
        }
        if (directory == null) {
            return;
        }
        Logger2.debug("DIR", directory);
        // The token sits in the URL path between USB_IP and the endpoint; for example, token "t1"
        // gives USB_IP + "t1/admin/datamanager/request".
        String url = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/request";
        RequestHelper.postToUrl(context, url, "1", directory, Constants.USB_COOKIE, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(int what, Response<JSONObject> response) {
                Gson gson = new Gson();
                ApiResult result = gson.fromJson(response.get().toString(), ApiResult.class);
                // setRefreshing(true) runs on every reply, success or failure, before the code is
                // checked.
                view.setRefreshing(true);
                Logger2.info("response", response.toString());
                int code = result.getCode();
                switch (code) {
                    case 0:
                        view.showFileList(result, directory);
                        break;
                    default:
                        // Errors pass what 0, so after a code-2 retry the handler reloads this
                        // same directory.
                        dispatchResult(code, 0, directory);
                        break;
                }
            }

            @Override
            public void onFailure(int what, Response<JSONObject> response) {
                view.hideLoading();
                view.setRefreshing(true);
            }
        });
    }

    @Override
    public void runOperation(int what, String dir) {
        // An empty file name is passed, so a later code-2 failure retries through loginAndSend
        // rather than runOperation.
        loginAndSend(what, dir, "");
    }

    /**
     * 登陸後發送請求
     *
     * @param flag     標識操作
     * @param fileName 文件完整路徑
     * @param getinfo  文件名稱
     */
    @Override
    public void loginAndSend(int flag, String fileName, String getinfo) {
        String pwd = PrefsUtils.getPref("usblogin", "pwd");
        RequestHelper.login(context, "admin", pwd, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                if (response == null) {
                    return;
                }
                Logger2.info("response", response.toString());
                Gson gson = new Gson();
                ApiResult result = gson.fromJson(response.get(), ApiResult.class);
                // The new token is stored before the Message is posted, so the request the handler
                // triggers already uses it.
                if (result.getCode() == 0) {
                    Logger2.info("cookie", Constants.USB_COOKIE + Constants.USB_STOK);
                    Constants.USB_CGI_STOK = result.getStok();
                    // flag becomes msg.what, fileName (the router path) becomes msg.obj, and
                    // getinfo becomes the "Info" entry.
                    Message message = new Message();
                    message.what = flag;
                    message.obj = fileName;
                    Bundle bundle = new Bundle();
                    bundle.putString("Info", getinfo);
                    message.setData(bundle);
                    messageHandler.sendMessage(message);
                } else
                    handleResult(result.getCode(), flag, fileName, getinfo);
            }

            @Override
            public void onFailure(int what, Response<String> response) {
                // A login transport failure only hides loading; nothing is retried.
                view.hideLoading();
            }
        });
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and requires the folder's
     * path plus a separator as the prefix: "/d/USBDownload/a.txt" passes, while
     * "/d/USBDownload2/a.txt" and the folder itself fail. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadAndOpen(final int what, final String fileFolder, String fileName, final String fileetrophe) {
        Logger2.debug("fileFolder", fileFolder);
        // This creates downloadDir, not fileFolder; the only caller passes downloadDir as
        // fileFolder.
        File f = new File(downloadDir);
        if (!f.exists())
            f.mkdirs();
        String baseurl = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=";
        String encodedPath = "";
        try {
            // The router directory and file name are joined and the whole is URL-encoded; "/music"
            // and "a b.mp3" give "%2Fmusic%2Fa+b.mp3". If encoding throws, the path stays empty.
            encodedPath = URLEncoder.encode(fileName + "/" + fileetrophe, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        baseurl += encodedPath;
        File file = new File(fileFolder + "/" + fileetrophe);
        // A name such as "../x" resolves outside fileFolder and stops here with only loading
        // hidden.
        if (!isInsideFolder(new File(fileFolder), file)) {
            view.hideLoading();
            return;
        }
        // An existing local copy is opened directly, without asking the router again.
        if (file.exists()) {
            view.hideLoading();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri tofileuri = Uri.fromFile(file);
            Logger2.info("txturi", tofileuri.toString());
            intent.setDataAndType(tofileuri, "application/*");
            context.startActivity(intent);
        } else {
            RequestHelper.startDownload(what, baseurl, fileFolder, fileetrophe, false, true, Constants.USB_COOKIE, new DownloadListener() {
                @Override
                public void onDownloadError(int what, Exception exception) {
                    view.hideLoading();
                }

                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                }

                @Override
                public void onProgress(int what, int progress, long fileCount, long speed) {
                    Logger2.info("progress", progress + "-" + fileCount + "-" + speed);
                }

                @Override
                public void onFinish(int what, String filePath) {
                    Logger2.info("finish", "finish");
                    view.hideLoading();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Opens the file at fileFolder plus fileetrophe rather than the filePath
                    // argument.
                    Uri fromFileuri = Uri.fromFile(new File(fileFolder + "/" + fileetrophe));
                    Logger2.info("txturi", fromFileuri.toString());
                    intent.setDataAndType(fromFileuri, "application/*");
                    context.startActivity(intent);
                }

                @Override
                public void onCancel(int what) {

                }
            });
        }
    }
}
