/*
 * Reads the IPTV switch from the router on each resume and writes it on request, both through the
 * inherited requestService. Every result is passed to the view: the loaded state, a load error, or
 * a save success or error. Nothing is stored between calls, so repeated saves are sent
 * independently.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshIptv;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2323Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

/**
 * Loads and saves the IPTV switch through requestService and reports results back to the view.
 */
public class IptvPresenterImpl extends BaseRequestHolder implements IptvContract.IptvPresenter {

    IptvContract.IptvView view;

    public IptvPresenterImpl(IptvContract.IptvView view) {
        this.view = view;
    }

    /**
     * 获取iptv配置
     */
    @Override
    public void resume() {
        // Runs on every resume, so returning to the screen always reloads the switch from the
        // router.
        loadConfig();
    }

    @Override
    public void pause() {

    }

    //获取IPTV配置
    private void loadConfig() {
        requestService.GetIptvConfig(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // Assumes the service delivers a Protocal2323Parser for this request; any other
                // result type throws here.
                Protocal2323Parser parser = (Protocal2323Parser) baseResult;
                if(parser.getIptvConfig() != null) {
                    view.showSwitchState(parser.getIptvConfig().getSwitchOn());
                } else {
                    // A reply without an IPTV config is reported as a load error with the fixed
                    // code 546 instead of a network code.
                    view.onLoadError(546);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.onLoadError(errorCode);
            }
        });
    }

    @Override
    public void saveSwitch(int enableIptv) { //保存IPTV开关状态
        // Each save carries the current time in milliseconds alongside the switch value.
        Advance.IptvConfig iptv = Advance.IptvConfig.newBuilder().setSwitchOn(enableIptv).setTimestamp(System.currentTimeMillis())
                .build();

        requestService.SetIptvConfig(iptv, new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult baseResult) {
                // Passes no values back; the view already holds the state it asked to save.
                view.onSaveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.onSaveError(errorCode);
            }

        });
    }
}
