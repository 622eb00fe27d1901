package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.b.o;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

// Descriptor holder for the online host protocol messages.
public final class UcMOlHost {
    private UcMOlHost() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_ol_host_dev_descriptor;
    private static o.h internal_static_ol_host_dev_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ol_host_info_descriptor;
    private static o.h internal_static_ol_host_info_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_flow_info_msg_descriptor;
    private static o.h internal_static_flow_info_msg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_host_info_single_msg_descriptor;
    private static o.h internal_static_host_info_single_msg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_host_info_msg_descriptor;
    private static o.h internal_static_host_info_msg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_single_mac_info_msg_descriptor;
    private static o.h internal_static_single_mac_info_msg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ol_host_common_ack_descriptor;
    private static o.h internal_static_ol_host_common_ack_fieldAccessorTable;

    static {
        String[] aux = {"", "", ""};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                UcMOlHost.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(aux, new Descriptors.FileDescriptor[]{
                UcMHandQos.getDescriptor()
        }, assigner);
        internal_static_ol_host_dev_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ol_host_dev_fieldAccessorTable = new o.h(internal_static_ol_host_dev_descriptor,
                new String[]{"MacBlocked", "BwLimited", "OnlineTime", "UnderPcControl", "CurrUpRate", "CurrDownRate", "UpLimit", "DownLimit", "HostType", "Trust", "AccessType", "HostName", "HostAlias", "", "Mac", "AssoSsid", "HostManufactory", "Online", "LoveControl", "ManufactoryDesc"});
        internal_static_ol_host_info_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_ol_host_info_fieldAccessorTable = new o.h(internal_static_ol_host_info_descriptor,
                new String[]{"Host"});
        internal_static_flow_info_msg_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_flow_info_msg_fieldAccessorTable = new o.h(internal_static_flow_info_msg_descriptor,
                new String[]{"UpBytes", "DownBytes", "Time"});
        internal_static_host_info_single_msg_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_host_info_single_msg_fieldAccessorTable = new o.h(internal_static_host_info_single_msg_descriptor,
                new String[]{"BasicInfo", "", "FlowInfo"});
        internal_static_host_info_msg_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_host_info_msg_fieldAccessorTable = new o.h(internal_static_host_info_msg_descriptor,
                new String[]{"HostInfo"});
        internal_static_single_mac_info_msg_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_single_mac_info_msg_fieldAccessorTable = new o.h(internal_static_single_mac_info_msg_descriptor,
                new String[]{"Mac"});
        internal_static_ol_host_common_ack_descriptor = getDescriptor().getMessageTypes().get(6);
        internal_static_ol_host_common_ack_fieldAccessorTable = new o.h(internal_static_ol_host_common_ack_descriptor,
                new String[]{"ErrCode", "Info", "HostInfos"});
        UcMHandQos.getDescriptor();
    }
}
