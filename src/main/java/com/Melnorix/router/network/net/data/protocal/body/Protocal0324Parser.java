/*
 * Result with firmware size, new version and a text grid. The constructor sizes the grid as rows
 * by cols, with every cell null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0324Parser extends BaseProtoBufParser {
    public String[][] description;
    public int fw_size;
    public String new_fw_ver;

    public Protocal0324Parser(int rows, int cols) {
        description = new String[rows][cols];
    }
}
