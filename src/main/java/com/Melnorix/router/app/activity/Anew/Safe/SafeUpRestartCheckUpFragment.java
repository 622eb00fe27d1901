/*
 * Shows the progress of a repeated safety check and, when it ends, a summary of what can be
 * optimised. animateProgress counts a number from 1 to 100 over a given duration and then asks
 * SafeReActivity to colour the score. updateTip shows each tip text; an empty tip instead reads
 * the hand and auto counts from the bottom fragment's adapter. The optimise button sends the auto
 * safe states and, on success, tells the activity's statusPresenter to turn auto safe on.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SafeUpRestartCheckUpFragment extends BaseFragment {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_safe_check_restart_progress)
    TextView idSafeCheckRestartProgress;
    @Bind(R.id.id_safe_checking_tip_text)
    TextView mTipText;
    @Bind(R.id.id_safe_check_restart_check_opti_text)
    TextView mOptiText;
    @Bind(R.id.id_safe_check_restart_check_opti_button)
    Button mOptiButton;
    @Bind(R.id.id_safe_check_restart_check_opti_line)
    LinearLayout mOptiLine;
    @Bind(R.id.id_safe_restart_check_add_mark_line)
    LinearLayout mAddMarkLine;
    SafeRestartCheckBottomFragment bottomFragment;

    Protocal1300Parser checkParser;
    Protocal1302Parser guardParser;

    /**
     * The no-argument constructor leaves both parsers null.
     */
    public SafeUpRestartCheckUpFragment() {
    }

    /**
     * A null guard parser is replaced by a new Protocal1302Parser, so this constructor never
     * leaves guardParser null.
     */
    public SafeUpRestartCheckUpFragment(Protocal1300Parser checkParser, Protocal1302Parser guardParser) {
        this.checkParser = checkParser;
        this.guardParser = guardParser == null ? new Protocal1302Parser() : guardParser;
    }

    public void setProgress(int progress) {
        idSafeCheckRestartProgress.setText(progress + "");
    }

    /**
     * Ticks every duration / 100 ms and stops after 100 ticks, so 3000 ms gives 30 ms ticks and
     * ends after about 3 s. Integer division drops the remainder, so 150 ms also gives 1 ms ticks.
     * The shown number always ends at 100; score only chooses the colour at the end.
     */
    public void animateProgress(int duration, int score) {
        Observable.interval(duration / 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(100)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // The fragment may be detached by the time the count finishes, so the
                        // colour is only set while an activity is attached.
                        if (getActivity() != null) {
                            ((SafeReActivity) getActivity()).setScoreColor(score);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Tracked with the fragment's other subscriptions so it can be disposed
                        // together with them.
                        subscriptions.add(this);
                    }

                    @Override
                    public void onNext(Long l) {
                        // interval counts from 0, so adding 1 shows the values 1 to 100.
                        setProgress((int) (l + 1));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe_check_up_restart_cheing;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        headerTitle.setText(R.string.tools_box_wifi_safe_check);
        tvSave.setVisibility(View.GONE);
        // Unlike the score screen, the back button here calls onBackPressed only once.
        btnBack.setOnClickListener(v -> getActivity().onBackPressed());

        mOptiButton.setOnClickListener(v -> {
            // Sends the guard info of a newly built Protocal1302Parser rather than the guardParser
            // field.
            requestService.setAutoSafeStates(new Protocal1302Parser().getGuard_info(), new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult b) {
                    // The reply can arrive after the fragment is detached, so the activity is
                    // checked before use. On success the button is hidden because the request has
                    // already gone through.
                    if (getActivity() != null) {
                        ((SafeReActivity) getActivity()).statusPresenter.setAutoSafe(true);
                        mOptiButton.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(int failedReason) {
                    /**
                     * 自动优化失败
                     */
                }
            });
        });
    }

    public void updateTip(String score) {
        if (mTipText != null) {
            // The tip is made visible on every call, including the empty one that hides it again
            // just below.
            if (mTipText.getVisibility() != View.VISIBLE) {
                mTipText.setVisibility(View.VISIBLE);
            }
            // An empty tip means the check is over: show the optimisation summary
            if ("".equals(score)) {
                mTipText.setVisibility(View.GONE);
                mAddMarkLine.setVisibility(View.GONE);
                mOptiLine.setVisibility(View.VISIBLE);

                // Expects a SafeRestartCheckBottomFragment already added under this tag; its
                // adapter supplies both counts.
                bottomFragment = (SafeRestartCheckBottomFragment) getFragmentManager().findFragmentByTag("safeRestartCheckFragment");
                int handOoptiCount = bottomFragment.adapter.getHandOptiCount();
                int autoOoptiCount = bottomFragment.adapter.getAutoOptiCount();

                // Any auto-fixable item shows the combined count together with the button, so 2
                // hand items and 1 auto item give 3. Hand items alone show only the hand count and
                // no button.
                if (autoOoptiCount != 0) {
                    mOptiText.setText(getString(R.string.safe_auto_opti_tip, (handOoptiCount + autoOoptiCount) + ""));
                    mOptiButton.setVisibility(View.VISIBLE);
                } else if (handOoptiCount != 0) {
                    mOptiText.setText(getString(R.string.safe_hand_opti_tip, handOoptiCount + ""));
                    mOptiButton.setVisibility(View.INVISIBLE);
                } else {
                    // With nothing to optimise, the activity sets result code 100 with its own
                    // intent and then closes.
                    getActivity().setResult(100, getActivity().getIntent());
                    getActivity().finish();
                }
            } else {
                mTipText.setText(score);
            }
        }
    }
}
