/*
 * Runs the mesh home screen: title, up/down speed, device count, a topology view of mesh nodes,
 * and a trouble banner that reflects connection status. Alternative states (offline, unlogin, no
 * connection, local router list and others) are shown by swapping one child fragment into
 * `id_connect_devices_contain`. A `MeshMainPresenter` is built in `onActivityCreated` and arrives
 * through `setPresenter`; the fragment calls it for data, and it reports back through the contract
 * methods such as `updateSpeed`, `onConnectStatus` and `updateMeshNodes`. Adding a node flows from
 * a role-2 node in `updateMeshNodes` to the found dialog, `addNodeToMesh`, `onAddStarted` and
 * finally `handleAddResult`, sharing `pendingNode`, `waitingForAdd`, `foundDialogShown` and the
 * timing fields. Several entry points that need the host activity poll with 500 ms RxJava timers
 * while `getActivity()` is null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.ConnectErrTipsFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.ConnectErrorBridgeFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.ConnectLoadingFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.OfflineRouterHelpFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.SetGuideErrorFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.UnloginRouterFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.MeshRouterAdapter;
import com.Melnorix.router.app.activity.Anew.Mesh.MSConnectDevices.MSConnectDevicesActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice.MasterDeviceActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.LocalRoutersFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.MeshUnloginRouterFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection.NoConnectionFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MoreNova.MeshMoreNovaActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.NetworkDetail.NetworkDetailActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.app.view.TopologicalView;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.CustomDialogPlus;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

/**
 * Plays three roles: `View.OnClickListener` for toolbar and status views, the DialogPlus
 * `OnClickListener` for dialogs built with `setOnClickListener(this)`, and the contract interface
 * the presenter calls back into.
 */
public class MeshMainFragment extends BaseFragment implements View.OnClickListener, MeshMainFragmentContract.Presenter, OnClickListener {
  /**
   * Kept across `refreshStatus` calls so the same instance is shown again instead of a new one
   * being built each time.
   */
  NoConnectionFragment noConnectionFragment;

  @Bind(R.id.id_toolbar_header) Toolbar toolbar;
  @Bind(R.id.id_toolbar_title) TextView titleToolBar;
  @Bind(R.id.id_menu) ImageView headerMenu;
  @Bind(R.id.id_header_title_explosion_icon) ImageView mTitleExplosionIcon;
  @Bind(R.id.id_title_line) RelativeLayout titleLine;
  @Bind(R.id.id_click) View clickView;

  @Bind(R.id.id_connect_devices_fragment) LinearLayout fragmentcontent;

  @Bind(R.id.mesh_page_dev_num) TextView meshPageDevNum;
  @Bind(R.id.show_connect_dev_layout) LinearLayout mShowDevNum;
  @Bind(R.id.mesh_page_up_roate) TextView meshPageUpRoate;
  @Bind(R.id.mesh_page_down_roate) TextView meshPageDownRoate;
  @Bind(R.id.tv_mesh_speed_up_unit) TextView tvMeshSpeedUpUnit;
  @Bind(R.id.tv_mesh_speed_down_unit) TextView tvMeshSpeedDownUnit;
  @Bind(R.id.mesh_page_net_status) ImageView meshPageNetStatus;
  @Bind(R.id.mesh_page_error_img) ImageView meshPageErrorImg;
  @Bind(R.id.mesh_page_error_info) TextView meshPageErrorInfo;
  @Bind(R.id.mesh_page_trouble_next) ImageButton meshPageTroubleNext;
  @Bind(R.id.mesh_page_trouble_layout) View meshPageTroubleLayout;
  @Bind(R.id.mesh_topological_notes) TopologicalView meshTopologicalNotes;
  @Bind(R.id.mesh_home_page_layout) View mesh_home_page_layout;

  /**
   * Null until a `MeshMainPresenter` is constructed and hands itself in through `setPresenter`.
   */
  MeshMainFragmentContract.View2 presenter;
  com.orhanobut.dialogplus.DialogPlus findRouterDialog;

  //==================================found novas########
  public List<Node.MxpInfo> meshNodes;
  /**
   * Limits how many 500 ms retries `refreshStatus` makes while detached (at most 6); reset once
   * the no-connection fragment is put up.
   */
  int loadRetryCount = 0;
  boolean hasError = false;

  // ++++++cloud popup
  private Dialog cloudLoginDialog;
  private com.orhanobut.dialogplus.DialogPlus loginDialog, notFoundDialog;
  MeshRouterAdapter routerSelector;
  com.orhanobut.dialogplus.DialogPlus unbindDialog;
  TextView bindRouterSsid;
  TextView newNovaName;
  Button confirmButton;

  DisplayPasswordEditText passwordEdit;
  com.orhanobut.dialogplus.DialogPlus editPasswordDialog;

  private String supportType = "";
  private boolean autoRefresh = true;

  /**
   * The node whose add is in progress; cleared on success, timeout or cancel through
   * `handleAddResult`, which also stops `retryPendingAdd` from querying it.
   */
  private Node.MxpInfo pendingNode;
  /**
   * Set by `onAddStarted`; `handleAddResult` gives up once more than 40 s have passed since this
   * moment.
   */
  private long addStartTime;
  /**
   * Counts `onNodeAddRetry` calls for the current found dialog; reset to 0 when a new found dialog
   * opens.
   */
  private int foundCount;
  com.orhanobut.dialogplus.DialogPlus bindDialog;
  private com.orhanobut.dialogplus.DialogPlus foundNovaDialog;
  private String foundSerial = "";
  private com.orhanobut.dialogplus.DialogPlus newNovaDialog;
  /**
   * Serials the user declined in the found dialog; entries are only added, so a declined node is
   * not offered again while this fragment lives.
   */
  private List<String> ignoredSerials = new ArrayList<>();

  /**
   * 0 means no connecting phase is being timed; otherwise the millisecond time CONNECTING was
   * first reported, which starts the 30 s window in `onConnectStatus` and
   * `checkConnectingTimeout`.
   */
  long connectingStartTime;
  /**
   * The subscriber of the pending 300 ms tick, so `scheduleConnectingCheck` can cancel it and only
   * one tick loop runs at a time.
   */
  Subscriber timerSubscription;
  PopupWindow menuPopup;

