/*
 * A setup-guide screen that polls the router's WAN state until the state changes or the user
 * skips. checkWanState sends one request, and its callback calls scheduleWanCheck on both success
 * and failure. That arms a three-second timer whose tick calls checkWanState again, so the two
 * methods form a loop. The pending timer is kept in subscription, which onPause cancels and
 * onResume uses to restart the loop.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class SettingGuideNoWanActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_settingguide_skip)
    Button mSkipButton;
    LocalICompletionListener wanListener;
    Subscriber subscription;

    @Override
    protected void initView() {

    }

    /**
     * Starts the given activity without finishing this one, so this screen stays on the back
     * stack.
     */
    private void launchActivity(Class activityClass) {
        final Intent innerIntent = new Intent(this, activityClass);
        startActivity(innerIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_no_wan);
        ButterKnife.bind(this);
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);

        // Skip opens the connection-mode chooser. The poll keeps its current step until onPause
        // cancels the pending timer.
        mSkipButton.setOnClickListener( v -> launchActivity(SettingGuideChooseNetModeActivity.class));


        // Starts the poll loop. onResume starts it again after onPause has cancelled it.
        checkWanState();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a cancelled timer is restarted. On the first resume after onCreate, subscription is
        // still null because no reply has arrived yet, so a second loop is not started.
        if (subscription != null && subscription.isUnsubscribed())
            checkWanState();
    }

    @Override
    protected void onPause() {
        // An unsubscribed timer delivers no onNext, so the loop stops at its next step.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        super.onPause();
    }

    private void checkWanState() {
        wanListener = new LocalICompletionListener() {
            @Override
            public void onFailure(int error) {
                scheduleWanCheck();
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Reads the status of the first WAN entry. Any nonzero value opens
                // SettingGuideCheckingActivity, and the next poll is scheduled either way.
                Protocal0601Parser p = (Protocal0601Parser) result;
                if (p.getWanState(0).getSta() != 0)
                    launchActivity(SettingGuideCheckingActivity.class);
                scheduleWanCheck();


            }
        };
        requestService.getWanConnectType(wanListener);
    }

    // Queries the WAN state again after three seconds while the activity is in front.
    private void scheduleWanCheck() {
        final Observable<Long> timer = Observable.timer(3L, TimeUnit.SECONDS);
        timer.subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }

            public void onTick(Long l) {
                // When isResumed is false the loop ends here, and only onResume can restart it.
                if (isResumed) {
                    checkWanState();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Stores this subscriber before the timer starts, so onPause can cancel it.
                subscription = this;
            }
        });
    }
}
