/*
 * Declares the full set of requests the app can issue, grouped by feature in the section comments,
 * with router commands first and cloud calls last. Every method returns void and takes an
 * ICompletionListener as its last parameter, so results and errors arrive only through that
 * listener. In RequestManager, the implementation shown, each call only queues a request and
 * returns at once, so a caller must wait for the listener before relying on the effect of a set
 * call. Message arguments are protobuf types from localprotobuf, and cloud calls that take an
 * AuthMode let the caller choose how the assign server is authenticated first.
 */
package com.Melnorix.router.network.net.socket;

import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Router commands (message type 213) and cloud calls; stubs/PROTOCOL.md lists each one.
 */
public interface IRequestService {

    // system (01xx, 02xx)
    void getSysBaisicInfo(ICompletionListener listener);

    void requestSysReset(ICompletionListener listener);

    void requestSysReBoot(ICompletionListener listener);

    /**
     * utcOffset is a plain string passed into the request unchanged. Do not confuse this with
     * SetSysTimeZone further down, which takes a BasicInfo.MeshTimeZone message and uses a 10xx
     * command.
     */
    void setSysTimeZome(String utcOffset, ICompletionListener listener);

    /**
     * The caller builds the complete schedule message; the implementation serializes it as is and
     * adds nothing.
     */
    void setScheduleReboot(UcMSystem.proto_schedule_reboot_info info, ICompletionListener listener);

    void getScheduleReboot(ICompletionListener listener);

    /**
     * Takes no arguments, so the request carries no body.
     */
    void GetDiagLogUpload(ICompletionListener listener);

    // cloud account and upgrade (03xx)
    void requestCloudAccount(ICompletionListener listener);

    /**
     * Goes to the router as a 03xx command with the account in a cloud_account message, not
     * through the cloud server calls at the end of this interface.
     */
    void requestUpdateCloudAccount(String account, ICompletionListener listener);

    void getUpdateInfo(ICompletionListener listener);

    void getUpdateStatus(ICompletionListener listener);

    /**
     * A query that still needs a firmware upgrade message as input; its serialized form becomes
     * the request body.
     */
    void getMultiVersionInfo(UcMOlUpgrade.fw_upgrade_info_t upgradeInfo, ICompletionListener listener);

    // login (04xx)
    void requestLoginRouter(String user, String password, ICompletionListener listener);

    /**
     * oldPwd goes in the same pwd field a login uses, and newPwd goes in a separate field of that
     * message.
     */
    void requestUpdatePwd(String user, String oldPwd, String newPwd, ICompletionListener listener);

    void requestPwdSta(ICompletionListener listener);

    // wifi (05xx)
    void setWifiBasic(UcMWifi.proto_wifi_basic wifiBasic, ICompletionListener listener);

    void getWifiBasic(ICompletionListener listener);

    void setWifiGuestNet(UcMWifi.proto_guest_info guestInfo, ICompletionListener listener);

    void getWifiGuestNet(ICompletionListener listener);

    void requestWifiChannelOpti(ICompletionListener listener);

    void getWifiChannelStatus(ICompletionListener listener);

    /**
     * Takes a single int; RequestManager writes it to the Wifi2GPower field and sets no other
     * field.
     */
    void setWifiPower(int power, ICompletionListener listener);

    void getWifiPower(ICompletionListener listener);

    /**
     * The caller supplies the whole ssid-hide message, which is sent as built; the read side,
     * getHideTotalAndRemainTime, takes no arguments.
     */
    void setHideTotalTime(UcMWifi.proto_ssid_hide_info hideInfo, ICompletionListener listener);

    void getHideTotalAndRemainTime(ICompletionListener listener);

    // wan (06xx)
    void setWanConnectType(int mode, UcMWan.proto_wan_basic_detail[] details, ICompletionListener listener);

    void getWanConnectType(ICompletionListener listener);

    void getWanSpeedRate(ICompletionListener listener);

    void getwanDetetctType(ICompletionListener listener);

    // energy (07xx)
    void getLedStatus(ICompletionListener listener);

    /**
     * The boolean becomes 1 for true and 0 for false. SetLedStatus with a capital S is a separate
     * method in the mesh node group that takes a Node.NodeLedStatus.
     */
    void setLedStatus(boolean on, ICompletionListener listener);

    void getWirelessTimer(ICompletionListener listener);

    /**
     * on maps to 1 or 0, as in setLedStatus; startTime, endTime and day are copied into the timer
     * message with no range check.
     */
    void setWirelessTimer(boolean on, int startTime, int endTime, int day, ICompletionListener listener);

    void getEnergyMode(ICompletionListener listener);

    /**
     * mode goes into the status field of the energy mode message unchanged.
     */
    void setEnergyMode(int mode, ICompletionListener listener);

    // cloud switch (08xx)
    void getCloudEnable(ICompletionListener listener);

    /**
     * Takes an int rather than a boolean, so callers pass the numeric enable value directly.
     */
    void setCloudEnable(int enable, ICompletionListener listener);

