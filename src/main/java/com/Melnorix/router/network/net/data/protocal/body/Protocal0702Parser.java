/*
 * Plain holder with a boolean status and three int fields: start_time, end_time and day.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0702Parser extends BaseProtoBufParser {
    public boolean status;
    public int start_time;
    public int end_time;
    public int day;
}
