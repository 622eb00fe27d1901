/*
 * Backs the personal-center screen: it measures and clears on-disk caches, logs the cloud account
 * out and shows whether an account is stored. Cache size is a given directory's files, summed
 * recursively, plus the sizes of Fresco's main and small-image disk caches. Account state lives in
 * the "cloud_login" prefs and is copied into the app object inherited from BaseRequestHolder.
 * resume() re-reads that stored account each time the screen returns.
 */
package com.Melnorix.router.app.activity.Anew.PersonalCenter;

import android.text.TextUtils;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.EmptyHelper;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalCenterPresenter extends BaseRequestHolder implements PersonalCenterContract.PersonalCenterPresenter {

    private final PersonalCenterContract.PersonalCenterView view;

    private List<String> sectionList = new ArrayList<>();
    private List<String> sectionTitles = new ArrayList<>();
    private final String chineseCode = "zh";
    private final String traditionalCode = "tw";
    private final String englishCode = "en";

    public PersonalCenterPresenter(PersonalCenterContract.PersonalCenterView view) {
        this.view = view;
    }


    /**
     * Asks both Fresco disk caches to trim to their minimum before reading their sizes, so the sum
     * reflects the trimmed caches; the result is logged and added to the directory total unless
     * getCacheSize returns early.
     */
    private long getFrescoCacheSize() {
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        Fresco.getImagePipelineFactory().getSmallImageFileCache().trimToMinimum();
        long fresoSize = Fresco.getImagePipelineFactory().getSmallImageFileCache().getSize() + Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        Logger2.info("FrescoCathe:", "" + fresoSize);
        return fresoSize;
    }

    /**
     * Sums file lengths below dir, recursing into subdirectories, so a.txt of 100 bytes plus
     * sub/b.txt of 50 bytes gives 150. A dir whose length() reports 0, or whose listFiles()
     * returns null, counts as 0 without being walked.
     */
    private long getDirSize(File dir) {
        if (dir.length() == 0) return 0L;
        File[] fileList = dir.listFiles();
        if (fileList == null) return 0L;
        long size = 0;
        for (File f : fileList) {
            size += f.isDirectory() ? getDirSize(f) : f.length();
        }
        return size;
    }


    /**
     * Walks the top level of file itself and hands subdirectories to getDirSize, then adds the
     * Fresco size. A null or unlistable file returns 0 before Fresco is counted; a file whose
     * length() is 0 skips the walk but still gets the Fresco size.
     */
    @Override
    public Long getCacheSize(File file) {
        long size = 0;
        if (file == null) {
            return 0l;
        } else if (file.length() == 0) {
        } else {
            File[] fileList = file.listFiles();
            if (fileList == null) return 0L;
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getDirSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        }
        size += getFrescoCacheSize();
        if (size > 0) {
            return size;
        }

        return 0L;
    }

    @Override
    public void logout() {
        // Sends the unregister request with the stored username, the locale and "android". Both
        // callbacks then wipe the in-memory and stored credentials and the third-party nickname,
        // reset both socket managers and fall back to the local link type.
        requestService.pushUnRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, PrefsUtils.getPref("cloud_login", "username"), EmptyHelper.getBlank(context),
                "android", AppUtils.getLocale(), new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseJsonResult) {

                        Logger2.debug("wuwuwu", "解绑成功");
                        app.setUserName("");
                        app.setRouterPassword("");
                        PrefsUtils.putPref("cloud_login", "username", "");
                        PrefsUtils.putPref("cloud_login", "password", "");
                        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, "");
                        SocketManagerDevicesServer.getInstance().resetSocket();
                        SocketManagerAssignServer.getInstance().resetSocket();
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                    }


                    @Override
                    public void onFailure(int status) {

                        Logger2.debug("呵呵呵哒", "反注册失败");
                        // Only the failure path keeps the old username under "log_out", and it
                        // must be read here, before the next lines blank "cloud_login".
                        PrefsUtils.putPref("log_out", "username", PrefsUtils.getPref("cloud_login", "username"));
                        app.setUserName("");
                        app.setRouterPassword("");
                        PrefsUtils.putPref("cloud_login", "username", "");
                        PrefsUtils.putPref("cloud_login", "password", "");
                        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, "");
                        SocketManagerDevicesServer.getInstance().resetSocket();
                        SocketManagerAssignServer.getInstance().resetSocket();
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                    }


                });


        // Runs as soon as the request is sent, before either callback fires, so the screen shows
        // logged-out whatever the server answers.
        view.showLoggedOut();

    }

    @Override
    public void resume() {
        refreshAccount();

    }


    @Override
    public boolean clearCache(File dir) {
        // Fresco's disk and memory caches are always cleared first, even when dir is null or
        // empty. Below that, files are deleted recursively, but no directory, dir included, is
        // removed; each is only emptied.
        Fresco.getImagePipeline().clearDiskCaches();
        Fresco.getImagePipeline().clearCaches();
        Fresco.getImagePipeline().clearMemoryCaches();
        if (dir == null) {
            return true;
        }
        File[] fileList = dir.listFiles();
        if (fileList == null || fileList.length == 0) {
            return true;
        }
        boolean result = true;

        // Only the outcome of the last entry is reported
        for (File file : fileList) {
            if (file.isDirectory()) {
                result = clearCache(file);
            } else {
                result = file.delete();
            }
        }
        return result;
    }


    @Override
    public void pause() {

    }

    /**
     * A non-empty stored username is the sole test for being logged in; the stored password,
     * possibly empty, is pushed to the app along with it.
     */
    public void refreshAccount() {
        final String username = PrefsUtils.getPref("cloud_login", "username");
        final String password = PrefsUtils.getPref("cloud_login", "password");
        if (!TextUtils.isEmpty(username)) {
            view.showAccountInfo();
            app.setUserName(username);
            app.setRouterPassword(password);
        } else {
            view.showLoggedOut();
        }
    }
}
