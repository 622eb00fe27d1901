/*
 * Loads router settings for the box settings screen through requestService and reports them to the
 * view given to the constructor. loadWorkMode stores the first WAN port's mode on app without
 * notifying the view. loadWlanCfg and loadWanPortCfg each pass the first list entry to the view,
 * or call the matching failure callback when the request fails or the list is null or empty. Each
 * load sends a single request, and resume and pause do nothing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SettingBox;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.HashMap;
import java.util.List;

public class SettingBoxPresenter extends BaseRequestHolder implements SettingBoxContract.Presenter {

    SettingBoxContract.View2 view;
    private int wlanRetryCount = 0;
    private int wanRetryCount = 0;

    private boolean wanLoaded = false;
    private boolean wlanLoaded = false;

    private int maxRetries = 25;
    private boolean updating = false;
    private HashMap<Constants.FirmwareUpdateStatus, Object> firmwareStatusMap = new HashMap<>();
    private String firmwareVersion = "N/A";


    public SettingBoxPresenter(SettingBoxContract.View2 view) {
        this.view = view;
        // Registers this presenter with the view through ResultCallback, so the view must be
        // non-null here.
        view.setPresenter(this);
    }

    @Override
    public void loadWorkMode() {
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int i) {

            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1802Parser protocal1802Parser = (Protocal1802Parser) baseResult;
                if (protocal1802Parser != null) {
                    Wan.WanCfg wanCfg = protocal1802Parser.getWanCfg();
                    if (wanCfg != null) {
                        List<Wan.WanPortCfg> wanPortList = wanCfg.getWanList();
                        if (wanPortList != null && wanPortList.size() > 0) {
                            // Only the first port's mode is used; with two ports, the mode at
                            // index 0 is stored.
                            int workMode = wanPortList.get(0).getMode();
                            app.setWanMode(workMode);
                        }
                    }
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

    @Override
    public void loadWlanCfg() {
        requestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                view.onWlanCfgFailed();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1901Parser protocal1901Parser = (Protocal1901Parser) baseResult;
                Wlan.WlanCfgAll wlanCfgAll = protocal1901Parser.getWlanCfgAll();
                if (wlanCfgAll != null) {
                    List<Wlan.WlanCfg> wlanList = wlanCfgAll.getWlanList();
                    if (wlanList != null && wlanList.size() > 0) {
                        // Only the first WLAN entry reaches the view; later entries are ignored.
                        Wlan.WlanCfg wlanCfg = wlanList.get(0);
                        view.showWlanCfg(wlanCfg);
                    } else {
                        view.onWlanCfgFailed();
                    }
                } else {
                    view.onWlanCfgFailed();
                }
            }
        });
    }

    @Override
    public void loadWanPortCfg() {
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                view.onWanCfgFailed();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1802Parser protocal1802Parser = (Protocal1802Parser) baseResult;
                Wan.WanCfg wanCfg = protocal1802Parser.getWanCfg();
                if (wanCfg == null) {
                    // The early return keeps the list step below from running on a null
                    // configuration.
                    view.onWanCfgFailed();
                    return;
                }
                List<Wan.WanPortCfg> wanPortList = wanCfg.getWanList();
                // A null or empty list reports onWanCfgFailed.
                if (wanPortList != null && wanPortList.size() != 0) {
                    // As with WLAN, only the first WAN port is shown.
                    view.showWanPortCfg(wanPortList.get(0));
                } else {
                    view.onWanCfgFailed();
                }
            }


        });
    }
}
