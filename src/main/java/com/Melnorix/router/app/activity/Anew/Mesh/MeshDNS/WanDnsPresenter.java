/*
 * Reads the router's WAN configuration, shows which WAN DNS settings are automatic or manual, and
 * writes edited DNS values back. loadDns fetches the config, and applyWanPorts pulls the DNS
 * sub-config of each port into fields according to its mode. If both ports are manual, the stored
 * servers are shown at once. Otherwise a second request reads the servers currently in use from
 * the WAN status. saveDns depends on the fields that loadDns filled in: it rebuilds the port
 * messages from them, sends them through saveWanCfg, and then reloads.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDNS;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1800Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.ArrayList;
import java.util.List;

public class WanDnsPresenter extends BaseRequestHolder implements DnsContract.DnsPresenter {
    /**
     * Receives every result and error. Each request callback calls it, so it must stay valid until
     * the callbacks have fired.
     */
    DnsContract.DnsView view;

    public WanDnsPresenter(DnsContract.DnsView view) {
        this.view = view;
    }


    /**
     * Mode of WAN port 0, compared against the MODE_* constants. It selects which per-mode config
     * field is filled on load and which one is rebuilt on save.
     */
    private int firstMode;
    /**
     * Mode of WAN port 1. It stays at its default of 0 (MODE_DHCP) when the router reports only
     * one port.
     */
    private int secondMode;

    /**
     * Full config from the last successful load. saveDns copies it, so ports and fields it does
     * not touch keep their loaded values.
     */
    private Wan.WanCfg wanCfg;
    private Wan.WanPortCfg firstWanPort;
    private Wan.WanPortCfg secondWanPort;

    private Wan.DynamicCfg firstDhcpCfg;
    private Wan.StaticCfg firstStaticCfg;
    private Wan.AdslCfg firstAdslCfg;
    private Wan.RussiaAdslCfg firstRussiaAdslCfg;
    private Wan.RussiaPPTPCfg firstRussiaPptpCfg;
    private Wan.RussiaL2tpCfg firstRussiaL2tpCfg;


    private Wan.WanDnsCfg firstDnsCfg;
    /**
     * Filled by applyWanPorts or by the WAN status callback, then passed to the view. It holds
     * dns1 then dns2, or stays empty.
     */
    private List<String> firstDnsList;
    private Wan.IpnetCfg firstIpnetCfg;
    /**
     * True when the port's DNS is automatic. It is read from the WanDnsCfg, or from the IpnetCfg
     * in the three MODE_RUSSIA_* modes.
     */
    private boolean firstAutomic;
    /**
     * Only set in the MODE_RUSSIA_* modes. It decides whether the automatic DNS option may be
     * enabled for those modes.
     */
    private boolean firstAutoIp;

    private Wan.DynamicCfg secondDhcpCfg;
    private Wan.StaticCfg secondStaticCfg;
    private Wan.AdslCfg secondAdslCfg;
    private Wan.RussiaAdslCfg secondRussiaAdslCfg;
    private Wan.RussiaPPTPCfg secondRussiaPptpCfg;
    private Wan.RussiaL2tpCfg secondRussiaL2tpCfg;

    private Wan.WanDnsCfg secondDnsCfg;
    private List<String> secondDnsList;
    private Wan.IpnetCfg secondIpnetCfg;
    private boolean secondAutomic;
    private boolean secondAutoIp;

    // WAN port connection modes
    private final int MODE_STATIC_COPY = 1;
    /**
     * MODE_STATIC_COPY and MODE_STATIC share the value 1. The load switch uses one and the save
     * switch uses the other, so both match the same mode.
     */
    private final int MODE_DHCP = 0;
    private final int MODE_STATIC = 1;
    private final int MODE_ADSL = 2;
    private final int MODE_RUSSIA_ADSL = 3;
    private final int MODE_RUSSIA_PPTP = 4;
    private final int MODE_RUSSIA_L2TP = 5;

    /**
     * True only when the loaded config has doubleWan set to 1. saveDns writes port 1 only in that
     * case.
     */
    private boolean doubleWanEnabled;

    /**
     * Pending fields hold the messages that saveDns builds. Each call overwrites them.
     */
    private Wan.WanDnsCfg pendingFirstDnsCfg;
    private Wan.IpnetCfg pendingFirstIpnetCfg;
    private Wan.WanPortCfg pendingWanPort;
    private Wan.WanDnsCfg pendingSecondDnsCfg;
    private Wan.IpnetCfg pendingSecondIpnetCfg;
    private Wan.WanPortCfg pendingSecondWanPort;

    /**
     * Caller guarantees wanList has at least one entry. Port 1 is parsed first when present, and
     * port 0 always. For each port, the mode picks which config carries DNS: a WanDnsCfg for DHCP,
     * static and ADSL, or an IpnetCfg for the Russia modes.
     */
    private void applyWanPorts(List<Wan.WanPortCfg> wanList) {
        // Fresh lists on each load, so servers from an earlier load are not shown again.
        firstDnsList = new ArrayList<>();
        secondDnsList = new ArrayList<>();

        if (wanList.size() > 1) {
            secondWanPort = wanList.get(1);
            secondMode = secondWanPort.getMode();
            switch (secondMode) {
                case MODE_DHCP:
                    secondDhcpCfg = secondWanPort.getDhcp();
                    secondDnsCfg = secondDhcpCfg.getDns();
                    break;
                case MODE_STATIC_COPY:
                    secondStaticCfg = secondWanPort.getStaticInfo();
                    secondDnsCfg = secondStaticCfg.getDns();
                    break;
                case MODE_ADSL:
                    secondAdslCfg = secondWanPort.getAdsl();
                    secondDnsCfg = secondAdslCfg.getDns();
                    break;
                case MODE_RUSSIA_ADSL:
                    secondRussiaAdslCfg = secondWanPort.getRsadsl();
                    secondIpnetCfg = secondRussiaAdslCfg.getNetcfg();
                    secondAutoIp = secondRussiaAdslCfg.getAutoIp();
                    break;
                case MODE_RUSSIA_PPTP:
                    secondRussiaPptpCfg = secondWanPort.getRsapptp();
                    secondIpnetCfg = secondRussiaPptpCfg.getNetcfg();
                    secondAutoIp = secondRussiaPptpCfg.getAutoIp();
                    break;
                case MODE_RUSSIA_L2TP:
                    secondRussiaL2tpCfg = secondWanPort.getRsal2Tp();
                    secondIpnetCfg = secondRussiaL2tpCfg.getNetcfg();
                    secondAutoIp = secondRussiaL2tpCfg.getAutoIp();
                    break;
            }

            // The IpnetCfg check runs second, so in the Russia modes it sets the automatic flag.
            if (secondDnsCfg != null) {
                secondAutomic = secondDnsCfg.getAutomic();
            }

            if (secondIpnetCfg != null) {
                secondAutomic = secondIpnetCfg.getAutomic();
            }
        }

        firstWanPort = wanList.get(0);
        firstMode = firstWanPort.getMode();
        switch (firstMode) {
            case MODE_DHCP:
                firstDhcpCfg = firstWanPort.getDhcp();
                firstDnsCfg = firstDhcpCfg.getDns();
                break;
            case MODE_STATIC_COPY:
                firstStaticCfg = firstWanPort.getStaticInfo();
                firstDnsCfg = firstStaticCfg.getDns();
                break;
            case MODE_ADSL:
                firstAdslCfg = firstWanPort.getAdsl();
                firstDnsCfg = firstAdslCfg.getDns();
                break;
            case MODE_RUSSIA_ADSL:
                firstRussiaAdslCfg = firstWanPort.getRsadsl();
                firstIpnetCfg = firstRussiaAdslCfg.getNetcfg();
                firstAutoIp = firstRussiaAdslCfg.getAutoIp();
                break;
            case MODE_RUSSIA_PPTP:
                firstRussiaPptpCfg = firstWanPort.getRsapptp();
                firstIpnetCfg = firstRussiaPptpCfg.getNetcfg();
                firstAutoIp = firstRussiaPptpCfg.getAutoIp();
                break;
            case MODE_RUSSIA_L2TP:
                firstRussiaL2tpCfg = firstWanPort.getRsal2Tp();
                firstIpnetCfg = firstRussiaL2tpCfg.getNetcfg();
                firstAutoIp = firstRussiaL2tpCfg.getAutoIp();
                break;
        }

        if (firstDnsCfg != null) {
            firstAutomic = firstDnsCfg.getAutomic();
        }

        if (firstIpnetCfg != null) {
            firstAutomic = firstIpnetCfg.getAutomic();
        }

        // Automatic DNS is offered unless the mode is static. In the Russia modes it is also
        // offered only when autoIp is set. Example: mode 4 with autoIp false gives 4 != 1 &&
        // (false || false), so false. Mode 0 gives true, and mode 1 gives false.
        boolean firstAutomicEnabled = firstMode != MODE_STATIC && (firstAutoIp || (firstMode != MODE_RUSSIA_ADSL && firstMode != MODE_RUSSIA_PPTP && firstMode != MODE_RUSSIA_L2TP));
        boolean secondAutomicEnabled = secondMode != MODE_STATIC && (secondAutoIp || (secondMode != MODE_RUSSIA_ADSL && secondMode != MODE_RUSSIA_PPTP && secondMode != MODE_RUSSIA_L2TP));
        view.updateDnsState(firstAutomic, firstAutomicEnabled, secondAutomic, secondAutomicEnabled);

        // Stored manual servers are shown only when neither port is automatic. If even one port is
        // automatic, both lists come from the live WAN status instead.
        if (!firstAutomic && !secondAutomic) {
            if (secondDnsCfg != null) {
                secondDnsList.add(secondDnsCfg.getDns1());
                secondDnsList.add(secondDnsCfg.getDns2());
            }

            // For the Russia modes the IpnetCfg servers replace anything already added, which is
            // why the list is cleared first.
            if (secondIpnetCfg != null) {
                secondDnsList.clear();
                secondDnsList.add(secondIpnetCfg.getDns1());
                secondDnsList.add(secondIpnetCfg.getDns2());
            }

            if (firstDnsCfg != null) {
                firstDnsList.add(firstDnsCfg.getDns1());
                firstDnsList.add(firstDnsCfg.getDns2());
            }

            if (firstIpnetCfg != null) {
                firstDnsList.clear();
                firstDnsList.add(firstIpnetCfg.getDns1());
                firstDnsList.add(firstIpnetCfg.getDns2());
            }

            // Returning here skips the status request. That request would otherwise append live
            // servers after the manual ones.
            view.showDns(firstDnsList, secondDnsList);
            return;
        }

        // Automatic DNS: read the DNS servers currently in use from the WAN status
        fetchWanStatusDns();
    }

    /**
     * Asks for the WAN status and appends each entry's dns1 and dns2 to the lists that
     * applyWanPorts created. Entry 0 fills the first list and entry 1 the second. An empty or
     * missing status list still calls showDns, with both lists empty.
     */
    private void fetchWanStatusDns() {
        requestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                view.onLoadError(error);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The result for this request is cast to the status parser type. Any other result
                // type would throw here.
                Protocal1800Parser parser = (Protocal1800Parser) result;
                if (parser.getWan() != null && !parser.getWan().isEmpty()) {
                    if (parser.getWan().size() > 1) {
                        secondDnsList.add(parser.getWan().get(1).getDns1());
                        secondDnsList.add(parser.getWan().get(1).getDns2());
                    }
                    firstDnsList.add(parser.getWan().get(0).getDns1());
                    firstDnsList.add(parser.getWan().get(0).getDns2());
                }
                view.showDns(firstDnsList, secondDnsList);
            }
        });
    }

    /**
     * Loads the WAN config and reports dual-WAN state before parsing the ports. A null config is
     * reported as save error 546. An empty port list returns with no further view call.
     */
    @Override
    public void loadDns() {
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                view.onSaveError(error);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1802Parser parser = (Protocal1802Parser) result;
                wanCfg = parser.getWanCfg();
                if (wanCfg != null) {
                    // A doubleWan field that is absent counts as disabled, even before its value
                    // is checked.
                    doubleWanEnabled = wanCfg.hasDoubleWan() && wanCfg.getDoubleWan() == 1;
                    view.showDualWan(doubleWanEnabled);

                    List<Wan.WanPortCfg> wanList = wanCfg.getWanList();
                    if (wanList == null || wanList.isEmpty()) {
                        return;
                    }
                    applyWanPorts(wanList);
                } else {
                    view.onSaveError(546);
                }
            }
        });

    }

    /**
     * Sends the full config. On success it reloads through loadDns, so the view is refreshed from
     * what the router now reports, then signals success. onSaveSuccess is called before that
     * reload has finished.
     */
    public void saveWanCfg(Wan.WanCfg wanCfg) {
        requestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                view.onSaveFailure();
            }

            @Override
            public void onSuccess(BaseResult result) {
                loadDns();
                view.onSaveSuccess();
            }
        });
    }

    @Override
    public void saveDns(boolean desAutomic1, List<String> dns1, boolean desAutomic2, List<String> dns2) {
        // Needs a completed loadDns, because it uses the loaded config and per-mode fields. When a
        // port is manual, its list must hold at least two servers. Russia modes edit a copy of the
        // loaded IpnetCfg, so its other fields are kept. Other modes build a new WanDnsCfg that
        // holds only the automatic flag and, when manual, the two servers.
        if (firstMode == MODE_RUSSIA_ADSL || firstMode == MODE_RUSSIA_PPTP || firstMode == MODE_RUSSIA_L2TP) {
            /* 获取到ipnet配置,修改最终配置*/
            Wan.IpnetCfg.Builder netBuilder = firstIpnetCfg.toBuilder();

            if (!desAutomic1) {
                netBuilder.setDns1(dns1.get(0)).setDns2(dns1.get(1));
            }
            // When the port is automatic, the old dns1 and dns2 stay in the copied IpnetCfg, and
            // only the flag changes.
            pendingFirstIpnetCfg = netBuilder.setAutomic(desAutomic1).build();
        } else {
            Wan.WanDnsCfg.Builder builder = Wan.WanDnsCfg.newBuilder().setAutomic(desAutomic1);
            if (!desAutomic1) {
                builder.setDns1(dns1.get(0)).setDns2(dns1.get(1));
            }
            pendingFirstDnsCfg = builder.build();
        }

        // The new DNS block is set into a copy of the port's existing mode config, so all other
        // settings of that port are kept.
        switch (firstMode) {
            case MODE_DHCP:
                pendingWanPort = firstWanPort.toBuilder()
                        .setDhcp(firstDhcpCfg.toBuilder().setDns(pendingFirstDnsCfg)).build();
                break;
            case MODE_STATIC:
                pendingWanPort = firstWanPort.toBuilder()
                        .setStaticInfo(firstStaticCfg.toBuilder().setDns(pendingFirstDnsCfg)).build();
                break;
            case MODE_ADSL:
                pendingWanPort = firstWanPort.toBuilder()
                        .setAdsl(firstAdslCfg.toBuilder().setDns(pendingFirstDnsCfg)).build();
                break;
            case MODE_RUSSIA_ADSL:
                pendingWanPort = firstWanPort.toBuilder()
                        .setRsadsl(firstRussiaAdslCfg.toBuilder().setNetcfg(pendingFirstIpnetCfg)).build();
                break;
            case MODE_RUSSIA_PPTP:
                pendingWanPort = firstWanPort.toBuilder()
                        .setRsapptp(firstRussiaPptpCfg.toBuilder().setNetcfg(pendingFirstIpnetCfg)).build();
                break;
            case MODE_RUSSIA_L2TP:
                pendingWanPort = firstWanPort.toBuilder()
                        .setRsal2Tp(firstRussiaL2tpCfg.toBuilder().setNetcfg(pendingFirstIpnetCfg)).build();
                break;
        }

        // Replaces index 0 of the copied port list. The loaded config must therefore contain at
        // least one port.
        Wan.WanCfg.Builder wanBuilder = wanCfg.toBuilder()
                .setWan(0, pendingWanPort);

        // Port 1 is written only for dual WAN. Otherwise dns2 and desAutomic2 are ignored, and any
        // second port is sent back unchanged.
        if (doubleWanEnabled) {
            if (secondMode == MODE_RUSSIA_ADSL || secondMode == MODE_RUSSIA_PPTP || secondMode == MODE_RUSSIA_L2TP) {
                Wan.IpnetCfg.Builder netBuilder = secondIpnetCfg.toBuilder();
                if (!desAutomic2) {
                    netBuilder.setDns1(dns2.get(0)).setDns2(dns2.get(1));
                }
                pendingSecondIpnetCfg = netBuilder.setAutomic(desAutomic2).build();
            } else {
                Wan.WanDnsCfg.Builder builder = Wan.WanDnsCfg.newBuilder().setAutomic(desAutomic2);
                if (!desAutomic2) {
                    builder.setDns1(dns2.get(0)).setDns2(dns2.get(1));
                }
                pendingSecondDnsCfg = builder.build();
            }

            switch (secondMode) {
                case MODE_DHCP:
                    pendingSecondWanPort = secondWanPort.toBuilder()
                            .setDhcp(secondDhcpCfg.toBuilder().setDns(pendingSecondDnsCfg)).build();
                    break;
                case MODE_STATIC:
                    pendingSecondWanPort = secondWanPort.toBuilder()
                            .setStaticInfo(secondStaticCfg.toBuilder().setDns(pendingSecondDnsCfg)).build();
                    break;
                case MODE_ADSL:
                    pendingSecondWanPort = secondWanPort.toBuilder()
                            .setAdsl(secondAdslCfg.toBuilder().setDns(pendingSecondDnsCfg)).build();
                    break;
                case MODE_RUSSIA_ADSL:
                    pendingSecondWanPort = secondWanPort.toBuilder()
                            .setRsadsl(secondRussiaAdslCfg.toBuilder().setNetcfg(pendingSecondIpnetCfg)).build();
                    break;
                case MODE_RUSSIA_PPTP:
                    pendingSecondWanPort = secondWanPort.toBuilder()
                            .setRsapptp(secondRussiaPptpCfg.toBuilder().setNetcfg(pendingSecondIpnetCfg)).build();
                    break;
                case MODE_RUSSIA_L2TP:
                    pendingSecondWanPort = secondWanPort.toBuilder()
                            .setRsal2Tp(secondRussiaL2tpCfg.toBuilder().setNetcfg(pendingSecondIpnetCfg)).build();
                    break;
            }
            // Requires the loaded port list to have a second entry.
            wanBuilder.setWan(1, pendingSecondWanPort);
        }

        // The config is stamped with the current epoch milliseconds just before it is sent.
        wanBuilder.setTimestamp(System.currentTimeMillis());
        saveWanCfg(wanBuilder.build());
    }

    /**
     * Empty lifecycle hooks, required by the presenter contract. No request is cancelled on pause.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
