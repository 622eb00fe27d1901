/*
 * Declares both sides of the DNS screen: the view callbacks through which a presenter reports
 * loaded addresses, whether a second WAN exists, modes and load or save outcomes, and the
 * presenter's load and save requests.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDNS;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

import java.util.List;

public class DnsContract {
    interface DnsView extends ResultCallback<DnsPresenter> {
        void showDns(List<String> wan1, List<String> wan2);
        void onLoadError(final int code);
        void showDualWan(boolean dualWan);
        void updateDnsState(boolean wan1Auto, boolean wan1Enabled, boolean wan2Auto, boolean wan2Enabled);
        void onSaveError(final int code);
        void onSaveSuccess();
        void onSaveFailure();
    }

    interface DnsPresenter extends PauseResumable {
        void loadDns();
        void saveDns(boolean wan1Auto, List<String> wan1Dns, boolean wan2Auto, List<String> wan2Dns);
    }
}
