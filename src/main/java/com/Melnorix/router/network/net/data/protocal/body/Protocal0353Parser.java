/*
 * Result holding two int speeds, down and up.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0353Parser extends BaseProtoBufParser {
    public int down_speed;
    public int up_speed;
}