  /**
   * True while a found-node dialog is pending or its add is in progress; blocks further found
   * dialogs until cancel, add success, add timeout, failure or five retries reset it.
   */
  private boolean foundDialogShown = false;
  private boolean waitingForAdd = false;
  Dialog safeCheckingDialog;

  /**
   * Runs on each 300 ms tick. With `connectingStartTime` at 0 it does nothing and the loop ends.
   * After more than 30000 ms it shows the no-response banner without rescheduling. Otherwise it
   * animates the connecting text and schedules the next tick.
   */
  private void checkConnectingTimeout() {
    if (connectingStartTime > 0) {
      if (System.currentTimeMillis() - connectingStartTime > 30000) {
        showTroubleLayout(View.VISIBLE, R.string.mesh_trouble_title,
                TroubleShootingActivity.FailureKind.NO_REMOTE_RESPONSE.ordinal(),
                Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal(), Wan.MESH_CONN_STA.CONNECTING.ordinal());
      } else {
        if (meshPageTroubleLayout != null) {
          meshPageTroubleLayout.setVisibility(View.VISIBLE);
          meshPageErrorInfo.setVisibility(View.VISIBLE);
          meshPageTroubleNext.setVisibility(View.GONE);
          String att = getResources().getString(R.string.internetinfo_text_connecting);
          String current = (String) meshPageErrorInfo.getText();
          // Cycles the text through 0 to 3 trailing dots, one step per tick: `att`, `att.`,
          // `att..`, `att...`, then back to `att` because the length difference 3 is not below 3.
          if (TextUtils.isEmpty(current) || !current.startsWith(att)) {
            meshPageErrorInfo.setText(att);
          } else {
            if (current.length() - att.length() < 3) {
              meshPageErrorInfo.setText(current + ".");
            } else {
              meshPageErrorInfo.setText(att);
            }
          }
          // While only connecting, the banner has no tap action, so tapping it during this phase
          // opens nothing.
          meshPageTroubleLayout.setOnClickListener(null);
          scheduleConnectingCheck();
        }
      }
    }
  }

  /**
   * Cancels any earlier tick before starting a new one, so repeated CONNECTING reports do not
   * stack up parallel loops.
   */
  private void scheduleConnectingCheck() {
    if (timerSubscription != null &&
            !timerSubscription.isUnsubscribed()) {
      timerSubscription.unsubscribe();
    }
    Observable.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Long>() {
              @Override
              public void onStart() {
                super.onStart();
                timerSubscription = this;
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(Long aLong) {
                checkConnectingTimeout();
              }
            });
  }

