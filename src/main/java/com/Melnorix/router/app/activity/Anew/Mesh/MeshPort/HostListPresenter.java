/*
 * Fetches the router's host list and gives the view only the hosts that are online and have an
 * access value of 2 or less. loadHosts starts the request through the inherited requestService.
 * The listener sends a failure's error code to showError and the filtered list to showHosts. pause
 * and resume do nothing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2000Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

public class HostListPresenter extends BaseRequestHolder implements PortHostContract.HostPresenter {
    PortHostContract.HostView view;

    public HostListPresenter(PortHostContract.HostView view) {
        this.view = view;
    }

    @Override
    public void loadHosts() {
        requestService.GetHostList(new ICompletionListener() {
            private List<Onhosts.hostInfo> hosts;

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult response) {
                // The cast assumes GetHostList answers with a Protocal2000Parser; any other result
                // type would throw ClassCastException here.
                Protocal2000Parser parser = (Protocal2000Parser) response;
                hosts = parser.getHostLists().getHostsList();
                List<Onhosts.hostInfo> onlineHost = new ArrayList<>();
                for (Onhosts.hostInfo host : hosts) {
                    // A host is dropped when it is offline or its access value is above 2. For
                    // example, an online host with access 2 is kept and one with access 3 is not.
                    // Kept hosts stay in response order.
                    if (!host.getOnline() || host.getAccess() > 2) {
                    } else {
                        onlineHost.add(host);
                    }
                }
                view.showHosts(onlineHost);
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
