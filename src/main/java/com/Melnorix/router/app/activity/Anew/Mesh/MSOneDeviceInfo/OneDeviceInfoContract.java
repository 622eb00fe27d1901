/*
 * Declares both sides of the single-device detail screen: the view callbacks the presenter calls
 * with router replies, and the requests the presenter can make, with the presenter also extending
 * PauseResumable.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class OneDeviceInfoContract {
    /**
     * showGroupError also receives failures of the remark and user-group requests, not only the
     * family-group request.
     */
    interface OneDeviceInfoView extends ResultCallback<OneDeviceInfoPresenter> {
        void showHostList(List<Onhosts.hostInfo> hostLis);

        /**
         * 失败处理
         */
        void showGroupError(int code);

        void showRemarks(List<Onhosts.DevicMarks> macRules);

        /**
         * 修改黑名单
         */
        void onBlacklistSaved();

        void onBlacklistSaveFailed();

        /**
         * Receives either the request's failure code, or 2100 when the blacklist reply holds no
         * rule list.
         */
        void onLoadFailed(int code);

        void showBlacklistRules(List<Macfilter.mf_rule> macRule);

        void showFamilyGroups(List<Family.familyRule> familyRules);

        void showDevices(List<Family.DeviceInfo> deviceInfos);
    }

    /**
     * resume and pause start and stop the host-list polling.
     */
    interface OneDeviceInfoPresenter extends PauseResumable {
        void fetchRemarks();

        /**
         * Sends the full list built by the view; the outcome returns as onBlacklistSaved or
         * onBlacklistSaveFailed.
         */
        void saveBlacklist(Macfilter.mf_lists ruleLists);

        /**
         * 刷新黑名单列表
         */
        void fetchBlacklist();

        void fetchFamilyGroups();

        void fetchUserGroups();
    }
}
