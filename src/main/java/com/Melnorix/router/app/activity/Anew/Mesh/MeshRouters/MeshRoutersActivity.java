/*
 * Shows a list of routers built by merging a locally loaded list with a cloud list, which the
 * presenter delivers through onRoutersLoaded and onRoutersUpdated. Each delivery replaces its
 * source list, clears the displayed list and re-runs mergeRouterLists. That merge also updates the
 * title count, the empty view and any pending success tip. Tapping a router either opens it
 * directly through onRouterSelected or asks the presenter for details, and the row menu opens
 * rename and unbind dialogs that hand the work to the presenter. On exit, the link type and socket
 * endpoint captured in initViews are put back unless a router was unbound.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.AddNewNovaActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.RouterManageActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as both the list view and the contract implementation; the presenter field is inherited
 * and is assigned in initView.
 */
public class MeshRoutersActivity extends BaseActivity<RouterListContract.RouterListView> implements RouterListContract.RouterListPresenter {

    /**
     * Created in initViews; mergeRouterLists checks it for null before pushing data, so a merge
     * that runs earlier only builds the lists.
     */
    private RouterListAdapter routerAdapter;
    /**
     * Merged list handed to the adapter; it is cleared and rebuilt on each local or cloud delivery
     * rather than patched.
     */
    private List<RouterData> displayRouters = new ArrayList<RouterData>();
    /**
     * Latest cloud list from onRoutersUpdated; it is null until the first delivery, and
     * mergeRouterLists treats null like an empty list.
     */
    private List<RouterData> remoteRouters;
    /**
     * Latest local list, seeded from the router cache after a cloud login and written back to that
     * cache on each onRoutersLoaded.
     */
    private List<RouterData> localRouters;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @Bind(R.id.rv_router_list)
    RecyclerView rvRouterList;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    /**
     * Set when a tap starts a presenter detail request; a timer clears it after 1500 ms, and taps
     * in that window are ignored.
     */
    boolean clickLocked = false;
    private boolean extraFlag = false;
    private String extraText = "";
    private DialogPlus unbindDialog;

    /**
     * Link type and socket endpoint captured in initViews. onBackPressed compares them with the
     * current values and resets the sockets if a router tap switched them. Only the fields of the
     * link type active at capture time are filled.
     */
    private Constants.LinkType linkType;
    private String localSocketHost;
    private String devicesSocketHost;
    private int devicesSocketPort;
    private DialogPlus remarkDialog;