    // rub net (09xx)
    void setRubNetStatus(int status, ICompletionListener listener);

    /**
     * opt is a protobuf enum that chooses the operation applied to the host with this MAC.
     */
    void SetRubNetAccessUserOperate(String mac, UcMRubNet.rub_net_opt opt, ICompletionListener listener);

    void requestRubBlackList(ICompletionListener listener);

    void deleteAllRubBlackList(ICompletionListener listener);

    void getGlobleMacControl(ICompletionListener listener);

    void setGlobleMacControl(UcMRubNet.globel_mac_filter filter, ICompletionListener listener);

    void requestRubWitheList(ICompletionListener listener);

    // hosts (0axx)
    void getOlHosts(ICompletionListener listener);

    void getAllHosts(ICompletionListener listener);

    /**
     * Only mac and name matter; RequestManager fills the message's other fields with empty strings
     * and zeros.
     */
    void setNickname(String mac, String name, ICompletionListener listener);

    // hand qos (0bxx)
    void getHandQos(String mac, ICompletionListener listener);

    /**
     * opt selects the operation, and the other values form one qos_rule_single; up and down are
     * floats passed as given.
     */
    void setHandQos(UcMHandQos.hand_qos_set_param_opt opt, int enable, String mac, float up, float down,
                    ICompletionListener listener);

    void setSpeedControlGlobal(int enable, ICompletionListener listener);

    void getQosSpeedMax(ICompletionListener listener);

    // parent control (0cxx)
    void getParentControl(UcMParentControl.parent_control_get_param_opt opt, ICompletionListener listener);

    /**
     * Same command as the one-argument overload, with the mac field added so the query names one
     * host.
     */
    void getParentControl(UcMParentControl.parent_control_get_param_opt opt, String mac,
                          ICompletionListener listener);

    /**
     * Sends the rule with the operation fixed to update; use the next overload to choose another
     * opt.
     */
    void setParentControl(UcMParentControl.parent_control_rule rule, ICompletionListener listener);

    /**
     * Builds the rule from separate fields instead of a prebuilt message; days, time_desc and urls
     * are strings whose format this code does not check.
     */
    void setParentControl(UcMParentControl.parent_control_set_param_opt opt, int pc_flag, String mac, String days,
                          String time_desc, int restricted, String urls, int url_limit_type,
                          ICompletionListener listener);

    void getWhiteOrBlackListType(ICompletionListener listener);

    // safe check (0dxx)
    void getSafeCheckStatus(ICompletionListener listener);

    void getAutoSafeStates(ICompletionListener listener);

    void setAutoSafeStates(UcMSafeCheck.guard_info guardInfo, ICompletionListener listener);

    // mesh basic info (10xx)
    void GetIsSuilt(ICompletionListener listener);

    void SetLang(BasicInfo.APPLang lang, ICompletionListener listener);

    /**
     * Distinct from setSysTimeZome above: this one takes a whole MeshTimeZone message and uses a
     * 10xx command.
     */
    void SetSysTimeZone(BasicInfo.MeshTimeZone timeZone, ICompletionListener listener);

    void SetSysTime(BasicInfo.TimeInfo timeInfo, ICompletionListener listener);

    void SetGuideDone(ICompletionListener listener);

    void GetMeshIdInfo(ICompletionListener listener);

    // mesh nodes (11xx)
    void GetNodeStatus(ICompletionListener listener);

    /**
     * RequestManager sends this with the same code and empty body as GetNodeStatus.
     */
    void getInstallPlugins(ICompletionListener listener);

    void GrantNodeAdd(Node.MxpManageList manageList, ICompletionListener listener);

    /**
     * Takes the same MxpManageList type as GrantNodeAdd; only the command code differs.
     */
    void GrantNodeDel(Node.MxpManageList manageList, ICompletionListener listener);

    void SetLedStatus(Node.NodeLedStatus ledStatus, ICompletionListener listener);

    void SetNodeLocation(Node.NodeLocation location, ICompletionListener listener);

    void QuerryNodeRslt(Node.MxpInfo info, ICompletionListener listener);

    /**
     * Serializes a multi-node upgrade message; compare getMultiVersionInfo, which takes the single
     * fw_upgrade_info_t type.
     */
    void MultiUpgrade(UcMOlUpgrade.fw_multi_upgrade_info_t upgradeInfo, ICompletionListener listener);

    void AddNote(Node.ManualNodeInfo nodeInfo, ICompletionListener listener);

    // mesh wan (12xx)
    void GetWanStatus(ICompletionListener listener);

    void SetWanCfg(Wan.WanCfg wanCfg, ICompletionListener listener);

    void GetWanCfg(ICompletionListener listener);

    void GetWanDiag(ICompletionListener listener);

    void IsWanLineUp(ICompletionListener listener);

    void GetTrafficInfo(ICompletionListener listener);

    // mesh wlan (13xx)
    void GetWlanCfg(ICompletionListener listener);

    void SetWlanCfg(Wlan.WlanCfgAll wlanCfgAll, ICompletionListener listener);

