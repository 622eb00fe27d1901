/*
 * Turns each IRequestService call into one BaseRequestData and hands it to the shared
 * NetWorkUtils.mRequestDeque; no method waits for a reply, and the listener passed in travels with
 * the request. Router calls go through sendCommand, which pairs MSG_ROUTER with a command code
 * narrowed to a short and either a serialized protobuf body or null. Cloud calls build a fresh
 * HashMap body and go through sendCloud with command 0. Most of them go via sendCloudAuthed, which
 * holds the send until AuthAssignServerManager reports successful authentication in the chosen
 * mode. The class has no instance fields, so the singleton and any replacement from
 * resetRequestManager behave the same.
 */
package com.Melnorix.router.network.net.socket;

import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.netutil.BaseRequestData;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMCloudManage;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMEnergy;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMLogin;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Builds each request and queues it on NetWorkUtils.mRequestDeque, where ConnectionService picks
 * it up. Router commands carry protobuf bodies (message type 213), cloud calls JSON bodies.
 */
public class RequestManager implements IRequestService {

    /**
     * Message type for every router command. The command code, not this type, tells them apart,
     * and all of them go through sendCommand.
     */
    private static final short MSG_ROUTER = 213;
    /**
     * Shared by cloudBindRouteQ and cloudBindMeshRouteQ; their bodies differ only by the MESH key.
     */
    private static final short MSG_BIND_ROUTER = 211;
    /**
     * Cloud message types. sendCloud pairs each one with command 0, so the type alone identifies
     * the cloud request.
     */
    private static final short MSG_ROUTER_LIST = 201;
    private static final short MSG_SN_LIST_DEL = 203;
    private static final short MSG_DEV_RENAME = 205;
    private static final short MSG_VA_EMAIL = 241;
    private static final short MSG_VA_SMS = 243;
    private static final short MSG_VA_SMS_MATCH = 245;
    private static final short MSG_APP_NEW_VER = 261;
    private static final short MSG_PUSH_REGISTER = 267;
    private static final short MSG_PUSH_UNREGISTER = 269;
    private static final short MSG_GET_NOTIFICATION = 282;
    private static final short MSG_SET_NOTIFICATION = 284;
    private static final short MSG_SHARE_ACCOUNTS = 332;
    private static final short MSG_ADD_SHARE_ACCOUNT = 334;
    private static final short MSG_DEL_SHARE_ACCOUNT = 336;

    /**
     * The shared instance, null until getRequestManager first runs.
     */
    private static RequestManager requestManager;

    /**
     * Creates the instance on first use and returns the same one afterwards, until
     * resetRequestManager replaces it.
     */
    public static RequestManager getRequestManager() {
        if (requestManager == null) {
            requestManager = new RequestManager();
        }
        return requestManager;
    }

    /**
     * Replaces the instance unconditionally. An older instance held elsewhere still works, since
     * the class keeps no instance state and every request goes to the same static deque.
     */
    public static void resetRequestManager() {
        requestManager = new RequestManager();
    }

    /**
     * Returns this object typed as the interface, so callers see only the IRequestService methods.
     */
    public IRequestService getRequestService() {
        return this;
    }

    /**
     * Every router request passes through here. command is narrowed to short; the largest code
     * used in this class is 0x1718 (5912), well under the short limit of 0x7fff, so the cast
     * leaves each value unchanged. body may be null for commands without a payload, and the
     * listener is stored with the request.
     */
    private void sendCommand(int command, byte[] body, ICompletionListener listener) {
        NetWorkUtils.mRequestDeque.offer(new BaseRequestData(MSG_ROUTER, (short) command, body, listener));
    }

    /**
     * Form without a body, used by queries and plain actions; the request is queued with a null
     * body.
     */
    private void sendCommand(int command, ICompletionListener listener) {
        sendCommand(command, (byte[]) null, listener);
    }

    /**
     * Queues a cloud request with the given message type, command 0 and the map as body. It does
     * no authentication itself, so the cloudVa and cloudBind calls use it directly.
     */
    private void sendCloud(short messageType, HashMap<String, Object> body, ICompletionListener listener) {
        NetWorkUtils.mRequestDeque.offer(new BaseRequestData(messageType, (short) 0, body, listener));
    }

