/*
 * Shows the action rows for one connected device and serves as the view side of a speed presenter.
 * Some row clicks start another activity and pass it the device's MAC. Others open DialogPlus
 * dialogs: a speed limit form, a two-wheel alias picker, a typed alias box and a block
 * confirmation. Button clicks from every dialog arrive in one onClick, which tells the dialogs
 * apart by comparing against the stored dialog fields and then calls the presenter. The presenter
 * answers through the contract methods, which fill the form, show states and close any dialog
 * still showing. setPresenter must run before the rows are used, because most click paths call the
 * presenter without a null check.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoActivity;
import com.Melnorix.router.app.activity.Anew.ParentControlActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.pickerview.wheel.WheelView;
import com.Melnorix.router.app.view.pickerview.wheel.adapter.ArrayWheelAdapter;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A simple {@link Fragment} subclass.
 */
public class ConnectedOneDeviceActionListFragment extends BaseFragment implements View
        .OnClickListener, ConnectedOneDeviceSpeedContract.SpeedView, com.orhanobut.dialogplus
        .OnClickListener {

    /**
     * The low, medium and high buttons copy these presets into the upload and download fields as
     * plain integer text. For example, low writes "20" and "50".
     */
    private final int lowUploadLimit = 20;
    private final int lowDownloadLimit = 50;
    private final int mediumUploadLimit = 50;
    private final int mediumDownloadLimit = 200;
    private final int highUploadLimit = 150;
    private final int highDownloadLimit = 300;
    /**
     * Set only in setPresenter. onResume skips the resume call while this is null, but most click
     * handlers use it without checking.
     */
    ConnectedOneDeviceSpeedContract.SpeedPresenter presenter;
    /**
     * Built lazily in showQosDialog and set back to null on dismiss, on cancel and by its own
     * cancel button, so the next open inflates a fresh dialog and fresh edit fields.
     */
    com.orhanobut.dialogplus.DialogPlus qosDialog;
    /**
     * These views belong to the speed dialog's content, not to the fragment layout. They are
     * reassigned each time that dialog is rebuilt, and they still point at the last dialog's views
     * after qosDialog is nulled.
     */
    ToggleButton speedLimitSwitch;
    Button lowLimitButton;
    Button mediumLimitButton;
    Button highLimitButton;
    EditText uploadLimitEdit;
    EditText downloadLimitEdit;
    
    @Bind(R.id.parent_control_state)
    TextView pcState;
    
    @Bind(R.id.speed_limit_state)
    TextView spLimitState;
    
    @Bind(R.id.id_device_one_limit_rate_display)
    TextView mLimitRateDisplay;
    
    @Bind(R.id.id_connect_one_device_Qos_item)
    RelativeLayout mQosItem;
    
    @Bind(R.id.id_connect_one_device_parent_item)
    RelativeLayout mParentItem;
    
    @Bind(R.id.id_connect_one_device_online_tip_item)
    RelativeLayout mOnlineTipItem;
    
    @Bind(R.id.id_connect_one_device_modify_alias_item)
    RelativeLayout mModifyAlias;
    
    @Bind(R.id.id_connect_one_device_internet_info_item)
    RelativeLayout mInternetInfoItem;
    
    @Bind(R.id.id_connect_one_device_add_black_list_item)
    RelativeLayout mAddBlacklistItem;
    
    @Bind(R.id.id_connect_one_device_online_tips_swtich)
    ToggleButton onlineTipSwitch;
    
    /**
     * Built on first use and then reused. Unlike the speed dialog, this field is never set back to
     * null.
     */
    com.orhanobut.dialogplus.DialogPlus blacklistDialog;
    
    //modify alias
    com.orhanobut.dialogplus.DialogPlus modifyAliasDialog;
    /**
     * Both alias dialogs are rebuilt on every open. These fields hold only the latest one, so that
     * onClick and onRequestSuccess can match it and dismiss it.
     */
    com.orhanobut.dialogplus.DialogPlus handAliasDialog;
    //pickview
    WheelView slideNameView;
    WheelView slideDeviceView;
    /**
     * These arrays run parallel to the two wheels. The nickname is the entry of slideNames at the
     * name wheel's index followed by the entry of deviceNames at the device wheel's index.
     */
    String[] slideNames;
    String[] deviceNames;
    TextView aliasNameText;
    CleanableEditText handAliasEdit;
    
    public ConnectedOneDeviceActionListFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // setupViews uses the bound rows and the activity field without null checks, so it must
        // run after both exist.
        setupViews();
    }
    
    /**
     * Turns a rate in KB/s into display text, and treats 0 and -1 as "no limit". Below 1024 the
     * float is appended as it is, so 512 gives "512.0KB/s". Below 1024*1024, dividing by 102.4,
     * rounding and dividing by 10 keeps one decimal of MB: 1536 / 102.4 = 15, so the result is
     * "1.5MB/s". Larger values are divided by another 1024, so 2097152 gives "2.0GB/s".
     */
    private String formatSpeed(float speed) {
        String speedStr;
        if(speed == 0 || speed == -1){
            speedStr = getString(R.string.guestnet_tip_nolimit_speed);
        }else if(speed < 1024){
            speedStr = speed + "KB/s";
        }
        else if (speed < (1024 * 1024)) {
            speedStr = Math.round(speed / 102.4) / 10.0F + "MB/s";
        }
        else {
            speedStr = Math.round(speed / 102.4 / 1024.0) / 10.0F + "GB/s";
        }
        
        return speedStr;
    }
    
    private void setupViews() {
        // The parent control row stays hidden unless AppUtils.isCmdSupported accepts command 1200.
        mParentItem.setVisibility(AppUtils.isCmdSupported(1200) ? View.VISIBLE : View.GONE);
        
        mQosItem.setOnClickListener(this);
        mParentItem.setOnClickListener(this);
        mModifyAlias.setOnClickListener(this);
        mInternetInfoItem.setOnClickListener(this);
        mAddBlacklistItem.setOnClickListener(this);
        onlineTipSwitch.setOnClickListener(this);

        // The block row is offered only when this device's MAC differs from the one
        // AppUtils.getDeviceMac returns for the activity.
        int addBlackListVisibility = !this.getMacAddress().equals(AppUtils.getDeviceMac(activity)) ? View.VISIBLE : View.GONE;
        // All rows start disabled until the presenter calls setSpeedControlEnabled. The blacklist row
        // is enabled only in setMacFilterAllowed.
        setItemsEnabled(false);
        mAddBlacklistItem.setEnabled(false);
        mAddBlacklistItem.setVisibility(addBlackListVisibility);
    }
    
    /**
     * Returns early if the views are unbound or the fragment has no activity, because presenter
     * callbacks can arrive at those times. Only mQosItem is checked, which relies on all the rows
     * being bound and unbound together. The block row and the online tip switch are not changed
     * here.
     */
    private void setItemsEnabled(boolean enabled) {
        if (mQosItem == null || getActivity() == null) {
            return;
        }
        
        mQosItem.setEnabled(enabled);
        mOnlineTipItem.setEnabled(enabled);
        mParentItem.setEnabled(enabled);
        mModifyAlias.setEnabled(enabled);
        mInternetInfoItem.setEnabled(enabled);
    }
    
    private void showQosDialog() {
        // The dialog is reused only while this object survives. The dismiss and cancel listeners
        // set it to null.
        if (qosDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_dialog_plus_qos_limit_speed, null);
            speedLimitSwitch = (ToggleButton) view.findViewById(R.id.id_dialogplus_qos_speed_limit_switch);
            uploadLimitEdit = (EditText) view.findViewById(R.id.id_dialogplus_upload_limit_edit);
            downloadLimitEdit = (EditText) view.findViewById(R.id.id_dialogplus_download_limit_edit);
            lowLimitButton = (Button) view.findViewById(R.id.id_dialogplus_limit_low_btn);
            mediumLimitButton = (Button) view.findViewById(R.id.id_dialogplus_limit_medium_btn);
            highLimitButton = (Button) view.findViewById(R.id.id_dialogplus_limit_high_btn);
            qosDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(this)
                    .setGravity(Gravity.BOTTOM)
                    .setOnDismissListener((OnDismissListener) (dialog -> {
                        Logger2.debug("dialog", "dialog.dismiss");
                        // Hides the soft keyboard from whichever view holds focus, since the limit
                        // edit fields may have opened it.
                        View currentFocus = getActivity().getCurrentFocus();
                        if (currentFocus != null) {
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                                    (currentFocus.getWindowToken(), 0);
                        }
                        // Once this is null, onClick no longer routes clicks to this dialog, and
                        // the next open inflates new edit fields.
                        qosDialog = null;
                    }))
                    .setOnCancelListener((OnCancelListener)(dialog -> {
                        qosDialog = null;
                    }))
                    .setCancelable(true)
                    .create();
        }
        // This runs after the edit fields are assigned, so showQosRule has views to fill when
        // the loaded values arrive.
        presenter.loadHandQos();
        qosDialog.show();
    }
    
    /**
     * A new dialog and picker views are built on every call. The later scrollToItem(6) and (5)
     * calls override the earlier (2). The name array therefore needs at least 7 entries and the
     * device array at least 6.
     */
    private void showModifyAliasDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_connect_one_device_slide_modify_alias, null);
        slideNameView = (WheelView) view.findViewById(R.id.id_dialogplus_modify_alias_slide_name);
        aliasNameText = (TextView) view.findViewById(R.id.id_dialogplus_name);
        slideNames = getActivity().getResources().getStringArray(R.array.pickview_slide_name);
        slideNameView.setAdapter(new ArrayWheelAdapter(slideNames));
        slideNameView.scrollToItem(2);
        slideDeviceView = (WheelView) view.findViewById(R.id.id_dialogplus_modify_alias_slide_device);
        deviceNames = getActivity().getResources().getStringArray(R.array.pickview_slide_device_router);
        slideDeviceView.setAdapter(new ArrayWheelAdapter(deviceNames));
        slideDeviceView.scrollToItem(2);
        modifyAliasDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity())
                                .setContentHolder(new ViewHolder(view))
                                .setCancelable(true)
                                .setOnClickListener(this)
                                .setGravity(Gravity.BOTTOM)
                                .setFooter(R.layout.dialogplus_bottom_btns)
                                .create();
        // The header shows the page title of the fragment in the upper container, but only when
        // that fragment is a ConnectedOneDeviceSpeedFragment. Otherwise the text keeps its layout
        // default.
        BaseFragment f = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.id_connect_one_device_up_contain);
        if (f instanceof ConnectedOneDeviceSpeedFragment) {
            aliasNameText.setText(((ConnectedOneDeviceSpeedFragment) f).getPageTitle());
        }
        slideNameView.scrollToItem(6);
        slideDeviceView.scrollToItem(5);
        modifyAliasDialog.show();
    }
    
    /**
     * Builds a centered dialog with 38 dp side margins and fills its edit with the current alias.
     * It then waits 500 ms on a timer before it shows the dialog, focuses the edit and toggles the
     * keyboard up. If the edit view is not found, the dialog is built but never shown.
     */
    private void showHandAliasDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_hand_modify_alias_dialogplus, null);
        handAliasEdit = (CleanableEditText) view.findViewById(R.id.id_dialogplus_hand_modefy_alias);
        
        handAliasDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity())
                                .setContentHolder(new ViewHolder(view))
                                .setCancelable(true)
                                .setMargin(AppUtils.dpToPx(getActivity(), 38.0F), 0, AppUtils.dpToPx(getActivity(), 38.0F), 0)
                                .setGravity(Gravity.CENTER)
                                .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                                .setOnDismissListener((OnDismissListener) (dialog -> {
                                    View currentFocus = getActivity().getCurrentFocus();
                                    if (currentFocus != null) {
                                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                                                (currentFocus.getWindowToken(), 0);
                                    }
                                }))
                                .setOnClickListener(this)
                                .create();
        //popup keyboard
        if (handAliasEdit != null) {
            handAliasEdit.setText(getDeviceAlias());

            // The delayed work runs on the main thread because it touches views. The empty error
            // handler drops any failure of the timer chain.
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Long aLong) -> {
                        Logger2.debug("showHandModifyAlias", "shaowwww");
                        handAliasDialog.show();
                        handAliasEdit.setFocusable(true);
                        handAliasEdit.setFocusableInTouchMode(true);
                        handAliasEdit.requestFocus();
                        InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }, throwable -> {
                    });
        }
    }
    
    private void showBlacklistDialog() {
        if (blacklistDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_connect_one_device_addblacklist_dialogplus, null);
            blacklistDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity())
                                      .setContentHolder(new ViewHolder(view))
                                      .setOnClickListener(this)
                                      .setCancelable(true)
                                      .setGravity(Gravity.BOTTOM)
                                      .create();
        }
        // The dialog stays open after its block button is pressed until onRequestSuccess dismisses
        // it.
        blacklistDialog.show();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect_one_device_bottom;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the resume call while no presenter has been set.
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_connect_one_device_parent_item:
                Intent intent = new Intent(getActivity(), ParentControlActivity.class);
                // ParentControlActivity receives the MAC, the upper fragment's title as the title
                // (an empty string if there is none), logo and background resources that AppUtils
                // picks from the MAC, and the host's access type.
                intent.putExtra("mac", getMacAddress());
                intent.putExtra("title", getDeviceAlias());
                intent.putExtra("imageId", AppUtils.getLogoRes(getMacAddress()));
                intent.putExtra("bgId", AppUtils.getBgRes(getMacAddress()));
                intent.putExtra("accessType", getAccessType());
                startActivity(intent);
                break;
            
            case R.id.id_connect_one_device_Qos_item:
                showQosDialog();
                break;
            
            case R.id.id_connect_one_device_modify_alias_item:
                showModifyAliasDialog();
                break;
            
            case R.id.id_connect_one_device_internet_info_item:
                Intent i = new Intent(getActivity(), ConnectedOneDeviceInfoActivity.class);
                i.putExtra("mac", getMacAddress());
                startActivity(i);
                break;
            
            case R.id.id_connect_one_device_add_black_list_item:
                showBlacklistDialog();
                break;
            
            case R.id.id_connect_one_device_online_tips_swtich:
                // A ToggleButton flips its checked state before its click listener runs, so the
                // new state is what gets sent.
                presenter.setTrusted(onlineTipSwitch.isChecked());
                break;

        }
    }

    private String getDeviceAlias() {
        // Casting to BaseFragment assumes that whatever fragment sits in the upper container
        // extends it. If that fragment is not a ConnectedOneDeviceSpeedFragment, the result is an
        // empty string.
        BaseFragment f = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.id_connect_one_device_up_contain);
        return (f instanceof ConnectedOneDeviceSpeedFragment) ? ((ConnectedOneDeviceSpeedFragment) f).getPageTitle() : "";
    }

    private String getMacAddress() {
        // The host activity must be a ConnectedOneDeviceActivity; the MAC is whatever its
        // getDeviceMac() returns.
        return this.activity == null ? "" : ((ConnectedOneDeviceActivity) this.activity).getDeviceMac();
    }

    private int getAccessType() {
        // Unlike getMacAddress, this has no null check and casts the host to
        // ConnectedOneDeviceActivity directly.
        return ((ConnectedOneDeviceActivity) this.activity).getAccessType();
    }

    /**
     * Routes clicks first by dialog and then by button id. The cancel id is checked first. For the
     * speed dialog the field is nulled before dismiss, so the qosDialog branch below no longer
     * matches. The ok id is shared by three dialogs, which is why each branch compares the dialog
     * before it reads the id. The other dialogs also reach their own blocks with the cancel id and
     * fall to default there.
     */
    @Override
    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
        //cancel 按钮
        if (view.getId() == R.id.id_dialogplus_cancel) {
            if (dialog.equals(qosDialog)) {
                qosDialog = null;
            }
            dialog.dismiss();
        }
        
        //qosDialog
        if(dialog.equals(qosDialog)){
            switch (view.getId()) {
                case R.id.id_dialogplus_ok:
                    if (presenter != null) {
                        // The switch maps to 1 or 0. The two edit texts are passed as raw strings,
                        // empty ones included, and the presenter does any parsing.
                        presenter.applySpeedLimit(speedLimitSwitch.isChecked() ? 1 : 0, uploadLimitEdit.getEditableText().toString(), downloadLimitEdit.getEditableText().toString());
                    }
                    break;
                
                case R.id.id_dialogplus_limit_low_btn:
                    uploadLimitEdit.setText(lowUploadLimit + "");
                    downloadLimitEdit.setText(lowDownloadLimit + "");
                    break;
                
                case R.id.id_dialogplus_limit_medium_btn:
                    uploadLimitEdit.setText(mediumUploadLimit + "");
                    downloadLimitEdit.setText(mediumDownloadLimit + "");
                    break;
                
                case R.id.id_dialogplus_limit_high_btn:
                    uploadLimitEdit.setText(highUploadLimit + "");
                    downloadLimitEdit.setText(highDownloadLimit + "");
                    break;
                    
                default:
                    break;
            }
        }
        
        //blackListDialog
        if (dialog.equals(blacklistDialog)) {
            switch (view.getId()) {
                case R.id.id_dialogplus_add_blacklist:
                    // The block dialog is not dismissed here. onRequestSuccess closes it, and
                    // onDeviceBlocked leaves the screen.
                    presenter.blockDevice();
                    break;
                
                default:
                    break;
            }
        }
        
        //modify alias dialog
        if (dialog.equals(modifyAliasDialog)) {
            switch (view.getId()) {
                case R.id.id_dialogplus_hand_modify_name_image:
                    // The picker dialog closes at once, and the typed dialog appears only after
                    // its 500 ms delay.
                    modifyAliasDialog.dismiss();
                    showHandAliasDialog();
                    break;
                
                case R.id.id_dialogplus_ok:
                    // The two picked entries are joined with no separator. false marks a picker
                    // choice, while the typed dialog passes true.
                    presenter.applyNickname(slideNames[slideNameView.getCurrentItemIndex()] + deviceNames[slideDeviceView.getCurrentItemIndex()], false);
                    break;
                
                default:
                    break;
            }
        }
        
        //hand modify alias dialog
        if (dialog.equals(handAliasDialog)) {
            switch (view.getId()) {
                case R.id.id_dialogplus_ok:
                    presenter.applyNickname(handAliasEdit.getEditableText().toString(), true);
                    break;
            
                default:
                    break;
            }
        }
    }
    
    
    //ConnectedOneDeviceSpeedContract
    
    @Override
    public void showQosRule(int enable, float upRate, float downRate) {
        // A value of -1 leaves its field untouched, 0 clears it, and any other value is written as
        // float text, so 50 becomes "50.0". enable equal to 1 checks the switch, and any other
        // value unchecks it. Fields that were never built stay null and are skipped.
        if ((getActivity() == null) || ((getActivity() != null) && getActivity().isFinishing())) {
            return;
        }
        
        if (upRate != -1 && uploadLimitEdit != null) {
            uploadLimitEdit.setText((upRate == 0) ? "" : (upRate + ""));
        }
        
        if (downRate != -1 && downloadLimitEdit != null) {
            downloadLimitEdit.setText((downRate == 0) ? "" : (downRate + ""));
        }
        
        if (this.speedLimitSwitch != null) {
            speedLimitSwitch.setChecked(enable == 1);
        }
    }
    
    public void hideOnlineTip(int onlineTip) {
        if ((getActivity() == null) || ((getActivity() != null) && getActivity().isFinishing())) {
            return;
        }
        
        // The row is hidden only when an activity exists and is not finishing.
        mOnlineTipItem.setVisibility(View.GONE);
    }
    
    public void setOnlineTipChecked(boolean checked) {
        if ((getActivity() == null) || ((getActivity() != null) && getActivity().isFinishing())) {
            return;
        }
        
        // setChecked does not fire the click listener, so this does not send setTrusted back to
        // the presenter.
        onlineTipSwitch.setChecked(checked);
    }
    
    @Override
    public void setParentControlVisibility(int visibility) {
        if ((getActivity() == null) || ((getActivity() != null) && getActivity().isFinishing())) {
            return;
        }
        if (pcState != null) {
            pcState.setVisibility(visibility);
        }
    }
    
    @Override
    public void setSpeedLimitTipVisibility(int visibility) {
        // The visibility is an Android View constant passed straight through. This method has no
        // activity check.
        if (spLimitState != null) {
            spLimitState.setVisibility(visibility);
        }
    }

    @Override
    public void setMacFilterAllowed(boolean show) {
        if ((getActivity() == null) || ((getActivity() != null) && getActivity().isFinishing())) {
            return;
        }
        if(mAddBlacklistItem == null){
            return;
        }

        // The row is shown only when it is allowed and the MAC is not the excluded one. It is
        // enabled in both cases, even while hidden.
        this.mAddBlacklistItem.setVisibility(show && !this.getMacAddress().equals(AppUtils.getDeviceMac(activity)) ? View.VISIBLE : View.GONE);
        this.mAddBlacklistItem.setEnabled(true);

    }

    @Override
    public void setSpeedControlEnabled(boolean enable) {
        // The host must be a BaseActivity. Its loading dialog is closed before the rows change
        // state.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
        setItemsEnabled(enable);
    }

    @Override
    public void onRequestSuccess() {
        if ((this.getActivity() == null) || ((this.getActivity() != null) && this.getActivity().isFinishing())) {
            return;
        }

        // Each dialog is dismissed only if it is showing, so one success closes whichever dialog
        // started the request. Dismissing the speed dialog also runs its listener, which sets
        // qosDialog to null.
        if (this.qosDialog != null && this.qosDialog.isShowing()) {
            this.qosDialog.dismiss();
        }
        if (this.blacklistDialog != null && this.blacklistDialog.isShowing()) {
            this.blacklistDialog.dismiss();
        }
        if (this.modifyAliasDialog != null && this.modifyAliasDialog.isShowing()) {
            this.modifyAliasDialog.dismiss();
        }
        if (this.handAliasDialog != null && this.handAliasDialog.isShowing()) {
            this.handAliasDialog.dismiss();
        }
    }

    @Override
    public void showSpeedLimit(float upRate, float downRate) {
        // && binds tighter than ||, so this returns when the activity is finishing, when the
        // display is unbound or when the fragment is not added. The isAdded check protects the
        // getString call below.
        if ((this.getActivity() != null) && this.getActivity().isFinishing() ||
                this.mLimitRateDisplay == null || !this.isAdded()) {
            return;
        }

        String upRateStr = formatSpeed(upRate);
        String downRateStr = formatSpeed(downRate);
        // The format string receives the upload text first and the download text second.
        String rateStr = getString(R.string.connectone_text_limitstate, upRateStr, downRateStr);
        this.mLimitRateDisplay.setText(rateStr);
    }

    @Override
    public void showError(int errorCode) {
        // Codes that ErrorDialogs.handleResponseCode reports as handled stop here. Of the rest,
        // 9004 and 9018 open the login dialog, and any other code is ignored.
        if (!ErrorDialogs.handleResponseCode(getActivity(), errorCode)) {
            switch (errorCode) {
                case 9004:
                case 9018:
                    DialogPlusFactory.showLoginDialog(activity);
                    break;
            }
        }
    }

    @Override
    public void showNickname(String alias) {
        if ((this.getActivity() != null) && this.getActivity().isFinishing() || this.getActivity() == null) {
            return;
        }
        // The cast requires the upper container to hold a ConnectedOneDeviceSpeedFragment. The
        // title is updated only when a fragment is found there.
        ConnectedOneDeviceSpeedFragment f = (ConnectedOneDeviceSpeedFragment) this.getActivity().getSupportFragmentManager().findFragmentById(R.id
                .id_connect_one_device_up_contain);
        if (f != null) {
            f.setPageTitle(alias);
        }
    }

    @Override
    public void navigateTo(Class intentCls) {
        // The started activity receives no extras.
        startActivity(new Intent(getActivity(), intentCls));
    }

    @Override
    public void onDeviceBlocked() {
        // Leaves the device screen through the host's back press once the device is blocked.
        if (getActivity() != null) {
            ((ConnectedOneDeviceActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public void setPresenter(ConnectedOneDeviceSpeedContract.SpeedPresenter presenter) {
        this.presenter = presenter;
    }
}
