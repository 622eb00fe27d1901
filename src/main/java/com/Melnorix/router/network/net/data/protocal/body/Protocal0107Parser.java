/*
 * Wraps a schedule-reboot protobuf message from UcMSystem. The message is stored and returned
 * through one getter and one setter, and the getter returns null until the setter has been called.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;

public class Protocal0107Parser extends BaseProtoBufParser {
    private UcMSystem.proto_schedule_reboot_info proto_schedule_reboot_info;

    public UcMSystem.proto_schedule_reboot_info getProto_schedule_reboot_info() {
        return proto_schedule_reboot_info;
    }

    public void setProto_schedule_reboot_info(UcMSystem.proto_schedule_reboot_info proto_schedule_reboot_info) {
        this.proto_schedule_reboot_info = proto_schedule_reboot_info;
    }
}