    /**
     * Sends once the assign socket is authenticated in the given mode; an auth failure goes to
     * the request's listener.
     */
    private void sendCloudAuthed(AuthAssignServerManager.AuthMode mode, final short messageType,
                                 final HashMap<String, Object> body, final ICompletionListener listener) {
        // messageType, body and listener are final so the anonymous callback can capture them. The
        // request is built and queued only inside onAuthSuccess, so nothing reaches the deque if
        // authentication fails. The second doAuth argument is true for every call.
        AuthAssignServerManager.getInstance().doAuth(mode, true, new AuthAssignServerManager.OnAuthSuccessListener() {
            @Override
            public void onAuthSuccess() {
                sendCloud(messageType, body, listener);
            }

            @Override
            public void onAuthFailed(int code) {
                // With a null listener the failure code goes nowhere; the request itself was never
                // queued.
                if (listener != null) {
                    listener.onFailure(code);
                }
            }
        });
    }

    // system (01xx, 02xx)
    @Override
    public void getSysBaisicInfo(ICompletionListener listener) {
        // Like every query without parameters here, this sends only the command code and a null
        // body.
        sendCommand(0x0100, listener);
    }

    @Override
    public void requestSysReset(ICompletionListener listener) {
        sendCommand(0x0102, listener);
    }

    @Override
    public void requestSysReBoot(ICompletionListener listener) {
        sendCommand(0x0103, listener);
    }

    @Override
    public void setSysTimeZome(String utcOffset, ICompletionListener listener) {
        // Builds a proto_sys_advance_info carrying only timeZone; the string is copied unchanged,
        // so its format is up to the caller.
        sendCommand(0x0104, UcMSystem.proto_sys_advance_info.newBuilder().setTimeZone(utcOffset).build()
                .toByteArray(), listener);
    }

    @Override
    public void setScheduleReboot(UcMSystem.proto_schedule_reboot_info info, ICompletionListener listener) {
        // The caller's message is serialized as is; nothing is added or checked.
        sendCommand(0x0106, info.toByteArray(), listener);
    }

    @Override
    public void getScheduleReboot(ICompletionListener listener) {
        sendCommand(0x0107, listener);
    }

    @Override
    public void GetDiagLogUpload(ICompletionListener listener) {
        sendCommand(0x0200, listener);
    }

    // cloud account and upgrade (03xx)
    @Override
    public void requestCloudAccount(ICompletionListener listener) {
        sendCommand(0x0312, listener);
    }

    @Override
    public void requestUpdateCloudAccount(String account, ICompletionListener listener) {
        // The cloud account update is a router command, not a cloud message: it goes out under
        // MSG_ROUTER with a cloud_account body.
        sendCommand(0x0313, UcMCloudManage.cloud_account.newBuilder().setAccount(account).build().toByteArray(),
                listener);
    }

    @Override
    public void getUpdateInfo(ICompletionListener listener) {
        sendCommand(0x0318, listener);
    }

    @Override
    public void getUpdateStatus(ICompletionListener listener) {
        sendCommand(0x0319, listener);
    }

    @Override
    public void getMultiVersionInfo(UcMOlUpgrade.fw_upgrade_info_t upgradeInfo, ICompletionListener listener) {
        // A query that carries a body: the caller's upgrade info is serialized and sent under
        // 0x0358.
        sendCommand(0x0358, upgradeInfo.toByteArray(), listener);
    }

    // login (04xx)
    @Override
    public void requestLoginRouter(String user, String password, ICompletionListener listener) {
        // Login uses login_info with user and pwd only; requestUpdatePwd and
        // requestMeshLoginRouter reuse the same message type.
        sendCommand(0x0400, UcMLogin.login_info.newBuilder().setUser(user).setPwd(password).build().toByteArray(),
                listener);
    }

    @Override
    public void requestUpdatePwd(String user, String oldPwd, String newPwd, ICompletionListener listener) {
        // The old password goes in pwd, the field a login uses, and the new one goes in newPwd.
        sendCommand(0x0401, UcMLogin.login_info.newBuilder().setUser(user).setPwd(oldPwd).setNewPwd(newPwd).build()
                .toByteArray(), listener);
    }

    @Override
    public void requestPwdSta(ICompletionListener listener) {
        sendCommand(0x0402, listener);
    }

    // wifi (05xx)
    @Override
    public void setWifiBasic(UcMWifi.proto_wifi_basic wifiBasic, ICompletionListener listener) {
        sendCommand(0x0500, wifiBasic.toByteArray(), listener);
    }

    @Override
    public void getWifiBasic(ICompletionListener listener) {
        sendCommand(0x0501, listener);
    }

    @Override
    public void setWifiGuestNet(UcMWifi.proto_guest_info guestInfo, ICompletionListener listener) {
        sendCommand(0x0502, guestInfo.toByteArray(), listener);
    }

    @Override
    public void getWifiGuestNet(ICompletionListener listener) {
        sendCommand(0x0503, listener);
    }

    @Override
    public void requestWifiChannelOpti(ICompletionListener listener) {
        sendCommand(0x0504, listener);
    }

