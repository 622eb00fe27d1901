/*
 * Loads and changes one device's router settings (manual QoS speed limit, nickname, trust and
 * block lists, MAC filter mode and parental-control flag) and passes each outcome to a SpeedView.
 * Results come back through completion listeners that fill the shared fields qosInfo, macFilter
 * and the speed bounds. applySpeedLimit depends on those fields: it does nothing until loadHandQos
 * has stored qosInfo, and it checks input against the bounds from loadQosSpeedMax or their
 * defaults. Commands the router may not support are gated by AppUtils.isCmdSupported.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import android.view.View;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0907Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1104Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1200Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;

public class ConnectedOneDeviceSpeedPresenter extends BaseRequestHolder implements ConnectedOneDeviceSpeedContract.SpeedPresenter {
    ConnectedOneDeviceSpeedContract.SpeedView view;
    /**
     * The last result of getHandQos. It is null until the first success, and this class reads only
     * rule 0.
     */
    Protocal1100Parser qosInfo;
    UcMRubNet.globel_mac_filter macFilter;
    String deviceMac;
    /**
     * Default bounds used before getQosSpeedMax answers; a reply of 300 converts by *1024/8 to the
     * same 38400.
     */
    int upMaxSpeed = 300 * 128;
    int downMaxSpeed = 300 * 128;

    float upMinSpeed = 0;
    float downMinSpeed = 0;

    /**
     * The presenter registers itself on the view at construction, so the view holds its presenter
     * before any lifecycle call.
     */
    public ConnectedOneDeviceSpeedPresenter(ConnectedOneDeviceSpeedContract.SpeedView speedView, String deviceMac) {
        this.view = speedView;
        this.deviceMac = deviceMac;
        speedView.setPresenter(this);
    }

    /**
     * With command 907, the router's MAC mode decides: mode 1 allows the filter switch, and any
     * other mode or a failed request disallows it. Without 907, support for 900 allows it with no
     * request, and support for neither disallows it.
     */
    private void refreshMacControl() {
        if (AppUtils.isCmdSupported(907)) {
            requestService.getGlobleMacControl(new CloudICompletionListener() {
                @Override
                public void onFailure(int errorcode) {
                    view.setMacFilterAllowed(false);
                    view.showError(errorcode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0907Parser parser = (Protocal0907Parser) result;
                    macFilter = parser.globel_mac_filter_2;
                    if (parser.getMacMode() == 1) {
                        view.setMacFilterAllowed(true);
                    } else {
                        view.setMacFilterAllowed(false);
                    }
                }
            });
        } else if (AppUtils.isCmdSupported(900)) {
            view.setMacFilterAllowed(true);
        } else {
            view.setMacFilterAllowed(false);
        }
    }

    private void loadQosSpeedMax() {
        requestService.getQosSpeedMax(new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
                view.showError(errorcode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1104Parser parser1104 = (Protocal1104Parser) result;
                // Each bound is multiplied by 1024 and divided by 8, so 300 becomes 38400. The
                // minimums are computed in float and rounded to one decimal.
                downMaxSpeed = parser1104.down_max_speed * 1024 / 8;
                upMaxSpeed = parser1104.up_max_speed * 1024 / 8;
                downMinSpeed = AppUtils.roundOneDecimal(parser1104.down_min_speed * 1024f / 8);
                upMinSpeed = AppUtils.roundOneDecimal(parser1104.up_min_speed * 1024f / 8);
            }
        });
    }

    /**
     * Load qos
     */
    @Override
    public void loadHandQos() {
        // A failure hides the limit tip and disables speed control.
        requestService.getHandQos(deviceMac, new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                view.setSpeedLimitTipVisibility(View.GONE);
                view.showError(error);
                view.setSpeedControlEnabled(false);
            }

            @Override
            public void onSuccess(BaseResult result) {
                qosInfo = (Protocal1100Parser) result;
                // An empty rule list leaves the view unchanged, including the tip and the
                // speed-control switch.
                if (qosInfo.qosInfo.getRuleCount() == 0) {
                    return;
                }
                // Negative rates from the router, such as -100, are shown as 0, and the tip is
                // hidden only when both shown rates are 0.
                float down = AppUtils.roundOneDecimal(qosInfo.getDownRate(0));
                if (down < 0) {
                    down = 0f;
                }
                float up = AppUtils.roundOneDecimal(qosInfo.getUpRate(0));
                if (up < 0) {
                    up = 0f;
                }
                view.showQosRule(qosInfo.getEnable(0), up, down);
                view.showSpeedLimit(up, down);
                view.setSpeedLimitTipVisibility((up == 0 && down == 0) ? View.GONE : View.VISIBLE);
                view.setSpeedControlEnabled(true);
            }
        });
    }

    /**
     * set qos
     */
    @Override
    public void applySpeedLimit(int enable, String upLimit, String downLimit) {
        final String errorTips = TenApplication.getInstance().getString(R.string.speed_control_by_hand_err_tip_kb);
        // Empty fields are treated as "0" before validation and conversion.
        if (downLimit.equals("")) {
            downLimit = "0";
        }
        if (upLimit.equals("")) {
            upLimit = "0";
        }
        // Nothing is sent, and no message is shown, until loadHandQos has succeeded once.
        if (qosInfo == null) {
            return;
        }
        // A current rate of -100 in rule 0 skips the range check for that direction. Otherwise an
        // out-of-range value shows the tip, formatted with the current minimum and maximum, and
        // nothing is sent.
        if (qosInfo.getDownRate(0) == -100 ? false : !InputValidator.isValidNumberInRange(downMinSpeed, downMaxSpeed, downLimit)) {
            ToastUtil.showToast(String.format(errorTips, downMinSpeed, downMaxSpeed));
            return;
        }
        if (qosInfo.getUpRate(0) == -100 ? false : !InputValidator.isValidNumberInRange(upMinSpeed, upMaxSpeed, upLimit)) {
            ToastUtil.showToast(String.format(errorTips, upMinSpeed, upMaxSpeed));
            return;
        }
        float down = Float.valueOf(downLimit);
        float up = Float.valueOf(upLimit);
        // 0 means no limit, sent to the router as -1
        float mDown = down == 0f ? -1 : down;
        float mUp = up == 0f ? -1 : up;
        final float finalUp_limit = mUp;
        final float finaDown_limit = mDown;
        // Only the first rule of qosInfo is consulted. Values go out as -1 for "no limit" or as
        // the typed rate formatted by formatDecimal.
        requestService.setHandQos(UcMHandQos.hand_qos_set_param_opt.HAND_QOS_OPT_SET_UPDATE, 1, deviceMac, AppUtils.formatDecimal(mUp), AppUtils.formatDecimal(mDown), new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
                // On failure, the view is reset to the rule's stored rates, not to the clamped
                // ones that loadHandQos showed.
                float down = qosInfo.getDownRate(0);
                float up = qosInfo.getUpRate(0);
                view.showQosRule(qosInfo.getEnable(0), up, down);
                view.showError(errorcode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.onRequestSuccess();
                // 0 was already mapped to -1, so the shown limits are the sent values. The tip
                // hides only when both are -1, meaning both fields were 0 or empty.
                view.showSpeedLimit(finalUp_limit == 0 ? -1f : finalUp_limit, finaDown_limit == 0 ? -1f : finaDown_limit);
                Logger2.debug("devlog", "finalup_limit=" + finalUp_limit + "finaDown_limit=" + finaDown_limit);
                view.setSpeedLimitTipVisibility((finalUp_limit == -1 && finaDown_limit == -1) ? View.GONE : View.VISIBLE);
                // The success toast appears only on routers with command 1103, after
                // setSpeedControlGlobal(1) succeeds; without 1103, no toast is shown on this path.
                if (AppUtils.isCmdSupported(1103)) {
                    requestService.setSpeedControlGlobal(1, new ICompletionListener() {
                        @Override
                        public void onFailure(int errorCode) {
                            view.showError(errorCode);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            ToastUtil.showById(R.string.save_successfully);
                        }
                    });
                }
            }
        });
    }


    /**
     * set nickname
     */
    @Override
    public void applyNickname(String nickname, boolean validate) {
        // Empty names are rejected with a toast. With validate true, an alias that fails
        // isValidAlias is dropped without a message; validate false skips the check.
        if (nickname.equals("")) {
            ToastUtil.showById(R.string.alias_empty);
            return;
        }
        if (!validate || InputValidator.isValidAlias(nickname)) {
            requestService.setNickname(deviceMac, nickname, new ICompletionListener() {
                @Override
                public void onFailure(int errorcode) {
                    view.showError(errorcode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    view.onRequestSuccess();
                    view.showNickname(nickname);
                }
            });
        }
    }

    /**
     * Set trusted
     */
    @Override
    public void setTrusted(boolean isTrust) {
        // true sends the RM_FROM_TRUSTLIST operation and false sends ADD_TO_TRUSTLIST. On success,
        // routers with command 902 also get setRubNetStatus(1), whose result alone decides the
        // toasts.
        requestService.SetRubNetAccessUserOperate(deviceMac, isTrust ? UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_TRUSTLIST : UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_TRUSTLIST, new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
                view.showError(errorcode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                if (AppUtils.isCmdSupported(902)) {
                    requestService.setRubNetStatus(1, new ICompletionListener() {
                        @Override
                        public void onFailure(int errorCode) {
                            ToastUtil.showById(R.string.save_failed);
                            view.showError(errorCode);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            ToastUtil.showById(R.string.save_successfully);
                        }
                    });
                }
            }
        });
    }

    /**
     * Load all info
     */
    @Override
    public void resume() {
        // The four loaders start in this order without waiting on one another, so their callbacks
        // may update the view in any order.
        loadHandQos();
        refreshMacControl();
        loadQosSpeedMax();
        loadParentControl();
    }

    /**
     * Pending requests are not cancelled here, so their callbacks can still reach the view after
     * the fragment pauses.
     */
    @Override
    public void pause() {

    }

    @Override
    public void blockDevice() {
        requestService.SetRubNetAccessUserOperate(deviceMac, UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_BLACKLIST, new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
                // Codes 80, 88, 89 and 90 share the common_rule_full toast. Every code is still
                // passed to showError.
                switch (errorcode) {
                    case 80:
                    case 88:
                    case 89:
                    case 90:
                        ToastUtil.showById(R.string.common_rule_full);
                        break;
                    default:
                        ToastUtil.showById(R.string.connectone_tip_addblacklist_fail);
                        break;
                }

                view.showError(errorcode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // A successful block notifies the view twice: first the generic success, then
                // onDeviceBlocked.
                view.onRequestSuccess();
                view.onDeviceBlocked();
            }
        });
    }

    public void loadParentControl() {
        // Without command 1200, the parental-control row is left as it is. With it, only a pc_flag
        // of 1 in rule 0 shows the row, and an empty list or a failed request hides it.
        if (AppUtils.isCmdSupported(1200)) {

            requestService.getParentControl(UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_SPEC, deviceMac, new ICompletionListener() {
                @Override
                public void onFailure(int errorcode) {
                    view.setParentControlVisibility(View.GONE);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    Protocal1200Parser parser = (Protocal1200Parser) result;
                    if (parser.ruleArray.size() == 0) {
                        view.setParentControlVisibility(View.GONE);
                    } else {
                        OlHostDev rule = parser.ruleArray.get(0);
                        view.setParentControlVisibility(rule.pc_flag == 1 ? View.VISIBLE : View.GONE);
                    }

                }
            });
        }
    }
}
