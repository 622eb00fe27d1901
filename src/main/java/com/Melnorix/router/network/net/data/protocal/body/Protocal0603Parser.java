/*
 * Holds an int array sized by the constructor, with every entry starting at zero.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0603Parser extends BaseProtoBufParser {
    public int[] set_guide_Status;

    public Protocal0603Parser(int count) {
        set_guide_Status = new int[count];
    }
}