    @Override
    public void getWifiChannelStatus(ICompletionListener listener) {
        sendCommand(0x0505, listener);
    }

    @Override
    public void setWifiPower(int power, ICompletionListener listener) {
        // power goes into the Wifi2GPower field alone; no other field of proto_power_info is set
        // here.
        sendCommand(0x0506, UcMWifi.proto_power_info.newBuilder().setWifi2GPower(power).build().toByteArray(),
                listener);
    }

    @Override
    public void getWifiPower(ICompletionListener listener) {
        sendCommand(0x0507, listener);
    }

    @Override
    public void setHideTotalTime(UcMWifi.proto_ssid_hide_info hideInfo, ICompletionListener listener) {
        sendCommand(0x0509, hideInfo.toByteArray(), listener);
    }

    @Override
    public void getHideTotalAndRemainTime(ICompletionListener listener) {
        // 0x050a has 10 in its low byte and follows 0x0509, the code of the matching set call.
        sendCommand(0x050a, listener);
    }

    // wan (06xx)
    @Override
    public void setWanConnectType(int mode, UcMWan.proto_wan_basic_detail[] details, ICompletionListener listener) {
        // Arrays.asList wraps details so addAllWan can take it. A null array throws before
        // anything is queued, and an empty array sends a message with no wan entries.
        sendCommand(0x0600, UcMWan.proto_wan_basic_info.newBuilder().addAllWan(Arrays.asList(details)).build()
                .toByteArray(), listener);
    }

    @Override
    public void getWanConnectType(ICompletionListener listener) {
        sendCommand(0x0601, listener);
    }

    @Override
    public void getWanSpeedRate(ICompletionListener listener) {
        sendCommand(0x0602, listener);
    }

    @Override
    public void getwanDetetctType(ICompletionListener listener) {
        sendCommand(0x0603, listener);
    }

    // energy (07xx)
    @Override
    public void getLedStatus(ICompletionListener listener) {
        sendCommand(0x0700, listener);
    }

    @Override
    public void setLedStatus(boolean on, ICompletionListener listener) {
        // true becomes status 1 and false status 0; for example, setLedStatus(false, l) sends
        // status 0 under 0x0701.
        sendCommand(0x0701, UcMEnergy.energy_led_info.newBuilder().setStatus(on ? 1 : 0).build().toByteArray(),
                listener);
    }

    @Override
    public void getWirelessTimer(ICompletionListener listener) {
        sendCommand(0x0702, listener);
    }

    @Override
    public void setWirelessTimer(boolean on, int startTime, int endTime, int day, ICompletionListener listener) {
        // on uses the same 1/0 mapping; startTime, endTime and day are copied unchanged with no
        // range check here.
        sendCommand(0x0703, UcMEnergy.energy_timer_info.newBuilder().setStatus(on ? 1 : 0).setStartTime(startTime)
                .setEndTime(endTime).setDay(day).build().toByteArray(), listener);
    }

    @Override
    public void getEnergyMode(ICompletionListener listener) {
        sendCommand(0x0704, listener);
    }

    @Override
    public void setEnergyMode(int mode, ICompletionListener listener) {
        // mode is stored in the status field of energy_mode_info with no translation.
        sendCommand(0x0705, UcMEnergy.energy_mode_info.newBuilder().setStatus(mode).build().toByteArray(), listener);
    }

    // cloud switch (08xx)
    @Override
    public void getCloudEnable(ICompletionListener listener) {
        sendCommand(0x0806, listener);
    }

    @Override
    public void setCloudEnable(int enable, ICompletionListener listener) {
        // enable is passed through as an int, so values other than 0 and 1 are sent as they are.
        sendCommand(0x0807, UcMCloudManage.cloud_enable_info.newBuilder().setEnable(enable).build().toByteArray(),
                listener);
    }

    // rub net (09xx)
    @Override
    public void setRubNetStatus(int status, ICompletionListener listener) {
        // status is copied into rub_net_status unchanged.
        sendCommand(0x0900, UcMRubNet.rub_net_status.newBuilder().setStatus(status).build().toByteArray(), listener);
    }

    @Override
    public void SetRubNetAccessUserOperate(String mac, UcMRubNet.rub_net_opt opt, ICompletionListener listener) {
        // opt chooses the operation and mac the target host; both go into one rub_net_user_opt.
        sendCommand(0x0902, UcMRubNet.rub_net_user_opt.newBuilder().setOpt(opt).setMac(mac).build().toByteArray(),
                listener);
    }

    @Override
    public void requestRubBlackList(ICompletionListener listener) {
        sendCommand(0x0905, listener);
    }

    @Override
    public void deleteAllRubBlackList(ICompletionListener listener) {
        sendCommand(0x0906, listener);
    }

