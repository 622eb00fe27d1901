/*
 * Wraps callback-based router commands in RxJava 1 Observables, so that callers can combine
 * several commands into one request flow. Each method returns an Observable built with
 * Observable.create. Nothing is sent until subscription, and every subscription issues its own
 * request through the shared mRequestService. The listener's onSuccess result is cast to the
 * expected parser type and emitted with onNext. onFailure becomes either onError or a null item,
 * depending on the method. Many methods first ask Utils.IsModleCmdAlive about the command number
 * that matches their parser. When it reports false, they emit an empty parser or null without
 * sending anything.
 */
package com.Melnorix.router.network.net.socket.MergeRequest;

import android.content.Context;

import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.ErrorHandle;
import com.Melnorix.router.network.net.LogUtil;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.Utils;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.PluginAllUnitGson;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.BaseProtoBufParser;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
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
import com.Melnorix.router.network.net.data.protocal.body.Protocal1000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1001Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1101Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1200Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1201Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.Melnorix.router.network.net.socket.IRequestService;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

/**
 * Description :  多命令合并请求
 */

public class MergeRequestManger implements IMergeRequestService {

    /**
     * Holds the instance handed out by getInstance. It is filled on the first call and returned
     * unchanged on every later call.
     */
    private static MergeRequestManger mergeRequestManger;

    /**
     * Captured once in the constructor from NetWorkUtils, and used by every method below that
     * sends a router command. The instance keeps this reference for its whole life.
     */
    IRequestService mRequestService;

    /**
     * Lazily creates the shared instance the first time it is asked for, then keeps returning that
     * same object. The constructor is public, so code that calls new directly gets a separate
     * instance with its own captured request service.
     */
    public static MergeRequestManger getInstance() {
        if (mergeRequestManger == null) {
            mergeRequestManger = new MergeRequestManger();
        }
        return mergeRequestManger;
    }

    /**
     * Looks up the request manager at construction time, so getInstence must already be able to
     * return it before the first getInstance call.
     */
    public  MergeRequestManger(){
        mRequestService = NetWorkUtils.getInstence().getmRequestManager();
    }