  /**
   * Every caller passes `View.VISIBLE`. A `helpType` of -1 hides the arrow and makes taps do
   * nothing; any other value makes a tap open `TroubleShootingActivity` with `help`, `ERROR_CODE`
   * and `CONN_CODE` extras. Also passes false to `app.setTroubleVisible`, the opposite of the
   * NO_ERROR branch in `onConnectStatus`.
   */
  private void showTroubleLayout(int visible, int text_id, int helpType, int errorCode, int connCode) {
    if (meshPageTroubleLayout != null) {
      meshPageTroubleLayout.setVisibility(visible);
      meshPageErrorInfo.setVisibility(visible);
      meshPageErrorInfo.setFocusable(true);
      meshPageErrorInfo.requestFocus();
      meshPageTroubleNext.setVisibility(helpType == -1 ? View.GONE : View.VISIBLE);
      meshPageErrorInfo.setText(text_id);
      View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (helpType != -1) {
            Intent intent = new Intent(getActivity(), TroubleShootingActivity.class);
            intent.putExtra("help", helpType);
            intent.putExtra("ERROR_CODE", errorCode);
            intent.putExtra("CONN_CODE", connCode);
            startActivity(intent);
          }
        }
      };
      meshPageTroubleLayout.setOnClickListener(listener);
      app.setTroubleVisible(false);
    }
  }

  /**
   * Calls loginDialog.show() in the callback created with a 500 ms argument. Errors in that chain are
   * ignored.
   */
  private void showDialogDelayed(final com.orhanobut.dialogplus.DialogPlus loginDialog) {
    Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<Long>() {
              @Override
              public void call(Long aLong) {
                loginDialog.show();
              }
            }, new rx.functions.Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {

              }
            });
  }

  /**
   * Only shows when the fragment is visible to the user and `canShowFragment` reports no blocking
   * child fragment; otherwise the node is dropped until a later node list offers it again. Records
   * `pendingNode` and `foundSerial` and restarts the retry count for this add attempt.
   */
  private void showFoundNovaDialog(final Node.MxpInfo info) {
    if (getUserVisibleHint() && canShowFragment()) {
      foundCount = 0;
      pendingNode = info;
      View customView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_found_nova, null);
      TextView dialog_nova_sn = (TextView) customView.findViewById(R.id.tv_nova_sn);
      ImageView iv_nova_sn = (ImageView) customView.findViewById(R.id.iv_dev_icon);
      String serialNum = info.getSerialNum();
      foundSerial = serialNum;
      String mode = info.getMode();
      String devModeIconDir = AppUtils.resolveModelVersion(mode, serialNum);
      // The icon is looked up by name in mipmap from the model and serial. `getIdentifier` returns
      // 0 when no such resource exists, and `setImageResource(0)` then leaves the image empty.
      int resId = getResources().getIdentifier("ic_found_node_" + devModeIconDir, "mipmap", activity.getPackageName());
      iv_nova_sn.setImageResource(resId);
      dialog_nova_sn.setText(getResources().getString(R.string.found_nova_sn, serialNum));
      foundNovaDialog = com.orhanobut.dialogplus.DialogPlus
              .newDialog(activity)
              .setContentHolder(new ViewHolder(customView))
              .setHeader(R.layout.ms_dialog_found_nova_header)
              .setFooter(R.layout.ms_dialog_found_nova_footer)
              .setGravity(Gravity.CENTER)
              .setCancelable(false)
              .setContentBackgroundResource(R.drawable.ms_down_load_bg)
              .setMargin(AppUtils.dpToPx(activity, 30f), 0, AppUtils.dpToPx(activity, 30f), 0)
              .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                  int id = view.getId();
                  switch (id) {
                    case R.id.dialog_tv_confirm:
                      dialog.dismiss();
                      // Confirm keeps `foundDialogShown` true, so no other found dialog appears
                      // while the add runs.
                      addNodeToMesh(info);
                      break;
                    case R.id.dialog_tv_cancel:
                      // Cancel re-enables found dialogs but records the serial, so only this node
                      // stays suppressed.
                      foundDialogShown = false;
                      ignoredSerials.add(info.getSerialNum());
                      dialog.dismiss();
                      break;
                  }
                }
              })
              .create();
      // The dialog was just created, so it is normally not showing yet; the flag is set before
      // `show` so a node list arriving meanwhile skips its role-2 nodes.
      if (!foundNovaDialog.isShowing()) {
        foundDialogShown = true;
        foundNovaDialog.show();
      }
    }
  }

  /**
   * Builds a request list holding one `MxpManage` entry for the node's serial, with opt 1 and the
   * current time as timestamp. It shows the adding popup over the activity's decor view, then
   * hands the list to `presenter.addNodeGrant`.
   */
  private void addNodeToMesh(Node.MxpInfo info) {
    Node.MxpManage opt = Node.MxpManage.newBuilder().setSerialNum(info.getSerialNum())
            .setOpt(1)
            .build();
    Node.MxpManageList list = Node.MxpManageList.newBuilder().addMxp(opt)
            .setTimestamp(System.currentTimeMillis()).build();
    LoadingPopup.show(activity, getActivity().getWindow().getDecorView(),
            R.string.normal_pop_add);
    presenter.addNodeGrant(list);
  }

  /**
   * Positions outside `meshNodes` are ignored. With more than 6 nodes, position 3 acts as an
   * overflow slot: the node at 3 plus every node from index 6 on goes to `MeshMoreNovaActivity`.
   * For example, 9 nodes give `[n3, n6, n7, n8]`. Any other position opens `MasterDeviceActivity`
   * for that single node.
   */
  private void openNodeDetail(int position) {
    if (meshNodes != null && meshNodes.size() > position) {
      if (position == 3 && meshNodes.size() > 6) {
        List<Node.MxpInfo> others = new ArrayList<>();
        others.add(meshNodes.get(position));
        others.addAll(meshNodes.subList(6, meshNodes.size()));
        Intent intent = new Intent(activity, MeshMoreNovaActivity.class);
        intent.putExtra("MxpInfos", (Serializable) others);
        activity.startActivity(intent);
      } else {
        Intent detail = new Intent(activity, MasterDeviceActivity.class);
        detail.putExtra("MxpInfo", meshNodes.get(position));
        activity.startActivity(detail);
      }
    }
  }

  /**
   * The title line, menu icon and title icon all route taps to `onClick(View)`, which switches on
   * their ids.
   */
  private void initToolbar() {
    toolbar.setTitle("");
    titleLine.setOnClickListener(this);
    headerMenu.setVisibility(View.VISIBLE);
    headerMenu.setOnClickListener(this);
    headerMenu.setImageResource(R.mipmap.header_icon_person_center_mesh);
    mTitleExplosionIcon.setOnClickListener(this);

  }

  /**
   * Reported by the presenter through `onConnectStatus`, which maps each value to banner text and
   * a help type; NO_ERROR hides the banner.
   */
  public enum ConnectErrorType {
    NO_REMOTE_RESPONSE, VALIDATION_FAILS, NO_WAN, NET_FAULT, PHONE_NET_FAULT, CONNECTING, CLOUD_OFFLINE, NO_ERROR
  }

  private void dismissLoginDialog() {
    if (loginDialog != null && loginDialog.isShowing()) {
      loginDialog.dismiss();
    }
  }


  /**
   * Polls the add result once, 3 s later, on the main thread. If `pendingNode` has been cleared by
   * then (success, timeout or cancel), the query is skipped.
   */
  private void retryPendingAdd() {
    Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<Long>() {
              @Override
              public void call(Long aLong) {
                if (pendingNode != null) {
                  presenter.queryNodeResult(pendingNode);
                }
              }
            });
  }


  /**
   * Nulls the dialog after dismissing it, so the next password prompt is built fresh and the
   * identity check in the dialog click handler stops matching the old one.
   */
  @Override public void hidePasswordDialog() {
    if (editPasswordDialog != null && editPasswordDialog.isShowing()) {
      editPasswordDialog.dismiss();
      AppUtils.hideKeyboard(passwordEdit);
      editPasswordDialog = null;
    }
  }

  /**
   * Codes that `ErrorDialogs.handleResponseCode` does not handle get a login dialog for 9004 or
   * 9018. Independently, the old-app-manage code (its enum ordinal plus 9000) refreshes the
   * offline fragment's description.
   */
  @Override public void showError(int code) {
    if (activity != null) {
      if (!ErrorDialogs.handleResponseCode(activity, code)) {
        if (code == 9004 || code == 9018) {
          DialogPlusFactory.getLoginDialog(activity);
        }
      }
      if (code == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
        refreshOldAccountFragment();
      }
    }
  }

  /**
   * A connection type of 0x10 greys out both speed values; any other type uses the normal title
   * colour. Each speed is converted by `formatSpeed` into a number and a unit label.
   */
  @Override public void updateSpeed(int currentConnType, int upSpeed, int downSpeed) {
    if (meshPageUpRoate != null && meshPageDownRoate != null) {
      if (currentConnType == 0x10) {
        meshPageUpRoate.setTextColor(getActivity().getResources().getColor(R.color.light_s_gray));
        meshPageDownRoate.setTextColor(getActivity().getResources().getColor(R.color.light_s_gray));
      } else {
        meshPageUpRoate.setTextColor(getActivity().getResources().getColor(R.color.third_title_font_color));
        meshPageDownRoate.setTextColor(getActivity().getResources().getColor(R.color.third_title_font_color));
      }
      String[] formated_u = formatSpeed(upSpeed);
      meshPageUpRoate.setText(formated_u[0]);
      tvMeshSpeedUpUnit.setText(getString(R.string.mesh_speed_up, formated_u[1]));
      String[] formated_d = formatSpeed(downSpeed);
      meshPageDownRoate.setText(formated_d[0]);
      tvMeshSpeedDownUnit.setText(getString(R.string.mesh_speed_down, formated_d[1]));
    }

  }

  /**
   * Ignored unless the fragment is visible and its activity is alive. CONNECTING starts the 30 s
   * window only once. NO_REMOTE_RESPONSE inside that window is treated as CONNECTING, and after it
   * ends the window and shows the error. Any other type clears the window, which stops the tick
   * loop at its next check. Example: CONNECTING at 0 s, then no response at 12 s, keeps the
   * connecting animation; the same report at 31 s shows the trouble banner.
   */
  @Override public void onConnectStatus(ConnectErrorType type, int errcode, int connCode) {
    if (getActivity() != null && !getActivity().isFinishing() && getUserVisibleHint()) {
      if (type == ConnectErrorType.CONNECTING) {
        if (connectingStartTime == 0) {
          connectingStartTime = System.currentTimeMillis();
        }
      } else if (type == ConnectErrorType.NO_REMOTE_RESPONSE) {
        if (connectingStartTime != 0L && System.currentTimeMillis() - connectingStartTime < 30 * 1000) {
          type = ConnectErrorType.CONNECTING;
        } else {
          connectingStartTime = 0L;
        }
      } else {
        connectingStartTime = 0L;
      }
      switch (type) {
        case NO_REMOTE_RESPONSE:
          showTroubleLayout(View.VISIBLE, R.string.mesh_trouble_title,
                  TroubleShootingActivity.FailureKind.NO_REMOTE_RESPONSE.ordinal(), errcode, connCode);
          break;
        case VALIDATION_FAILS:
          showTroubleLayout(View.VISIBLE, R.string.mesh_trouble_pppoe_auth_failed,
                  TroubleShootingActivity.FailureKind.VALIDATION_FAILS.ordinal(), errcode, connCode);
          break;
        case NO_WAN:
          showTroubleLayout(View.VISIBLE, R.string.mesh_trouble_nowan_title,
                  TroubleShootingActivity.FailureKind.NO_WAN.ordinal(), errcode, connCode);
          break;
        case NET_FAULT:
          // Network faults pass -1 as the help type, so their banner has no arrow and no tap
          // action.
          showTroubleLayout(View.VISIBLE, R.string.connectdevices_errtip_networkerr, -1, errcode, connCode);
          break;
        case PHONE_NET_FAULT:
          showTroubleLayout(View.VISIBLE, R.string.connectdevices_errtip_networkerr, -1, errcode, connCode);
          break;
        case CONNECTING:
          scheduleConnectingCheck();
          break;
        case CLOUD_OFFLINE:
          // Unlike the other cases, the help type here is the literal 6 rather than a
          // `FailureKind` ordinal.
          showTroubleLayout(View.VISIBLE, R.string.mesh_trouble_offline_title, 6, errcode, connCode);
          break;
        case NO_ERROR:
        default:
          if (meshPageTroubleLayout != null) {
            meshPageTroubleLayout.setVisibility(View.GONE);
          }
          // Passes true to `app.setTroubleVisible`, the opposite of `showTroubleLayout`.
          app.setTroubleVisible(true);
          break;

      }
    }

  }

  @Override public void setPresenter(MeshMainFragmentContract.View2 presenter) {
    this.presenter = presenter;
  }

  /**
   * Removes whatever occupies the container, then adds `f` tagged with its class name. Both steps
   * use `commitAllowingStateLoss`, so they are not rejected after state is saved. The commits run
   * asynchronously, so `f.isAdded()` reflects state before either takes effect. A null fragment or
   * a missing activity makes this a no-op apart from logging.
   */
  public void replaceFragment(BaseFragment f) {
    if (f == null) {
      return;
    }
    if (getActivity() == null) {
      Logger2.debug("Activity has destroyed", "replaceFragment" + f.toString() + "+500");
    } else {
      if (getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) != null) {
        getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitAllowingStateLoss();
      }
      if (!f.isAdded()) {
        getChildFragmentManager().beginTransaction().add(R.id.id_connect_devices_contain, f, f.getClass().getName()).commitAllowingStateLoss();
      }
    }
  }

  /**
   * The host is cast to `MeshMainActivity`; no activity means the data is dropped.
   */
  @Override public void forwardRouterData(RouterData mCurrentPage) {
    if (getActivity() != null) {
      ((MeshMainActivity) getActivity()).handleRouterData(mCurrentPage);
    }
  }

  /**
   * Confirm switches to local link and stores the serial, mesh id and SSID under `ManageSnDir`. It
   * then either finishes through the host's `Callback.onComplete` for mesh devices or forwards
   * null router data. The button label depends on whether `guide_done` is 0, and the dialog
   * appears after the 500 ms delay.
   */
  @Override public void showFoundNewNova(final Protocal0100Parser parser, final String ssid) {
    View customView = getActivity().getLayoutInflater().inflate(R.layout.ms_dialog_found_new_nova, null, false);
    confirmButton = (Button) customView.findViewById(R.id.btn_dialog_comfire);
    newNovaName = (TextView) customView.findViewById(R.id.tv_dialog_nova_name);
    // Builds a fresh dialog on every call. The OnDismissListener callback passes parser.sn to
    // RouterMeshManager.ignoreSn.
    newNovaDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentHolder(new ViewHolder(customView))
            .setOnDismissListener((OnDismissListener) dialog -> RouterMeshManager.getInstance().ignoreSn(parser.sn))
            .setContentBackgroundResource(R.drawable.ms_down_load_bg)
            .setMargin(AppUtils.dpToPx(activity, 38f), 0, AppUtils.dpToPx(activity, 38f), 0)
            .setOnClickListener(new OnClickListener() {
              @Override public void onClick(com.orhanobut.dialogplus.DialogPlus dialog,
                                            View view) {
                int id = view.getId();
                switch (id) {
                  case R.id.btn_dialog_comfire:
                    dialog.dismiss();
                    NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                    PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, parser.sn);
                    PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, parser.mesh_id);
                    PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, ssid);
                    //判断是否支持mesh 是则跳转mesh main 否则 进行原流程
                    if (AppUtils.isMeshDevice(parser)) {
                      ((MeshMainPresenter.Callback) getActivity()).onComplete();
                    } else {
                      forwardRouterData(null);
                    }
                    break;
                  case R.id.iv_dialog_cancle:
                    dialog.dismiss();
                    break;
                }
              }
            }).create();
    newNovaName.setText(ssid);
    if (parser.guide_done == 0) {
      confirmButton.setText(R.string.mesh_guide_start);
    } else {
      confirmButton.setText(R.string.found_new_dev_button_text);
    }
    showDialogDelayed(newNovaDialog);
  }


  /**
   * Skipped while the fragment is hidden or its activity is gone. `meshNodes` is cleared in place
   * rather than replaced. Each incoming node is checked against the pending add; role-2 nodes are
   * offered through the found dialog and all other nodes are kept. A null parser or node list only
   * runs the add-timeout check.
   */
  @Override public void updateMeshNodes(Protocal1700Parser parser) {
    if (getActivity() == null || getActivity().isFinishing() || !getUserVisibleHint()) {
      return;
    }
    if (parser != null && parser.getMeshNodeList() != null) {
      if (meshNodes == null) {
        meshNodes = new ArrayList<>();
      } else {
        meshNodes.clear();
      }
      boolean addHandled = false;
      for (int i = 0; i < parser.getMeshNodeList().getNodeCount(); i++) {
        Node.MxpInfo node = parser.getMeshNodeList().getNode(i);
        if (waitingForAdd && pendingNode != null && pendingNode
                .getSerialNum().equals(node.getSerialNum())) {
          handleAddResult(node);
          addHandled = true;
        }
        if (node.getRole() == 2) {
          if (!foundDialogShown) {
            String sn = node.getSerialNum();
            if (!ignoredSerials.contains(sn)) {
              showFoundNovaDialog(node);
            }
          }
        } else {
          meshNodes.add(node);
        }
      }
      // No matching node in this list means the add is still unresolved; `handleAddResult(null)`
      // only acts once the 40 s limit has passed.
      if (waitingForAdd && !addHandled) {
        handleAddResult(null);
      }
      if (meshNodes != null && meshNodes.size() > 1) {
        // After sorting with the parser's comparator, the last node is swapped into a fixed slot:
        // index 3 when there are more than 6 nodes, otherwise index size/2. For example, 5 nodes
        // swap indices 2 and 4, and 8 nodes swap indices 3 and 7. `openNodeDetail` relies on index
        // 3 in the larger case.
        Collections.sort(meshNodes, parser.comparator);
        if (meshNodes.size() > 6) {
          Collections.swap(meshNodes, 3, meshNodes.size() - 1);
        } else {
          Collections.swap(meshNodes, meshNodes.size() / 2, meshNodes.size() - 1);
        }
      }
      meshTopologicalNotes.setMeshNodeList(meshNodes);

    } else {
      if (waitingForAdd && pendingNode != null) {
        handleAddResult(null);
      }
    }
  }


  /**
   * Status 1 counts as success: the popup shows the added message and all add state is cleared.
   * Any other result is only acted on after 40 s since `addStartTime`, when the popup is dismissed
   * and the add state cleared without a failure message. Example: start at 0 s, no result at 25 s
   * does nothing; no result at 41 s gives up.
   */
  public void handleAddResult(Node.MxpInfo node) {
    if (node != null && node.getStatus() == 1) {
      LoadingPopup.markSaved(true, R.string.normal_pop_added_connected);
      pendingNode = null;
      foundDialogShown = false;
      waitingForAdd = false;
    } else {
      if ((System.currentTimeMillis() - addStartTime) > 40 * 1000) {
        LoadingPopup.dismiss();
        pendingNode = null;
        foundDialogShown = false;
        waitingForAdd = false;
      }
    }
  }


  @Override public void navigateTo(Class activityClass) {
    Intent intent = new Intent(activity, activityClass);
    activity.startActivity(intent);
  }

  /**
   * The dialog and its SSID view are built once and reused; later calls only update the SSID. Its
   * OK button is handled in `onClick(DialogPlus, View)`, which calls `enableCloud`.
   */
  @Override public void showBindRouterDialog(String ssid) {
    if (getActivity() != null) {
      if (findRouterDialog == null) {
        View customView = getActivity().getLayoutInflater().inflate(R.layout.new_layout_find_newrouter_dailogplus, null, false);
        bindRouterSsid = (TextView) customView.findViewById(R.id.id_bind_router_ssid);
        findRouterDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(customView))
                .setFooter(R.layout.new_layout_dialogplus_one_button)
                .setOnClickListener(this)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                .create();
      }
      if (bindRouterSsid != null) {
        bindRouterSsid.setText(ssid);
        showDialogDelayed(findRouterDialog);
      }
    }
  }


  @Override public void hideUnbindDialog() {
    if (unbindDialog != null && unbindDialog.isShowing()) {
      unbindDialog.dismiss();
      // Leaving select mode resets the adapter, so reopening the dialog starts in its normal mode.
      routerSelector.setSelectMode(false);
    }
  }


  /**
   * `foundCount` restarts at 0 with each found dialog. Calls 1 to 4 schedule another result query
   * 3 s later; the fifth marks the add as failed and re-enables found dialogs.
   */
  @Override public void onNodeAddRetry(int retryCountMax) {
    foundCount++;
    if (foundCount >= 5) {
      foundDialogShown = false;
      LoadingPopup.markSaved(false, R.string.mesh_toast_add_fialed);
    } else {
      retryPendingAdd();
    }
  }


  /**
   * While the no-connection fragment is shown, the passed text is replaced by a fixed string
   * resource. Either kind of unlogin fragment in the container also receives the text as its SSID.
   * The toolbar title is ellipsized at the end to fit 200 dp.
   */
  @Override public void setTitleText(String text) {
    if (isNoConnectionShown()) {
      text = getString(R.string.tenda);
    }
    if (isUnloginShown()) {
      MeshUnloginRouterFragment frg = (MeshUnloginRouterFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
      frg.setSsid(text);
    }
    if (titleToolBar == null) {
      Logger2.debug("MeshMainFragment", "1" + text);
    } else {
      Logger2.debug("MeshMainFragment", "2" + text);
      String ellipsized = (String) TextUtils.ellipsize(text, titleToolBar.getPaint(),
              AppUtils.dpToPx(activity, 200f), TextUtils.TruncateAt.END);
      titleToolBar.setText(ellipsized);
      if (getActivity() != null) {
        BaseFragment fragment =
                (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
        if (fragment != null && fragment instanceof UnloginRouterFragment) {
          UnloginRouterFragment unloginRouterFragment = (UnloginRouterFragment) fragment;
          unloginRouterFragment.setSsid(text);
        }
      }
    }

  }

  @Override public int getLayoutId() {
    return R.layout.mesh_fragment_main;
  }

  @Override public void setDevNum(int devNum) {
    if (meshPageDevNum != null) {
      meshPageDevNum.setText("" + devNum);
    }
  }


  /**
   * Picks a child fragment by tag: `settingGuide`, `unlogin`, `bridge`, `noWifi` or `noTenda`,
   * `offline`, `localSelect`. An unknown tag leaves `f` null, which `replaceFragment` ignores.
   * While detached it retries every 500 ms with no limit until an activity is present.
   */
  public void replaceContentFragment(final String tag) {
    if (getActivity() == null) {
      Observable.timer(500, TimeUnit.MILLISECONDS)
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new rx.functions.Action1<Long>() {
                @Override
                public void call(Long aLong) {
                  replaceContentFragment(tag);
                  Logger2.debug("Activity has destroyed", "replaceFragment" + tag + "+500");
                }
              }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                  Logger2.verbose("vvvvvvv", throwable.toString());
                }
              });
    } else {
      // For `offline`, the bottom bar is hidden and the title restored from the stored SSID even
      // when the method returns early because the offline fragment is already shown.
      if (tag.equals("offline")) {
        if (getActivity() != null) {
          ((MeshMainActivity) getActivity()).hideBottomBar();
        }
        setTitleText(PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid));
      }
      BaseFragment f = null;

      if (getChildFragmentManager().findFragmentByTag(tag) == null) {
        if (tag.equals("settingGuide")) {
          presenter.loadWlanName();
          f = new SetGuideConfigureEffectFragment();
        } else if (tag.equals("unlogin")) {
          mesh_home_page_layout.setVisibility(View.GONE);
          presenter.loadWlanName();
          f = new MeshUnloginRouterFragment();
        } else if (tag.equals("bridge")) {
          presenter.loadWlanName();
          f = new ConnectErrorBridgeFragment();
        } else if (tag.equals("noWifi") || tag.equals("noTenda")) {
          // A non-empty stored setup-guide serial switches these tags to the guide error screen
          // instead of the plain connection tips.
          if (!PrefsUtils.getPref("SettingGuide", "sn").equals("")) {
            f = new SetGuideErrorFragment(SetGuideErrorFragment.ErrorType.WIFI_BREAK);
          } else {
            ConnectErrTipsFragment.ErrorType type = tag.equals("noWifi") ? ConnectErrTipsFragment.ErrorType.NO_WIFI : ConnectErrTipsFragment.ErrorType.NO_WIFI;
            f = new ConnectErrTipsFragment(type);
          }
        } else if (tag.equals("offline")) {
          if (isOfflineNovaShown()) {
            return;
          }
          f = new OfflineNovaFragment();
        } else if (tag.equals("localSelect")) {
          mesh_home_page_layout.setVisibility(View.GONE);
          f = new LocalRoutersFragment();
        }
        replaceFragment(f);
      }
    }
  }

  /**
   * 刷新托管旧版本弹窗
   */
  public void refreshOldAccountFragment() {
    // Only acts when the container currently holds an `OfflineNovaFragment`.
    if (getActivity() != null) {
      BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
      Logger2.verbose("toma", "setOldAccountManage" + (fragment instanceof OfflineNovaFragment));
      if (fragment != null && fragment instanceof OfflineNovaFragment) {
        OfflineNovaFragment offlineNovaFragment = (OfflineNovaFragment) fragment;
        offlineNovaFragment.showOldAppManageDesc();
      }
    }

  }

  /**
   * Returns `{value, unit}`. The value is the speed times 8 divided by 1024, printed with one
   * decimal and a `.` separator whatever the device locale. For example, 1280 gives 10.0 and 300
   * gives 2.34375, shown as "2.3". The unit is the Mbps string with an empty argument.
   */
  public String[] formatSpeed(int speed) {
    String[] res = new String[2];
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setDecimalSeparator('.');
    decimalFormat.setDecimalFormatSymbols(symbols);
    double v = speed * 8 / 1024.0; //转mbit
    //一律保留一位小数
    res[0] = decimalFormat.format(v);
    res[1] = getString(R.string.speed_mbps, "");
    return res;
  }

  /**
   * Once attached, puts a loading fragment tagged `loading` into the container with a plain
   * `commit`. It then wires the device-count, topology and net-status taps and asks the host to
   * refresh serial status. While detached it retries every 500 ms.
   */
  public void initFragment() {
    if (getActivity() == null) {
      Observable.timer(500, TimeUnit.MILLISECONDS)
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new rx.functions.Action1<Long>() {
                @Override
                public void call(Long aLong) {
                  initFragment();
                  Logger2.debug("Activity has destroyed", "initFragment+500");
                }
              }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                  Logger2.verbose("vvvvvvv", throwable.toString());
                }
              });
      Logger2.debug("Activity has destroyed", "initFragment+500");
    } else {
      ConnectLoadingFragment loadingFragment = new ConnectLoadingFragment();
      getChildFragmentManager().beginTransaction().add(R.id.id_connect_devices_contain, loadingFragment, "loading").commit();
      mShowDevNum.setOnClickListener(this);
      meshTopologicalNotes.setOnItemClickListener(new TopologicalView.OnItemClickListener() {
        @Override public void onItemClick(View view, int position) {
          Log.d("dana", "mesh note click pos = " + position);
          openNodeDetail(position);
        }
      });
      meshPageNetStatus.setOnClickListener(this);
      ((MeshMainActivity) activity).refreshSnStatus();
    }
  }

  /**
   * Undoes the alternative states: shows the home layout and bottom bar and removes whatever child
   * fragment fills the container.
   */
  public void showHomePage() {
    if (mesh_home_page_layout != null) {
      mesh_home_page_layout.setVisibility(View.VISIBLE);
    }
    if (getActivity() != null) ((MeshMainActivity) getActivity()).showBottomBar();
    if (getActivity() != null && getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) != null) {
      getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitAllowingStateLoss();
    }
  }


  /**
   * A stored last-managed serial means a router was managed before, so the offline screen is
   * shown. Without one, a detached fragment retries up to 6 times at 500 ms. An attached one does
   * nothing during a host transition or no-connect mode, and otherwise puts up the no-connection
   * fragment.
   */
  @Override public void refreshStatus() {
    if (!TextUtils.isEmpty(PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey))) {
      replaceContentFragment("offline");
    } else {
      if (getActivity() == null) {
        if (loadRetryCount < 6) {
          loadRetryCount++;
          Observable.timer(500, TimeUnit.MILLISECONDS)
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                      refreshStatus();
                    }
                  }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                  });
        }
      } else {
        if (MeshMainActivity.isTransitioning || ((MeshMainActivity) getActivity()).isNoConnectMode) {
          return;
        }
        ((MeshMainActivity) getActivity()).hideBottomBar();
        // Flushes queued child transactions so `isNoConnectionShown` sees the container's real
        // content rather than state from before pending commits.
        getChildFragmentManager().executePendingTransactions();
        if (!isNoConnectionShown()) {
          loadRetryCount = 0;
          if (mesh_home_page_layout != null) {
            mesh_home_page_layout.setVisibility(View.GONE);
          }
          if (noConnectionFragment == null) {
            noConnectionFragment = new NoConnectionFragment();
          }
          setTitleText(getString(R.string.tenda));
          if (getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) != null) {
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitAllowingStateLoss();
          }
          FragmentManager fm = getChildFragmentManager();
          // A fragment already added is only shown; otherwise it is added under the `noTenda` tag.
          // The preceding remove is queued before the add.
          if (noConnectionFragment.isAdded()) {
            fm.beginTransaction().show(noConnectionFragment).commitAllowingStateLoss();
          } else {
            fm.beginTransaction().remove(noConnectionFragment).commitAllowingStateLoss();
            fm.beginTransaction().add(R.id.id_connect_devices_contain, noConnectionFragment, "noTenda").show(noConnectionFragment).commitAllowingStateLoss();
          }
        }
      }
    }
  }

  /**
   * These query helpers inspect the single fragment in the container and return false when there
   * is no activity to reach the child manager.
   */
  @Override public boolean isNoConnectionShown() {
    if (getActivity() != null) {
      BaseFragment f = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
      return f != null && f instanceof NoConnectionFragment;
    }
    return false;
  }

  public boolean isOfflineNovaShown() {
    if (getActivity() != null) {
      BaseFragment f = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
      return f != null && f instanceof OfflineNovaFragment;
    }
    return false;
  }

  public boolean isUnloginShown() {
    if (getActivity() != null) {
      BaseFragment f = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
      return f != null && f instanceof MeshUnloginRouterFragment;
    }
    return false;
  }

  public boolean isLocalRoutersShown() {
    if (getActivity() != null) {
      BaseFragment f = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
      return f != null && f instanceof LocalRoutersFragment;
    }
    return false;
  }

  /**
   * True when the container is empty or holds none of the five blocking fragment kinds; false
   * while detached. It gates the found-node dialog so it does not appear over those screens.
   */
  @Override public boolean canShowFragment() {
    if (getActivity() != null) {
      BaseFragment f = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
      return f == null || !(f instanceof LocalRoutersFragment) &&
              !(f instanceof MeshUnloginRouterFragment) &&
              !(f instanceof NoConnectionFragment) &&
              !(f instanceof OfflineRouterHelpFragment) &&
              !(f instanceof OfflineNovaFragment);
    }
    return false;
  }

  @Override public void onIdle() {

  }

  /**
   * Created lazily on first use and reused afterwards, so the message text is fixed at first
   * creation.
   */
  @Override public void showSafeChecking() {
    if (safeCheckingDialog == null) {
      safeCheckingDialog = LoadingDialog.createLoadingDialog(getActivity(), getString(R.string.safe_checking));
    }
    safeCheckingDialog.show();
  }

  @Override public void hideSafeChecking() {
    if (safeCheckingDialog != null && safeCheckingDialog.isShowing()) {
      safeCheckingDialog.dismiss();
    }
  }

  /**
   * If the presenter did not register itself and the host is a `Callback`, the method returns
   * before toolbar, child-fragment and dialog setup. Otherwise the host callback is attached
   * before `initFragment` runs.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Logger2.debug("MeshMainFragment", "onActivityCreated");
    // the presenter registers itself through setPresenter
    if (presenter == null) {
      new MeshMainPresenter(this);
    }
    if (getActivity() instanceof MeshMainPresenter.Callback) {
      if (presenter == null) {
        return;
      }
      presenter.setCallback((MeshMainPresenter.Callback) getActivity());
    }
    initToolbar();
    initFragment();
    supportType = app.getSupportType();
    // `supportType` is read once here; `showNotFoundNova` uses it when it first builds its dialog.
    cloudLoginDialog = LoadingDialog.createLoadingDialog(activity, getString(R.string.cloud_account_login_tip_loading));
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);

  }

  /**
   * The title line only opens the router list while the title icon is not GONE; `onResume` sets it
   * VISIBLE.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.id_menu:
        startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        if (menuPopup != null && menuPopup.isShowing()) {
          menuPopup.dismiss();
        }
        break;
      case R.id.id_title_line:
        if (mTitleExplosionIcon.getVisibility() != View.GONE) {
          navigateTo(MeshRoutersActivity.class);
        }
        break;
      case R.id.show_connect_dev_layout:
        navigateTo(MSConnectDevicesActivity.class);
        break;
      case R.id.mesh_page_net_status:
        navigateTo(NetworkDetailActivity.class);
        break;
    }
  }

  /**
   * Shared by every dialog that passed this fragment as its listener, so the dialog's identity
   * decides the action. OK on the password dialog starts a router login and leaves the dialog
   * open; `hidePasswordDialog` closes it later.
   */
  @Override
  public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
    int childId = view.getId();
    switch (childId) {
      case R.id.id_dialogplus_cancel:
        dialog.dismiss();
        if (dialog.equals(editPasswordDialog)) {
          editPasswordDialog = null;
        }
        break;
      case R.id.id_dialogplus_ok:
        if (dialog.equals(findRouterDialog)) {
          dialog.dismiss();
          presenter.enableCloud();
        } else if (dialog.equals(editPasswordDialog)) {
          presenter.loginRouter("admin", passwordEdit.getText().toString(), false, false);
        } else if (dialog.equals(bindDialog)) {
          dialog.dismiss();
        }
        break;
      case R.id.id_dialogplus_header_cross:
        dialog.dismiss();
        break;
      case R.id.id_routers_unbind_button:
        // In select mode the button unbinds the selected routers; otherwise it closes the dialog
        // and calls `presenter.activate`.
        if (routerSelector.isSelectMode()) {
          presenter.unbindRouters(routerSelector.getSelectedRouters(), routerSelector.isCloudBindSelected());
        } else {
          unbindDialog.dismiss();
          presenter.activate();
        }
        break;
      case R.id.iv_close:
        dismissLoginDialog();
        break;
      case R.id.iv_login_email:
        navigateTo(CloudAccountLoginActivity.class);
        dismissLoginDialog();
        break;
      case R.id.iv_login_phone:
        navigateTo(CloudAccountLoginActivity.class);
        dismissLoginDialog();
        break;
    }

  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger2.debug("MeshMainFragment", "onCreateView");
    ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * After `unbind` every bound view field is null, which is why callbacks arriving later check
   * views before use.
   */
  @Override public void onDestroyView() {
    Logger2.debug("MeshMainFragment", "onDestroyVIew");
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Pauses the presenter and closes transient UI, so no popup or password dialog stays open while
   * the fragment is paused.
   */
  @Override public void onPause() {
    super.onPause();
    if (presenter != null) presenter.pause();
    if (menuPopup != null && menuPopup.isShowing()) menuPopup.dismiss();
    hidePasswordDialog();
  }

  @Override public void onResume() {
    super.onResume();
    // These listeners are static hooks on `CustomDialogPlus` and are set again on each resume, so
    // they call into the fragment that resumed last.
    CustomDialogPlus.setShowLoginDialogListener(s -> presenter.loadWlanName());
    CustomDialogPlus.setReDissmissLoginDialogListener(s -> {
      if (getActivity() != null) {
        ((MeshMainActivity) getActivity()).handleUnlogin();
      }
    });
    Logger2.debug("MeshMainFragment", "onResume");
    if (presenter != null) presenter.resume();
    mTitleExplosionIcon.clearAnimation();
    mTitleExplosionIcon.setAnimation(null);
    mTitleExplosionIcon.setVisibility(View.VISIBLE);
    // With a cloud login present, the title icon turns from -180 to 0 degrees about its centre
    // over 200 ms and keeps the final position (`fillAfter`).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && AppUtils.hasCloudLogin()) {
      RotateAnimation animation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
      animation.setDuration(200);
      animation.setFillAfter(true);
      mTitleExplosionIcon.setAnimation(animation);
    }
    presenter.refreshNodeStatus();
    presenter.checkWanDiagnostic();
  }

  public void reloadMeshState() {
    if (presenter != null) {
      presenter.refreshNodeStatus();
      presenter.loadWlanName();
    }
  }

  public void showLoginDialog() {
    if (presenter != null) {
      presenter.loadWlanName();
    }
  }

  /**
   * Builds a presenter first if none exists, so the cloud router list can be requested before
   * `onActivityCreated` has run.
   */
  public void requestMeshState() {
    if (presenter == null) {
      new MeshMainPresenter(this);
    }

    if (presenter != null) {
      presenter.loadCloudRouterList();
    }
  }

  @Override
  public void onRetryCheck() {
    retryPendingAdd();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Closes the menu popup when the fragment stops being visible to the user, for example when
    // swiped away in a pager.
    if (getActivity() != null && !isVisibleToUser && menuPopup != null && menuPopup.isShowing()) {
      menuPopup.dismiss();
    }
  }

  /**
   * Re-enables found dialogs and reports the failure both as a toast and in the loading popup.
   */
  @Override public void onAddFailed() {
    foundDialogShown = false;
    ToastUtil.showById(R.string.mesh_toast_add_fialed);
    LoadingPopup.markSaved(false, R.string.mesh_toast_add_fialed);
  }

  /**
   * Starts the 40 s window that `handleAddResult` measures, and sets `waitingForAdd` so
   * `updateMeshNodes` checks each node list for the pending node.
   */
  @Override public void onAddStarted() {
    LoadingPopup.showSaving(activity, R.string.normal_pop_added_connecting);
    waitingForAdd = true;
    addStartTime = System.currentTimeMillis();
  }

  /**
   * Built once and reused; the type text is fixed at first build, falling back to the default
   * support string when `supportType` is empty.
   */
  @Override public void showNotFoundNova() {
    if (notFoundDialog == null) {
      View customView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_not_found_nova, null, false);
      TextView typeText = (TextView) customView.findViewById(R.id.tv_dialog_type);
      if (supportType.equals("")) {
        typeText.setText(activity.getString(R.string.support_type));
      } else {
        typeText.setText(supportType);
      }
      notFoundDialog = com.orhanobut.dialogplus.DialogPlus
              .newDialog(activity)
              .setCancelable(false)
              .setGravity(Gravity.CENTER)
              .setContentHolder(new ViewHolder(customView))
              .setContentBackgroundResource(R.drawable.ms_down_load_bg)
              .setMargin(AppUtils.dpToPx(activity, 38f), 0, AppUtils.dpToPx(activity, 38f), 0)
              .setOnClickListener(new OnClickListener() {
                @Override public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                  int id = view.getId();
                  switch (id) {
                    case R.id.btn_dialog_comfire:
                      dialog.dismiss();
                      break;
                    case R.id.iv_dialog_cancle:
                      dialog.dismiss();
                      break;
                  }
                }
              }).create();
    }
    showDialogDelayed(notFoundDialog);
  }


  /**
   * The framework recreates fragments through a public no-argument constructor, so this one must
   * stay.
   */
  public MeshMainFragment() {
  }
}