    @Override
    public void getGlobleMacControl(ICompletionListener listener) {
        sendCommand(0x0907, listener);
    }

    @Override
    public void setGlobleMacControl(UcMRubNet.globel_mac_filter filter, ICompletionListener listener) {
        // The filter message is sent exactly as the caller built it.
        sendCommand(0x0908, filter.toByteArray(), listener);
    }

    @Override
    public void requestRubWitheList(ICompletionListener listener) {
        sendCommand(0x0909, listener);
    }

    // hosts (0axx)
    @Override
    public void getOlHosts(ICompletionListener listener) {
        sendCommand(0x0a00, listener);
    }

    @Override
    public void getAllHosts(ICompletionListener listener) {
        sendCommand(0x0a01, listener);
    }

    @Override
    public void setNickname(String mac, String name, ICompletionListener listener) {
        // ol_host_dev has required fields; only mac and host_alias carry the request.
        sendCommand(0x0a03, UcMOlHost.ol_host_dev.newBuilder().setMac(mac).setHostAlias(name).setHostName("")
                .setIp("").setCurrUpRate(0).setCurrDownRate(0).setAccessType(0).build().toByteArray(), listener);
    }

    // hand qos (0bxx)
    @Override
    public void getHandQos(String mac, ICompletionListener listener) {
        // A null mac sends 0x0b00 with no body. Otherwise the body is a single_mac_info_msg
        // holding just that MAC, for example one entry for "aa:bb:cc:dd:ee:ff".
        byte[] body = mac == null ? null
                : UcMOlHost.single_mac_info_msg.newBuilder().addMac(mac).build().toByteArray();
        sendCommand(0x0b00, body, listener);
    }

    @Override
    public void setHandQos(UcMHandQos.hand_qos_set_param_opt opt, int enable, String mac, float up, float down,
                           ICompletionListener listener) {
        // Builds one rule from enable, mac and the up and down rates. The floats are stored
        // unchanged (1.5f stays 1.5f), with no unit conversion here.
        UcMHandQos.qos_rule_single rule = UcMHandQos.qos_rule_single.newBuilder().setEnable(enable).setMacAddr(mac)
                .setURate(up).setDRate(down).build();
        // The rule is wrapped with opt in hand_qos_set_param, so this one command carries every
        // operation the opt enum allows.
        sendCommand(0x0b01, UcMHandQos.hand_qos_set_param.newBuilder().setOpt(opt).setRule(rule).build()
                .toByteArray(), listener);
    }

    @Override
    public void setSpeedControlGlobal(int enable, ICompletionListener listener) {
        // Unlike setHandQos, this carries no MAC, only the global_en value.
        sendCommand(0x0b03, UcMHandQos.hand_qos_global_enable.newBuilder().setGlobalEn(enable).build()
                .toByteArray(), listener);
    }

    @Override
    public void getQosSpeedMax(ICompletionListener listener) {
        sendCommand(0x0b04, listener);
    }

    // parent control (0cxx)
    @Override
    public void getParentControl(UcMParentControl.parent_control_get_param_opt opt, ICompletionListener listener) {
        // Leaves mac unset, so the query is not tied to one host; the overload below adds it.
        sendCommand(0x0c00, UcMParentControl.parent_control_get_param.newBuilder().setOpt(opt).build()
                .toByteArray(), listener);
    }

    @Override
    public void getParentControl(UcMParentControl.parent_control_get_param_opt opt, String mac,
                                 ICompletionListener listener) {
        // Same command and message as the overload above, with mac filled in; a null mac makes the
        // protobuf builder's setter throw.
        sendCommand(0x0c00, UcMParentControl.parent_control_get_param.newBuilder().setOpt(opt).setMac(mac).build()
                .toByteArray(), listener);
    }

    @Override
    public void setParentControl(UcMParentControl.parent_control_rule rule, ICompletionListener listener) {
        // The opt is fixed to PARENT_CONTROL_OPT_SET_UPDATE, so this overload can only send an
        // update; other operations need the overload that takes opt.
        sendCommand(0x0c01, UcMParentControl.parent_control_set_param.newBuilder()
                .setOpt(UcMParentControl.parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE).setRule(rule)
                .build().toByteArray(), listener);
    }

