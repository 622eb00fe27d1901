/*
 * While resumed, an interval ticks on the main thread. On each tick with MainActivity as host and
 * a network available, the fragment resets the assign-server socket, starts ConnectionService and
 * calls MainActivity.showNoRouterTip(). onPause cancels the interval.
 */
package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import android.content.Intent;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Help screen shown while the single router is offline (twin of OfflineNovaFragment); while
 * resumed it asks MainActivity to look for the router every 6 seconds.
 */
public class OfflineRouterHelpFragment extends BaseFragment {

    private Subscription retrySubscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offline_nova_help;
    }

    @Override
    public void onResume() {
        super.onResume();
        // interval(0, 6) fires at once on resume and then every 6 s. The empty error handler ends
        // the interval quietly.
        retrySubscription = Observable.interval(0, 6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // A tick without network, or under another activity, does nothing and waits
                    // for the next one.
                    if (activity instanceof MainActivity && AppUtils.isNetworkAvailable(app)) {
                        SocketManagerAssignServer.getInstance().resetSocket();
                        activity.startService(new Intent(activity, ConnectionService.class));
                        ((MainActivity) activity).showNoRouterTip();
                    }
                }, throwable -> {
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing stops the retries while the page is not visible; the next onResume starts
        // a fresh interval.
        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
            retrySubscription.unsubscribe();
        }
    }
}
