/*
 * Connects the DHCP screen to requestService: loadDhcpCfg and saveDhcpCfg each send one request
 * and pass its failure code or result to the view given in the constructor. No state beyond that
 * view is kept, and pause and resume do nothing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDhcp;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2306Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class DhcpPresenterImpl extends BaseRequestHolder implements DhcpContract.DhcpPresenter {

    /**
     * Every callback reports to this view.
     */
    DhcpContract.DhcpView view;

    public DhcpPresenterImpl(DhcpContract.DhcpView view) {
        this.view = view;
    }

    @Override
    public void loadDhcpCfg() {
        requestService.GetDhcpsCfg(new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                view.onLoadFailed(error);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The success result of GetDhcpsCfg is cast to Protocal2306Parser; any other
                // result type would throw ClassCastException here.
                Protocal2306Parser dhcpCfg = (Protocal2306Parser) result;
                view.showDhcpCfg(dhcpCfg);
            }
        });
    }

    @Override
    public void saveDhcpCfg(Advance.DhcpCfg dhcpCfg) {
        // The save result carries no data the view needs, so success is reported without it.
        requestService.SetDhcpsCfg(dhcpCfg, new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                view.onSaveFailed(error);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.onSaveSuccess();
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