    @Override
    public void setParentControl(UcMParentControl.parent_control_set_param_opt opt, int pc_flag, String mac,
                                 String days, String time_desc, int restricted, String urls, int url_limit_type,
                                 ICompletionListener listener) {
        // Assembles the rule from separate values. days, time_desc and urls are strings copied
        // unchanged, and pc_flag, restricted and url_limit_type are plain ints with no range
        // check.
        UcMParentControl.parent_control_rule rule = UcMParentControl.parent_control_rule.newBuilder()
                .setPcFlag(pc_flag).setMac(mac).setDays(days).setTimeDesc(time_desc).setRestricted(restricted)
                .setUrls(urls).setUrlLimitType(url_limit_type).build();
        // Wrapped with the caller's opt, then sent under the same 0x0c01 code as the one-argument
        // setParentControl.
        sendCommand(0x0c01, UcMParentControl.parent_control_set_param.newBuilder().setOpt(opt).setRule(rule).build()
                .toByteArray(), listener);
    }

    @Override
    public void getWhiteOrBlackListType(ICompletionListener listener) {
        sendCommand(0x0c02, listener);
    }

    // safe check (0dxx)
    @Override
    public void getSafeCheckStatus(ICompletionListener listener) {
        sendCommand(0x0d00, listener);
    }

    @Override
    public void getAutoSafeStates(ICompletionListener listener) {
        sendCommand(0x0d02, listener);
    }

    @Override
    public void setAutoSafeStates(UcMSafeCheck.guard_info guardInfo, ICompletionListener listener) {
        // guardInfo is serialized unchanged.
        sendCommand(0x0d03, guardInfo.toByteArray(), listener);
    }

    // mesh basic info (10xx)
    @Override
    public void GetIsSuilt(ICompletionListener listener) {
        sendCommand(0x1000, listener);
    }

    @Override
    public void SetLang(BasicInfo.APPLang lang, ICompletionListener listener) {
        // Each 10xx setter sends the caller's message bytes unchanged; SetGuideDone below is the
        // only setter in this group without a body.
        sendCommand(0x1001, lang.toByteArray(), listener);
    }

    @Override
    public void SetSysTimeZone(BasicInfo.MeshTimeZone timeZone, ICompletionListener listener) {
        sendCommand(0x1002, timeZone.toByteArray(), listener);
    }

    @Override
    public void SetSysTime(BasicInfo.TimeInfo timeInfo, ICompletionListener listener) {
        sendCommand(0x1003, timeInfo.toByteArray(), listener);
    }

    @Override
    public void SetGuideDone(ICompletionListener listener) {
        sendCommand(0x1004, listener);
    }

    @Override
    public void GetMeshIdInfo(ICompletionListener listener) {
        sendCommand(0x1005, listener);
    }

    // mesh nodes (11xx)
    @Override
    public void GetNodeStatus(ICompletionListener listener) {
        sendCommand(0x1100, listener);
    }

    @Override
    public void getInstallPlugins(ICompletionListener listener) {
        // Sends the same 0x1100 command with no body as GetNodeStatus.
        sendCommand(0x1100, listener);
    }

    @Override
    public void GrantNodeAdd(Node.MxpManageList manageList, ICompletionListener listener) {
        // Add and delete share the MxpManageList message; the codes 0x1101 and 0x1102 alone decide
        // which operation applies.
        sendCommand(0x1101, manageList.toByteArray(), listener);
    }

    @Override
    public void GrantNodeDel(Node.MxpManageList manageList, ICompletionListener listener) {
        sendCommand(0x1102, manageList.toByteArray(), listener);
    }

    @Override
    public void SetLedStatus(Node.NodeLedStatus ledStatus, ICompletionListener listener) {
        // Distinct from setLedStatus above: this takes a Node.NodeLedStatus message and uses the
        // mesh node code 0x1103.
        sendCommand(0x1103, ledStatus.toByteArray(), listener);
    }

    @Override
    public void SetNodeLocation(Node.NodeLocation location, ICompletionListener listener) {
        sendCommand(0x1104, location.toByteArray(), listener);
    }

    @Override
    public void QuerryNodeRslt(Node.MxpInfo info, ICompletionListener listener) {
        sendCommand(0x1105, info.toByteArray(), listener);
    }

    @Override
    public void MultiUpgrade(UcMOlUpgrade.fw_multi_upgrade_info_t upgradeInfo, ICompletionListener listener) {
        // The multi-node upgrade sends fw_multi_upgrade_info_t under 0x1106, while
        // getMultiVersionInfo sends fw_upgrade_info_t under 0x0358.
        sendCommand(0x1106, upgradeInfo.toByteArray(), listener);
    }

    @Override
    public void AddNote(Node.ManualNodeInfo nodeInfo, ICompletionListener listener) {
        sendCommand(0x1107, nodeInfo.toByteArray(), listener);
    }

    // mesh wan (12xx)
    @Override
    public void GetWanStatus(ICompletionListener listener) {
        sendCommand(0x1200, listener);
    }

