// Stands in for the router device: its settings and how it answers each command of message type
// 213 (stubs/PROTOCOL.md). Gets answer from the state, sets change it, a few commands move on.
package router;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Device;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcDev;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMCloudManage;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMCommon;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMEnergy;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMLogin;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMLoveControl;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlSpeedtest;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class RouterState {
    /** Reply of a command: its requestType (0x0001 for failure_msg_t) and body. */
    record Reply(int type, byte[] body) {
    }

    /** Reply message of each get; below 0x1000 a module's common ack is keyed by module << 8. */
    private static final Map<Integer, Message> TYPES = new HashMap<>();
    /** set command -> {its get, the field of the get reply it changes (null = the whole reply)} */
    private static final Map<Integer, Object[]> SETS = new HashMap<>();
    /** sets whose request is the whole list: it replaces the get's reply, so an empty one clears it */
    private static final Set<Integer> WHOLE_LISTS = Set.of(0x1501, 0x1601, 0x1603, 0x1605, 0x1701);
    /** commands with behaviour of their own -> the get state they work on (0 = none) */
    private static final Map<Integer, Integer> ACTIONS = new HashMap<>();

    static {
        Message[] acks = {UcMSystem.proto_sys_common_ack.getDefaultInstance(), UcDev.dev_common_ack.getDefaultInstance(),
                null, UcMLogin.login_common_ack.getDefaultInstance(), UcMWifi.proto_wifi_common_ack.getDefaultInstance(),
                UcMWan.proto_wan_common_ack.getDefaultInstance(), UcMEnergy.energy_common_ack.getDefaultInstance(),
                UcMCloudManage.cloud_info_common_ack.getDefaultInstance(), UcMRubNet.rub_net_common_ack.getDefaultInstance(),
                UcMOlHost.ol_host_common_ack.getDefaultInstance(), UcMHandQos.hand_qos_common_ack.getDefaultInstance(),
                UcMParentControl.parent_control_common_ack.getDefaultInstance(),
                UcMSafeCheck.safe_check_common_ack.getDefaultInstance(), null,
                UcMLoveControl.love_control_common_ack.getDefaultInstance()};
        for (int i = 0; i < acks.length; i++) {
            if (acks[i] != null) {
                TYPES.put((i + 1) << 8, acks[i]);
            }
        }
        Object[][] types = {{0x0312, UcMCloudManage.cloud_account.getDefaultInstance()},
                {0x0318, UcMOlUpgrade.version_info_t.getDefaultInstance()},
                {0x0335, UcMOlSpeedtest.speedtest_info.getDefaultInstance()},
                {0x0336, UcMOlSpeedtest.speedtest_info.getDefaultInstance()},
                {0x0358, UcMOlUpgrade.multi_version_info_t.getDefaultInstance()},
                {0x1000, BasicInfo.IsSuit.getDefaultInstance()}, {0x1005, BasicInfo.MeshIdInfo.getDefaultInstance()},
                {0x1100, Node.MeshNodeList.getDefaultInstance()},
                {0x1106, UcMOlUpgrade.fw_multi_upgrade_info_t.getDefaultInstance()},
                {0x1200, Wan.WanStatus.getDefaultInstance()}, {0x1202, Wan.WanCfg.getDefaultInstance()},
                {0x1204, Wan.nWanDiag.getDefaultInstance()}, {0x1207, Wan.WanPortPower.getDefaultInstance()},
                {0x1208, Wan.WanRate.getDefaultInstance()}, {0x1301, Wlan.WlanCfgAll.getDefaultInstance()},
                {0x1303, Wlan.WlanCfgAll.getDefaultInstance()},
                {0x1304, Wlan.WlanRoaming.getDefaultInstance()}, {0x1400, Onhosts.hostLists.getDefaultInstance()},
                {0x1402, Onhosts.DeviceMarkList.getDefaultInstance()}, {0x1500, Macfilter.mf_lists.getDefaultInstance()},
                {0x1600, Family.TimeGroup.getDefaultInstance()}, {0x1602, Family.UserGroup.getDefaultInstance()},
                {0x1604, Family.familyGroup.getDefaultInstance()}, {0x1700, Advance.PortFwdList.getDefaultInstance()},
                {0x1702, Advance.UPnPCfg.getDefaultInstance()}, {0x1704, Advance.AutoMaint.getDefaultInstance()},
                {0x1706, Advance.DhcpCfg.getDefaultInstance()}, {0x1708, Advance.QosRule.getDefaultInstance()},
                {0x170a, Advance.DeviceAssistant.getDefaultInstance()}, {0x170d, Advance.ElinkConfig.getDefaultInstance()},
                {0x170f, Advance.HighDeviceConfig.getDefaultInstance()},
                {0x1717, Advance.IptvConfig.getDefaultInstance()}, {0x1800, Device.LoginSta.getDefaultInstance()}};
        for (Object[] t : types) {
            TYPES.put((Integer) t[0], (Message) t[1]);
        }
        Object[][] sets = {{0x0104, 0x0101, "advance"}, {0x0106, 0x0107, "schedule_reboot"}, {0x0313, 0x0312, null},
                {0x0500, 0x0501, "basic"}, {0x0502, 0x0503, "guest"}, {0x0506, 0x0507, "power"},
                {0x0509, 0x050a, "ssid_hide"}, {0x0701, 0x0700, "led"},
                {0x0703, 0x0702, "timer"}, {0x0705, 0x0704, "mode"}, {0x0807, 0x0806, "enable"}, {0x0900, 0x0901, "net"},
                {0x0908, 0x0907, "g_enable"}, {0x0b03, 0x0b02, "g_enable"}, {0x0d03, 0x0d02, "guard"},
                {0x1201, 0x1202, null}, {0x1302, 0x1301, null}, {0x1305, 0x1304, null}, {0x1501, 0x1500, null},
                {0x1601, 0x1600, null}, {0x1603, 0x1602, null}, {0x1605, 0x1604, null}, {0x1701, 0x1700, null},
                {0x1703, 0x1702, null}, {0x1705, 0x1704, null}, {0x1707, 0x1706, null}, {0x1709, 0x1708, null},
                {0x170b, 0x170a, null}, {0x170e, 0x170d, null}, {0x1710, 0x170f, null}, {0x1718, 0x1717, null}};
        for (Object[] s : sets) {
            SETS.put((Integer) s[0], new Object[]{s[1], s[2]});
        }
        int[][] actions = {{0x0101, 0x0101}, {0x0102, 0}, {0x0103, 0}, {0x0200, 0}, {0x0318, 0x0318}, {0x0319, 0x0318},
                {0x0335, 0x0602}, {0x0336, 0x0602}, {0x0358, 0x0358}, {0x0400, 0}, {0x0401, 0}, {0x0402, 0},
                {0x0504, 0x0505}, {0x0505, 0x0505}, {0x0600, 0x0601}, {0x0902, 0x0905}, {0x0906, 0x0905}, {0x0a01, 0x0a00},
                {0x0a03, 0x0a00}, {0x0b00, 0x0b00}, {0x0b01, 0x0b00}, {0x0c00, 0x0c00}, {0x0c01, 0x0c00},
                {0x0d00, 0x0501}, {0x1001, 0x1005}, {0x1002, 0x1005}, {0x1003, 0x1005}, {0x1004, 0x1005},
                {0x1100, 0x1100}, {0x1101, 0x1100}, {0x1102, 0x1100}, {0x1103, 0x1100}, {0x1104, 0x1100},
                {0x1105, 0x1100}, {0x1106, 0x0358}, {0x1107, 0x1100}, {0x1201, 0x1202}, {0x1204, 0x1204},
                {0x1401, 0x1402}, {0x1800, 0x1005}, {0x1801, 0x1005}};
        for (int[] a : actions) {
            ACTIONS.put(a[0], a[1]);
        }
    }

    private static final int WRONG_PASSWORD = 1;
    private static final int NOT_SUPPORTED = 1;
    private static final int BAD_REQUEST = 2;
    private static final int NO_NEW_VERSION = 8;
    private static final int TESTING_SPEED = 14;
    private static final int CLOUD_DISABLED = 15;

    private final String seed;
    private final Map<Integer, Message> state = new HashMap<>();
    volatile String adminPassword;
    private List<Node.MxpInfo> candidates;
    private final Set<String> joining = new HashSet<>();
    private long bootTime;
    private int upgradeStep;
    private int speedStep;
    private boolean optimizing;
    private boolean rebooting;

    /** The USB module (supt_mod_flag module 14, bit 0) is reported when the stand-in serves a USB folder. */
    private final boolean usb;

    RouterState(String seed, boolean usb) {
        this.seed = seed;
        this.usb = usb;
        load();
    }

    private void load() {
        JsonObject root = JsonParser.parseString(seed).getAsJsonObject();
        adminPassword = root.get("admin_password").getAsString();
        state.clear();
        try {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("replies").entrySet()) {
                int cmd = Integer.parseInt(e.getKey(), 16);
                Message.Builder b = type(cmd).newBuilderForType();
                JsonFormat.parser().merge(e.getValue().toString(), b);
                state.put(cmd, b.build());
            }
            Node.MeshNodeList.Builder found = Node.MeshNodeList.newBuilder();
            if (root.has("candidates")) {
                JsonFormat.parser().merge(root.get("candidates").toString(), found);
            }
            candidates = new ArrayList<>(found.getNodeList());
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException("seed: " + e.getMessage(), e);
        }
        UcMSystem.proto_sys_common_ack basic = (UcMSystem.proto_sys_common_ack) state.get(0x0100);
        if (basic != null && basic.getBasic().getSuptModFlagCount() == 0) {
            state.put(0x0100, basic.toBuilder().setBasic(basic.getBasic().toBuilder().addAllSuptModFlag(supportFlags())).build());
        }
        joining.clear();
        bootTime = System.currentTimeMillis();
        upgradeStep = speedStep = 0;
        optimizing = false;
    }

    private static Message type(int cmd) {
        Message t = TYPES.get(cmd);
        return t != null || cmd >= 0x1000 ? t : TYPES.get(cmd & 0xff00);
    }

    /** A command works when the state it reads or changes is in the seed. */
    private boolean supported(int cmd) {
        if (state.containsKey(cmd)) {
            return true;
        }
        Object[] set = SETS.get(cmd);
        if (set != null) {
            return state.containsKey(set[0]);
        }
        Integer needs = ACTIONS.get(cmd);
        return needs != null && (needs == 0 || state.containsKey(needs));
    }

    /** supt_mod_flag of 0x0100: per module three masks, bit CC % 32 of word CC / 32. */
    private List<UcMSystem.proto_supt_mod_flag> supportFlags() {
        Set<Integer> all = new TreeSet<>(TYPES.keySet());
        all.addAll(state.keySet());
        all.addAll(SETS.keySet());
        all.addAll(ACTIONS.keySet());
        int[][] masks = new int[0x19][3];
        int modules = 0;
        if (state.containsKey(0x1005)) {
            all.add(0x170c); // no command: the flag that a mesh can be shared with other cloud accounts
        }
        for (int cmd : all) {
            if (supported(cmd) || cmd == 0x170c) {
                masks[cmd >> 8][(cmd & 0xff) / 32] |= 1 << (cmd & 0xff) % 32;
                modules = Math.max(modules, (cmd >> 8) + 1);
            }
        }
        if (usb) {
            masks[0x0e][0] |= 1;
            modules = Math.max(modules, 0x0f);
        }
        List<UcMSystem.proto_supt_mod_flag> flags = new ArrayList<>();
        for (int i = 0; i < modules; i++) {
            UcMSystem.proto_supt_mod_flag.Builder f = UcMSystem.proto_supt_mod_flag.newBuilder();
            for (int word : masks[i]) {
                f.addSuptCmd(word);
            }
            flags.add(f.build());
        }
        return flags;
    }

    /** True once after a command that restarts the router: the server then drops its connections. */
    synchronized boolean takeReboot() {
        boolean r = rebooting;
        rebooting = false;
        return r;
    }

    synchronized Reply handle(int cmd, byte[] body) {
        if (!supported(cmd)) {
            return failure(NOT_SUPPORTED);
        }
        try {
            Reply special = action(cmd, body);
            if (special != null) {
                return special;
            }
            Object[] set = SETS.get(cmd);
            if (set != null) {
                if (WHOLE_LISTS.contains(cmd)) {
                    state.put((Integer) set[0], state.get(set[0]).newBuilderForType().mergeFrom(body).build());
                } else {
                    apply((Integer) set[0], (String) set[1], body);
                }
                return cmd == 0x0313 ? failure(0) : code(cmd, 0);
            }
            return get(cmd, state.get(cmd));
        } catch (InvalidProtocolBufferException | RuntimeException e) {
            e.printStackTrace();
            return failure(BAD_REQUEST);
        }
    }

    /** A set: each field the request carries replaces that field of the get's state. */
    private void apply(int get, String field, byte[] body) throws InvalidProtocolBufferException {
        Message current = state.get(get);
        if (field == null) {
            state.put(get, overlay(current, current.newBuilderForType().mergeFrom(body).build()));
            return;
        }
        FieldDescriptor f = current.getDescriptorForType().findFieldByName(field);
        Message.Builder b = current.toBuilder();
        Message request = b.newBuilderForField(f).mergeFrom(body).build();
        state.put(get, b.setField(f, overlay((Message) current.getField(f), request)).build());
    }

    private static Message overlay(Message target, Message request) {
        Message.Builder b = target.toBuilder();
        for (Map.Entry<FieldDescriptor, Object> e : request.getAllFields().entrySet()) {
            b.setField(e.getKey(), e.getValue());
        }
        return b.build();
    }

    private Reply action(int cmd, byte[] body) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 0x0101: {
                UcMSystem.proto_sys_common_ack ack = (UcMSystem.proto_sys_common_ack) state.get(cmd);
                long now = System.currentTimeMillis();
                return get(cmd, ack.toBuilder().setAdvance(ack.getAdvance().toBuilder()
                        .setUptime((int) ((now - bootTime) / 1000))
                        .setSystime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)))).build());
            }
            case 0x0102:
                load();
                setGuideDone(0);
                rebooting = true;
                return code(cmd, 0);
            case 0x0103:
                bootTime = System.currentTimeMillis();
                rebooting = true;
                return code(cmd, 0);
            case 0x0200:
                return code(cmd, 0);
            case 0x0318:
                return newFirmware() ? get(cmd, state.get(cmd)) : failure(NO_NEW_VERSION);
            case 0x0319:
                return upgradeStatus();
            case 0x0335:
            case 0x0336: {
                // The speed test measures nothing in this stub: the first query answers busy (14)
                // and the second reports the seeded maximum uplink and downlink of the first WAN
                // entry of 0x0602, unlike a real speed test, which measures the line.
                if (speedStep++ == 0) {
                    return failure(TESTING_SPEED);
                }
                speedStep = 0;
                UcMWan.proto_wan_rate_detail rate = ((UcMWan.proto_wan_common_ack) state.get(0x0602)).getRateInfo().getWan(0);
                return new Reply(cmd, UcMOlSpeedtest.speedtest_info.newBuilder().setDirection(0)
                        .setUpSpeed(rate.getMaxUplink()).setDownSpeed(rate.getMaxDownlink()).build().toByteArray());
            }
            case 0x0358: {
                UcMOlUpgrade.fw_upgrade_info_t request = UcMOlUpgrade.fw_upgrade_info_t.parseFrom(body);
                UcMOlUpgrade.multi_version_info_t.Builder out = UcMOlUpgrade.multi_version_info_t.newBuilder();
                for (UcMOlUpgrade.version_info_t v : ((UcMOlUpgrade.multi_version_info_t) state.get(cmd)).getNewVerList()) {
                    for (UcMOlUpgrade.fw_mesh_device_info_t d : request.getDeviceList()) {
                        if (d.getSn().equals(v.getSn()) && !d.getVersion().equals(v.getNewestFwVer())) {
                            out.addNewVer(v);
                        }
                    }
                }
                return get(cmd, out.build());
            }
            case 0x0400:
                return code(cmd, UcMLogin.login_info.parseFrom(body).getPwd().equals(adminPassword) ? 0 : WRONG_PASSWORD);
            case 0x0401: {
                UcMLogin.login_info request = UcMLogin.login_info.parseFrom(body);
                if (!request.getPwd().equals(adminPassword)) {
                    return code(cmd, WRONG_PASSWORD);
                }
                adminPassword = request.getNewPwd();
                return code(cmd, 0);
            }
            case 0x0402:
                return get(cmd, UcMLogin.login_common_ack.newBuilder()
                        .setSta(UcMLogin.login_sta_info.newBuilder().setIsNone(adminPassword.isEmpty() ? 1 : 0)).build());
            case 0x0504:
                optimizing = true;
                return code(cmd, 0);
            case 0x0505: {
                UcMWifi.proto_wifi_common_ack ack = (UcMWifi.proto_wifi_common_ack) state.get(cmd);
                if (optimizing) {
                    int level = Math.min(20, ack.getChannel().getChan2GSta() + 3);
                    optimizing = level < 20;
                    ack = ack.toBuilder().setChannel(ack.getChannel().toBuilder().setChan2GSta(level)).build();
                    state.put(cmd, ack);
                }
                return get(cmd, ack);
            }
            case 0x0600: {
                UcMWan.proto_wan_common_ack ack = (UcMWan.proto_wan_common_ack) state.get(0x0601);
                UcMWan.proto_wan_basic_info.Builder wans = UcMWan.proto_wan_basic_info.parseFrom(body).toBuilder();
                for (int i = 0; i < wans.getWanCount() && i < ack.getBasicInfo().getWanCount(); i++) {
                    wans.setWan(i, wans.getWan(i).toBuilder().setWanStatus(ack.getBasicInfo().getWan(i).getWanStatus()));
                }
                state.put(0x0601, ack.toBuilder().setBasicInfo(wans).build());
                return code(cmd, 0);
            }
            case 0x0902: {
                UcMRubNet.rub_net_user_opt request = UcMRubNet.rub_net_user_opt.parseFrom(body);
                boolean black = request.getOpt() == UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_BLACKLIST
                        || request.getOpt() == UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_BLACKLIST;
                boolean add = request.getOpt() == UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_BLACKLIST
                        || request.getOpt() == UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_TRUSTLIST;
                users(black ? 0x0905 : 0x0909, request.getMac(), add);
                if (add) {
                    users(black ? 0x0909 : 0x0905, request.getMac(), false);
                }
                return code(cmd, 0);
            }
            case 0x0906: {
                UcMRubNet.rub_net_common_ack ack = (UcMRubNet.rub_net_common_ack) state.get(0x0905);
                state.put(0x0905, ack.toBuilder().setUsers(UcMRubNet.rub_net_users_info.getDefaultInstance()).build());
                return code(cmd, 0);
            }
            case 0x0a01: {
                UcMOlHost.host_info_msg.Builder all = UcMOlHost.host_info_msg.newBuilder();
                for (UcMOlHost.ol_host_dev host : hosts().getInfo().getHostList()) {
                    UcMOlHost.host_info_single_msg.Builder one = UcMOlHost.host_info_single_msg.newBuilder().setBasicInfo(host);
                    for (UcMHandQos.qos_rule_single rule : qosRules()) {
                        if (rule.getMacAddr().equalsIgnoreCase(host.getMac())) {
                            one.setQosRule(rule);
                        }
                    }
                    all.addHostInfo(one);
                }
                return get(cmd, UcMOlHost.ol_host_common_ack.newBuilder().setHostInfos(all.build()).build());
            }
            case 0x0a03: {
                UcMOlHost.ol_host_dev request = UcMOlHost.ol_host_dev.parseFrom(body);
                UcMOlHost.ol_host_common_ack.Builder ack = hosts().toBuilder();
                UcMOlHost.ol_host_info.Builder info = ack.getInfo().toBuilder();
                for (int i = 0; i < info.getHostCount(); i++) {
                    if (info.getHost(i).getMac().equalsIgnoreCase(request.getMac())) {
                        info.setHost(i, info.getHost(i).toBuilder().setHostAlias(request.getHostAlias()));
                    }
                }
                state.put(0x0a00, ack.setInfo(info.build()).build());
                return code(cmd, 0);
            }
            case 0x0b00: {
                List<String> macs = UcMOlHost.single_mac_info_msg.parseFrom(body).getMacList();
                UcMHandQos.hand_qos_info.Builder info = UcMHandQos.hand_qos_info.newBuilder();
                for (UcMHandQos.qos_rule_single rule : qosRules()) {
                    if (macs.isEmpty() || macs.contains(rule.getMacAddr())) {
                        info.addRule(rule);
                    }
                }
                if (macs.size() == 1 && info.getRuleCount() == 0) {
                    info.addRule(UcMHandQos.qos_rule_single.newBuilder().setEnable(0).setMacAddr(macs.get(0)).setURate(-1).setDRate(-1)
                            .setDevName(hostName(macs.get(0))));
                }
                return get(cmd, ((UcMHandQos.hand_qos_common_ack) state.get(cmd)).toBuilder().setInfo(info).build());
            }
            case 0x0b01: {
                UcMHandQos.hand_qos_set_param request = UcMHandQos.hand_qos_set_param.parseFrom(body);
                UcMHandQos.qos_rule_single rule = request.getRule();
                UcMHandQos.hand_qos_info.Builder info = UcMHandQos.hand_qos_info.newBuilder();
                String name = hostName(rule.getMacAddr());
                for (UcMHandQos.qos_rule_single old : qosRules()) {
                    if (old.getMacAddr().equalsIgnoreCase(rule.getMacAddr())) {
                        name = old.getDevName();
                    } else {
                        info.addRule(old);
                    }
                }
                if (request.getOpt() == UcMHandQos.hand_qos_set_param_opt.HAND_QOS_OPT_SET_UPDATE) {
                    info.addRule(rule.hasDevName() ? rule : rule.toBuilder().setDevName(name).build());
                }
                state.put(0x0b00, ((UcMHandQos.hand_qos_common_ack) state.get(0x0b00)).toBuilder().setInfo(info).build());
                return code(cmd, 0);
            }
            case 0x0c00: {
                UcMParentControl.parent_control_get_param request = UcMParentControl.parent_control_get_param.parseFrom(body);
                UcMParentControl.parent_control_common_ack ack = (UcMParentControl.parent_control_common_ack) state.get(cmd);
                if (request.getOpt() != UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_SPEC) {
                    return get(cmd, ack);
                }
                UcMParentControl.parent_control_info.Builder info = UcMParentControl.parent_control_info.newBuilder();
                for (UcMParentControl.parent_control_rule rule : ack.getPcInfo().getRuleList()) {
                    if (rule.getMac().equalsIgnoreCase(request.getMac())) {
                        info.addRule(rule);
                    }
                }
                return get(cmd, ack.toBuilder().setPcInfo(info).build());
            }
            case 0x0c01: {
                UcMParentControl.parent_control_set_param request = UcMParentControl.parent_control_set_param.parseFrom(body);
                UcMParentControl.parent_control_common_ack ack = (UcMParentControl.parent_control_common_ack) state.get(0x0c00);
                UcMParentControl.parent_control_rule rule = request.getRule();
                UcMParentControl.parent_control_info.Builder info = UcMParentControl.parent_control_info.newBuilder();
                for (UcMParentControl.parent_control_rule old : ack.getPcInfo().getRuleList()) {
                    if (!old.getMac().equalsIgnoreCase(rule.getMac())) {
                        info.addRule(old);
                    }
                }
                if (request.getOpt() == UcMParentControl.parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE) {
                    info.addRule(rule.hasDevName() ? rule : rule.toBuilder().setDevName(hostName(rule.getMac())).build());
                }
                state.put(0x0c00, ack.toBuilder().setPcInfo(info).build());
                return code(cmd, 0);
            }
            case 0x0d00:
                return get(cmd, safeCheck());
            case 0x1004:
                setGuideDone(1);
                return code(cmd, 0);
            case 0x1001:
            case 0x1002:
            case 0x1003:
                return code(cmd, 0);
            case 0x1100:
                return nodeStatus();
            case 0x1101:
            case 0x1102:
            case 0x1103:
            case 0x1104:
            case 0x1105:
            case 0x1107:
                return code(cmd, nodeCommand(cmd, body));
            case 0x1106:
                return multiUpgrade(UcMOlUpgrade.fw_multi_upgrade_info_t.parseFrom(body));
            case 0x1201: {
                setWan(Wan.WanCfg.parseFrom(body));
                Wan.nWanDiag diag = (Wan.nWanDiag) state.get(0x1204);
                if (diag != null) {
                    Wan.nWanDiag.Builder b = diag.toBuilder();
                    for (int i = 0; i < b.getDiagsCount(); i++) {
                        b.setDiags(i, b.getDiags(i).toBuilder().setStatus(Wan.MESH_CONN_STA.DIALING));
                    }
                    state.put(0x1204, b.build());
                }
                return code(cmd, 0);
            }
            case 0x1302:
                apply(Wlan.WlanCfgAll.parseFrom(body).hasTimeout() && state.containsKey(0x1303) ? 0x1303 : 0x1301, null, body);
                return code(cmd, 0);
            case 0x170b:
                state.put(0x170a, ((Advance.DeviceAssistant) state.get(0x170a)).toBuilder()
                        .setIp(Advance.DeviceAssistant.parseFrom(body).getIp()).setConntype(1).build());
                return code(cmd, 0);
            case 0x1204: {
                Wan.nWanDiag diag = (Wan.nWanDiag) state.get(cmd);
                Wan.nWanDiag.Builder next = diag.toBuilder();
                for (int i = 0; i < next.getDiagsCount(); i++) {
                    int status = Math.min(Wan.MESH_CONN_STA.CONNECTED_VALUE, next.getDiags(i).getStatus().getNumber() + 1);
                    next.setDiags(i, next.getDiags(i).toBuilder().setStatus(Wan.MESH_CONN_STA.forNumber(status)));
                }
                state.put(cmd, next.build());
                return get(cmd, diag);
            }
            case 0x1401: {
                Onhosts.DeviceMarkList.Builder marks = ((Onhosts.DeviceMarkList) state.get(0x1402)).toBuilder();
                for (Onhosts.DevicMarks mark : Onhosts.DeviceMarkList.parseFrom(body).getMarksList()) {
                    for (int i = marks.getMarksCount() - 1; i >= 0; i--) {
                        if (marks.getMarks(i).getEthaddr().equalsIgnoreCase(mark.getEthaddr())) {
                            marks.removeMarks(i);
                        }
                    }
                    if (!mark.getRemark().isEmpty()) {
                        marks.addMarks(mark);
                    }
                }
                state.put(0x1402, marks.build());
                return code(cmd, 0);
            }
            case 0x1800:
                return get(cmd, Device.LoginSta.newBuilder()
                        .setSta(!cloudAccount().isEmpty() ? 2 : adminPassword.isEmpty() ? 0 : 1).build());
            case 0x1801: {
                UcMLogin.login_info request = UcMLogin.login_info.parseFrom(body);
                boolean ok = request.getPwd().equals(adminPassword)
                        || !cloudAccount().isEmpty() && request.getUser().equals(md5(cloudAccount()));
                return code(cmd, ok ? 0 : WRONG_PASSWORD);
            }
            default:
                return null;
        }
    }

    /** A WAN set changes the ports it names (by idx); a port keeps what the set leaves out (PPPoE account, ISP profile). */
    private void setWan(Wan.WanCfg request) {
        Wan.WanCfg current = (Wan.WanCfg) state.get(0x1202);
        Wan.WanCfg.Builder cfg = ((Wan.WanCfg) overlay(current, request)).toBuilder().clearWan().addAllWan(current.getWanList());
        for (Wan.WanPortCfg port : request.getWanList()) {
            int i = 0;
            while (i < cfg.getWanCount() && cfg.getWan(i).getIdx() != port.getIdx()) {
                i++;
            }
            if (i < cfg.getWanCount()) {
                cfg.setWan(i, (Wan.WanPortCfg) overlay(cfg.getWan(i), port));
            } else {
                cfg.addWan(port);
            }
        }
        state.put(0x1202, cfg.build());
    }

    /** A factory reset leaves the router waiting for its setup guide (0); the guide's end sets 1. */
    private void setGuideDone(int done) {
        UcMSystem.proto_sys_common_ack ack = system();
        if (ack != null) {
            state.put(0x0100, ack.toBuilder().setBasic(ack.getBasic().toBuilder()
                    .setInit(UcMSystem.proto_init_info.newBuilder().setGuideDone(done))).build());
        }
    }

    private Reply get(int cmd, Message reply) {
        return new Reply(cmd, cmd >= 0x1000 ? join(code(cmd, 0).body, reply.toByteArray()) : reply.toByteArray());
    }

    /** A reply with only a result code: the module's ack with err_code below 0x1000, the 4-byte code above. */
    private static Reply code(int cmd, int code) {
        if (cmd >= 0x1000) {
            return new Reply(cmd, ByteBuffer.allocate(4).putInt(code).array());
        }
        Message.Builder b = type(cmd).newBuilderForType();
        return new Reply(cmd, b.setField(b.getDescriptorForType().findFieldByName("err_code"), code).build().toByteArray());
    }

    private static Reply failure(int code) {
        return failure(UcMCommon.failure_msg_t.newBuilder().setTypeCode(code));
    }

    private static Reply failure(UcMCommon.failure_msg_t.Builder failure) {
        return new Reply(0x0001, failure.build().toByteArray());
    }

    private static byte[] join(byte[] a, byte[] b) {
        return ByteBuffer.allocate(a.length + b.length).put(a).put(b).array();
    }

    private UcMOlHost.ol_host_common_ack hosts() {
        return (UcMOlHost.ol_host_common_ack) state.get(0x0a00);
    }

    private String hostName(String mac) {
        if (hosts() != null) {
            for (UcMOlHost.ol_host_dev host : hosts().getInfo().getHostList()) {
                if (host.getMac().equalsIgnoreCase(mac)) {
                    return host.getHostAlias().isEmpty() ? host.getHostName() : host.getHostAlias();
                }
            }
        }
        return "";
    }

    private List<UcMHandQos.qos_rule_single> qosRules() {
        UcMHandQos.hand_qos_common_ack ack = (UcMHandQos.hand_qos_common_ack) state.get(0x0b00);
        return ack == null ? new ArrayList<>() : ack.getInfo().getRuleList();
    }

    /** Adds a MAC to (or takes it off) the black (0x0905) or trust (0x0909) list; trust also marks the host. */
    private void users(int list, String mac, boolean add) {
        UcMRubNet.rub_net_common_ack ack = (UcMRubNet.rub_net_common_ack) state.get(list);
        if (ack == null) {
            return;
        }
        UcMRubNet.rub_net_users_info.Builder users = UcMRubNet.rub_net_users_info.newBuilder();
        for (UcMRubNet.rub_net_user user : ack.getUsers().getBlackMacList()) {
            if (!user.getMac().equalsIgnoreCase(mac)) {
                users.addBlackMac(user);
            }
        }
        if (add) {
            users.addBlackMac(UcMRubNet.rub_net_user.newBuilder().setMac(mac).setDevName(hostName(mac)));
        }
        state.put(list, ack.toBuilder().setUsers(users).build());
        if (list == 0x0909 && hosts() != null) {
            UcMOlHost.ol_host_info.Builder info = hosts().getInfo().toBuilder();
            for (int i = 0; i < info.getHostCount(); i++) {
                if (info.getHost(i).getMac().equalsIgnoreCase(mac)) {
                    info.setHost(i, info.getHost(i).toBuilder().setTrust(add ? 1 : 0));
                }
            }
            state.put(0x0a00, hosts().toBuilder().setInfo(info.build()).build());
        }
    }

    /** The security check rates the admin and Wi-Fi passwords as they are now: 0 none, 1 weak, 2 strong. */
    private UcMSafeCheck.safe_check_common_ack safeCheck() {
        UcMSafeCheck.safe_check_common_ack seeded = (UcMSafeCheck.safe_check_common_ack) state.get(0x0d00);
        UcMSafeCheck.safe_check_result.Builder result = (seeded == null ? UcMSafeCheck.safe_check_result.getDefaultInstance()
                : seeded.getResult()).toBuilder().setAuthPwdSta(strength(adminPassword));
        for (UcMWifi.proto_wifi_detail band : ((UcMWifi.proto_wifi_common_ack) state.get(0x0501)).getBasic().getWifiDetailList()) {
            int rating = "NONE".equals(band.getSec()) ? 0 : strength(band.getPasswd());
            if (band.getType() == UcMWifi.WIFI_TYPE.WIFI_5G) {
                result.setWifi50PwdSta(rating);
            } else {
                result.setWifi24PwdSta(rating);
            }
        }
        return UcMSafeCheck.safe_check_common_ack.newBuilder().setResult(result).build();
    }

    private static int strength(String password) {
        if (password.isEmpty()) {
            return 0;
        }
        boolean letters = password.chars().anyMatch(Character::isLetter);
        boolean others = password.chars().anyMatch(c -> !Character.isLetter(c));
        return password.length() >= 8 && letters && others ? 2 : 1;
    }

    private String cloudAccount() {
        UcMCloudManage.cloud_account account = (UcMCloudManage.cloud_account) state.get(0x0312);
        return account == null ? "" : account.getAccount();
    }

    private static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private UcMSystem.proto_sys_common_ack system() {
        return (UcMSystem.proto_sys_common_ack) state.get(0x0100);
    }

    private boolean newFirmware() {
        String newest = ((UcMOlUpgrade.version_info_t) state.get(0x0318)).getNewestFwVer();
        return !newest.isEmpty() && (system() == null || !newest.equals(system().getBasic().getProduct().getSoftVer()));
    }

    /** New firmware on the router itself: it restarts. */
    private void setSoftVer(String version) {
        UcMSystem.proto_sys_common_ack ack = system();
        bootTime = System.currentTimeMillis();
        rebooting = true;
        if (ack != null) {
            UcMSystem.proto_sys_basic_info basic = ack.getBasic();
            state.put(0x0100, ack.toBuilder().setBasic(basic.toBuilder()
                    .setProduct(basic.getProduct().toBuilder().setSoftVer(version))).build());
        }
    }

    /** Firmware upgrade, one step per query: connecting, waiting, downloading in thirds, writing (done). */
    private Reply upgradeStatus() {
        UcMCloudManage.cloud_info_common_ack cloud = (UcMCloudManage.cloud_info_common_ack) state.get(0x0806);
        if (cloud != null && cloud.getEnable().getEnable() == 0) {
            return failure(CLOUD_DISABLED);
        }
        if (!newFirmware()) {
            return failure(NO_NEW_VERSION);
        }
        UcMOlUpgrade.version_info_t version = (UcMOlUpgrade.version_info_t) state.get(0x0318);
        int step = upgradeStep++;
        if (step == 0) {
            return failure(0x0a);
        }
        if (step == 1) {
            return failure(UcMCommon.failure_msg_t.newBuilder().setTypeCode(0x0b)
                    .setWaitingInfo(UcMOlUpgrade.waiting_info_t.newBuilder().setPos(1).setTime(2)));
        }
        // Download progress in this stub comes only from the count of queries, a third of the
        // seeded size per step, and no firmware is fetched, unlike the router, which reports its
        // real download.
        if (step <= 4) {
            int size = version.getFwSize();
            return failure(UcMCommon.failure_msg_t.newBuilder().setTypeCode(0x0c).setFwDownloadInfo(
                    UcMOlUpgrade.fw_download_info_t.newBuilder().setFwSize(size).setRecved(size / 3 * (step - 1))
                            .setSecLeft(4 - step)));
        }
        // The upgrade ends here with nothing installed in this stub: it only sets the reported
        // software version to the newest one and flags a restart, unlike the router, which writes
        // the new firmware.
        upgradeStep = 0;
        setSoftVer(version.getNewestFwVer());
        return failure(0x0d);
    }

    /** Mesh upgrade, one step per call: connecting (op 1), downloading in thirds (op 0), upgrading (op 3, done). */
    private Reply multiUpgrade(UcMOlUpgrade.fw_multi_upgrade_info_t request) {
        List<UcMOlUpgrade.version_info_t> versions = ((UcMOlUpgrade.multi_version_info_t) state.get(0x0358)).getNewVerList();
        int size = 1;
        for (UcMOlUpgrade.version_info_t v : versions) {
            if (request.getOomCount() > 0 && v.getSn().equals(request.getOom(0).getSn())) {
                size = v.getFwSize();
            }
        }
        UcMOlUpgrade.fw_multi_upgrade_info_t.Builder out = request.toBuilder();
        int step = upgradeStep++;
        if (step == 0) {
            out.setOp(1);
        } else if (step <= 3) {
            out.setOp(0).setDownload(UcMOlUpgrade.fw_download_info_t.newBuilder().setFwSize(size)
                    .setRecved(size / 3 * step).setSecLeft(3 - step));
        } else {
            // The mesh upgrade in this stub only rewrites the firmware version of the matching
            // nodes in the node list, and of the router itself when its serial matches, unlike the
            // router, which installs firmware on each node.
            upgradeStep = 0;
            out.setOp(3);
            for (UcMOlUpgrade.fw_mesh_device_info_t device : request.getOomList()) {
                for (UcMOlUpgrade.version_info_t v : versions) {
                    if (v.getSn().equals(device.getSn())) {
                        updateNodes(device.getSn(), n -> n.setFwversion(v.getNewestFwVer()));
                        if (system() != null && device.getSn().equals(system().getBasic().getSn())) {
                            setSoftVer(v.getNewestFwVer());
                        }
                    }
                }
            }
        }
        return get(0x1106, out.build());
    }

    private interface NodeEdit {
        void edit(Node.MxpInfo.Builder node);
    }

    private boolean updateNodes(String serial, NodeEdit edit) {
        Node.MeshNodeList.Builder list = ((Node.MeshNodeList) state.get(0x1100)).toBuilder();
        boolean found = false;
        for (int i = 0; i < list.getNodeCount(); i++) {
            if (serial.isEmpty() || list.getNode(i).getSerialNum().equals(serial)) {
                Node.MxpInfo.Builder node = list.getNode(i).toBuilder();
                edit.edit(node);
                list.setNode(i, node);
                found = true;
            }
        }
        state.put(0x1100, list.build());
        return found;
    }

    /** Node list; each query finds one more candidate nearby (role 2), and a joining node comes online one query later. */
    private Reply nodeStatus() {
        if (!candidates.isEmpty()) {
            state.put(0x1100, ((Node.MeshNodeList) state.get(0x1100)).toBuilder()
                    .addNode(candidates.remove(0).toBuilder().setRole(2).setStatus(0)).build());
        }
        Reply reply = get(0x1100, state.get(0x1100));
        for (String serial : joining) {
            updateNodes(serial, n -> n.setStatus(1));
        }
        joining.clear();
        return reply;
    }

    private int nodeCommand(int cmd, byte[] body) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 0x1101: {
                int added = 0;
                for (Node.MxpManage m : Node.MxpManageList.parseFrom(body).getMxpList()) {
                    if (updateNodes(m.getSerialNum(), n -> {
                        if (n.getRole() == 2) {
                            n.setRole(0).setStatus(0);
                            joining.add(n.getSerialNum());
                        }
                    })) {
                        added++;
                    }
                }
                return added > 0 ? 0 : NOT_SUPPORTED;
            }
            case 0x1102: {
                Node.MeshNodeList.Builder list = ((Node.MeshNodeList) state.get(0x1100)).toBuilder();
                for (Node.MxpManage m : Node.MxpManageList.parseFrom(body).getMxpList()) {
                    for (int i = list.getNodeCount() - 1; i >= 0; i--) {
                        Node.MxpInfo node = list.getNode(i);
                        if (node.getSerialNum().equals(m.getSerialNum()) && node.getRole() != 1) {
                            list.removeNode(i);
                            candidates.add(node);
                        }
                    }
                }
                state.put(0x1100, list.build());
                return 0;
            }
            case 0x1103: {
                Node.NodeLedStatus led = Node.NodeLedStatus.parseFrom(body);
                updateNodes(led.getSerialNum(), n -> n.setLed(led.getLev()));
                return 0;
            }
            case 0x1104: {
                Node.NodeLocation location = Node.NodeLocation.parseFrom(body);
                return updateNodes(location.getSerialNum(), n -> n.setLocation(location.getLocation())) ? 0 : NOT_SUPPORTED;
            }
            case 0x1105: {
                String serial = Node.MxpInfo.parseFrom(body).getSerialNum();
                for (Node.MxpInfo node : ((Node.MeshNodeList) state.get(0x1100)).getNodeList()) {
                    if (node.getSerialNum().equals(serial) && node.getRole() != 2) {
                        return 0;
                    }
                }
                return NOT_SUPPORTED;
            }
            default: {
                String wanted = Node.ManualNodeInfo.parseFrom(body).getSerialNumMd5();
                Node.MeshNodeList list = (Node.MeshNodeList) state.get(0x1100);
                List<Node.MxpInfo> nearby = new ArrayList<>(candidates);
                for (Node.MxpInfo node : list.getNodeList()) {
                    if (node.getRole() == 2) {
                        nearby.add(node);
                    }
                }
                for (Node.MxpInfo node : nearby) {
                    if (node.getSerialNum().equals(wanted) || md5(node.getSerialNum()).equals(wanted)) {
                        if (candidates.remove(node)) {
                            state.put(0x1100, list.toBuilder().addNode(node).build());
                        }
                        updateNodes(node.getSerialNum(), n -> n.setRole(0).setStatus(0));
                        joining.add(node.getSerialNum());
                        return 0;
                    }
                }
                return NOT_SUPPORTED;
            }
        }
    }
}
