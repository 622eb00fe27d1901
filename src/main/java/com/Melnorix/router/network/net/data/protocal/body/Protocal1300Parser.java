/*
 * Holds five public int status fields, each zero until assigned.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal1300Parser extends BaseProtoBufParser {
    public int auth_pwd_sta;
    public int wifi_24_pwd_sta;
    public int wifi_50_pwd_sta;
    public int ddos_attack_sta;
    public int dns_hijack_sta;
}
