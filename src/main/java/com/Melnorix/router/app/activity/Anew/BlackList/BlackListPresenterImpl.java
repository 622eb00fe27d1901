/*
 * Fetches the router's blacklist and removes entries from it, reporting back to the blacklist
 * view. loadHosts requests the list, copies the parsed map's values into hosts and hands them to
 * showHosts. removeHost and removeAllHosts show the saving dialog, send removal requests, toast
 * the outcome and then call loadHosts, so the view ends up with a fresh list. Failures go to
 * showError. The one-by-one branch of removeAllHosts iterates hosts, so it relies on an earlier
 * successful loadHosts.
 */
package com.Melnorix.router.app.activity.Anew.BlackList;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0905Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlackListPresenterImpl extends BaseRequestHolder implements BlackListContract.BlackListPresenter {

    private final BlackListContract.BlackListView view;
    /**
     * The list from the last successful load; it is cleared and refilled in place, and this same
     * instance is passed to the view.
     */
    private ArrayList<OlHostDev> hosts = new ArrayList<>();

    public BlackListPresenterImpl(BlackListContract.BlackListView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void loadHosts() {
        requestService.requestRubBlackList(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes this request always yields a Protocal0905Parser; any other
                // result type throws ClassCastException.
                Protocal0905Parser parser = (Protocal0905Parser) result;
                HashMap<String, OlHostDev> mBlackListHash = parser.blackListHash;
                // A null map leaves hosts unchanged and nothing is passed to the view.
                if (mBlackListHash != null) {
                    if (hosts.size() != 0) {
                        hosts.clear();
                    }
                    // HashMap iteration order is unspecified, so the list order can differ from
                    // one load to the next.
                    for (Map.Entry<String, OlHostDev> entry : mBlackListHash.entrySet()) {
                        hosts.add(entry.getValue());
                        Logger2.log("Protocal0905Parser", entry.getValue().getMac());
                    }
                    view.showHosts(hosts);
                }
            }
        });
    }

    @Override
    public void removeHost(String mac) {
        view.showLoading();
        // On success the dialog is hidden and the list reloaded; on failure a toast is shown and
        // showError dismisses the dialogs.
        requestService.SetRubNetAccessUserOperate(mac, UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_BLACKLIST, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                ToastUtil.showToast(context.getString(R.string.delete_failure));
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.hideLoading();
                ToastUtil.showToast(context.getString(R.string.delete_success));
                loadHosts();
            }
        });
    }

    @Override
    public void removeAllHosts() {
        view.showLoading();
        // With command 906 the whole blacklist is cleared at once, otherwise hosts are removed one by one
        if (AppUtils.supportsCommand(app.getBaseInfo().modes, 906)) {
            requestService.deleteAllRubBlackList(new ICompletionListener() {
                @Override
                public void onFailure(int errorCode) {
                    ToastUtil.showById(R.string.delete_failure);
                    view.showError(errorCode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    view.hideLoading();
                    ToastUtil.showById(R.string.delete_success);
                    loadHosts();
                }
            });
        } else {
            // Single-element arrays let the anonymous listeners change these values, since
            // captured locals must be effectively final.
            boolean[] success = new boolean[] { true };
            final int total = hosts.size();
            // Counts outstanding requests, and the callback that brings it to zero calls
            // finishRemoveAll. For example, with 3 hosts it goes 3, 2, 1, 0 in any callback order,
            // and if any call failed success is false.
            int[] pending = new int[] { total };
            for (OlHostDev hostDev : hosts) {
                requestService.SetRubNetAccessUserOperate(hostDev.getMac(), UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_BLACKLIST, new ICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        success[0] = false;
                        // Each failed host calls showError separately, so several failures give
                        // several error reports.
                        view.showError(errorCode);
                        if (--pending[0] == 0)
                            finishRemoveAll(success[0]);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        if (--pending[0] == 0)
                            finishRemoveAll(success[0]);
                    }
                });
            }
            // With no hosts no callback ever fires, so the finish step runs here with success
            // still true.
            if (total == 0)
                finishRemoveAll(success[0]);
        }
    }

    /**
     * Ends a one-by-one removal: hides the saving dialog, toasts the overall result and reloads
     * the list.
     */
    private void finishRemoveAll(boolean ok) {
        view.hideLoading();
        if(ok)
            ToastUtil.showById(R.string.delete_success);
        else
            ToastUtil.showById(R.string.delete_failure);
        loadHosts();
    }
}
