/*
 * onCreate hides the header's save and back controls and calls detectWanType. Index 0 of the
 * answer's set_guide_Status picks the next screen. navigateTo opens it with a slide and finishes
 * this step. For other values, a 3-second timer either asks again while resumed, or sets
 * retryPending for onResume to act on. resumed and retryPending are shared between the lifecycle
 * methods and the timer callback, which is observed on the main thread.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideStatic.GuideStaticActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0603Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Guide step after a live WAN link: asks the router which access type it detected and opens that
 * type's screen (0 DHCP, 1 static, 2 PPPoE). An undecided type is asked again every 3 s while
 * the screen is shown (and on return to it); a failed request leaves the choice to the user.
 */
public class GuideCheckingWanActivity extends BaseActivity {

    /**
     * True between onResume and onPause; the timer reads it to decide whether to ask now.
     */
    private boolean resumed;
    /**
     * Set when a retry came due while paused; onResume then asks again.
     */
    private boolean retryPending;

    @Override
    protected void initView() {
    }

    /**
     * finish() removes this step from the back stack, so Back never returns to the check.
     */
    private void navigateTo(Class clazz) {
        startActivity(new Intent(this, clazz));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_checking_wan);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.mesh_guide_nav_title);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        detectWanType();
    }

    private void detectWanType() {
        requestService.getwanDetetctType(new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                // Any failure goes straight to the manual type choice, with no retry.
                navigateTo(GuideInternetTypeActivity.class);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Only the first entry is read; for example, 2 opens the PPPoE screen.
                switch (((Protocal0603Parser) result).set_guide_Status[0]) {
                    case 0:
                        navigateTo(GuideDHCPActivity.class);
                        break;
                    case 1:
                        navigateTo(GuideStaticActivity.class);
                        break;
                    case 2:
                        navigateTo(GuidePPPoEActivity.class);
                        break;
                    default:
                        // Each undecided answer arms one timer, so at most one retry follows each
                        // answer.
                        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        if (resumed) {
                                            detectWanType();
                                        } else {
                                            // Sends no request while paused; onResume will ask
                                            // again.
                                            retryPending = true;
                                        }
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so a timer firing in the background defers its retry.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The flag is cleared before asking, so one pending retry triggers one request.
        if (retryPending) {
            retryPending = false;
            detectWanType();
        }
    }
}
