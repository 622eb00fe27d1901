/*
 * Talks to the router for the high-mode screen and reports back to its view. loadConfig fetches
 * the current config and passes it to onConfigLoaded, or calls onLoadFailed on error or when no
 * config is present. setHighDeviceStatus sends a new config and reports through onSaveSuccess or
 * onSaveFailed. The only state is the view passed to the constructor.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshHighDevice;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.LogUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2315Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class HighDevicePresenterImpl extends BaseRequestHolder implements HighDeviceContract.HighDevicePresenter {
    HighDeviceContract.HighDeviceView view;

    public HighDevicePresenterImpl(HighDeviceContract.HighDeviceView view) {
        this.view = view;
    }

    public void loadConfig() {
        requestService.GetHighDeviceConfig(new ICompletionListener() {

            public void onFailure(final int errorCode) {
                view.onLoadFailed();

                LogUtil.v("tracer", "设置高待机状态失败 code = " + errorCode);
            }

            public void onSuccess(final BaseResult result) {
                // The result of this request is read as a Protocal2315Parser, which carries the
                // decoded config.
                final Advance.HighDeviceConfig config =
                        ((Protocal2315Parser) result).getHighDeviceConfig();

                // A success without a config counts as a failed load, so the view still dismisses
                // its loading dialog.
                if (config != null) {
                    view.onConfigLoaded(config);
                } else {
                    view.onLoadFailed();
                }
            }
        });
    }

    public void setHighDeviceStatus(int status) {
        // Each save sends a fresh config holding the requested status and the current time in
        // milliseconds.
        Advance.HighDeviceConfig config = Advance.HighDeviceConfig.newBuilder()
                .setStatus(status)
                .setTimestamp(System.currentTimeMillis())
                .build();
        requestService.SetHighDeviceConfig(config, new ICompletionListener() {
            public void onFailure(final int errorCode) {
                view.onSaveFailed(errorCode);

                LogUtil.v("tracer", "设置高待机状态失败 code = " + errorCode);
            }

            public void onSuccess(final BaseResult result) {
                view.onSaveSuccess();
            }
        });
    }

    @Override
    public void resume() {
        // Every resume sends a new config request rather than reusing an earlier result.
        loadConfig();
    }

    @Override
    public void pause() {

    }
}
