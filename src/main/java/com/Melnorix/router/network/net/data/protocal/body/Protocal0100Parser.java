/*
 * Router base info. sn starts as "", not null. modes holds one bitmap per module, and
 * Utils.IsModleCmdAlive reads it to decide command support.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0100Parser extends BaseProtoBufParser {
    public String sn = "";
    public String firm;
    public String hard_ver;
    public String model;
    public String relase_date;
    public String soft_ver;
    public int guide_done;
    public int wifi_mode;
    public int dev_mode;
    public String wanType;
    public String mesh_id;
    public mode[] modes;

    public Protocal0100Parser() {
    }

    /**
     * Builds count modules, each with three ints, which covers bits 0 to 95. The no-argument
     * constructor leaves modes null instead.
     */
    public Protocal0100Parser(int count) {
        modes = new mode[count];
        for (int i = 0; i < count; i++) {
            modes[i] = new mode();
        }
    }

    public static class mode {
        public int[] cmd = new int[3];
    }
}