    /**
     * Opens an input for a router remark. Confirming stores the text in remark, hands it to the
     * presenter with the router, and leaves a saving popup up until a success tip marks it saved.
     */
    private void showRemarkDialog(final RouterData data) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_remark_layout, null);
        final CleanableEditText remarkInput = (CleanableEditText) contentView.findViewById(R.id.ed_remark);
        remarkInput.addTextChangedListener(new AppUtils.ByteLengthWatcher(32));
        remarkDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(contentView))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        switch (v.getId()) {
                            case R.id.tv_remark_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.tv_remark_ok:
                                remark = remarkInput.getText().toString();
                                AppUtils.hideKeyboard(MeshRoutersActivity.this);
                                presenter.showRenameDialog(data, remark);
                                LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        remarkDialog.show();
    }

    /**
     * Last remark confirmed in the rename dialog; it is kept after the dialog closes.
     */
    private String remark = "";

    /**
     * Bottom sheet confirming an unbind. The confirm path sets routerUnbound before dismissing, so
     * a later back press no longer restores the saved socket state.
     */
    private void showUnbindDialog(final RouterData data) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
        TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
        TextView tvUnbind = (TextView) contentView.findViewById(R.id.tv_confirm);
        dialogTitle.setText(R.string.router_managea_dev_unbind_tip);
        tvUnbind.setText(R.string.selecte_router_btn_unbind);
        tvUnbind.setTextColor(getResources().getColor(R.color.text_red));

        unbindDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(contentView))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();

                                break;
                            case R.id.tv_confirm:
                                presenter.showUnbindDialog(data);
                                routerUnbound = true;
                                dialog.dismiss();
                                LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);

                                break;
                        }
                    }
                })
                .create();
        unbindDialog.show();
    }

    private String showAdFlag = "true";

    private String adId = "";


    private String titleText = "";

    /**
     * Builds the list and captures the starting link state. When a cloud login exists it loads the
     * cached routers; otherwise it starts from an empty list, shows the empty view and puts a
     * count of 0 in the title.
     */
    private void initViews() {
        tvTitleName.setText(titleText);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        // setup recycler view
        routerAdapter = new RouterListAdapter(this, localRouters);
        routerAdapter.updateSerialNumbers(localRouters);
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView never
        // scrolls on its own.
        rvRouterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRouterList.setAdapter(routerAdapter);
        setListeners();

        // Captured here, before any router tap can change the link type, so onBackPressed has the
        // original values to restore.
        linkType = NetWorkUtils.getmLinkType();
        if (linkType == Constants.LinkType.LOCAL_LINK) {
            localSocketHost = SocketManagerLocal.getInstance().getSocketHost();
        } else {
            devicesSocketHost = SocketManagerDevicesServer.getInstance().getSocketHost();
            devicesSocketPort = SocketManagerDevicesServer.getInstance().getSocktPort();
        }
        // This loading dialog is dismissed by onRoutersLoaded, onRoutersUpdated or
        // onRouterSelected.
        showLoadingDialog2();
        if (AppUtils.hasCloudLogin()) {
            localRouters = AppUtils.loadRouterCache();
            // The title is filled with the router count, so 3 cached routers give the title format
            // filled with 3; mergeRouterLists later replaces it with the merged count.
            titleText = getString(R.string.mesh_router_list_title, localRouters.size());
            presenter.showEmptyView();
        } else {

            localRouters = new ArrayList<RouterData>();
            titleText = getString(R.string.mesh_router_list_title, 0);
            emptyLayout.setVisibility(View.VISIBLE);
            presenter.showNetworkState(null, false);
        }
        // titleText is only computed in the branches above, after the first setText used its
        // earlier value, so it is applied again here.
        tvTitleName.setText(titleText);
    }

    private void setListeners() {
        routerAdapter.setItemClickListener(new RouterListAdapter.ItemClickListener() {
            @Override
            public void onRouterClicked(RouterData data, View view) {
                try {
                    // An offline router with no mesh id is opened directly over the cloud direct
                    // link. Before that, the device socket is reset with an empty host and port 0.
                    if (!data.isOnline() && TextUtils.isEmpty(data.getMesh())) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        SocketManagerDevicesServer.getInstance().resetSocket("", 0);
                        onRouterSelected(data);
                    } else if (!clickLocked) {
                        clickLocked = true;
                        Observable.timer(1500L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(l -> {
                                    clickLocked = false;
                                }, e -> {
                                    clickLocked = false;
                                });
                        presenter.showRouterDetail(data);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();

                }
            }
        });
        // Row menu actions only open the confirmation dialogs; the presenter is reached from those
        // dialogs' confirm buttons.
        routerAdapter.setMenuListener(new RouterListAdapter.MenuActionListener() {
            @Override
            public void onRenameRequested(RouterData data) {
                showRemarkDialog(data);
            }

            @Override
            public void onUnbindRequested(RouterData data) {
                showUnbindDialog(data);
            }
        });
    }

    /**
     * Prompt offering two ways to add a device: the router card opens AddNewNovaActivity with
     * ISMESH false and the nova card opens it with true. It is not cancelable and closes only
     * through the close icon or a card.
     */
    private void buildNovaPromptDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.ms_dialog_no_manage_layout, null);
        ImageView routerCard = (ImageView) contentView.findViewById(R.id.iv_router_icon);
        ImageView novaCard = (ImageView) contentView.findViewById(R.id.iv_nova_icon);
        ImageView close = (ImageView) contentView.findViewById(R.id.iv_close);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(contentView))
                .setMargin(AppUtils.dpToPx(context, 18.0F), 0, AppUtils.dpToPx(context, 18.0F), 0)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.overlay_bg_color)
                .setCancelable(false)
                .create();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        routerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddNewNovaActivity.class);
                intent.putExtra("ISMESH", false);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        novaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddNewNovaActivity.class);
                intent.putExtra("ISMESH", true);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // The prompt is shown after a 1000 ms delay on the main thread, not immediately.
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                dialog.show();
            }
        });
    }

    /**
     * Rebuilds displayRouters from the two lists and only appends, so callers clear it first. When
     * both lists have entries, local routers come first, and each cloud router is put in front
     * unless a local router has the same sn or the same non-empty mesh id. Example with local [A,
     * B] and cloud [C, D, A] by sn: walking the cloud list from the end skips A, inserts D to give
     * [D, A, B], then inserts C to give [C, D, A, B], which keeps the cloud order.
     */
    private synchronized void mergeRouterLists() {
        if (remoteRouters == null || remoteRouters.isEmpty()) {
            if (localRouters != null && !localRouters.isEmpty()) {
                displayRouters.addAll(localRouters);
            }
        } else if (localRouters == null || localRouters.isEmpty()) {
            if (remoteRouters != null && !remoteRouters.isEmpty()) {
                displayRouters.addAll(remoteRouters);
            }
        } else {
            displayRouters.addAll(localRouters);
            for (int remote = remoteRouters.size() - 1; remote > -1; --remote) {
                RouterData remoteRouter = remoteRouters.get(remote);
                boolean unique = true;
                for (int local = 0; local < localRouters.size(); ++local) {
                    RouterData localRouter = localRouters.get(local);
                    if (remoteRouter.getSn().equals(localRouter.getSn())) {
                        unique = false;
                        break;
                    } else if (!TextUtils.isEmpty(localRouter.getMesh()) && localRouter.getMesh().equals(remoteRouter.getMesh())) {
                        unique = false;
                        break;
                    }
                }
                if (unique) {
                    displayRouters.add(0, remoteRouter);
                }
            }
        }
        // UI updates are skipped once the activity is finishing or before initViews has created
        // the adapter; the merged list is still built.
        if (!isFinishing() && routerAdapter != null) {
            routerAdapter.setRouters(displayRouters);
            titleText = getString(R.string.mesh_router_list_title, displayRouters.size());
            tvTitleName.setText(titleText);
            if (displayRouters.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            // 1: saved successfully, 2: unbound successfully
            switch (pendingTipType) {
                case 1:
                    pendingTipType = 0;
                    showSaveSuccess();
                    break;
                case 2:
                    pendingTipType = 0;
                    showUnbindSuccess();
                    break;
            }
        }
    }

    /**
     * Tip waiting for the next merge, using the codes listed in mergeRouterLists; 0 means none.
     */
    private int pendingTipType;

    /**
     * Empties displayRouters, creating it only if it is null, so the following merge starts from
     * an empty list.
     */
    private void clearDisplayList() {
        if (displayRouters == null) {
            displayRouters = new ArrayList<RouterData>();
        } else {
            displayRouters.clear();
        }
    }

    @Override
    protected void initView() {
        // Creates the presenter and passes this activity as its view; the dialog, tap and menu
        // handlers call through it.
        presenter = new MeshRouterPresenter(this);
    }

    @Override
    public void showError(int tipCode) {
    }

    @Override
    public void setPresenter(RouterListContract.RouterListView view) {

    }

    /**
     * Opens the chosen router's main screen and closes this list. A router without a mesh id goes
     * to MainActivity. One with a mesh id goes to MeshMainActivity, with shouldLoading true when
     * its sn differs from the current base info sn and its mesh id differs from the current
     * mesh_id. Before starting, the router is saved as the last one managed and the base info is
     * replaced by a parser carrying only its sn.
     */
    @Override
    public void onRouterSelected(RouterData router) {
        dismissLoadingDialog();

        Class activityClass;
        boolean shouldLoading = false;
        if (TextUtils.isEmpty(router.getMesh())) {
            activityClass = MainActivity.class;
        } else {
            activityClass = MeshMainActivity.class;
            if (!app.getBaseInfo().sn.equals(router.getSn())) {
                if (TextUtils.isEmpty(router.getMesh()) || !(router.getMesh().equals(app.getBaseInfo().mesh_id)))
                    shouldLoading = true;

            }
        }
        PrefsUtils.saveLastManageRouter(router);
        Protocal0100Parser parser = new Protocal0100Parser();
        parser.sn = router.getSn();
        NetWorkUtils.getInstence().setBaseInfo(parser);
        Intent intent = new Intent(this, activityClass);
        // Clear-top with single-top reuses an instance of the target screen already on the stack
        // instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ROUTER", router);
        intent.putExtra("shouldLoading", shouldLoading);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateTo(Class activityClass) {

    }

    /**
     * Replaces the local list with the delivered one (null counts as empty), renumbers the
     * adapter, rebuilds the merged list and writes the local list to the router cache.
     */
    @Override
    public void onRoutersLoaded(List<RouterData> localRouterList) {
        if (!isFinishing()) {
            if (localRouters == null) {
                localRouters = new ArrayList<RouterData>();
            } else {
                localRouters.clear();
            }
            if (localRouterList != null) {
                localRouters.addAll(localRouterList);
            }
            routerAdapter.updateSerialNumbers(localRouters);
            // Needed before each merge: mergeRouterLists only appends, so skipping this would
            // repeat every router already shown.
            clearDisplayList();
            mergeRouterLists();
            AppUtils.saveRouterCache(localRouters);
            dismissLoadingDialog();
        }
    }


    /**
     * Replaces the cloud list with the delivered one and rebuilds the merged list. When hasManage
     * is set and the merged list is the same size as the local list, meaning no cloud router was
     * added, the add-device prompt is shown.
     */
    @Override
    public void onRoutersUpdated(List<RouterData> cloudRouters, boolean hasManage) {
        if (!isFinishing()) {
            if (remoteRouters == null) {
                remoteRouters = new ArrayList<RouterData>();
            } else {
                remoteRouters.clear();
            }
            if (cloudRouters != null) {
                remoteRouters.addAll(cloudRouters);
            }

            clearDisplayList();
            mergeRouterLists();
            if (hasManage && displayRouters.size() == localRouters.size()) {
                buildNovaPromptDialog();
            }
            dismissLoadingDialog();
        }
    }

    /**
     * Stores the tip and calls the presenter; the tip is shown by the next mergeRouterLists run,
     * not here.
     */
    @Override
    public void onRouterRemoved(int tipType) {
        if (!isFinishing()) {
            pendingTipType = tipType;
            presenter.showEmptyView();
        }
    }

    /**
     * Set when an unbind is confirmed; it makes onBackPressed leave the current link type and
     * sockets as they are.
     */
    private boolean routerUnbound = false;

    /**
     * Opens the manage screen for the router with a scale-in animation while this screen stays in
     * place underneath.
     */
    @Override
    public void onUnbindRouter(RouterData router) {
        Intent intent = new Intent(context, RouterManageActivity.class);
        intent.putExtra("ROUTER", router);
        startActivity(intent);
        overridePendingTransition(R.anim.ms_pop_scale_in, R.anim.ms_activity_stay_static);
    }

    @Override
    public void verifyRouterConnection(boolean hasNetworkInfo) {
        Logger2.log("alex8", "hasNetworkInfo = " + hasNetworkInfo);
    }


    /**
     * Turns the saving popup opened by a dialog into a success message; skipped while finishing.
     */
    public void showUnbindSuccess() {
        if (!isFinishing()) {
            LoadingPopup.markSaved(true, R.string.connectdevices_tip_unbindsucess);
        }
    }

    public void showSaveSuccess() {
        if (!isFinishing()) {
            LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
        }
    }

    /**
     * Only shows the add-device prompt; no list is fetched here.
     */
    @Override
    public void loadRouters() {
        if (!isFinishing()) {
            buildNovaPromptDialog();
        }
    }

    @Override
    public void startScan() {
        if (!isFinishing()) {
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.mesh_add_look_for);
        }
    }

    @Override
    public void stopScan() {
        if (!isFinishing()) {
            LoadingPopup.dismiss();
        }
    }

    /**
     * Restores the link captured in initViews unless an unbind happened, then leaves. For a local
     * link, the local socket is reset only if the type or host changed. Otherwise, whenever the
     * type, host or port differ, the devices socket is reset to the saved host and port, the
     * assign server socket is reset too, and the cloud direct link is set.
     */
    @Override
    public void onBackPressed() {
        if (!routerUnbound) {
            if (linkType == Constants.LinkType.LOCAL_LINK) {
                if (linkType != NetWorkUtils.getmLinkType() || !TextUtils.equals(localSocketHost, SocketManagerLocal.getInstance().getSocketHost())) {
                    SocketManagerLocal.getInstance().resetSocket(localSocketHost);
                    NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                }
            } else if (linkType != NetWorkUtils.getmLinkType() ||
                    !devicesSocketHost.equals(SocketManagerDevicesServer.getInstance().getSocketHost())
                    || devicesSocketPort != SocketManagerDevicesServer.getInstance().getSocktPort()) {
                SocketManagerDevicesServer.getInstance().resetSocket(devicesSocketHost, devicesSocketPort);
                SocketManagerAssignServer.getInstance().resetSocket();
                NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
            }
        }
        // If the activity returned by getTheLastActvity(2) is a main screen, a normal back returns
        // to it. Otherwise a main screen is started with clear-top, taken from NetWorkUtils or,
        // when that is null, chosen by whether the device is mesh.
        Activity twoManager = ActivityStackManager.getTheLastActvity(2);
        if (twoManager != null && (twoManager instanceof MainActivity || twoManager instanceof MeshMainActivity)) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent();
            Class router = NetWorkUtils.getInstence().getMainActivity();
            if (router == null) {
                if (NetWorkUtils.getInstence().isMeshDevices()) {
                    router = MeshMainActivity.class;
                } else {
                    router = MainActivity.class;
                }
            }

            intent.setClass(MeshRoutersActivity.this, router);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The back icon takes the same path as the hardware back key; the menu icon calls
     * showNetworkState with true, where initViews passes false.
     */
    @OnClick({R.id.iv_gray_back, R.id.iv_bar_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.iv_bar_menu:
                presenter.showNetworkState(null, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_mesh_routers);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent to onBackPressed, so the link restore and screen
        // choice run for it too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad flag and id are reloaded from preferences on every resume, replacing their
        // initial values.
        showAdFlag = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.SHOW_AD_FLAG);
        adId = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.AD_ID);
    }

}
