/*
 * Each method's Observable is typed to the parser or result class for its reply, so a subscriber
 * receives the reply as that class. Set calls such as setGestInfo take the message to send, most
 * gets take nothing, and a few take a MAC that narrows the request to one host.
 */
package com.Melnorix.router.network.net.socket.MergeRequest;

import android.content.Context;

import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.PluginAllUnitGson;
import com.Melnorix.router.network.net.data.protocal.body.BaseProtoBufParser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0502Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0503Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0509Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0510Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0902Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0905Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0907Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0908Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0909Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1001Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1101Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1200Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1201Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;

import rx.Observable;

/**
 * Requests wrapped as Observables so presenters can combine several of them.
 */
public interface IMergeRequestService {

    Observable<Protocal0501Parser> getMainWifiInfo();

    Observable<Protocal0503Parser> getGuestInfo();

    Observable<Protocal0502Parser> setGestInfo(UcMWifi.proto_guest_info info);

    Observable<Protocal0510Parser> getGuestHideInfo();

    Observable<Protocal0509Parser> setGuestHideInfo(UcMWifi.proto_ssid_hide_info hide_info);

    /**
     * whoMac names the single host whose QoS rule is removed, and the result is typed
     * Protocal1101Parser.
     */
    Observable<Protocal1101Parser> delectSingleQosRule(String whoMac);

    Observable<Protocal1100Parser> getQosRules();

    /**
     * Returns the same parser type as getQosRules but is keyed by whoMac.
     */
    Observable<Protocal1100Parser> getSingleOldQos(String whoMac);

    Observable<Protocal1201Parser> delectSingleParentRule(String whoMac);

    Observable<Protocal1200Parser> getParentsRules();

    /**
     * Same parser type as getParentsRules, keyed by whoMac.
     */
    Observable<Protocal1200Parser> getSingleOldParent(String whoMac);

    Observable<Protocal0902Parser> delectSingleTrustRule(String whoMac);

    Observable<Protocal1001Parser> getAllHosts();

    /**
     * Typed only as BaseProtoBufParser, so the type gives subscribers no host-specific accessors.
     */
    Observable<BaseProtoBufParser> getOnlineHost();

    Observable<Protocal1302Parser> getAutoSafeState();

    Observable<Protocal1300Parser> getSafeCheckInfo();

    Observable<Protocal0905Parser> getBlackList();

    Observable<Protocal0909Parser> getWhiteList();

    /**
     * Needs a Context, as does getAllPlugInList; the other methods take none.
     */
    Observable<Protocal0100Parser> getLocalSystemInfo(Context mContext);

    Observable<Protocal0907Parser> getGlobleMacControl();

    Observable<Protocal1700Parser> getInstalledPluginList();

    Observable<Protocal0908Parser> setGlobleMacControl(UcMRubNet.globel_mac_filter status);

    /**
     * Emits a cloud CmdRouterListAResult instead of a router parser.
     */
    Observable<CmdRouterListAResult> getAssignCloudListInfo();

    /**
     * Emits PluginAllUnitGson; pluginName, routerVer and appLanguage are plain strings whose
     * format this interface does not fix.
     */
    Observable<PluginAllUnitGson> getAllPlugInList(Context mContext, String pluginName, String routerVer,
                                                   String appLanguage);
}
