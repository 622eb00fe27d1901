/*
 * Sends the welcome screen's requests to the router through the inherited requestService and
 * passes results back to the view. The four send methods have empty callbacks, so no outcome of
 * theirs reaches the view. loadWanConfig hands the first WAN port entry to onWanPortCfg, and
 * checkWanLinkUp reports the link state to onWanStatus. Failures in either of those two go to
 * onError.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1807Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;

public class GuideWelcomePresenter extends BaseRequestHolder implements GuideWelcomeContract.Presenter {
    /**
     * The screen that receives every link and config result; it is set once in the constructor.
     */
    GuideWelcomeContract.View2 view;
    private final int retryCount = 0;

    public GuideWelcomePresenter(GuideWelcomeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void sendWanConfig() {
        // Builds one WAN entry at index 0 with mode 0 and DHCP, with automatic DNS and both DNS
        // servers empty, stamped with the current time.
        Wan.WanDnsCfg wanDnsCfg = Wan.WanDnsCfg.newBuilder().setDns1("").setDns2("").setAutomic(true).build();
        Wan.DynamicCfg dynamicCfg = Wan.DynamicCfg.newBuilder().setDns(wanDnsCfg).build();
        Wan.WanPortCfg wanPortCfg = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(0).setDhcp(dynamicCfg).build();
        Wan.WanCfg wanCfg = Wan.WanCfg.newBuilder().addWan(wanPortCfg).setTimestamp(System.currentTimeMillis()).build();
        requestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onFailure(int errcode) {

            }

            @Override
            public void onSuccess(BaseResult baseResult) {

            }
        });
    }

    @Override
    public void sendLang(BasicInfo.APPLang lang) {
        requestService.SetLang(lang, new ICompletionListener() {
            @Override
            public void onFailure(int errcode) {

            }

            @Override
            public void onSuccess(BaseResult baseResult) {

            }
        });
    }


    @Override
    public void sendTimeZone(BasicInfo.MeshTimeZone timeZone) {
        requestService.SetSysTimeZone(timeZone, new ICompletionListener() {
            @Override
            public void onFailure(int errcode) {

            }

            @Override
            public void onSuccess(BaseResult baseResult) {

            }
        });
    }

    @Override
    public void sendTime(BasicInfo.TimeInfo info) {
        requestService.SetSysTime(info, new ICompletionListener() {
            @Override
            public void onFailure(int errcode) {

            }

            @Override
            public void onSuccess(BaseResult baseResult) {

            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void checkWanLinkUp() {
        // Results arrive through the listener, so the view reacts in onWanStatus or onError rather
        // than on return.
        requestService.IsWanLineUp(new ICompletionListener() {
            @Override
            public void onFailure(int errcode) {
                view.onError(errcode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // Casting a null result succeeds in Java, so the null check after the cast still
                // catches a missing body and reports it as error 546.
                Protocal1807Parser protocal1807Parser = (Protocal1807Parser) baseResult;
                if (protocal1807Parser == null) {
                    view.onError(546);
                    return;
                }
                // True means the link is up, and the view then picks a setup screen; false sends
                // it to the no-WAN screen.
                boolean status = protocal1807Parser.status;
                view.onWanStatus(status);
            }
        });
    }

    @Override
    public void loadWanConfig() {
        requestService.GetWanCfg(new ICompletionListener() {
                @Override
                public void onFailure(int errcode) {
                    // report the failure to the view instead of re-requesting without limit
                    view.onError(errcode);
                }

                @Override
                public void onSuccess(BaseResult baseResult) {
                    Protocal1802Parser protocal1802Parser = (Protocal1802Parser) baseResult;
                    Wan.WanCfg wanCfg = protocal1802Parser.getWanCfg();
                    if (wanCfg != null) {
                        // Only the first port entry is used. A missing config or an empty list is
                        // reported as null, which the view treats as non-Malaysia mode.
                        List<Wan.WanPortCfg> wanPortCfgList = wanCfg.getWanList();
                        if (wanPortCfgList != null && wanPortCfgList.size() > 0) {
                            Wan.WanPortCfg wanPortCfg =  wanPortCfgList.get(0);
                            view.onWanPortCfg(wanPortCfg);
                            return;
                        }
                    }
                    view.onWanPortCfg(null);
                }
            });
    }
}