    @Override
    public Observable<Protocal0501Parser> getMainWifiInfo() {
        // The OnSubscribe body runs once per subscription. Subscribing twice therefore sends two
        // getWifiBasic requests and delivers each reply only to its own subscriber.
        return Observable.create(new Observable.OnSubscribe<Protocal0501Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0501Parser> subscriber) {
                mRequestService.getWifiBasic(new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        // Skips the emission if the subscriber has already unsubscribed, so a
                        // reply arriving late is dropped quietly. The numeric error becomes the
                        // Throwable message, so error 3 arrives downstream as the text "3".
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onError(new Throwable("" + error));
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            // The cast relies on getWifiBasic reporting a Protocal0501Parser; any
                            // other BaseResult subtype would throw ClassCastException inside the
                            // listener.
                            subscriber.onNext((Protocal0501Parser) result);
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<Protocal0503Parser> getGuestInfo() {
        // Same deferred pattern as getMainWifiInfo, but reading the guest network through
        // getWifiGuestNet and casting the reply to Protocal0503Parser.
        return Observable.create(new Observable.OnSubscribe<Protocal0503Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0503Parser> subscriber) {
                mRequestService.getWifiGuestNet(new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onError(new Throwable("" + error));
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onNext((Protocal0503Parser) result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the caller's guest settings through setWifiGuestNet. The parameter is final so the
     * anonymous listener and OnSubscribe can capture it, and each subscription resends the same
     * info object.
     */
    @Override
    public Observable<Protocal0502Parser> setGestInfo(final UcMWifi.proto_guest_info info) {
        return Observable.create(new Observable.OnSubscribe<Protocal0502Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0502Parser> subscriber) {
                mRequestService.setWifiGuestNet(info, new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        // Unlike the getters above, neither callback checks isUnsubscribed, so the
                        // event is delivered to the subscriber whatever its state.
                        subscriber.onError(new Throwable("" + error));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal0502Parser) result);
                    }
                });
            }
        });
    }

    @Override
    public Observable<Protocal0510Parser> getGuestHideInfo() {
        return Observable.create(new Observable.OnSubscribe<Protocal0510Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0510Parser> subscriber) {
                // When command 510 is not reported as alive, no request is sent. The stream emits
                // a null item and then completes, so downstream code must accept null as "feature
                // absent".
                if (!Utils.IsModleCmdAlive(510)) {
                       subscriber.onNext(null);
                       subscriber.onCompleted();
                }else {
                    // Only reached when command 510 is alive; the reply is cast to
                    // Protocal0510Parser in onSuccess.
                    mRequestService.getHideTotalAndRemainTime(new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            subscriber.onError(new Throwable("" + error));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal0510Parser) result);
                        }
                    });
                }

            }
        });
    }

    @Override
    public Observable<Protocal0509Parser> setGuestHideInfo(final UcMWifi.proto_ssid_hide_info hide_info) {
        return Observable.create(new Observable.OnSubscribe<Protocal0509Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0509Parser> subscriber) {
                // Mirrors getGuestHideInfo for command 509. An unsupported router yields null
                // followed by completion instead of sending hide_info.
                if (!Utils.IsModleCmdAlive(509)) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }else {
                    // Passes the caller's hide_info through unchanged; the reply is cast to
                    // Protocal0509Parser.
                    mRequestService.setHideTotalTime(hide_info, new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            subscriber.onError(new Throwable("" + error));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal0509Parser) result);
                        }
                    });
                }

            }
        });
    }

    @Override
    public Observable<Protocal1101Parser> delectSingleQosRule(final String whoMac) {
        return Observable.create(new Observable.OnSubscribe<Protocal1101Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1101Parser> subscriber) {
                // If command 1101 is not alive, a fresh empty Protocal1101Parser is emitted
                // instead of null. Combining operators therefore always receive a non-null item
                // for this slot.
                if (!Utils.IsModleCmdAlive(1101)){
                    subscriber.onNext(new Protocal1101Parser());
                }else {
                    // Uses the DELETE option with zero for the remaining numeric arguments, so
                    // whoMac is the only caller-supplied value that identifies the rule being
                    // removed.
                    mRequestService.setHandQos(UcMHandQos.hand_qos_set_param_opt.HAND_QOS_OPT_SET_DELETE, 0, whoMac, 0.0F, 0.0F, new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            LogUtil.v("verbose", "Qos删除失败");
                            // The failure message is always the fixed text "QosFail", so the
                            // numeric error code is logged nowhere and not passed downstream.
                            subscriber.onError(new Throwable("QosFail"));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal1101Parser) result);
                        }
                    });
                }

            }
        });
    }

    @Override
    public Observable<Protocal1100Parser> getQosRules() {
        return Observable.create(new Observable.OnSubscribe<Protocal1100Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1100Parser> subscriber) {
                // An unsupported command 1100 yields an empty Protocal1100Parser rather than null,
                // matching the delete path above.
                if (!Utils.IsModleCmdAlive(1100)) {
                    subscriber.onNext(new Protocal1100Parser());
                }else{
                    // Calls getHandQos with null where getSingleOldQos passes a MAC; both read
                    // their reply as Protocal1100Parser.
                    mRequestService.getHandQos(null, new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            // String.valueOf(error) gives the same message text as the "" + error
                            // form used elsewhere, for example "5" for error 5.
                            subscriber.onError(new Throwable(String.valueOf(error)));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal1100Parser) result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public Observable<Protocal1100Parser> getSingleOldQos(final String whoMac) {
        // Same command and support check as getQosRules, but scoped to the whoMac argument; the
        // result type is identical, so callers tell the two apart only by which method they
        // called.
        return Observable.create(new Observable.OnSubscribe<Protocal1100Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1100Parser> subscriber) {
                if (!Utils.IsModleCmdAlive(1100)){
                    subscriber.onNext(new Protocal1100Parser());
                }else {
                    mRequestService.getHandQos(whoMac, new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            subscriber.onError(new Throwable("" + error));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal1100Parser) result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public Observable<Protocal1201Parser> delectSingleParentRule(final String whoMac) {
        return Observable.create(new Observable.OnSubscribe<Protocal1201Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1201Parser> subscriber) {
                // modeID 存在则向下执行，不存在直接返回
                if (!Utils.IsModleCmdAlive(1201)) {
                    subscriber.onNext(new Protocal1201Parser());
                } else {

                    // Builds an OlHostDev filled with fixed values purely to carry the arguments
                    // for the call below. For this delete request, whoMac is the only value taken
                    // from the caller.
                    OlHostDev parent = new OlHostDev(7);
                    parent.days = "1#2#3#4#5#6#7";
                    parent.restricted = 0;
                    parent.urls = "";
                    parent.mac = whoMac;
                    parent.pc_flag = 0;
                    parent.time_desc = "19:00-21:00";
                    parent.url_limit_type = 0;
                    parent.host_alias = "unKonw";
                    // The argument order here is opt, pc_flag, MAC, days, time_desc, restricted,
                    // urls, url_limit_type. Changing the object fields above changes what is sent,
                    // because each value is read back from parent.
                    mRequestService.setParentControl(UcMParentControl.parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_DELETE, parent.pc_flag,
                            whoMac, parent.days, parent.time_desc, parent.restricted, parent.urls, parent.url_limit_type, new ICompletionListener() {
                                @Override
                                public void onFailure(int error) {
                                    // As with the QoS delete, the error code is replaced by the
                                    // fixed message "ParentFail".
                                    subscriber.onError(new Throwable("ParentFail"));
                                }

                                @Override
                                public void onSuccess(BaseResult result) {
                                    subscriber.onNext((Protocal1201Parser) result);
                                }
                            });
                }


            }
        });
    }

    @Override
    public Observable<Protocal1200Parser> getParentsRules() {
        return Observable.create(new Observable.OnSubscribe<Protocal1200Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1200Parser> subscriber) {
                // The test here is written positively, unlike the other methods: the request is
                // sent only when 1200 is alive, and otherwise an empty Protocal1200Parser is
                // emitted.
                if (Utils.IsModleCmdAlive(1200)) {
                    // GET_ALL asks for every parent-control rule; getSingleOldParent uses GET_SPEC
                    // with a MAC instead.
                    mRequestService.getParentControl(UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_ALL, new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            subscriber.onError(new Throwable(String.valueOf(error)));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal1200Parser) result);
                        }
                    });
                } else {
                    subscriber.onNext(new Protocal1200Parser());
                }

            }
        });
    }

    @Override
    public Observable<Protocal1200Parser> getSingleOldParent(final String whoMac) {
        return Observable.create(new Observable.OnSubscribe<Protocal1200Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1200Parser> subscriber) {
                if (!Utils.IsModleCmdAlive(1200)) {
                    subscriber.onNext(new Protocal1200Parser());
                }else {
                    // GET_SPEC together with whoMac limits the query to one device. The reply type
                    // is still Protocal1200Parser, the same as the full listing.
                    mRequestService.getParentControl(UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_SPEC, whoMac, new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            subscriber.onError(new Throwable("" + error));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal1200Parser) result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public Observable<Protocal0902Parser> delectSingleTrustRule(final String whoMac) {
        return Observable.create(new Observable.OnSubscribe<Protocal0902Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0902Parser> subscriber) {
                // An unsupported command 902 emits an empty Protocal0902Parser and completes at
                // once, so a combined stream can finish without contacting the router.
                if (!Utils.IsModleCmdAlive(902)) {
                    subscriber.onNext(new Protocal0902Parser());
                    subscriber.onCompleted();
                } else {
                    // Removes whoMac from the trust list via the RM_FROM_TRUSTLIST operation of
                    // the rub-net command.
                    mRequestService.SetRubNetAccessUserOperate(whoMac, UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_TRUSTLIST, new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            subscriber.onError(new Throwable("TrustFail"));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            // Emits a new empty Protocal0902Parser instead of the reply, so
                            // subscribers learn only that the removal succeeded, not what the
                            // router returned.
                            subscriber.onNext(new Protocal0902Parser());
                        }
                    });
                }

            }
        });
    }

    @Override
    public Observable<Protocal1001Parser> getAllHosts() {
        return Observable.create(new Observable.OnSubscribe<Protocal1001Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1001Parser> subscriber) {
                // There is no support check here; getAllHosts is always called.
                mRequestService.getAllHosts(new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        subscriber.onError(new Throwable("" + error));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // Among the success handlers in this class, this is the only one that
                        // calls onCompleted right after the item. Subscribers see a finished
                        // stream once the host list arrives.
                        subscriber.onNext((Protocal1001Parser) result);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Observable<BaseProtoBufParser> getOnlineHost() {
        return Observable.create(new Observable.OnSubscribe<BaseProtoBufParser>() {
            @Override
            public void call(final Subscriber<? super BaseProtoBufParser> subscriber) {
                // 优先使用 1000 命令，不支持时退回 1001 命令
                if (Utils.IsModleCmdAlive(1000)) {
                    // Reached when command 1000 is alive. This takes priority even if 1001 is also
                    // alive, because the else-if branch is then never checked.
                    mRequestService.getOlHosts(new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            LogUtil.i("----------", "获取设备失败");
                            subscriber.onError(new Throwable(String.valueOf(error)));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            // The instanceof check guards the cast. A reply of any other type
                            // emits nothing, and the stream stays silent rather than failing.
                            if (result instanceof Protocal1000Parser) {
                                subscriber.onNext((Protocal1000Parser) result);
                            }
                        }
                    });
                }
                else if (Utils.IsModleCmdAlive(1001)) {

                    // Fallback when 1000 is not alive but 1001 is. Because the Observable is typed
                    // BaseProtoBufParser, subscribers must check whether they got a
                    // Protocal1000Parser or a Protocal1001Parser.
                    mRequestService.getAllHosts(new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            subscriber.onError(new Throwable(String.valueOf(error)));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            if (result instanceof Protocal1001Parser) {
                                subscriber.onNext((Protocal1001Parser) result);
                            }
                        }
                    });
                }else {
                    // With neither command alive, an empty Protocal1000Parser is emitted and the
                    // stream completes, so callers always see the 1000 type in this case.
                    subscriber.onNext(new Protocal1000Parser());
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<Protocal1302Parser> getAutoSafeState() {
        return Observable.create(new Observable.OnSubscribe<Protocal1302Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1302Parser> subscriber) {
                // An unsupported command 1302 emits null rather than an empty parser, and the
                // stream does not complete on this path.
                if (!Utils.IsModleCmdAlive(1302)) {
                    subscriber.onNext(null);
                }else {
                    // Both callbacks check isUnsubscribed before emitting, so replies after
                    // unsubscription are discarded.
                    mRequestService.getAutoSafeStates(new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            if (subscriber != null && !subscriber.isUnsubscribed()) {
                                subscriber.onError(new Throwable("" + error));
                            }
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            if (subscriber != null && !subscriber.isUnsubscribed()) {
                                subscriber.onNext((Protocal1302Parser) result);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public Observable<Protocal1300Parser> getSafeCheckInfo() {
        return Observable.create(new Observable.OnSubscribe<Protocal1300Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1300Parser> subscriber) {
                // No IsModleCmdAlive check here, so the safe-check status request is sent on every
                // subscription regardless of router support.
                mRequestService.getSafeCheckStatus(new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onError(new Throwable("" + error));
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onNext((Protocal1300Parser) result);
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<Protocal0905Parser> getBlackList() {
        return Observable.create(new Observable.OnSubscribe<Protocal0905Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0905Parser> subscriber) {
                // Fully qualified, but this is the same Utils class imported at the top, so the
                // check behaves exactly like the others.
                if (!com.Melnorix.router.network.net.Utils.IsModleCmdAlive(905)) {
                    subscriber.onNext(new Protocal0905Parser());
                }else {
                    // Only reached when command 905 is alive. Failures are logged and then passed
                    // on as an error carrying the numeric code.
                    mRequestService.requestRubBlackList(new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            LogUtil.i("----------", "获取黑名单失败");
                            subscriber.onError(new Throwable("" + error));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal0905Parser) result);
                        }
                    });
                }

            }
        });
    }

    @Override
    public Observable<Protocal0909Parser> getWhiteList() {
        return Observable.create(new Observable.OnSubscribe<Protocal0909Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0909Parser> subscriber) {
                // The white list is requested without any support check, unlike getBlackList,
                // which checks command 905 first.
                mRequestService.requestRubWitheList(new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        subscriber.onError(new Throwable("" + error));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal0909Parser) result);
                    }
                });

            }
        });
    }

    @Override
    public Observable<Protocal0100Parser> getLocalSystemInfo(final Context mContext) {
        return Observable.create(new Observable.OnSubscribe<Protocal0100Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0100Parser> subscriber) {
                // The request is skipped with a null item if Wi-Fi is not connected, or if mobile
                // data is in use even while Wi-Fi is up. For example, Wi-Fi connected with mobile
                // data active still yields null.
                if (!Utils.isWifiConnect(mContext) || Utils.isUseMobileData(mContext)) {
                    subscriber.onNext(null);
                }else {
                    // Uses LocalICompletionListener rather than ICompletionListener, so this
                    // request is reported through the local listener type.
                    mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            // A failure is turned into a null item instead of onError. Subscribers
                            // cannot tell a failed request from a skipped one, and a combined
                            // stream is not ended by this error.
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal0100Parser) result);
                        }
                    });
                }

            }
        });
    }

    @Override
    public Observable<Protocal0907Parser> getGlobleMacControl() {
        return Observable.create(new Observable.OnSubscribe<Protocal0907Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0907Parser> subscriber) {
                // Both an unsupported command 907 and a failed request produce a null item, so
                // null is the only signal of "no global MAC control data".
                if (!Utils.IsModleCmdAlive(907)) {
                    subscriber.onNext(null);
                }else {
                    mRequestService.getGlobleMacControl(new ICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            // The error code is dropped here; no onError is raised, matching the
                            // no-Wi-Fi handling in getLocalSystemInfo.
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal0907Parser) result);
                        }
                    });
                }

            }
        });
    }

    @Override
    public Observable<Protocal1700Parser> getInstalledPluginList() {
        return Observable.create(new Observable.OnSubscribe<Protocal1700Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1700Parser> subscriber) {
                // Sent without a support check. A failure reaches the subscriber as an error whose
                // message is the numeric code.
                mRequestService.getInstallPlugins(new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        subscriber.onError(new Throwable("" + error));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal1700Parser) result);
                    }
                });
            }
        });
    }

    @Override
    public Observable<Protocal0908Parser> setGlobleMacControl(final UcMRubNet.globel_mac_filter status) {
        return Observable.create(new Observable.OnSubscribe<Protocal0908Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0908Parser> subscriber) {
                // Sends the caller's global MAC-filter status unchanged; the reply is cast to
                // Protocal0908Parser.
                mRequestService.setGlobleMacControl(status, new ICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        subscriber.onError(new Throwable("" + error));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal0908Parser) result);
                    }
                });
            }
        });
    }

    @Override
    public Observable<com.Melnorix.router.network.net.cloud.CmdRouterListAResult> getAssignCloudListInfo() {
        // Written as a lambda, with a cast to OnSubscribe<CmdRouterListAResult> that fixes the
        // element type. When no cloud account is logged in, the stream emits null and sends
        // nothing.
        return Observable.create((Observable.OnSubscribe<CmdRouterListAResult>) subscriber -> {
            if (!Utils.isLoginCloudAccount()) {
                subscriber.onNext(null);
            }else {
                // Resets the assign-server socket before asking for the cloud router list, so the
                // request below starts after that reset rather than alongside it.
                SocketManagerAssignServer.getInstance().resetSocket();
                // Uses cloud-account authentication and passes an empty Object array as the extra
                // arguments; the reply arrives through a CloudICompletionListener.
                mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
                    @Override
                    public void onFailure(int error) {
                        // The error code is first given to ErrorHandle together with the top
                        // activity from ActivityStackManager. The stream then gets a null item
                        // instead of an error, so callers see null for both "not logged in" and
                        // "request failed".
                        ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), error);
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // The cast assumes cloudRouterList reports a CmdRouterListAResult on
                        // success.
                        subscriber.onNext((CmdRouterListAResult) result);
                    }
                });
            }

        });
    }
    @Override
    public Observable<PluginAllUnitGson> getAllPlugInList(Context mContext, String pluginName, String routerVer, String appLanguage) {
        // The Observable is typed PluginAllUnitGson; the OnSubscribe body runs once per
        // subscription, like the other methods.
        return Observable.create(new Observable.OnSubscribe<PluginAllUnitGson>() {
            @Override
            public void call(final Subscriber<? super PluginAllUnitGson> subscriber) {
                // Reads the plugin address stored under the key "ip" in the private "PluginIP"
                // preferences, and uses the built-in default address when that key has not been
                // saved.
                String pluginsUrl = mContext.getSharedPreferences("PluginIP", Context.MODE_PRIVATE).getString("ip", "https://plugin.cloud.example");



            }
        });
    }
}
