/*
 * Result for a status query. update_status is created eagerly, so it is never null, and its five
 * counters start at zero.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0001Parser extends BaseProtoBufParser {
    public int status;
    public String err_msg;
    public UpdateStatus update_status = new UpdateStatus();

    public static class UpdateStatus {
        public int pos;
        public int time;
        public int fw_size;
        public int recved;
        public int sec_left;
    }
}
