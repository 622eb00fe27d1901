/*
 * Result with CPU, memory, uptime and clock fields for the router.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0101Parser extends BaseProtoBufParser {
    public int curr_idle;
    public int max_freq;
    public int total;
    public int used;
    public int uptime;
    public String systime;
    public String time_zone;
}
