/*
 * Holds the max speeds as int and the min speeds as float, for both down and up.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal1104Parser extends BaseProtoBufParser {
    public int down_max_speed;
    public int up_max_speed;
    public float down_min_speed;
    public float up_min_speed;
}
