/*
 * Flat int fields for enable, mode, rates and related settings, next to a globle_qos_info message
 * that stays null until assigned.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;

public class Protocal1105Parser extends BaseProtoBufParser {
    public int enable;
    public int mode;
    public int supt_mode;
    public int wan_rate_down;
    public int wan_rate_up;
    public int wan_reserved_down_percent;
    public int supt_dev_mod;
    public UcMHandQos.globle_qos_info globle_qos_info_2;
}