    @Override
    public void SetWanCfg(Wan.WanCfg wanCfg, ICompletionListener listener) {
        sendCommand(0x1201, wanCfg.toByteArray(), listener);
    }

    @Override
    public void GetWanCfg(ICompletionListener listener) {
        sendCommand(0x1202, listener);
    }

    @Override
    public void GetWanDiag(ICompletionListener listener) {
        sendCommand(0x1204, listener);
    }

    @Override
    public void IsWanLineUp(ICompletionListener listener) {
        sendCommand(0x1207, listener);
    }

    @Override
    public void GetTrafficInfo(ICompletionListener listener) {
        sendCommand(0x1208, listener);
    }

    // mesh wlan (13xx)
    @Override
    public void GetWlanCfg(ICompletionListener listener) {
        sendCommand(0x1301, listener);
    }

    @Override
    public void SetWlanCfg(Wlan.WlanCfgAll wlanCfgAll, ICompletionListener listener) {
        sendCommand(0x1302, wlanCfgAll.toByteArray(), listener);
    }

    @Override
    public void GetWlRoaming(ICompletionListener listener) {
        sendCommand(0x1304, listener);
    }

    @Override
    public void SetWlRoaming(Wlan.WlanRoaming roaming, ICompletionListener listener) {
        sendCommand(0x1305, roaming.toByteArray(), listener);
    }

    @Override
    public void GetGuestWlanCfg(ICompletionListener listener) {
        // The guest query uses 0x1303, after the 0x1301/0x1302 pair of GetWlanCfg and SetWlanCfg
        // and before the roaming pair at 0x1304/0x1305.
        sendCommand(0x1303, listener);
    }

    // mesh hosts, mac filter, family (14xx, 15xx, 16xx)
    @Override
    public void GetHostList(ICompletionListener listener) {
        sendCommand(0x1400, listener);
    }

    @Override
    public void SetHostMarks(Onhosts.DeviceMarkList markList, ICompletionListener listener) {
        // markList is serialized as given; GetRemarklist is the query without a body, under
        // 0x1402.
        sendCommand(0x1401, markList.toByteArray(), listener);
    }

    @Override
    public void GetRemarklist(ICompletionListener listener) {
        sendCommand(0x1402, listener);
    }

    @Override
    public void GetMacfilter(ICompletionListener listener) {
        sendCommand(0x1500, listener);
    }

    @Override
    public void SetMacfilter(Macfilter.mf_lists lists, ICompletionListener listener) {
        // The whole mf_lists message is sent as one body.
        sendCommand(0x1501, lists.toByteArray(), listener);
    }

    @Override
    public void GetTimeGrp(ICompletionListener listener) {
        sendCommand(0x1600, listener);
    }

    @Override
    public void SetTimeGrp(Family.TimeGroup timeGroup, ICompletionListener listener) {
        // Each family setter sends one group message under the odd code that follows its query's
        // even code, for example GetTimeGrp 0x1600 and SetTimeGrp 0x1601.
        sendCommand(0x1601, timeGroup.toByteArray(), listener);
    }

    @Override
    public void GetUsrGrp(ICompletionListener listener) {
        sendCommand(0x1602, listener);
    }

    @Override
    public void SetUsrGrp(Family.UserGroup userGroup, ICompletionListener listener) {
        sendCommand(0x1603, userGroup.toByteArray(), listener);
    }

    @Override
    public void GetFmlyGrp(ICompletionListener listener) {
        sendCommand(0x1604, listener);
    }

    @Override
    public void SetFmlyGrp(Family.familyGroup familyGroup, ICompletionListener listener) {
        sendCommand(0x1605, familyGroup.toByteArray(), listener);
    }

    // mesh advanced (17xx)
    @Override
    public void GetPortFwdCfg(ICompletionListener listener) {
        sendCommand(0x1700, listener);
    }

    @Override
    public void SetPortFwdCfg(Advance.PortFwdList portFwdList, ICompletionListener listener) {
        // From port forwarding through QoS, 17xx keeps the even-get, odd-set pairing, for example
        // GetQOS 0x1708 and SetQOS 0x1709.
        sendCommand(0x1701, portFwdList.toByteArray(), listener);
    }

    @Override
    public void GetUPnPCfg(ICompletionListener listener) {
        sendCommand(0x1702, listener);
    }

    @Override
    public void SetUPnPCfg(Advance.UPnPCfg uPnPCfg, ICompletionListener listener) {
        sendCommand(0x1703, uPnPCfg.toByteArray(), listener);
    }

    @Override
    public void GetAutoMaint(ICompletionListener listener) {
        sendCommand(0x1704, listener);
    }

    @Override
    public void SetAutoMaint(Advance.AutoMaint autoMaint, ICompletionListener listener) {
        sendCommand(0x1705, autoMaint.toByteArray(), listener);
    }

