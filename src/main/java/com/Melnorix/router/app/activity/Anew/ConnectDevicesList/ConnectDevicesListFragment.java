/*
 * Displays connected client devices, their count and the WAN upload and download speed, with
 * pull-to-refresh and a top snackbar for connection errors; tapping a device opens
 * ConnectedOneDeviceActivity. The fragment implements the ConnectDevicesListPresenter side of the
 * contract, so a ConnectDevicesPresenter drives it through showDevices, showSpeed, showDeviceCount
 * and the other display calls. setPresenter stores a presenter only as pendingPresenter. Each
 * onResume makes it presenter and resumes it, and onPause pauses it. Pull-to-refresh starts the
 * presenter's loading, asks MainActivity to reload the devices, and clears the spinner five
 * seconds later.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevicesList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ConnectDevices.ConnectDevicesFragment;
import com.Melnorix.router.app.activity.Anew.ConnectHelpActivity;
import com.Melnorix.router.app.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActivity;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.SpeedFormatter;
import com.Melnorix.router.app.view.TopSnackBar.TSnackbar;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.recycleviewUtils.New.DevicesListRecyclerViewAdapter;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectDevicesListFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener,ConnectDevicesListContract.ConnectDevicesListPresenter {

    /**
     * Active presenter, copied from pendingPresenter on each onResume; it stays null until the
     * first resume after a presenter has registered.
     */
    ConnectDevicesListContract.ConnectDevicesListView presenter;
    /**
     * Holds a presenter passed to setPresenter until onResume makes it active; only
     * ConnectDevicesPresenter instances are kept.
     */
    ConnectDevicesListContract.ConnectDevicesListView pendingPresenter;
    /**
     * Latest list given to showDevices; the item click listener reads from it, so taps use the
     * current list rather than the one the adapter was created with.
     */
    ArrayList<OlHostDev> hostDevices;

    @Bind(R.id.id_connect_devices_number)
    TextView devicesNumbers;
    @Bind(R.id.id_main_wan_up_speed)
    TextView wanUp;
    @Bind(R.id.id_main_wan_down_speed)
    TextView wanDown;
    @Bind(R.id.id_connect_host_list)
    RecyclerView devicesList;
    /**
     * Created on the first showDevices call that finds the list view bound, then reused and given
     * new items.
     */
    private DevicesListRecyclerViewAdapter devicesAdapter;
    @Bind(R.id.id_devices_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.id_connect_deivices_nodevice_tip)
    LinearLayout noDevicesTips;
    @Bind(R.id.speed_layout)
    LinearLayout speedLayout;

    /**
     * One snackbar reused for every error case; its dismiss callback sets the field to null, so
     * the next error builds a new one.
     */
    TSnackbar errorSnackbar ;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connected_devices_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //设置控件layoutManager，确定其显示布局
        devicesList.setLayoutManager(new LinearLayoutManager(activity));
        // The views are usable here because onCreateView has already bound them.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A refresh fires only after a pull of 300 pixels.
        swipeRefreshLayout.setDistanceToTriggerSync(300);

        super.onActivityCreated(savedInstanceState);

        // The presenter registers itself through setPresenter
        if(presenter == null)
            new ConnectDevicesPresenter(this);
        PrefsUtils.putPref("SettingGuide", "sn", "");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Fills the @Bind fields from the view returned by the base class, before
        // onActivityCreated uses them.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so display calls that arrive after the view is
        // gone fall through the null checks.
        ButterKnife.unbind(this);
    }

    @Override
    public void showDeviceCount(String deviceNumbers) {
        // Skips the update when the view has been unbound.
        if(devicesNumbers != null)
            devicesNumbers.setText(""+deviceNumbers);
    }

    @Override
    public void showDevices(ArrayList<OlHostDev> devices) {

        // Ignores results that arrive while the fragment is not attached to an activity.
        if(getActivity ()!=null) {
            hostDevices = devices;
            if (noDevicesTips != null || devicesList != null) {
                // An empty list shows the no-device tip and hides the list; a non-empty list does
                // the reverse.
                noDevicesTips.setVisibility(devices.size() == 0 ? View.VISIBLE : View.GONE);
                devicesList.setVisibility(devices.size() == 0 ? View.GONE : View.VISIBLE);

            }
            if (devicesAdapter == null && devicesList != null) {
                devicesAdapter = new DevicesListRecyclerViewAdapter(devices, activity);
                // Keeps seven off-screen item views cached.
                devicesList.setItemViewCacheSize(7);
                devicesList.setAdapter(devicesAdapter);

                devicesAdapter.setItemClickListener((view, position) -> {
                    // The position is checked against hostDevices, the newest list, so a tap past
                    // the end of that list does nothing.
                    if (position < hostDevices.size()) {
                        OlHostDev dev = hostDevices.get(position);
                        Intent intent = new Intent(activity, ConnectedOneDeviceActivity.class);

                        // The detail screen receives the device's MAC, image key, name, background
                        // resource and access type as extras.
                        intent.putExtra("mac", dev.getMac());
                        intent.putExtra("imageKey", AppUtils.resolveDeviceFactory(dev));
                        intent.putExtra("intentTitle", dev.getHostDeviceName());
                        intent.putExtra("bgId", AppUtils.getDeviceBgRes(dev));

                        intent.putExtra("access", dev.access_type);
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
            } else if (devicesList != null) {
                // Reattaches the surviving adapter when the RecyclerView was recreated after
                // onDestroyView and has no adapter yet.
                if (devicesList.getAdapter() == null) {
                    devicesList.setAdapter(devicesAdapter);
                }
                devicesAdapter.setItems(devices);
            }
        }
    }

    @Override
    public void showSpeed(int upload, int download) {
        if(wanUp!=null && wanDown !=null){
            // Both raw values go through SpeedFormatter; nothing is shown while either view is
            // unbound.
            wanUp.setText(SpeedFormatter.formatSpeedDecimal(upload));
            wanDown.setText(SpeedFormatter.formatSpeedDecimal(download));
        }
    }

    @Override
    public void showOfflineTips() {
        if(getActivity ()!=null)
            NetWorkUtils.getInstence().getOfflineTips().onClick(null);
    }

    @Override
    public void setSpeedVisible(int visibility) {
        // The presenter base calls this with View.GONE when command 602 is not supported.
        speedLayout.setVisibility(visibility);
    }

    /**
     * Maps the loading flag to resuming or pausing the presenter, which onResume must already have
     * set.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading)
            presenter.resume();
        else
            presenter.pause();
    }

    @Override
    public void showContent() {
        // Hands off to the parent ConnectDevicesFragment to load its presenter's data; nothing
        // happens when there is no parent fragment.
        ConnectDevicesFragment parentFragment = (ConnectDevicesFragment) getParentFragment();
        if(parentFragment != null)
            parentFragment.loadPresenterData();
    }

    public void showConnectError(int err){
        Logger2.debug("conectDeviceListFragment", "isVisible+no" + isVisible());
        // Errors are shown only while the fragment is visible.
        if(!isVisible())
            return;
        if(errorSnackbar==null ) {
            // The snackbar is anchored to id_connects_list_contain in the root view and starts
            // with the network error text.
            errorSnackbar =  TSnackbar.make(getRootView().findViewById(R.id.id_connects_list_contain),R.string.connectdevices_errtip_networkerr, TSnackbar.LENGTH_INDEFINITE);
            // Clear the snackbar reference once it is dismissed
            errorSnackbar.setCallback(() -> errorSnackbar = null);
        }
        // Codes 0, 1 and 2 show their own text with an arrow icon and, on tap, open
        // ConnectHelpActivity with the matching HelpType ordinal in the help extra. Code 3 shows
        // the network error text with no icon and a tap that does nothing. Code 4 shows the
        // snackbar again. Code -1 dismisses a shown snackbar, and any other code shows nothing.
        switch (err){
            case 0:
                errorSnackbar.setDuration(TSnackbar.LENGTH_INDEFINITE).setIconLeft(R.mipmap.ic_connect_err_arrow,15.0F).setText(R.string.connectdevices_errtip_nowan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),ConnectHelpActivity.class);
                        intent.putExtra("help", ConnectHelpActivity.HelpType.NO_WAN.ordinal());
                        startActivity(intent);
                    }
                });
                errorSnackbar.show();
                break;
            case 1:
                errorSnackbar.setDuration(TSnackbar.LENGTH_INDEFINITE).setIconLeft(R.mipmap.ic_connect_err_arrow,15.0F).setText(R.string.connectdevices_errtip_authfailed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),ConnectHelpActivity.class);
                        intent.putExtra("help", ConnectHelpActivity.HelpType.VALIDATION_FAILS.ordinal());
                        startActivity(intent);
                    }
                });
                errorSnackbar.show();
                break;
            case 2:
                errorSnackbar.setDuration(TSnackbar.LENGTH_INDEFINITE).setIconLeft(R.mipmap.ic_connect_err_arrow,15.0F).setText(R.string.connectdevices_errtip_serverresponse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),ConnectHelpActivity.class);
                        intent.putExtra("help", ConnectHelpActivity.HelpType.NO_REMOTE_RESPONSE.ordinal());
                        startActivity(intent);
                    }
                });
                errorSnackbar.show();
                break;
            case 3:
                // Clearing the icon and the click action keeps settings from an earlier case off
                // the reused snackbar.
                errorSnackbar.setDuration(TSnackbar.LENGTH_INDEFINITE).setIconLeft(0,15.0F).setText(R.string.connectdevices_errtip_networkerr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
                errorSnackbar.show();
                break;
            case 4:
                // No setText is called, so the text stays whatever the creation or an earlier case
                // set.
                errorSnackbar.setDuration(TSnackbar.LENGTH_INDEFINITE).setIconLeft(0,15.0F).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
                errorSnackbar.show();
                break;
            case -1:
                if (errorSnackbar!=null && errorSnackbar.isShown()) {
                    errorSnackbar.dismiss();
                }
                break;
        }
    }

    @Override
    public void showError(int statusCode) {
        // ErrorDialogs handles the code first; only when it returns false do codes 9004 and 9018
        // open the login dialog.
        if(!ErrorDialogs.handleResponseCode(getActivity(), statusCode)){
            if(statusCode == 9004 || statusCode == 9018){
                DialogPlusFactory.getLoginDialog(activity);
            }
        }
    }

    public void requestRefresh(){
        presenter.stopLoading();
    }
    @Override
    public void onRefresh() {
        // Does nothing until onResume has made a presenter active.
        if(presenter !=null){
            presenter.startLoading();
            ((MainActivity)getActivity()).refreshConnectDevices();
            // Stop the refresh indicator after five seconds
            Observable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(n -> {
                        swipeRefreshLayout.setRefreshing(false);
                    }, e -> {
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        // A snackbar still on screen is dismissed when the fragment leaves the foreground.
        if(errorSnackbar!=null && errorSnackbar.isShown()){
            errorSnackbar.dismiss();
        }
    }

    @Override
    public void setPresenter(ConnectDevicesListContract.ConnectDevicesListView presenter) {
        // Other ConnectDevicesListView implementations are ignored.
        if(presenter instanceof  ConnectDevicesPresenter)
            this.pendingPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume adopts the pending presenter, so a presenter registered while paused takes
        // effect here.
        presenter = pendingPresenter;
        if(presenter!=null)
            presenter.resume();
    }

    @Override
    public void navigateTo(Class clazz) {
        // Starts the target activity from the host activity with no extras.
        Intent intent = new Intent(activity,clazz);
        activity.startActivity(intent);
    }
}
