/*
 * Each presenter method sends one helper request and maps its outcome onto the view. Loading
 * queries by the given MAC address, saving sends an IP address, and the lifecycle calls do
 * nothing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshNoops;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2310Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

/**
 * Reads and writes the device helper setting through requestService and reports results to the view.
 */
public class NoopsPresenter extends BaseRequestHolder implements NoopsContract.Presenter {

    private String mac = "";

    NoopsContract.View2 view;

    public NoopsPresenter(NoopsContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadAssistant(String mac) {
        this.mac = mac;
        // The query message sets only the MAC field.
        Advance.DeviceAssistant assistant = Advance.DeviceAssistant.newBuilder()
                .setMac(mac)
                .build();
        requestService.GetDevAssistantCfg(assistant, new ICompletionListener() {

            @Override
            public void onFailure(int responseCode) {
                view.onLoadFailure();
                Logger2.error("kami","获取智能助手信息失败，错误码：" + responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // A reply with no helper record is reported as a load failure, the same as a
                // failed request, so the view has a single failure path.
                Advance.DeviceAssistant deviceAssistant = ((Protocal2310Parser) result).getDeviceAssistant();
                if (deviceAssistant != null) {
                    view.showAssistant(deviceAssistant);
                } else {
                    view.onLoadFailure();
                }
            }
        });
    }

    /**
     * No lifecycle work is needed here or in pause.
     */
    @Override
    public void resume() {

    }

    @Override
    public void saveAssistant(String ip) {
        // The save message sets only the IP field.
        Advance.DeviceAssistant assistant = Advance.DeviceAssistant.newBuilder().setIp(ip).build();
        Logger2.error("kami","---------" + ip);
        requestService.SetDevAssistantCfg(assistant, new ICompletionListener() {

            // Both outcomes go straight to the view without parsing the response, and the error
            // code is not passed on.
            @Override
            public void onFailure(int responseCode) {
                view.onSaveFailure();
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

}