    @Override
    public void GetDhcpsCfg(ICompletionListener listener) {
        sendCommand(0x1706, listener);
    }

    @Override
    public void SetDhcpsCfg(Advance.DhcpCfg dhcpCfg, ICompletionListener listener) {
        sendCommand(0x1707, dhcpCfg.toByteArray(), listener);
    }

    @Override
    public void GetQOS(ICompletionListener listener) {
        sendCommand(0x1708, listener);
    }

    @Override
    public void SetQOS(Advance.QosRule qosRule, ICompletionListener listener) {
        sendCommand(0x1709, qosRule.toByteArray(), listener);
    }

    @Override
    public void GetDevAssistantCfg(Advance.DeviceAssistant assistant, ICompletionListener listener) {
        // A query that carries a body: the assistant message is serialized and sent with 0x170a,
        // and SetDevAssistantCfg sends the same type under 0x170b.
        sendCommand(0x170a, assistant.toByteArray(), listener);
    }

    @Override
    public void SetDevAssistantCfg(Advance.DeviceAssistant assistant, ICompletionListener listener) {
        sendCommand(0x170b, assistant.toByteArray(), listener);
    }

    @Override
    public void GetElink(ICompletionListener listener) {
        // From here the pairing flips. The gets use the odd codes 0x170d, 0x170f and 0x1717, and
        // each matching set uses the next code.
        sendCommand(0x170d, listener);
    }

    @Override
    public void SetElink(Advance.ElinkConfig elinkConfig, ICompletionListener listener) {
        sendCommand(0x170e, elinkConfig.toByteArray(), listener);
    }

    @Override
    public void GetHighDeviceConfig(ICompletionListener listener) {
        sendCommand(0x170f, listener);
    }

    @Override
    public void SetHighDeviceConfig(Advance.HighDeviceConfig config, ICompletionListener listener) {
        sendCommand(0x1710, config.toByteArray(), listener);
    }

    @Override
    public void GetIptvConfig(ICompletionListener listener) {
        sendCommand(0x1717, listener);
    }

    @Override
    public void SetIptvConfig(Advance.IptvConfig iptvConfig, ICompletionListener listener) {
        sendCommand(0x1718, iptvConfig.toByteArray(), listener);
    }

    // mesh login (18xx)
    @Override
    public void requestMeshPwdSta(ICompletionListener listener) {
        sendCommand(0x1800, listener);
    }

    @Override
    public void requestMeshLoginRouter(String user, String password, ICompletionListener listener) {
        // Mesh login sends the same login_info shape as requestLoginRouter, only under 0x1801
        // instead of 0x0400.
        sendCommand(0x1801, UcMLogin.login_info.newBuilder().setUser(user).setPwd(password).build().toByteArray(),
                listener);
    }

    // cloud (assign server)
    @Override
    public void cloudRouterList(AuthAssignServerManager.AuthMode mode, Object[] sns, ICompletionListener listener) {
        // A new map is made on each call, so no two requests share a body object.
        HashMap<String, Object> body = new HashMap<>();
        // The sns array itself is stored as the SN_LIST value, not its elements one by one.
        body.put("SN_LIST", sns);
        // mode comes from the caller, unlike the account calls below, which fix
        // CLOUD_ACCOUNT_AUTH.
        sendCloudAuthed(mode, MSG_ROUTER_LIST, body, listener);
    }

    @Override
    public void cloudAppNewVerQ(AuthAssignServerManager.AuthMode mode, ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        // PLATFORM is fixed to "android" here, whereas the push calls take platform from the
        // caller.
        body.put("PLATFORM", "android");
        sendCloudAuthed(mode, MSG_APP_NEW_VER, body, listener);
    }

    @Override
    public void pushRegister(AuthAssignServerManager.AuthMode mode, String account, String token, String platform,
                             String locale, String flag, ICompletionListener listener) {
        // pushBody returns a fresh map, so adding FLAG here cannot leak into an unregister body.
        HashMap<String, Object> body = pushBody(account, token, platform, locale);
        body.put("FLAG", flag);
        sendCloudAuthed(mode, MSG_PUSH_REGISTER, body, listener);
    }

    @Override
    public void pushUnRegister(AuthAssignServerManager.AuthMode mode, String account, String token, String platform,
                               String locale, ICompletionListener listener) {
        // Unregister sends the four pushBody keys without FLAG.
        sendCloudAuthed(mode, MSG_PUSH_UNREGISTER, pushBody(account, token, platform, locale), listener);
    }

