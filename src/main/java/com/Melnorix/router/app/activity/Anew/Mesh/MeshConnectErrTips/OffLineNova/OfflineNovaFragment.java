/*
 * Shows the offline help screen and, while it is resumed, tries to reconnect to a router every six
 * seconds. onResume marks the fragment as resumed and calls checkConnection, which calls
 * reconnectDevice when a network is available and then schedules a timer that repeats the check.
 * onPause clears the flag and cancels the timer. The presenter reads the same flag through
 * shouldContinueSend and reports results back through the navigation callbacks.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class OfflineNovaFragment extends BaseFragment implements OfflineNovaContract.View2 {
    private final String TAG = "OfflineNovaFragment";
    @Bind(R.id.tv_offline_info_result)
    TextView tvOfflineInfoResult;
    @Bind(R.id.ll_offline_info1)
    LinearLayout llOfflineInfo1;
    @Bind(R.id.ll_offline_info2)
    LinearLayout llOfflineInfo2;
    @Bind(R.id.ll_offline_info3)
    LinearLayout llOfflineInfo3;

    OfflineNovaContract.Presenter presenter;
    Subscriber subscription;

    /**
     * One-shot static flag: if it is set before the fragment resumes, the next onResume shows the
     * old-app-manage description and resets the flag to false.
     */
    public static boolean showOfflineInfoOnResume = false;

    /**
     * True between onResume and onPause; it gates the polling timer and, through
     * shouldContinueSend, the presenter's local search.
     */
    boolean isResumed;

    @Override
    public void setPresenter(OfflineNovaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offline_nova_help;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps a presenter that was injected earlier through setPresenter and only builds its own
        // when none was set.
        if (presenter == null)
            presenter = new OfflineNovaPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        // Reset here because the same fragment instance can get a new view after onDestroyView set
        // the flag; checkConnection does nothing while the flag is true.
        isViewDestroyed = false;
        return v;
    }

    @Override
    public void navigateTo(Class clazz) {
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
    }

    @Override
    public void retryMesh() {
        // The cast assumes the host is MeshMainActivity; when no activity is attached, the call is
        // dropped.
        if (getActivity() != null) {
            ((MeshMainActivity) getActivity()).reloadFragment();
        }
    }

    @Override
    public void showMeshTips() {
        if (getActivity() != null) {
            ((MeshMainActivity) getActivity()).showLocalSelect();
        }
    }

    @Override
    public boolean shouldContinueSend() {
        return isResumed;
    }

    @Override
    public void onDestroyView() {
        Logger2.info(TAG, "onDestroyView");
        super.onDestroyView();
        // Once the views are unbound, this flag stops checkConnection from reconnecting or
        // rescheduling.
        isViewDestroyed = true;
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        Logger2.info(TAG, "onPause");
        super.onPause();
        isResumed = false;
        if (subscription != null &&!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    boolean isViewDestroyed;

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(TAG, "onResume");
        // This must be set before checkConnection, because scheduleTimer only starts the timer
        // while isResumed is true.
        isResumed = true;
        checkConnection();
        if (showOfflineInfoOnResume) {
            showOldAppManageDesc();
            showOfflineInfoOnResume = false;
        }
    }


    public void reconnectDevice() {
        if (activity != null) {
            // Resets the assign-server socket and starts ConnectionService. After that, a
            // MeshMainActivity host runs the presenter's autoConnect and a MainActivity host shows
            // its no-router tip.
            SocketManagerAssignServer.getInstance().resetSocket();
            Intent intent = new Intent(activity, ConnectionService.class);
            activity.startService(intent);
            if (activity instanceof MeshMainActivity) {
                presenter.autoConnect();
            } else if (activity instanceof MainActivity) {
                ((MainActivity) activity).showNoRouterTip();
            }
        }
    }


    private void checkConnection() {
        Logger2.debug("morrow8", "isCuntinueSend = " + isResumed + " isDestroyView = " + isViewDestroyed);
        // Cancels any pending tick so at most one timer is live.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (!isViewDestroyed) {
            // Without a network only the timer is rescheduled, so the next attempt comes six
            // seconds later.
            if (AppUtils.isNetworkAvailable(app)) {
                reconnectDevice();
            }
            scheduleTimer();
        }
    }

    public void showOldAppManageDesc() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            tvOfflineInfoResult.setText(R.string.mesh_shareaccounts_err_old_app_manage_desc);
            llOfflineInfo1.setVisibility(View.GONE);
            llOfflineInfo2.setVisibility(View.GONE);
            llOfflineInfo3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRouterFound(RouterData routerData) {
        if (getActivity() != null) {
            ((MeshMainActivity) getActivity()).handleRouterData(routerData);
        }
    }

    @Override
    public void showError(int code) {
        if (activity == null)
            return;
        if (!ErrorDialogs.handleResponseCode(activity, code)) {
            // Codes 9004 and 9018 open the login dialog only when ErrorDialogs did not already
            // handle the code.
            if (code == 9004 || code == 9018) {
                DialogPlusFactory.getLoginDialog(activity);
            }
        }
        // Response codes are enum ordinals offset by 9000, so an ordinal of 3 arrives as 9003.
        // This check runs whether or not a dialog was shown.
        if (code == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
            showOldAppManageDesc();
        }

    }

    private void scheduleTimer() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (isResumed) {
            // Emits once after six seconds. onNext calls checkConnection, which schedules the next
            // timer, so the loop ends when the fragment pauses or its view is destroyed.
            Observable.timer(6, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    if (isResumed) {
                        checkConnection();
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Stored in onStart, before the timer emits, so that onPause and
                    // checkConnection can cancel this subscriber.
                    subscription = this;
                }
            });
        }
    }
}