    void GetWlRoaming(ICompletionListener listener);

    void SetWlRoaming(Wlan.WlanRoaming roaming, ICompletionListener listener);

    void GetGuestWlanCfg(ICompletionListener listener);

    // mesh hosts, mac filter, family (14xx, 15xx, 16xx)
    void GetHostList(ICompletionListener listener);

    void SetHostMarks(Onhosts.DeviceMarkList markList, ICompletionListener listener);

    void GetRemarklist(ICompletionListener listener);

    void GetMacfilter(ICompletionListener listener);

    void SetMacfilter(Macfilter.mf_lists lists, ICompletionListener listener);

    void GetTimeGrp(ICompletionListener listener);

    void SetTimeGrp(Family.TimeGroup timeGroup, ICompletionListener listener);

    void GetUsrGrp(ICompletionListener listener);

    void SetUsrGrp(Family.UserGroup userGroup, ICompletionListener listener);

    void GetFmlyGrp(ICompletionListener listener);

    void SetFmlyGrp(Family.familyGroup familyGroup, ICompletionListener listener);

    // mesh advanced (17xx)
    void GetPortFwdCfg(ICompletionListener listener);

    void SetPortFwdCfg(Advance.PortFwdList portFwdList, ICompletionListener listener);

    void GetUPnPCfg(ICompletionListener listener);

    void SetUPnPCfg(Advance.UPnPCfg uPnPCfg, ICompletionListener listener);

    void GetAutoMaint(ICompletionListener listener);

    void SetAutoMaint(Advance.AutoMaint autoMaint, ICompletionListener listener);

    void GetDhcpsCfg(ICompletionListener listener);

    void SetDhcpsCfg(Advance.DhcpCfg dhcpCfg, ICompletionListener listener);

    void GetQOS(ICompletionListener listener);

    void SetQOS(Advance.QosRule qosRule, ICompletionListener listener);

    /**
     * A get that still takes a DeviceAssistant message, whose bytes become the request body.
     */
    void GetDevAssistantCfg(Advance.DeviceAssistant assistant, ICompletionListener listener);

    void SetDevAssistantCfg(Advance.DeviceAssistant assistant, ICompletionListener listener);

    void GetElink(ICompletionListener listener);

    void SetElink(Advance.ElinkConfig elinkConfig, ICompletionListener listener);

    void GetHighDeviceConfig(ICompletionListener listener);

    void SetHighDeviceConfig(Advance.HighDeviceConfig config, ICompletionListener listener);

    void GetIptvConfig(ICompletionListener listener);

    void SetIptvConfig(Advance.IptvConfig iptvConfig, ICompletionListener listener);

    // mesh login (18xx)
    void requestMeshPwdSta(ICompletionListener listener);

    void requestMeshLoginRouter(String user, String password, ICompletionListener listener);

    // cloud (assign server)
    void cloudRouterList(AuthAssignServerManager.AuthMode mode, Object[] sns, ICompletionListener listener);

    /**
     * Takes only the auth mode; RequestManager fills in the platform itself.
     */
    void cloudAppNewVerQ(AuthAssignServerManager.AuthMode mode, ICompletionListener listener);

    /**
     * flag is added only to the register body; pushUnRegister sends the other four fields without
     * it.
     */
    void pushRegister(AuthAssignServerManager.AuthMode mode, String account, String token, String platform,
                      String locale, String flag, ICompletionListener listener);

    void pushUnRegister(AuthAssignServerManager.AuthMode mode, String account, String token, String platform,
                        String locale, ICompletionListener listener);

    /**
     * Has no AuthMode parameter. This call and the following cloud calls up to setNotification
     * authenticate with the cloud account mode that RequestManager fixes.
     */
    void cloudSnListDelQ(String[] meshIds, String[] sns, ICompletionListener listener);

    void cloudDevRename(String sn, String mesh, String newName, ICompletionListener listener);

    void cloudShareAccounts(String meshId, ICompletionListener listener);

    void addCloudShareAccount(String meshId, String account, ICompletionListener listener);

    void delCloudShareAccount(String meshId, String account, ICompletionListener listener);

    void requestNotification(ICompletionListener listener);

    void setNotification(int notify, int dontDisturb, ICompletionListener listener);

    /**
     * This call and the two SMS calls skip the authentication step and are queued at once.
     */
    void cloudVaEmailReq(String account, String password, int type, String locale, ICompletionListener listener);

    /**
     * The phone number is sent under the same ACCOUNT key that the email call uses.
     */
    void cloudVaSmsReq(String phone, int type, ICompletionListener listener);

    void cloudVaSmsMatchReq(String phone, String password, String code, int type, ICompletionListener listener);

    // cloud (devices server)
    void cloudBindRouteQ(String sn, ICompletionListener listener);

    /**
     * Neither bind call takes an account; RequestManager reads the current user name from
     * NetWorkUtils when the call is made.
     */
    void cloudBindMeshRouteQ(String mesh, String sn, ICompletionListener listener);
}
