/*
 * Runs a router safety check and shows it as a list of four groups of checks. startCheck plays the
 * check as a timed RxJava sequence that fills the list step by step, sends tip text to the upper
 * fragment and starts that fragment's score animation. showResults builds the same final list at
 * once from fresh status, but only when no timed run is active. Both paths share the adapter, the
 * two status fields and the cancel/recheck button, and both score with calculateScore. The host
 * activity must be SafeReActivity, and the upper fragment must be registered under the tag
 * safeUpRestartCheckUpFragment.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.AdminPassword.AdminPasswordActivity;
import com.Melnorix.router.app.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.newview.safe.SafeCheckAdapter;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SafeRestartCheckBottomFragment extends BaseFragment {
    /**
     * The generated ViewBinder assigns this field directly, so it cannot be private. It is null
     * until binding and again after unbind.
     */
    @Bind(R.id.id_safe_check_checking_list)
    RecyclerView mCheckingList;
    @Bind(R.id.id_safe_check_checking_cancle)
    TextView mCheckingCancle;
    /**
     * Created in onActivityCreated. startCheck and showResults both reset it before refilling it,
     * so a run or a redisplay never adds to old rows.
     */
    SafeCheckAdapter adapter;
    /**
     * Holds the subscriber of the latest startCheck run, stored in its onStart. showResults reads
     * a null or unsubscribed value as no run in progress.
     */
    Subscriber subscription;
    Protocal1300Parser status1300;
    Protocal1302Parser status1302;
    /**
     * A null 1302 status is replaced by an empty parser so that later getAutoState calls have an
     * object. A null 1300 status is kept, which makes onActivityCreated skip startCheck.
     */
    public SafeRestartCheckBottomFragment(Protocal1300Parser status13, Protocal1302Parser status13r) {
        this.status1300 = status13;
        this.status1302 = status13r == null ? new Protocal1302Parser() : status13r;
    }

    /**
     * Both status fields stay null here, so no check starts on creation and the list stays empty
     * until showResults supplies status.
     */
    public SafeRestartCheckBottomFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCheckingList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with a one-element list. Both fill paths call reset before adding
        // rows.
        ArrayList<String> strs = new ArrayList<>(Arrays.asList(""));
        adapter = new SafeCheckAdapter(activity, strs);
        mCheckingList.setAdapter(adapter);
        // After recreation through the no-argument constructor there is no status yet; showResults
        // fills the list once it arrives.
        if (status1300 != null && status1302 != null) {
            startCheck();
        }
        // The button's current text selects the action. While it still shows the cancel string, a
        // tap goes back. Once a run has switched it to the recheck string, a tap asks the
        // SafeReActivity presenter to set auto safe.
        mCheckingCancle.setOnClickListener(view -> {
            if (mCheckingCancle.getText().toString().equals(getString(R.string.safe_btn_cancel))) {
                getActivity().onBackPressed();
            } else {
                ((SafeReActivity) getActivity()).statusPresenter.setAutoSafe(true);
            }
        });
        // The adapter's result for the tapped row chooses the screen. Result modeOne opens the
        // admin password screen only when command 401 is supported, result modeTwo opens Wi-Fi
        // settings, and any other value does nothing.
        adapter.setClickListener(pos -> {
            switch (adapter.results.get(pos)) {
                case modeOne:
                    if (AppUtils.isCmdSupported(401)) {
                        Intent openservice = new Intent(activity, AdminPasswordActivity.class);
                        activity.startActivity(openservice);
                    }
                    break;
                case modeTwo:
                    Intent wifisettings = new Intent(activity, WifiSettingsActivity.class);
                    activity.startActivity(wifisettings);
                    break;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe_restart_check_bottom_view;
    }

    /**
     * These are final fields with constant initializers, which makes them compile-time constants.
     * That is what lets them serve as case labels in the switch in the adapter click listener.
     */
    public final int modeOne = 1;
    public final int modeTwo = 2;


    private void startCheck() {
        // Entries 0 to 3 become the group rows inserted at ticks 0, 5, 8 and 15.
        ArrayList<String> successText = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_success_result)));

        // drop the tip lines that do not match the current router state
        ArrayList<String> sysCheckText = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_sys_check)));
        // Each of the two removals drops one of a pair of lines according to auto state 3. The
        // higher index goes first so the lower index still points at its original position. For
        // example, state 0 removes 5 and then 2, and any other state removes 6 and then 3. The
        // ticks below read five lines, indexes 0 to 4.
        sysCheckText.remove(status1302.getAutoState(3) == 0 ? 5 : 6);
        sysCheckText.remove(status1302.getAutoState(3) == 0 ? 2 : 3);
        ArrayList<String> sysCheckTextsuccess = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_sys_check_result)));

        ArrayList<String> dnsCheckItemText = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_chcek_dns_check)));
        // The ticks below read indexes 0 to 2, so three lines must remain after this removal.
        dnsCheckItemText.remove(status1302.getAutoState(2) == 0 ? 2 : 3);
        ArrayList<String> dnsCheckItemTextsuccess = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_chcek_dns_check_result)));
        ArrayList<String> ssidCheckText = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_wifi_check)));
        int ssidSize = ssidCheckText.size();
        // True unless both the 2.4 and 5 GHz password states are at least 2.
        boolean isRisk = (status1300.wifi_24_pwd_sta >= 2 && status1300.wifi_50_pwd_sta >= 2) ? false : true;
        // Working back from the end in steps of three, each removal drops one line of a pair.
        // Earlier removals sit above later indexes, so they never shift them. For a ten-entry
        // array the removals are 8 or 9, then 5 or 6, then 2 or 3, which leaves the seven lines
        // the ticks read.
        ssidCheckText.remove(isRisk ? ssidSize - 2 : ssidSize - 1);
        ssidSize -= 3;
        ssidCheckText.remove(status1302.getAutoState(1) == 0 ? ssidSize - 2 : ssidSize - 1);
        ssidSize -= 3;
        ssidCheckText.remove(status1302.getAutoState(1) == 0 ? ssidSize - 2 : ssidSize - 1);
        ArrayList<String> ssidCheckTextsuccess = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_wifi_check_result)));
        ArrayList<String> loginPwdCheckText = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_login_check)));
        int loginSize = loginPwdCheckText.size();
        // Same backwards scheme as the Wi-Fi lines. The first pair is chosen by whether
        // auth_pwd_sta is below 2, and the next two pairs by auto state 0. Seven lines must remain
        // for ticks 15 to 21.
        loginPwdCheckText.remove(status1300.auth_pwd_sta < 2 ? loginSize - 2 : loginSize - 1);
        loginSize -= 3;
        loginPwdCheckText.remove(status1302.getAutoState(0) == 0 ? loginSize - 2 : loginSize - 1);
        loginSize -= 3;
        loginPwdCheckText.remove(status1302.getAutoState(0) == 0 ? loginSize - 2 : loginSize - 1);
        ArrayList<String> loginPwdCheckTextsuccess = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_login_result)));
        // The upper fragment must already be in this FragmentManager under this tag. Otherwise
        // upFragment is null and the calls on it throw.
        SafeUpRestartCheckUpFragment upFragment = (SafeUpRestartCheckUpFragment) getFragmentManager().findFragmentByTag("safeUpRestartCheckUpFragment");
        // The final score is computed before the animation starts, so the upper fragment animates
        // straight toward it while the list fills.
        upFragment.animateProgress(8778, calculateScore(status1300, status1302));

        // Notifications are enabled for the run, unlike showResults, which disables them and
        // refreshes once at the end.
        adapter.setNotifyEnabled(true);
        adapter.reset();
        // A one-element array so the anonymous subscriber can change the value.
        int[] progress = {100};
        boolean finalIsRisk = isRisk;
        // Emits 23 ticks, 0 to 22, at 399 ms intervals on the main thread, so a full run takes
        // about 23 × 399 = 9177 ms. Tick 22 matches no branch and only leads to completion.
        Observable
                .interval(399, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(23)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Refreshes the whole list and clears the tip once every tick has run.
                        adapter.notifyDataSetChanged();
                        upFragment.updateTip("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.debug("ccccccccccccccc", e.toString());
                    }

                    @Override
                    public void onNext(Long n) {
                        onTick(n.intValue());
                    }

                    // Tick ranges map to groups. Ticks 0 to 4 are system, 5 to 7 DNS, 8 to 14
                    // Wi-Fi and 15 to 21 login. Each range inserts its group row on its first
                    // tick, may append detail rows in the middle, and finishes the group with
                    // updateItem. The tip index is the tick minus the range start.
                    private void onTick(int i) {
                        if (i < 5) {
                            upFragment.updateTip(sysCheckText.get(i));
                            if (i == 0) {
                                adapter.insertItem(successText.get(0), 0);

                            }
                            if (i == 2) {
                                if (status1302.getAutoState(3) == 0) {
                                    adapter.appendItem(sysCheckTextsuccess.get(0), 3);
                                }
                            }
                            if (i == 4) {

                                // When auto state 3 is 0, the group is finished with the second
                                // system result text and 2. Otherwise it is finished with null and
                                // 1.
                                adapter.updateItem(status1302.getAutoState(3) == 0 ? sysCheckTextsuccess.get(1) : null, status1302.getAutoState(3) == 0 ? 2 : 1, 3);
                                progress[0] -= status1302.getAutoState(3) == 0 ? 12 : 0;
                            }
                        } else if (i < 8) {

                            upFragment.updateTip(dnsCheckItemText.get(i - 5));
                            if (i == 5) {
                                adapter.insertItem(successText.get(1), 0);
                            }
                            if (i == 7) {
                                adapter.updateItem(status1302.getAutoState(2) == 0 ? dnsCheckItemTextsuccess.get(0) : null, status1302.getAutoState(2) == 0 ? 2 : 1, 3);
                                progress[0] -= status1302.getAutoState(2) == 0 ? 8 : 0;

                            }
                        } else if (i < 15) {

                            upFragment.updateTip(ssidCheckText.get(i - 8));
                            if (i == 8) {
                                adapter.insertItem(successText.get(2), 0);
                            }
                            if (i == 10) {
                                if (status1302.getAutoState(1) == 0) {
                                    adapter.appendItem(ssidCheckTextsuccess.get(0), 3);
                                }
                            }
                            if (i == 12) {
                                if (status1302.getAutoState(1) == 0) {
                                    adapter.appendItem(ssidCheckTextsuccess.get(1), 3);
                                    progress[0] -= status1302.getAutoState(1) == 0 ? 11 : 0;
                                }
                            }
                            if (i == 14) {
                                // The Wi-Fi group is finished with the third result text and 2
                                // only when isRisk is set. The deduction that follows has the same
                                // three-way rule as calculateScore.
                                adapter.updateItem(finalIsRisk ? ssidCheckTextsuccess.get(2) : null, finalIsRisk ? 2 : 1, 2);
                                if ((status1300.wifi_24_pwd_sta == 0) && (status1300.wifi_50_pwd_sta == 0)) {
                                    progress[0] -= 32;
                                } else if ((status1300.wifi_24_pwd_sta != 0) && (status1300.wifi_50_pwd_sta != 0)) {
                                    if (status1300.wifi_24_pwd_sta == 1) {
                                        progress[0] -= 10;
                                    }
                                    if (status1300.wifi_50_pwd_sta == 1) {
                                        progress[0] -= 10;
                                    }

                                } else {
                                    progress[0] -= 22;
                                }
                            }
                        } else if (i < 22) {

                            upFragment.updateTip(loginPwdCheckText.get(i - 15));
                            if (i == 15) {
                                adapter.insertItem(successText.get(3), 0);
                            }
                            if (i == 17) {
                                if (status1302.getAutoState(0) == 0) {
                                    adapter.appendItem(loginPwdCheckTextsuccess.get(0), 3);
                                    progress[0] -= status1302.getAutoState(0) == 0 ? 9 : 0;
                                }
                            }
                            if (i == 19) {
                                if (status1300.auth_pwd_sta == 0x110) {
                                    adapter.appendItem(loginPwdCheckTextsuccess.get(1), 1);
                                    progress[0] -= 15;
                                }
                            }
                            if (i == 21) {
                                if (status1300.auth_pwd_sta == 0x110) {

                                    // For state 0x110 the login row is removed instead of updated,
                                    // and the early return skips this tick's setText. The button
                                    // already shows recheck, because that line runs on every tick
                                    // from 15 on.
                                    adapter.removeItem();
                                    return;
                                } else {
                                    adapter.updateItem(status1300.auth_pwd_sta < 2 ? loginPwdCheckTextsuccess.get(2) : null, status1300.auth_pwd_sta < 2 ? 2 : 1, 1);
                                    progress[0] -= status1300.auth_pwd_sta == 0 ? 28 : (status1300.auth_pwd_sta < 2 ? 13 : 0);

                                }
                            }
                            // Runs on each tick from 15 to 21, so the button offers a recheck once
                            // the login group has started.
                            mCheckingCancle.setText(R.string.safe_btn_recheck);

                        }
                    }


                    @Override
                    public void onStart() {
                        super.onStart();
                        // Storing the subscriber here lets showResults see that a run is active.
                        // It is also added to the fragment's subscriptions.
                        subscription = this;
                        subscriptions.add(this);
                    }
                });
    }

    /**
     * Starts at 100. Each of auto states 0 to 3 that is not 1 costs 9, 11, 8 or 12, which totals
     * 40. auth_pwd_sta 0x110, 0 or 1 costs 15, 28 or 13. The Wi-Fi password states cost up to 32.
     * For example, all auto states 1, auth 0, 2.4 GHz state 0 and 5 GHz state 3 gives 100 − 28 −
     * 22 = 50.
     */
    private int calculateScore(Protocal1300Parser status1300, Protocal1302Parser status1302) {
        int score = 100;
        if (status1302 != null) {
            score -= (status1302.getAutoState(0) == 1) ? 0 : 9;
            score -= (status1302.getAutoState(1) == 1) ? 0 : 11;
            score -= (status1302.getAutoState(2) == 1) ? 0 : 8;
            score -= (status1302.getAutoState(3) == 1) ? 0 : 12;
        }

        // Any auth_pwd_sta other than these three values costs nothing.
        switch (status1300.auth_pwd_sta) {
            case 0x110:
                score -= 15;
                break;
            case 0x00:
                score -= 28;
                break;
            case 0x01:
                score -= 13;
                break;
            default:
                break;
        }
        // Both states 0 costs 32. Both non-zero costs 10 for each state equal to 1, so 2.4 GHz 1
        // and 5 GHz 3 costs 10. Exactly one state 0 costs 22.
        if ((status1300.wifi_24_pwd_sta == 0) && (status1300.wifi_50_pwd_sta == 0)) {
            score -= 32;
        } else if ((status1300.wifi_24_pwd_sta != 0) && (status1300.wifi_50_pwd_sta != 0)) {
            if (status1300.wifi_24_pwd_sta == 1) {
                score -= 10;
            }
            if (status1300.wifi_50_pwd_sta == 1) {
                score -= 10;
            }

        } else {
            score -= 22;
        }
        // Negative totals are returned as 0.
        return score >= 0 ? score : 0;
    }

    /**
     * Rebuilds the final list at once from new status, replaying the steps of ticks 0 to 21
     * without tips, delays or deductions. It then colors the score in SafeReActivity.
     */
    public void showResults(Protocal1300Parser status1300Parser, Protocal1302Parser status1302Parser) {
        if (subscription == null || subscription.isUnsubscribed()) {
            // Returns before any resource lookup when the fragment has no activity.
            if (getActivity() == null)
                return;
            this.status1300 = status1300Parser;
            // As in the constructor, a null 1302 status becomes an empty parser. The 1300 status
            // must not be null, because isRisk reads it directly.
            this.status1302 = status1302Parser == null ? new Protocal1302Parser() : status1302Parser;
            ArrayList<String> successText = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_success_result)));
            ArrayList<String> sysCheckTextsuccess = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_sys_check_result)));
            ArrayList<String> dnsCheckItemTextsuccess = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_chcek_dns_check_result)));
            ArrayList<String> ssidCheckTextsuccess = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_wifi_check_result)));
            ArrayList<String> loginPwdCheckTextsuccess = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.safe_check_login_result)));
            SafeUpRestartCheckUpFragment upFragment = (SafeUpRestartCheckUpFragment) getFragmentManager().findFragmentByTag("safeUpRestartCheckUpFragment");
            boolean isRisk = (status1300.wifi_24_pwd_sta >= 2 && status1300.wifi_50_pwd_sta >= 2) ? false : true;
            adapter.reset();
            // Notifications are off while rows are built, and a single notifyDataSetChanged after
            // the loop shows them together.
            adapter.setNotifyEnabled(false);
            // The row order matches startCheck step for step, so both paths end with the same rows
            // for the same status.
            for (int i = 0; i < 22; i++) {
                if (i < 5) {
                    if (i == 0) {
                        adapter.insertItem(successText.get(0), 0);
                    }
                    if (i == 2) {
                        if (status1302.getAutoState(3) == 0) {
                            adapter.appendItem(sysCheckTextsuccess.get(0), 3);
                        }
                    }
                    if (i == 4) {
                        adapter.updateItem(status1302.getAutoState(3) == 0 ? sysCheckTextsuccess.get(1) : null, status1302.getAutoState(3) == 0 ? 2 : 1, 3);
                    }
                } else if (i < 8) {

                    if (i == 5) {
                        adapter.insertItem(successText.get(1), 0);
                    }
                    if (i == 7) {
                        adapter.updateItem(status1302.getAutoState(2) == 0 ? dnsCheckItemTextsuccess.get(0) : null, status1302.getAutoState(2) == 0 ? 2 : 1, 3);
                    }
                } else if (i < 15) {

                    if (i == 8) {
                        adapter.insertItem(successText.get(2), 0);
                    }
                    if (i == 10) {
                        if (status1302.getAutoState(1) == 0) {
                            adapter.appendItem(ssidCheckTextsuccess.get(0), 3);

                        }
                    }
                    if (i == 12) {
                        if (status1302.getAutoState(1) == 0) {
                            adapter.appendItem(ssidCheckTextsuccess.get(1), 3);

                        }
                    }
                    if (i == 14) {
                        adapter.updateItem(isRisk ? ssidCheckTextsuccess.get(2) : null, isRisk ? 2 : 1, 2);
                    }
                } else if (i < 22) {

                    if (i == 15) {
                        adapter.insertItem(successText.get(3), 0);
                    }
                    if (i == 17) {
                        if (status1302.getAutoState(0) == 0) {
                            adapter.appendItem(loginPwdCheckTextsuccess.get(0), 3);

                        }
                    }
                    if (i == 19) {
                        if (status1300.auth_pwd_sta == 0x110) {
                            adapter.appendItem(loginPwdCheckTextsuccess.get(1), 1);
                        }
                    }
                    // Both branches set the button to recheck, because the loop has no later step
                    // that would do it.
                    if (i == 21) {
                        // For state 0x110 the login item is removed instead of updated.
                        if (status1300.auth_pwd_sta == 0x110) {
                            adapter.removeItem();
                            mCheckingCancle.setText(R.string.safe_btn_recheck);
                        } else {
                            adapter.updateItem(status1300.auth_pwd_sta < 2 ? loginPwdCheckTextsuccess.get(2) : null, status1300.auth_pwd_sta < 2 ? 2 : 1, 1);
                            mCheckingCancle.setText(R.string.safe_btn_recheck);
                        }
                    }

                }
            }
            // Refreshes the list once for all changes made while notifications were off, then
            // clears any leftover tip.
            adapter.notifyDataSetChanged();
            upFragment.updateTip("");
            // The score is recomputed from the status just stored. The host must be SafeReActivity
            // for this cast to work.
            if (getActivity() != null)
                ((SafeReActivity) getActivity()).setScoreColor(calculateScore(status1300, status1302));
        }
    }
}
