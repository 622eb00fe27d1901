/*
 * Asks the router which WAN connection type it detected and opens the matching setup screen.
 * Results 0, 1 and 2 open the DHCP, static and PPPoE screens after a 1.5 s delay. Any other value
 * polls again after 3 s on a Timer thread, reusing the same listener, until a known type or a
 * failure arrives. The resumed flag, kept by onPause and onResume, decides whether a due poll is
 * sent at once or parked in pausedPoll for onResume to send. A failed request shows a toast and
 * ends the polling.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0603Parser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SettingGuideCheckingActivity extends BaseActivity {

    /**
     * True from onResume until onPause; it is read on the Timer's thread when a poll comes due.
     */
    boolean resumed;
    /** The poll that came due while the screen was paused, sent again on resume. */
    LocalICompletionListener pausedPoll;

    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.header_title) TextView headerTitle;
    @Bind(R.id.tv_save) TextView tvSave;

    /**
     * Waits 1500 ms, then starts the activity on the main thread; any error from the timer is
     * ignored.
     */
    private void navigateTo(Class clazz) {
        Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> startActivity(new Intent(this, clazz)), e -> {
                });
    }

    @Override
    protected void initView() {

    }

    /**
     * Only the back button is routed here, by the generated binder.
     */
    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_checking);
        ButterKnife.bind(this);

        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        tvSave.setVisibility(View.GONE);

        LocalICompletionListener listener = new LocalICompletionListener() {
            @Override
            public void onFailure(int error) {
                ToastUtil.showById(R.string.mesh_toast_info_error);
            }

            @Override
            public void onSuccess(BaseResult aResult) {
                // Treats the reply as a Protocal0603Parser and reads only its first status entry.
                switch (((Protocal0603Parser) aResult).set_guide_Status[0]) {
                    case 0:
                        navigateTo(SettingGuideDhcpActivity.class);
                        break;

                    case 1:
                        navigateTo(SettingGuideStaticActivity.class);
                        break;

                    case 2:
                        navigateTo(SettingGuidePppoeActivity.class);
                        break;

                    default:
                        // Type not known yet: ask again in 3 s while the screen is shown
                        LocalICompletionListener listener = this;
                        // The listener captured just above is this same anonymous listener, so the
                        // repeated request runs this switch again. A new Timer is created for each
                        // poll and runs its task once.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // If the screen is paused when the timer fires, no request is sent;
                                // onResume sends it.
                                if (resumed)
                                    requestService.getwanDetetctType(listener);
                                else
                                    pausedPoll = listener;
                            }
                        }, 3000);

                        break;
                }
            }
        };

        // This is the only request made from onCreate. A failure is shown, and the screen waits
        // for the user to go back.
        requestService.getwanDetetctType(listener);
    }

    @Override public void onPause() {
        super.onPause();
        // From here on, a poll that comes due parks itself in pausedPoll instead of being sent.
        resumed = false;
    }

    @Override public void onResume() {
        super.onResume();
        resumed = true;
        // Sends the parked poll once and clears it, so a second resume does not send it again.
        if (pausedPoll != null) {
            requestService.getwanDetetctType(pausedPoll);
            pausedPoll = null;
        }
    }
}
