/*
 * Describes one host device attached to the router. It holds traffic rates, online time, access
 * type, parental-control and QoS fields, alias and MAC, and an online state that reuses the router
 * list's OnlineState enum. Some fields are public and some are private behind getters and setters.
 * Code may write a public field directly or through its setter, and both reach the same value.
 * kind is fixed when the object is built, and every other field starts at the Java default until
 * set. The exception is deviceFactoryName, which starts as "unknown".
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;

public class OlHostDev {
    /**
     * Final and set only by the constructor, so it cannot change after construction.
     */
    private final int kind;
    public int access_type;
    public int curr_down_rate;
    public int online_time;
    public int pc_flag;
    public int restricted;
    public String time_desc;
    public String mac;
    public String host_alias;
    /**
     * Shares its enum with CmdRouterListAResult.DevInfo, so ONLINE and OFFLINE mean the same
     * constants in both.
     */
    public CmdRouterListAResult.DevInfo.OnlineState state;
    public String days;
    public String urls;
    public int host_type;
    public int url_limit_type;
    public int isLove;
    public int Qos_enable;
    public int Qos_share_mode;
    public int Qos_policy_mode;
    public int Qos_priority_enable;
    private int curr_up_rate;
    private int trust;
    private String ip;
    private String host_name;
    private String asso_ssid;
    private int bw_limited;
    private int mac_blocked;
    private int under_pc_control;
    private float down_limit;
    private float up_limit;
    /**
     * Starts as "unknown" instead of null, so callers get a non-null value until
     * setDeviceFactoryName replaces it.
     */
    private String deviceFactoryName = "unknown";

    public OlHostDev(int kind) {
        this.kind = kind;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public String getHost_alias() {
        return host_alias;
    }

    public CmdRouterListAResult.DevInfo.OnlineState getState() {
        return state;
    }

    public int getAccess_type() {
        return access_type;
    }

    public int getOnline_time() {
        return online_time;
    }

    public int getTrust() {
        return trust;
    }

    public int getCurr_up_rate() {
        return curr_up_rate;
    }

    public int getCurr_down_rate() {
        return curr_down_rate;
    }

    public int getPc_flag() {
        return pc_flag;
    }

    public int getRestricted() {
        return restricted;
    }

    public String getTime_desc() {
        return time_desc;
    }

    /**
     * Returns host_alias, the same value as getHost_alias; host_name is not used here.
     */
    public String getHostDeviceName() {
        return host_alias;
    }

    public String getDeviceFactoryName() {
        return deviceFactoryName;
    }

    public void setAccess_type(int access_type) {
        this.access_type = access_type;
    }

    public void setAsso_ssid(String asso_ssid) {
        this.asso_ssid = asso_ssid;
    }

    public void setBw_limited(int bw_limited) {
        this.bw_limited = bw_limited;
    }

    public void setCurr_down_rate(int curr_down_rate) {
        this.curr_down_rate = curr_down_rate;
    }

    public void setCurr_up_rate(int curr_up_rate) {
        this.curr_up_rate = curr_up_rate;
    }

    public void setDown_limit(float down_limit) {
        this.down_limit = down_limit;
    }

    public void setUp_limit(float up_limit) {
        this.up_limit = up_limit;
    }

    public void setHost_alias(String host_alias) {
        this.host_alias = host_alias;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public void setHost_type(int host_type) {
        this.host_type = host_type;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMac_blocked(int mac_blocked) {
        this.mac_blocked = mac_blocked;
    }

    public void setOnline_time(int online_time) {
        this.online_time = online_time;
    }

    public void setTrust(int trust) {
        this.trust = trust;
    }

    public void setUnder_pc_control(int under_pc_control) {
        this.under_pc_control = under_pc_control;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public void setRestricted(int restricted) {
        this.restricted = restricted;
    }

    public void setPc_flag(int pc_flag) {
        this.pc_flag = pc_flag;
    }

    public void setState(CmdRouterListAResult.DevInfo.OnlineState state) {
        this.state = state;
    }

    public void setDeviceFactoryName(String deviceFactoryName) {
        this.deviceFactoryName = deviceFactoryName;
    }
}
