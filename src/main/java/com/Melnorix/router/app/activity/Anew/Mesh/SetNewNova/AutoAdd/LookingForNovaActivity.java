/*
 * Runs a screen that repeatedly searches the node list for a new node, offers the node it finds in
 * a dialog, and then follows it through the add. A search fetches node status and offers the last
 * role 2 entry that was not already declined. An empty result retries every 2 seconds, up to five
 * times, before switching to the manual add page. Confirming grants the add. The add result is
 * then queried every 3 seconds, and after success the node's status is polled every 5 seconds
 * until it reports status 1 or eight retries run out. Pause cancels the pending search timer, and
 * resume starts a fresh search.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAddResultActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.wheelView;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LookingForNovaActivity extends BaseActivity<AutoAddContract.AutoAddPresenter> implements View.OnClickListener, AutoAddContract.AutoAddView {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.look_for_wheel)
    wheelView lookForWheel;

    private int[] wheelColors = new int[]{-6624631, -392500599, -644158839, -1248138615};
    /**
     * Shared by onNodeFound and onStatusFailed, so their retries count together against the limit
     * of eight.
     */
    private int addRetryCount = 0;
    /**
     * Starts true so that the first onResume also starts a search.
     */
    private boolean isOnPause = true;
    private boolean isValid = false;

    private String addSerialNo;
    private Node.MxpInfo foundNode;
    private Node.MxpManage mxpManage;
    private String mode = "";
    /**
     * Serial fixed at confirm time. Later searches overwrite addSerialNo, so the status checks
     * poll this value instead.
     */
    private String confirmedSerialNo = "";

    private Node.MxpManageList mxpManageList;

    private DialogPlus dialog;

    private int foundDeviceCount;

    /**
     * Serials the user declined. onNodesLoaded skips them when choosing the node to offer.
     */
    private List<String> noJoin;

    @Override
    protected void initView() {
        // Creates the presenter used by every request below.
        presenter = new AutoAddPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_looking_for_nova);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitleName.setText(R.string.look_for_title2);
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);

        lookForWheel.setColors(wheelColors);
        lookForWheel.startAnimation();

        noJoin = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;

        // Stops the pending 2-second search timer so that no fetch starts while the screen is
        // paused.
        if (null != timerSubscription && !timerSubscription.isUnsubscribed())
            timerSubscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume restarts the budget of five searches.
        retryCount = 0;
        if (isOnPause) {
            // While the found dialog is up, no search starts. The dialog's buttons decide what
            // happens next.
            if (null == dialog || !dialog.isShowing())
                presenter.fetchNodeStatus();
            isOnPause = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    private void queryFoundNode() {
        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // After 3 seconds, asks for the add result of the offered node. Nothing happens if
                // foundNode was cleared in the meantime.
                if (null != foundNode) {
                    presenter.queryNode(foundNode);
                }
            }
        });
    }

    @Override
    public void showError(int fetchCount) {
    }

    @Override
    public void onNodeFound(Node.MxpInfo node) {
        // Status 1 ends the add. The popup is marked saved, and after 1.3 seconds the mesh main
        // page opens with PAGE 0; the error path does the same.
        if (node.getStatus() == 1) {
            LoadingPopup.markSaved(true,R.string.normal_pop_added_connected);
            Observable.timer(1300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            Intent intent = new Intent(context, MeshMainActivity.class);
                            intent.putExtra("PAGE", 0);
                            startActivity(intent);}
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Intent intent = new Intent(context, MeshMainActivity.class);
                                intent.putExtra("PAGE", 0);
                                startActivity(intent);

                        }
                    });
        } else {
            // Checks again in 5 seconds. With addRetryCount from 0 to 7 this allows eight more
            // checks, and the ninth answer that is not ready dismisses the popup and opens the
            // main page.
            if (addRetryCount < 8){
                queryNodeStatus();
                addRetryCount++;
            }else {
                LoadingPopup.dismiss();

                Observable.timer(1300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                startActivity(new Intent(context,MeshMainActivity.class));
                            }
                        });
            }
        }
    }

    @Override
    public void navigateTo(Class clazz) {if (isFinishing()) return;
        Intent intent = new Intent(context, clazz);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);    }

    @Override
    public void setPresenter(AutoAddContract.AutoAddPresenter presenter) {

    }


    @Override
    public void onNodesLoaded(List<Node.MxpInfo> nodes) {
        if (isFinishing()) return;
        foundDeviceCount = 0;
        // Every role 2 entry is counted and overwrites addSerialNo, but foundNode only takes
        // entries not in noJoin. Example: with entries A and B and A declined, foundNode becomes B
        // and the count is 2.
        for (Node.MxpInfo info : nodes) {
            if (2 == info.getRole()) {
                addSerialNo = info.getSerialNum();
                if (!noJoin.contains(addSerialNo))
                    foundNode = info;
                foundDeviceCount++;
            }
        }

        if (foundDeviceCount > 0) {
            // Role 2 nodes exist but all of them were declined, so the screen leaves for the mesh
            // main page.
            if (null == foundNode) {
                startActivity(new Intent(context,MeshMainActivity.class));
            } else {
                addSerialNo = foundNode.getSerialNum();
                mode = foundNode.getMode();
                showFoundDialog();
            }
        } else {
            // Skipped while paused because onResume starts its own search.
            if (!isOnPause) {
                scheduleNextSearch();
            }
        }
    }
    @Override
    public void onSearchTimeout() {
        if (isFinishing()) return;

        if (!isOnPause) {
            scheduleNextSearch();
        }
    }
    private int queryNodeStatusCount = 0;

    @Override
    public void onQueryError(int errorCode) {
        // Counts failed result queries. The fifth failure gives up and opens the main page after
        // 1.3 seconds; earlier failures query again after 3 seconds.
        queryNodeStatusCount += 1;
        if (queryNodeStatusCount >= 5) {
            LoadingPopup.dismiss();

            Observable.timer(1300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                          @Override
                          public void call(Long aLong) {
                              startActivity(new Intent(context,MeshMainActivity.class));
                          }
                      }
                    );
        } else {
            queryFoundNode();
        }
    }

    @Override
    public void onAddGranted() {
        // Shows the progress popup that the later steps update or dismiss.
        LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_add);
        queryFoundNode();
    }

    @Override
    public void onStatusFailed(int fetchCount) {
        // A failed or unmatched status check is retried while addRetryCount is below 8.
        if (addRetryCount < 8){
            queryNodeStatus();
            addRetryCount++;
        }else {
            LoadingPopup.dismiss();
            Observable.timer(1300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            startActivity(new Intent(context,MeshMainActivity.class));
                        }
                    });
        }
    }

    @Override
    public void onAddFailed() {
        LoadingPopup.dismiss();
        // The grant failed, so the screen returns to searching in 2 seconds.
        scheduleNextSearch();
        ToastUtil.showById(R.string.mesh_toast_add_fialed);
    }

    @Override
    public void onAddSucceeded() {
        LoadingPopup.updateStatus(false, R.string.normal_pop_add_success);

        // After 1 second, the popup switches to its saving state and the first 5-second status
        // check is scheduled.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        LoadingPopup.showSaving(context, R.string.normal_pop_added_connecting);
                        Logger2.debug("-----------","开始检测节点状态");
                        queryNodeStatus();
                    }
                });
    }

    private void queryNodeStatus() {
        Logger2.debug("---------请求",addRetryCount+"");
        // The error path also polls, so a timer error does not end the retry chain.
        Observable.timer(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {

                    if (isFinishing()) return;
                presenter.checkNodeAppeared(confirmedSerialNo);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isFinishing()) return;
                presenter.checkNodeAppeared(confirmedSerialNo);
            }
        });
    }

    private void showFoundDialog() {
        View myView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_found_nova, null);
        TextView tvSN = (TextView) myView.findViewById(R.id.tv_nova_sn);
        ImageView ivDevSrc = (ImageView) myView.findViewById(R.id.iv_dev_icon);
        // Builds the icon resource name from the model version of mode and serial, and looks it up
        // by name at runtime.
        ivDevSrc.setImageResource(getResources().getIdentifier("ic_found_node_" + AppUtils.resolveModelVersion(mode,addSerialNo), "mipmap", getPackageName()));
        tvSN.setText(getResources().getString(R.string.found_nova_sn, addSerialNo));
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(myView))
                .setHeader(R.layout.ms_dialog_found_nova_header)
                .setFooter(R.layout.ms_dialog_found_nova_footer)
                .setGravity(Gravity.CENTER).setCancelable(true)
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        // Cancelling the dialog declines this serial: it is added to noJoin, the
                        // search budget restarts and a new search is scheduled.
                        retryCount = 0;
                        noJoin.add(addSerialNo);
                        scheduleNextSearch();
                    }
                })
                .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                .setMargin(AppUtils.dpToPx(context, 30.0F), 0, AppUtils.dpToPx(context, 30.0F), 0)
                .setOnClickListener(new OnClickListener() {
                       @Override
                       public void onClick(DialogPlus dialog, View view) {
                           switch (view.getId()) {
                               case R.id.dialog_tv_cancel: {
                                   retryCount = 0;
                                   noJoin.add(addSerialNo);
                                   scheduleNextSearch();
                                   dialog.dismiss();
                               }
                               break;
                               case R.id.dialog_tv_confirm: {
                                   dialog.dismiss();
                                   // Stores the confirmed serial for the later status checks
                                   // before the add is granted.
                                   confirmedSerialNo = addSerialNo;
                                   grantNodeAdd();
                               }
                               break;
                           }
                       }
                   }

                ).create();

        dialog.show();
    }

    private void grantNodeAdd() {
        // Requests the add of the offered serial as a one-entry list stamped with the current time
        // in milliseconds.
        mxpManage = Node.MxpManage.newBuilder()
                .setSerialNum(addSerialNo)
                .setOpt(1)
                .build();

        mxpManageList = Node.MxpManageList.newBuilder()
                .addMxp(mxpManage)
                .setTimestamp(System.currentTimeMillis())
                .build();

        presenter.grantNodeAdd(mxpManageList);
    }

    /**
     * The pending search timer, if any. scheduleNextSearch replaces it and onPause cancels it.
     */
    private Subscriber<Long> timerSubscription;
    /**
     * Searches run since the last resume or decline.
     */
    private int retryCount = 0;

    /**
     * Waits 2 seconds, then fetches the node status again. Example: with retryCount at 5, the tick
     * opens ManualAddResultActivity instead of fetching.
     */
    private void scheduleNextSearch() {
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // keep only one pending search timer
                        if (null != LookingForNovaActivity.this.timerSubscription && !LookingForNovaActivity.this.timerSubscription.isUnsubscribed()) {
                            LookingForNovaActivity.this.timerSubscription.unsubscribe();
                        }
                        // Stored so that the next call or onPause can cancel this timer.
                        LookingForNovaActivity.this.timerSubscription = this;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timer error also ends the search on the manual add page.
                        navigateTo(ManualAddResultActivity.class);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (retryCount < 5) {
                            // Clears the offered node so that onNodesLoaded picks from the new
                            // list.
                            foundNode = null;
                            presenter.fetchNodeStatus();
                            retryCount++;
                        } else {
                            navigateTo(ManualAddResultActivity.class);
                        }
                    }
                });
    }

}
