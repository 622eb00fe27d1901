/*
 * Shows the hosts connected to the router in a pull-to-refresh list with an online/total count,
 * and opens a detail screen for a tapped host or the blacklist screen from the toolbar icon. The
 * activity is the view for ConnectDevicesPresenterImpl: it asks for data on resume and on pull,
 * and the presenter calls back with hosts, title and remarks. Device remarks are cached on the app
 * object and are fetched from the router only when none are cached when hosts arrive. The loading
 * dialog shown at creation is closed by the first host result or load failure.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSConnectDevices;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.ConnectDeviceListAdapter;
import com.Melnorix.router.app.activity.Anew.Mesh.MSDevBlackNames.DevBlackNamesActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo.OneDeviceInfoActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MSConnectDevicesActivity extends BaseActivity<ConnectDevicesContract.ConnectDevicesPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ConnectDevicesContract.ConnectDevicesView {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.dev_black_name)
    ImageView devBlackName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.dev_tv_equipment_count)
    TextView devTvEquipmentCount;
    @Bind(R.id.dev_connect_list)
    RecyclerView devConnectList;
    @Bind(R.id.dev_refresh)
    SwipeRefreshLayout devRefresh;
    /**
     * The list last passed to showHostList; adapter positions index into it.
     */
    private List<Onhosts.hostInfo> hostList;
    /**
     * Null means no remarks are known yet, and the next host result triggers a fetch.
     */
    private List<Onhosts.DevicMarks> deviceMarks;
    private ConnectDeviceListAdapter deviceAdapter;
    /**
     * Starts true so that the first onResume loads data.
     */
    private boolean needReload = true;

    private void setupViews() {
        // May be null, in which case the first host load requests remarks from the router.
        deviceMarks = app.getDeviceMarks();
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.connect_dev_title);
        ivGrayBack.setOnClickListener(this);
        devBlackName.setOnClickListener(this);
        devRefresh.setOnRefreshListener(this);
        devRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        devRefresh.setDistanceToTriggerSync(300);

        deviceAdapter = new ConnectDeviceListAdapter(context);
        devConnectList.setLayoutManager(new LinearLayoutManager(context));
        devConnectList.setAdapter(deviceAdapter);
        deviceAdapter.setMarks(deviceMarks);
        deviceAdapter.setClickListener(new ConnectDeviceListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes the same list that showHostList gave the adapter, so row and
                // host stay in step.
                Onhosts.hostInfo info = hostList.get(position);
                Intent intent_one_devive = new Intent(context, OneDeviceInfoActivity.class);
                intent_one_devive.putExtra("INFO", info);
                startActivity(intent_one_devive);
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new ConnectDevicesPresenterImpl(this);
    }

    @Override
    public void showError(int status) {

    }

    @Override
    public void setPresenter(ConnectDevicesContract.ConnectDevicesPresenter presenter) {

    }

    @Override
    public void navigateTo(Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        startActivity(intent);
    }

    @Override
    public void showTitle(String title) {
        // The field is null after the binder's unbind, so a late callback is skipped.
        if (devTvEquipmentCount != null) {
            devTvEquipmentCount.setText(title);
        }
    }

    @Override
    public void showHostList(List<Onhosts.hostInfo> hosts) {
        this.hostList = hosts;
        // Results that arrive while the activity is finishing are ignored.
        if (!isFinishing()) {
            deviceAdapter.setHosts(hosts);
            // Remarks are fetched only when none are held; otherwise the app's cached list is read
            // again.
            if (deviceMarks == null) {
                presenter.loadDeviceMarks();
            } else {
                deviceMarks = app.getDeviceMarks();
                deviceAdapter.setMarks(deviceMarks);
            }
            dismissLoadingDialog();
        }
    }

    @Override
    public void onLoadFailed(int retCode) {
        dismissLoadingDialog();
    }

    @Override
    public void showDeviceMarks(List<Onhosts.DevicMarks> marks) {
        if (!isFinishing()) {
            // The marks are copied into a new list, which is then shared by the adapter and the
            // app cache.
            deviceMarks = new ArrayList<>();
            deviceMarks.addAll(marks);
            deviceAdapter.setMarks(deviceMarks);
            app.setDeviceMarks(deviceMarks);
        }

    }

    @Override
    public void onMarksFailed(int retCode) {
        // An empty list is stored even on failure, so later host loads read the app copy instead
        // of asking the router again; the adapter is not updated.
        deviceMarks = new ArrayList<>();
        app.setDeviceMarks(deviceMarks);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden after three seconds whether or not the load has returned.
        presenter.loadData();
        // stop the refresh indicator after 3 seconds
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        devRefresh.setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.dev_black_name:
                navigateTo(DevBlackNamesActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before binding, and binding must happen before
        // setupViews touches the fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_connect_devices);
        ButterKnife.bind(this);
        setupViews();
        // Closed by showHostList or onLoadFailed once the first load answers.
        showLoadingDialog2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that data must be reloaded each time the screen returns to the foreground.
        needReload = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once per resume after a pause, including the first resume after creation.
        if (needReload) {
            presenter.loadData();
            needReload = false;
        }
    }
}