    /**
     * Builds the ACCOUNT, TOKEN, PLATFORM and LOCALE body shared by both push calls; values are
     * stored as given, and HashMap accepts null for any of them.
     */
    private HashMap<String, Object> pushBody(String account, String token, String platform, String locale) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("ACCOUNT", account);
        body.put("TOKEN", token);
        body.put("PLATFORM", platform);
        body.put("LOCALE", locale);
        return body;
    }

    @Override
    public void cloudSnListDelQ(String[] meshIds, String[] sns, ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("MESH_LIST", meshIds);
        body.put("SN_LIST", sns);
        // Mode is fixed to CLOUD_ACCOUNT_AUTH. This call and the share and notification calls
        // below offer no mode parameter.
        sendCloudAuthed(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, MSG_SN_LIST_DEL, body, listener);
    }

    @Override
    public void cloudDevRename(String sn, String mesh, String newName, ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("SN", sn);
        body.put("MESH", mesh);
        // The new name is sent under the key MARK.
        body.put("MARK", newName);
        sendCloudAuthed(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, MSG_DEV_RENAME, body, listener);
    }

    @Override
    public void cloudShareAccounts(String meshId, ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("MESH", meshId);
        sendCloudAuthed(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, MSG_SHARE_ACCOUNTS, body, listener);
    }

    @Override
    public void addCloudShareAccount(String meshId, String account, ICompletionListener listener) {
        sendCloudAuthed(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, MSG_ADD_SHARE_ACCOUNT, shareBody(meshId, account), listener);
    }

    @Override
    public void delCloudShareAccount(String meshId, String account, ICompletionListener listener) {
        sendCloudAuthed(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, MSG_DEL_SHARE_ACCOUNT, shareBody(meshId, account), listener);
    }

    /**
     * Add and delete share this two-key body; only the message type tells the server which one is
     * meant.
     */
    private HashMap<String, Object> shareBody(String meshId, String account) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("MESH", meshId);
        body.put("ACCOUNT", account);
        return body;
    }

    @Override
    public void requestNotification(ICompletionListener listener) {
        // Sends an empty map rather than null, so this request carries a map body like the other
        // cloud calls.
        sendCloudAuthed(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, MSG_GET_NOTIFICATION, new HashMap<String, Object>(), listener);
    }

    @Override
    public void setNotification(int notify, int dontDisturb, ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        // These keys are mixed case, unlike the upper-case keys of the other cloud bodies; they
        // are sent exactly as written.
        body.put("Notifications", notify);
        body.put("DontDisturb", dontDisturb);
        sendCloudAuthed(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, MSG_SET_NOTIFICATION, body, listener);
    }

    @Override
    public void cloudVaEmailReq(String account, String password, int type, String locale,
                                ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("ACCOUNT", account);
        body.put("PASSWORD", password);
        body.put("TYPE", type);
        body.put("LOCALE", locale);
        // Calls sendCloud directly, so this request is queued at once with no assign-server
        // authentication first; the two SMS calls below do the same.
        sendCloud(MSG_VA_EMAIL, body, listener);
    }

    @Override
    public void cloudVaSmsReq(String phone, int type, ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        // The phone number goes under ACCOUNT, the key the email request uses for the account.
        body.put("ACCOUNT", phone);
        body.put("TYPE", type);
        sendCloud(MSG_VA_SMS, body, listener);
    }

    @Override
    public void cloudVaSmsMatchReq(String phone, String password, String code, int type,
                                   ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("ACCOUNT", phone);
        body.put("PASSWORD", password);
        // Carries phone, password, CODE and TYPE; of the three verification requests, only the
        // email request and this one include PASSWORD.
        body.put("CODE", code);
        body.put("TYPE", type);
        sendCloud(MSG_VA_SMS_MATCH, body, listener);
    }

    // cloud (devices server)
    @Override
    public void cloudBindRouteQ(String sn, ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        // ACCOUNT is read from NetWorkUtils at call time rather than passed in; a null user name
        // is stored as a null value, which HashMap allows.
        body.put("ACCOUNT", NetWorkUtils.getInstence().getUserName());
        body.put("SN", sn);
        // Sent without sendCloudAuthed, under MSG_BIND_ROUTER.
        sendCloud(MSG_BIND_ROUTER, body, listener);
    }

    @Override
    public void cloudBindMeshRouteQ(String mesh, String sn, ICompletionListener listener) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("ACCOUNT", NetWorkUtils.getInstence().getUserName());
        body.put("MESH", mesh);
        // Uses the same message type and keys as cloudBindRouteQ plus MESH, so the body for mesh
        // "m1" and sn "s1" has three entries: ACCOUNT, MESH and SN.
        body.put("SN", sn);
        sendCloud(MSG_BIND_ROUTER, body, listener);
    }
}
