/*
 * Edits the WAN connection setting of a mesh router. The presenter loads the current config and
 * calls showWanConfig, which takes the first WAN port, records its mode as both the current and
 * the last mode, and shows the matching form through showTypeFragment. Static, PPPoE and the modes
 * 3 to 5 use child fragments. DHCP (0) and mode 16 have no fragment and are saved here by
 * saveWanConfig, which builds a WanCfg and sends it through onWanConfig. The connection type and
 * the ISP type are chosen in other activities, whose results come back in onActivityResult. After
 * a successful save, the screen goes to the mesh main page, and when mode 16 was involved and the
 * phone is on the saved Wi-Fi it first reconnects to that Wi-Fi.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.ISPTypeChoose;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.malaysia.MalaysiaInternetTypeSelectedActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.malaysia.MeshMalaysiaPPPoEFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.malaysia.MeshMalaysiaStaticFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.pppoeFragment.MeshPPPoeFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.russia.RussiaAccessFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.staticFragment.MeshStaticFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.functions.Action1;

public class InternetSettingNewActivity extends BaseActivity<MeshInternetContract.Presenter> implements WanConfigCallback,
    MeshInternetContract.View2 {

  @Bind(R.id.iv_gray_back)
  ImageView ivGrayBack;

  @Bind(R.id.tv_title_name)
  TextView tvTitleName;

  @Bind(R.id.tv_bar_menu)
  TextView tvBarMenu;

  @Bind(R.id.tv_connect_type)
  TextView tvType;

  @Bind(R.id.tv_no_setting_tips)
  TextView mNoSetting;

  @Bind(R.id.net_type_Layout)
  RelativeLayout netTypeLayout;

  @Bind(R.id.type_content_layout)
  FrameLayout typeContentLayout;

  @Bind(R.id.frame_layout)
  FrameLayout frameLayout;

  @Bind(R.id.malaysia_frame_layout)
  FrameLayout malaysiaFrameLayout;

  @Bind(R.id.malaysia_dhcp_layout)
  LinearLayout malaysiaDHCPLayout;
  /*
  * Malaysia DHCP View
  * */
  @Bind(R.id.mesh_internet_malaysia_dhcp_type_tv)
  TextView malaysiaDHCPIspType;

  @Bind(R.id.mesh_internet_malaysia_dhcp_wan_layout)
  RelativeLayout malaysiaDHCPWanLayout;
  @Bind(R.id.mesh_internet_malaysia_dhcp_wan_id_et)
  CleanableEditText malaysiaDHCPWanIdET;
  @Bind(R.id.mesh_internet_malaysia_dhcp_lan_layout)
  RelativeLayout malaysiaDHCPLanLayout;
  @Bind(R.id.mesh_internet_malaysia_dhcp_lan_id_et)
  CleanableEditText malaysiaDHCPLanIdET;


  /**
   * Holds the single port config built for the most recent save. This list becomes the wan list of
   * the WanCfg that is sent.
   */
  private List<Wan.WanPortCfg> wanPortCfgList;
  /**
   * Holds the first port from the loaded config. This is the base that every save edits with
   * toBuilder, and it stays null until showWanConfig receives a non-empty list.
   */
  private Wan.WanPortCfg wanPortCfg;
  private Wan.WanPortCfg newWanPortCfg;
  private Wan.WanCfg wanCfg;
  private Wan.WanDnsCfg wanDnsCfg;
  private Wan.DynamicCfg dynamicCfg;
  private Wan.MalaysiaCfg malaysiaCfg;

  /*
  * ISP Type Choose Request Code.
  * */
  private final int ispTypeRequestCode = 1201;

  /*
  * Default ISP Type is ISP_UNIVERSAL.
  * */
  private int ispType = 3;
  /**
   * Set by showTypeFragment: true when the port's cfg has a mode. When true, the Malaysia
   * container and the Malaysia fragments are used instead of the normal ones.
   */
  private boolean isMalaysiaMode;

  private final int modeRequestCode = 1200;

  /**
   * 选择上网方式
   * 0:自动获取IP WAN_DHCP 1:固定IP WAN_STATIC 2:PPPOE WAN_PPPOE
   */
  private int currentMode = 0;

  /**
   * Holds the mode the router reported when the config loaded. It is compared with currentMode to
   * decide whether to reset DHCP DNS and whether a save needs a Wi-Fi reconnect.
   */
  private int lastMode = 0;

  /**
   * Holds currentMode as it was when the type picker opened. onActivityResult rebuilds the form
   * only if the picked mode differs from it.
   */
  private int modeBeforeSelect = 0;

  private int saveClickCount = 0;
  /**
   * Stores the value of getCurrentNetworkId at start-up. reconnectWifi passes it unchanged as the
   * second argument of reconnect.
   */
  private int wifiSecurityType;

  private final String modeExtraKey = "mode";

  /**
   * Stays null until setSettingListener is called. Both save paths call onSaveRequested inside a
   * catch for NullPointerException, so a missing listener only logs an error.
   */
  private OnSettingChangeListener settingListener;
  private DialogPlus typeDialog;
  private String descText = "";

  private String wifiSsid = "";
  /**
   * Recomputed on every save tap. It is true when the phone is connected to wifiSsid at that
   * moment.
   */
  private boolean needsReconnect = false;

  /**
   * Every form gets the loaded port config under the key "DATA". Before choosing a form, the
   * method decides Malaysia mode again from that config.
   */
  @SuppressLint("SetTextI18n") private void showTypeFragment(int mode) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    Bundle bundle = new Bundle();
    bundle.putSerializable("DATA", wanPortCfg);
    if (wanPortCfg.getCfg().hasMode()) {
      isMalaysiaMode = true;
      // In Malaysia mode, the ISP type comes from the router and replaces the default of 3 and any
      // earlier pick.
      ispType = (wanPortCfg.getCfg().getMode());
      Logger2.debug("devTom", "ispType=" + ispType + "isMalaysiaMode=" + isMalaysiaMode);
    } else {
      isMalaysiaMode = false;
    }
    if (isMalaysiaMode) {
      frameLayout.setVisibility(View.GONE);
      malaysiaFrameLayout.setVisibility(View.VISIBLE);
      switch (mode) {
        case 0:
          malaysiaDHCPLayout.setVisibility(View.VISIBLE);
          setSaveButtonEnabled(true);
          descText = getString(R.string.mesh_internet_dhcp_desc);
          // DHCP has no form. Any fragment still in the container is removed in its own
          // transaction so an old static or PPPoE form does not stay on screen, and ft is later
          // committed empty.
          if (getSupportFragmentManager().findFragmentById(R.id.malaysia_type_content_layout) != null) {
            getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(R.id.malaysia_type_content_layout))
                .commit();
          }
          updateIspTypeView();
          break;
        case 1:
          malaysiaDHCPLayout.setVisibility(View.GONE);
          descText = getString(R.string.mesh_internet_staticip_desc);
          MeshMalaysiaStaticFragment fragment = new MeshMalaysiaStaticFragment();
          fragment.setArguments(bundle);
          ft.replace(R.id.malaysia_type_content_layout, fragment, "malaysiastatic");
          break;
        case 2:
          descText = getString(R.string.mesh_internet_pppoe_desc);
          malaysiaDHCPLayout.setVisibility(View.GONE);
          MeshMalaysiaPPPoEFragment pppoeFragment = new MeshMalaysiaPPPoEFragment();
          // PPPoE fragments also receive lastMode under "mode", so the form can tell whether the
          // router was already using PPPoE.
          bundle.putInt(modeExtraKey, lastMode);
          pppoeFragment.setArguments(bundle);
          ft.replace(R.id.malaysia_type_content_layout, pppoeFragment, "malaysiapppoe");
          break;
      }
    } else {
      frameLayout.setVisibility(View.VISIBLE);
      malaysiaFrameLayout.setVisibility(View.GONE);
      switch (mode) {
        case 0:
          setSaveButtonEnabled(true);
          descText = getString(R.string.mesh_internet_dhcp_desc);
          if (getSupportFragmentManager().findFragmentById(R.id.type_content_layout) != null) {
            getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(R.id.type_content_layout))
                .commit();
          }
          break;
        case 1:
          descText = getString(R.string.mesh_internet_staticip_desc);
          MeshStaticFragment fragment = new MeshStaticFragment();
          fragment.setArguments(bundle);
          ft.replace(R.id.type_content_layout, fragment, "static");
          break;
        case 2:
          descText = getString(R.string.mesh_internet_pppoe_desc);
          MeshPPPoeFragment pppoeFragment = new MeshPPPoeFragment();
          bundle.putInt(modeExtraKey, lastMode);
          pppoeFragment.setArguments(bundle);
          ft.replace(R.id.type_content_layout, pppoeFragment, "pppoe");
          break;
        // Modes 3, 4 and 5 share one fragment and differ only in text and arguments. For example,
        // mode 4 sets the PPTP description and passes mode=4 and LAST_MODE=lastMode.
        case 3:
        case 4:
        case 5:
          if (mode == 3) {
            descText = getString(R.string.ms_choose_net_type_ppoe_russia);
          } else if (mode == 4) {
            descText = getString(R.string.ms_choose_net_type_pptp_russia);
          } else {
            descText = getString(R.string.ms_choose_net_type_l2tp_russia);
          }
          RussiaAccessFragment russiaFragment = new RussiaAccessFragment();
          bundle.putInt(modeExtraKey, mode);
          bundle.putInt("LAST_MODE", lastMode);
          russiaFragment.setArguments(bundle);
          ft.replace(R.id.type_content_layout, russiaFragment, "russia");
          break;
        // Mode 16 shows the repeater description with no form and enables save straight away.
        case 16:
          setSaveButtonEnabled(true);
          descText = getString(R.string.mesh_internet_repeater_desc);
          if (getSupportFragmentManager().findFragmentById(R.id.type_content_layout) != null) {
            getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(R.id.type_content_layout))
                .commit();
          }
          break;
      }
    }
    // A mode with no case here commits an empty transaction, and the type label keeps the previous
    // descText.
    ft.commit();
    tvType.setText(descText);
    mNoSetting.setVisibility(View.VISIBLE);
  }

  private void startIspTypeChoose(int ispType) {
    Intent intent = new Intent(context, ISPTypeChoose.class);
    intent.putExtra("ISP_TYPE", ispType);
    startActivityForResult(intent, ispTypeRequestCode);
  }

  @Override protected void initView() {
    presenter = new MeshInternetPresenter(this);
  }

  /**
   * wifiSsid and the network id are captured here so a later reconnect can return to the same
   * network. Save stays disabled until a config arrives, and the loading dialog stays up until
   * showWanConfig or showError dismisses it.
   */
  private void initViews() {
    tvTitleName.setText(R.string.mesh_internet_setting);
    tvBarMenu.setText(R.string.save);
    wifiSsid = app.getUserAccount();
    wifiConnector = new WifiConnector(context);
    wifiSecurityType = wifiConnector.getCurrentNetworkId();
    setSaveButtonEnabled(false);
    presenter.initView();
    showLoadingDialog2();
  }

  /**
   * Maps ISP types 1 to 4 to their label strings; any other value leaves the label unchanged. Only
   * type 4 (custom) shows the WAN and LAN VLAN inputs, and it fills them from the router's cfg
   * when those values are present.
   */
  @SuppressLint("SetTextI18n") private void updateIspTypeView() {
    switch (ispType) {
      case 1:
        malaysiaDHCPIspType.setText(R.string.isp_type_unifi);
        break;
      case 2:
        malaysiaDHCPIspType.setText(R.string.isp_type_maxis);
        break;
      case 3:
        malaysiaDHCPIspType.setText(R.string.isp_type_universal);
        break;
      case 4:
        malaysiaDHCPIspType.setText(R.string.isp_type_custom);
        break;
    }
    if (ispType == 4) {
      malaysiaDHCPWanLayout.setVisibility(View.VISIBLE);
      malaysiaDHCPLanLayout.setVisibility(View.VISIBLE);
      Wan.MalaysiaCfg cfg = wanPortCfg.getCfg();
      if (cfg.hasLanvlan()) {
        // Concatenating with an empty string turns the int VLAN id into text for the input.
        malaysiaDHCPLanIdET.setText(cfg.getLanvlan() + "");
      }
      if (cfg.hasWanvlan()) {
        malaysiaDHCPWanIdET.setText(cfg.getWanvlan() + "");
      }
    } else {
      malaysiaDHCPWanLayout.setVisibility(View.GONE);
      malaysiaDHCPLanLayout.setVisibility(View.GONE);
    }
  }

  private void goToMeshMain() {
    Intent intent = new Intent(context, MeshMainActivity.class);
    intent.putExtra("PAGE", 0);
    startActivity(intent);
  }

  /**
   * Has an empty body, so calling it has no effect.
   */
  public void onIspTypeChanged(int ispType) {

  }

  public interface OnSettingChangeListener {
    /**
     * 当用户需要保存网络设置时，调用此方法
     */
    void onSaveRequested();

    /**
     * 当用户选择了新的ISP Type 时，调用此方法
     */
    void onIspTypeSelected(int mode);

  }

  public void setSettingListener(OnSettingChangeListener listener) {
    settingListener = listener;
  }


  /**
   * With a null or empty wan list, the method returns before setting wanPortCfg or dismissing the
   * loading dialog, so save stays disabled. Only the first port is ever shown and edited.
   */
  @Override
  public void showWanConfig(Protocal1802Parser protocal1802Parser) {
    Wan.WanCfg tempWanCfg = protocal1802Parser.getWanCfg();
    List<Wan.WanPortCfg> wanList = tempWanCfg.getWanList();
    if (wanList == null || wanList.size() == 0) {
      return;
    }
    wanPortCfg = wanList.get(0);
    currentMode = wanPortCfg.getMode();
    lastMode = currentMode;
    showTypeFragment(currentMode);
    dismissLoadingDialog();
  }

  @Override
  public void showConnStatus(Wan.MESH_CONN_STA status) {

  }

  /**
   * Shows the saving popup after handing the config to the presenter. The result comes back
   * through onSaveSuccess or onSaveFailed, which update or dismiss that popup.
   */
  @Override
  public void onWanConfig(Wan.WanCfg cfg) {
    presenter.onWanConfig(cfg);
    LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
  }

  /**
   * The picker receives currentMode under "mode" so it can mark the current choice. Its answer
   * returns under modeRequestCode.
   */
  @Override
  public void navigateTo(Class cls) {
    Intent intent = new Intent(context, cls);
    intent.putExtra(modeExtraKey, currentMode);
    startActivityForResult(intent, modeRequestCode);
  }

  @Override public void showSsid(String ssid) {

  }

  @Override public void setPresenter(MeshInternetContract.Presenter view) {

  }

  /**
   * Any request to enable is ignored while wanPortCfg is null. The menu text's color is changed
   * together with its enabled state so the look matches whether it responds.
   */
  public void setSaveButtonEnabled(boolean isEnabled) {
    if (isFinishing()) return;
    isEnabled = isEnabled && wanPortCfg != null;
    if (isEnabled) {
      tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
    } else {
      tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
    }
    tvBarMenu.setEnabled(isEnabled);
  }

  /**
   * Only the custom ISP type (4) needs both VLAN ids. For example, with ispType 4, WAN "10" and
   * LAN "" the button is disabled; with any other ISP type it is enabled whatever the inputs hold.
   */
  @OnTextChanged(value = { R.id.mesh_internet_malaysia_dhcp_wan_id_et,
      R.id.mesh_internet_malaysia_dhcp_lan_id_et }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void afterTextChanged(Editable editable) {
    boolean enable = true;
    if (ispType == 4 && (TextUtils.isEmpty(
        malaysiaDHCPLanIdET.getText().toString()) || TextUtils.isEmpty(
        malaysiaDHCPWanIdET.getText().toString()))) {
      enable = false;
    }
    setSaveButtonEnabled(enable);
  }

  @Override public void showError(int errcode) {
    if (!isFinishing()) {
      dismissLoadingDialog();
      ToastUtil.showById(R.string.mesh_toast_info_error);
    }
  }

  @Override public void chooseIspType(int ispType) {
    startIspTypeChoose(ispType);
  }

  /**
   * The new mode is written to app before the finishing check, so it is recorded even if the
   * screen is already closing.
   */
  @Override public void onSaveSuccess() {

    app.setWanMode(currentMode);
    if (isFinishing()) {
      return;
    }
    // This branch runs when the phone was on the saved Wi-Fi at the save tap and mode 16 was the
    // old or new mode. It shows success, waits 1 s, then starts the reconnect. Otherwise the
    // screen goes to the main page after 1.2 s.
    if (needsReconnect && (lastMode == 16 || currentMode == 16)) {
      LoadingPopup.updateStatus(false, R.string.normal_pop_save_success);
      Observable.timer(1000L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
              if (!isFinishing()) {
                LoadingPopup.showSaving(context, R.string.mesh_setting_wifi_reconnect);
                reconnectWifi();
              }
            }
          });
    } else {
      LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
      Observable.timer(1200L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
              goToMeshMain();
            }
          });
    }
  }

  @Override public void onSaveFailed(int errcode) {
    LoadingPopup.dismiss();
  }

  /**
   * Only RESULT_OK results are handled; a cancelled picker leaves the current state unchanged.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == modeRequestCode) {
        currentMode = data.getIntExtra(modeExtraKey, 0);
        // Picking the same mode that was active when the picker opened does not rebuild the form.
        if (currentMode != modeBeforeSelect) {
          showTypeFragment(currentMode);
        }
      } else if (requestCode == ispTypeRequestCode) {
        int selectType = data.getIntExtra("ISP_TYPE", -1);
        // -1 means the result had no ISP type. A missing type or an unchanged type is ignored.
        if (selectType == -1 || ispType == selectType) return;
        ispType = selectType;
        // In DHCP mode the ISP type is shown here, including the VLAN inputs. In other modes it is
        // passed to the listener.
        if (currentMode == 0) {
          updateIspTypeView();
        } else {
          settingListener.onIspTypeSelected(ispType);
        }
      }
    }
  }

  private WifiConnector wifiConnector;
  private Subscription reconnectSubscription;
  private DialogPlus breakConnectDialog;

  @OnClick({
      R.id.iv_gray_back, R.id.tv_bar_menu, R.id.net_type_Layout,
      R.id.mesh_internet_malaysia_dhcp_isp_layout })
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.iv_gray_back:
        onBackPressed();
        break;
      case R.id.tv_bar_menu:
        saveClickCount = 0;
        // The connection check runs at the moment of the tap; its result also drives the reconnect
        // after a successful save.
        needsReconnect = WifiConnector.isConnectedToSsid(context, wifiSsid);
        // The confirmation dialog is shown only when the phone is on the saved Wi-Fi and mode 16
        // or Malaysia mode is involved. For example, with currentMode 2, lastMode 0 and no
        // Malaysia mode, the save goes straight to the listener.
        if (!needsReconnect || (currentMode != 16 && lastMode != 16
            && !isMalaysiaMode)) {
          // Modes that have a fragment save through the listener; modes 0 and 16 are built here.
          if (currentMode != 0 && currentMode != 16) {
            try {
              settingListener.onSaveRequested();
            } catch (NullPointerException e) {
              Logger2.error("devAnna", "InternetSettingNewActivity is NullPointer");
            }

          } else {
            saveWanConfig();
          }
        } else {
          showSaveConfirmDialog();
        }
        break;
      case R.id.net_type_Layout:
        modeBeforeSelect = currentMode;
        if (isMalaysiaMode) {
          Logger2.debug("devTom", "MalaysiaMode");
          navigateTo(MalaysiaInternetTypeSelectedActivity.class);
        } else {
          navigateTo(InternetTypeSelecteActivity.class);
        }
        break;
      case R.id.mesh_internet_malaysia_dhcp_isp_layout:
        startIspTypeChoose(ispType);
        break;
    }
  }

  private void saveWanConfig() {
    if (currentMode == 0) {
      // Switching into DHCP from another mode resets DNS to automatic with empty servers. Staying
      // in DHCP keeps the router's existing dhcp block.
      if (lastMode != currentMode) {
        //Dhcp
        wanDnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(true).setDns1("").setDns2("").build();
        dynamicCfg = Wan.DynamicCfg.newBuilder().setDns(wanDnsCfg).build();
        newWanPortCfg = wanPortCfg.toBuilder().setMode(0).setDhcp(dynamicCfg).build();
      } else {
        newWanPortCfg = wanPortCfg.toBuilder().setMode(0).build();
      }
    } else if (currentMode == 16) {
      newWanPortCfg = wanPortCfg.toBuilder().setMode(16).build();
    }

    // Malaysia mode replaces whatever was built above with a mode-0 port that carries the chosen
    // ISP type.
    if (isMalaysiaMode) {
      switch (ispType) {
        case 1:
        case 2:
        case 3:
          malaysiaCfg =
              Wan.MalaysiaCfg.newBuilder().setMode(ispType).build();
          break;
        case 4:
          // For the custom type, both VLAN ids must pass isValidVlanId. Otherwise a toast names
          // the failing one and nothing is sent. The check runs before the Integer.valueOf parsing
          // below.
          if (!InputValidator.isValidVlanId(malaysiaDHCPWanIdET.getText().toString())) {
            ToastUtil.showToast((CharSequence) getString(R.string.wan_id_over_range));
            return;
          }
          if (!InputValidator.isValidVlanId(malaysiaDHCPLanIdET.getText().toString())) {
            ToastUtil.showToast((CharSequence) getString(R.string.lan_id_over_range));
            return;
          }
          int wanvlan =
              Integer.valueOf(malaysiaDHCPWanIdET.getText().toString());
          int lanvlan =
              Integer.valueOf(malaysiaDHCPLanIdET.getText().toString());
          malaysiaCfg =
              Wan.MalaysiaCfg.newBuilder().setMode(ispType).setWanvlan(wanvlan).setLanvlan(lanvlan)
                  .build();
          break;
        default:
          malaysiaCfg =
              Wan.MalaysiaCfg.newBuilder().setMode(ispType)
                  .build();
          break;
      }
      newWanPortCfg = wanPortCfg.toBuilder().setMode(0).setCfg(malaysiaCfg).build();
    }

    // Nothing is sent if no branch has built a port config, for example a static mode outside
    // Malaysia mode. The timestamp marks the config as the current one.
    if (newWanPortCfg != null) {
      wanPortCfgList = new ArrayList<>();
      wanPortCfgList.add(newWanPortCfg);
      wanCfg = Wan.WanCfg.newBuilder()
          .addAllWan(wanPortCfgList)
          .setTimestamp(System.currentTimeMillis())
          .build();
      onWanConfig(wanCfg);
    }
  }

  /**
   * 显示保存确认框
   */
  private void showSaveConfirmDialog() {
    View view =
        LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);

    TextView title = (TextView) view.findViewById(R.id.dialog_title);

    Logger2.debug("------接入模式", "上一次：" + lastMode + "--当前:" + currentMode);
    // The DHCP-change wording is used when mode 16 or Malaysia mode is involved, matching the
    // cases in which onClick opens this dialog.
    if (currentMode == 16 || lastMode == 16 || isMalaysiaMode) {
      title.setText(R.string.mesh_dhcp_modify_dialog_content);
    } else {
      title.setText(R.string.mesh_internet_setting_dialog_content);
    }
    TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
    confirm.setText(R.string.mesh_internet_setting_dialog_confirm);

    typeDialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(view)).setOnClickListener(new OnClickListener() {
      @Override public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
          case R.id.tv_cancel:
            dialog.dismiss();
            break;
          case R.id.tv_confirm:
            dialog.dismiss();
            // Confirm uses the same split as a direct save: modes 0 and 16 are built locally, and
            // other modes go to the listener.
            if (currentMode == 0 || currentMode == 16) {
              saveWanConfig();
            } else {
              try {
                settingListener.onSaveRequested();
              } catch (NullPointerException e) {
                Logger2.error("devAnna", "InternetSettingNewActivity is NullPointer");
              }

            }
            break;
          default:
            break;
        }
      }
    }).create();

    typeDialog.show();
  }

  /**
   * A successful reconnect shows success and goes to the main page after 1.5 s. A failed one
   * closes the popup and shows the disconnect dialog after 0.5 s.
   */
  private WifiConnector.ConnectionCallback wifiConnectCallback =
      new WifiConnector.ConnectionCallback() {
        @Override public void onReconnected() {
          Logger2.info(tag, "重连成功");
          LoadingPopup.markSaved(true, R.string.mesh_trouble_network_success);
          Observable.timer(1500L, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                  goToMeshMain();
                }
              });
        }

        @Override public void onReconnectFailed(int retryCount) {
          Logger2.info(tag, "重连失败");
          LoadingPopup.dismiss();
          Observable.timer(500L, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                  showBreakConnectDialog();
                }
              });
        }
      };

  private void reconnectWifi() {
    // The 20000 ms delay is set on the connector before reconnect starts, so it applies to this
    // attempt.
    wifiConnector.setDelay(20000L);
    wifiConnector.reconnect(wifiSsid, wifiSecurityType, wifiConnectCallback);
  }

  private void showBreakConnectDialog() {
    // The dialog is built once and reused. Its connect button opens the system Wi-Fi settings.
    if (breakConnectDialog == null) {
      View view =
          LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
      TextView mNameTv = (TextView) view.findViewById(R.id.tv_dialog_name);
      if (mNameTv != null) mNameTv.setText(wifiSsid);
      breakConnectDialog = DialogPlus.newDialog(context)
          .setCancelable(true).setGravity(Gravity.CENTER)
          .setContentHolder(new ViewHolder(view)).setContentBackgroundResource(R.drawable.ms_down_load_bg)
          .setMargin(AppUtils.dpToPx(context, 38.0F), 0, AppUtils.dpToPx(context, 38.0F), 0)
          .setOnClickListener(new OnClickListener() {
            @Override public void onClick(DialogPlus dialog, View view) {
              switch (view.getId()) {
                case R.id.btn_dialog_connect:
                  startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                  dialog.dismiss();
                  break;
              }
            }
          })
          .create();
    }
    // After 1.2 s the connection is checked again. The dialog and the polling start only if the
    // activity is still open and the phone is still not on wifiSsid.
    Observable.timer(1200L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Long>() {
          @Override
          public void call(Long aLong) {
            if (isFinishing()) return;
            if (!WifiConnector.isConnectedToSsid(context, wifiSsid)) {
              breakConnectDialog.show();
              pollWifiConnection();
            }
          }
        });
  }

  /**
   * Checks every 5 s on the main thread. Polling stops once the activity is finishing or the
   * dialog is closed, and after reconnecting it closes the dialog and stops without going to
   * another page.
   */
  private void pollWifiConnection() {
    reconnectSubscription =
        Observable.interval(5000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
          @Override
          public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            // The subscription is stopped at most once; the isUnsubscribed check prevents a second
            // unsubscribe.
            if (reconnectSubscription != null && !reconnectSubscription.isUnsubscribed()) {
              reconnectSubscription.unsubscribe();
            }
          }

          @Override public void onNext(Long aLong) {
            if (isFinishing() || breakConnectDialog == null || !breakConnectDialog.isShowing()) {
              if (reconnectSubscription != null && !reconnectSubscription.isUnsubscribed()) {
                reconnectSubscription.unsubscribe();
              }
            } else {
              if (WifiConnector.isConnectedToSsid(context, wifiSsid)) {
                if (breakConnectDialog != null && breakConnectDialog.isShowing()) {
                  breakConnectDialog.dismiss();
                }
                if (reconnectSubscription != null && !reconnectSubscription.isUnsubscribed()) {
                  reconnectSubscription.unsubscribe();
                }
              }
            }
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ms_activity_internet_setting_new);
    // Binding must come before initViews, which uses the bound views at once.
    ButterKnife.bind(this);
    initViews();
  }
}
