/*
 * Screen shown when the app cannot reach the router, offering a popup of supported types, the
 * system Wi-Fi settings, or a QR scan that carries Wi-Fi credentials. A scan result goes to
 * connectFromScan, which parses the SSID and password, adds the network and hands off to
 * retryConnect. retryConnect polls the connection every 3 seconds and falls back to a dialog that
 * shows the credentials for manual entry. While the fragment is resumed, the shared presenter
 * keeps polling; once a network is available it calls startConnectionService, which starts
 * ConnectionService and has MeshMainActivity reload its fragment.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.QrScan;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.ScanCallback;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.ClickableLinkSpan;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.ToastUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

//页面问题
public class NoConnectionFragment extends BaseFragment implements NoConnectionContract.NoConnectionView, OnClickListener {

    @Bind(R.id.tv_support)
    TextView tvSupport;
    @Bind(R.id.bt_manual_connec)
    Button btManualConnec;
    @Bind(R.id.bt_sweep_connec)
    Button btSweepConnec;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.iv_connect_help)
    ImageView ivConnectHelp;

    /**
     * Supported-type text taken from the app; when it is empty, showSupportPopup replaces it with
     * a default string and keeps that string.
     */
    private String supportType = "";
    /**
     * parsedSsid and parsedPassword hold the credentials from the last scan. The fallback dialog
     * shows them, and its copy action puts the password on the clipboard.
     */
    private String parsedSsid = "";//网络截取用的
    private String parsedPassword = "";//密码
    /**
     * Built on first use and reused afterwards; tvDialogName and tvDialogPass point into its
     * content view and are refreshed on each show.
     */
    private DialogPlus wifiDialog;
    TextView tvDialogName;
    TextView tvDialogPass;
    /**
     * Number of checks that retryConnect has rescheduled for the current scan; it is reset to 0 on
     * success or when the dialog is shown.
     */
    private int retryCount;
    NoConnectionContract.NoConnectionPresenter presenter;
    private ClickableLinkSpan helpSpan;

    private void initTips(){
        supportType = app.getSupportType();
        currentLanguage = AppUtils.getCurrentLanguage();
        clickableText = getActivity().getResources().getString(R.string.no_connect_tips2_click);
        tipsText = getActivity().getResources().getString(R.string.no_connect_tips2);
        helpSpan = new ClickableLinkSpan(activity);
        helpSpan.setListener(new ClickableLinkSpan.SpanClickListener() {
            @Override
            public void onSpanClicked() {
                showLabelPopup();
            }
        });

        // The clickable phrase must occur inside the tips string, otherwise spanStart is -1 and
        // setSpan rejects the range. For example, with the tips "Check the label" and the phrase
        // "label", spanStart is 10 and spanEnd is 15.
        spanStart = tipsText.indexOf(clickableText);
        spanEnd = spanStart + clickableText.length();
        SpannableString spannableString = new SpannableString(tipsText);
        spannableString.setSpan(helpSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the span, and a highlight color of 0 keeps
        // the tapped phrase from being tinted.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(0);
    }

    /**
     * 支持的类型
     */
    private void showSupportPopup(){
        View view = LayoutInflater.from(activity).inflate(R.layout.ms_pop_support_type,null);
        TextView tvSupportType = (TextView) view.findViewById(R.id.tv_support_type);
        ImageView ivClose = (ImageView) view.findViewById(R.id.support_close);
        if (supportType.equals("")){
            supportType =  getString(R.string.support_type);
        }
        tvSupportType.setText(supportType);
        // The popup fills the screen and closes only through its close icon, because outside
        // touches are turned off.
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.mesh_pop_anime);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
    }
    /**
     * 标签图的提示
     */
    private void showLabelPopup(){
        // Opened from the clickable phrase in the tips text. It uses the same full-screen,
        // close-icon-only setup as the support popup, but shows the router label image.
        View view = LayoutInflater.from(activity).inflate(R.layout.ms_pop_lable_layout,null);
        ImageView iv_lable = (ImageView) view.findViewById(R.id.iv_lable);
        ImageView ivClose = (ImageView) view.findViewById(R.id.support_close);
        iv_lable.setImageResource(R.mipmap.ic_router_lable);


        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.mesh_pop_anime);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
    }

    //显示对话框
    private void showBreakWifiDialog(){
        // The dialog cannot be cancelled, so it closes only through the cancel and Wi-Fi buttons
        // that onClick handles.
        if (wifiDialog == null){
            View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_break_wifi_layout,null);
            tvDialogName = (TextView) view.findViewById(R.id.tv_dialog_name);
            tvDialogPass = (TextView) view.findViewById(R.id.tv_dialog_pass);
            wifiDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(AppUtils.dpToPx(activity,38.0F),0,AppUtils.dpToPx(activity,38.0F),0)
                    .setOnClickListener(this)
                    .create();
        }
        tvDialogName.setText(parsedSsid);
        tvDialogPass.setText(parsedPassword);
        wifiDialog.show();
    }

    public void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void showError(int status) {

    }

    @Override
    public void setPresenter(NoConnectionContract.NoConnectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateTo(Class activity) {
        Intent intent = new Intent(this.activity, activity);
        this.activity.startActivity(intent);
    }

    //根据扫码结果连接WiFi
    public void connectFromScan(final String data){
        // The loading popup stays up until retryConnect finishes or the catch below dismisses it.
        LoadingPopup.show(activity, activity.getWindow().getDecorView(),R.string.scan_connect_text);
        final WifiConnector connector = new WifiConnector(activity);
        // The delay is 0 seconds when Wi-Fi is already on and 2 seconds when it had to be switched
        // on, so the radio has time to come up before the scan.
        long time = 0;
        if (!connector.wifiManager.isWifiEnabled()) {
            time = 2;
            connector.ensureWifiEnabled();
        }
        Observable.timer(time, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {

                try {
                    //截取扫码信息
                    int index = data.indexOf("S:") + 2;
                    int index2 = data.indexOf(";",index);
                    String ssid = data.substring(index,index2);
                    parsedSsid = ssid;

                    int index3 = data.indexOf("P:") + 2;
                    int index4 = data.indexOf(";",index3);
                    // Without a P: field, indexOf gives -1, so index3 is 1, and the check against
                    // 2 turns that into an empty password.
                    String pass = index3 < 2 ? "" : data.substring(index3,index4);
                    parsedPassword = pass;
                    connector.scan();
                    if (connector.getCurrentInfo() != null && !connector.getCurrentInfo().equals("NULL")) {
                        connector.disconnectNetwork(connector.getCurrentNetworkId());
                    }
                    // The last argument is 3 when a password was found and 1 when it is empty.
                    connector.addNetwork(connector.createConfiguration(ssid, pass, pass.length()>0?3:1));
                    Logger2.info(logTag,"ssid = "+ssid);
                    retryConnect();

                } catch (Exception e){
                    LoadingPopup.dismiss();
                    ToastUtil.showToast(getString(R.string.no_conncet_data_error));
                }

            }

        });
    }

    /**
     * Checks whether Wi-Fi is connected and, if it is not, calls itself again from a 3-second
     * timer. Starting from 0, checks 1 to 10 each increment retryCount and schedule another check.
     * The eleventh failing check, about 30 seconds in, closes the loading popup, opens the
     * credentials dialog and resets the count. Nothing more is scheduled once the activity is
     * finishing.
     */
    public void retryConnect(){
        if (!activity.isFinishing()) {
            boolean connected = AppUtils.isWifiConnected(activity);
            if (!connected) {
                if (retryCount >= 10) {
                    LoadingPopup.dismiss();
                    showBreakWifiDialog();
                    retryCount = 0;
                    return;
                }
                //3s后重试
                retryCount++;
                Observable.timer(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        retryConnect();
                    }
                });
            } else {
                // On success the count is cleared, so the next scan gets its full 10 retries.
                retryCount = 0;
                LoadingPopup.dismiss();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.mesh_fragment_noconnection;
    }

    @Override
    public void startConnectionService() {
        // Called from the presenter's polling. The null check skips the call when the activity
        // field is null, and the cast requires the host to be a MeshMainActivity.
        if (activity != null){
            Intent intent = new Intent(activity, ConnectionService.class);
            activity.startService(intent);
            MeshMainActivity meshMainActivity = (MeshMainActivity) this.activity;
            meshMainActivity.reloadFragment();
        }
    }
    /**
     * False from onCreateView until onDestroyView; the presenter reads it through isViewDestroyed
     * and stops polling once it is true.
     */
    boolean destroyed = false;
    @Override
    public boolean isViewDestroyed() {
        return destroyed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger2.debug(logTag,"onActivityCreated");
        // getInstance returns one shared presenter and points it at this fragment, so a recreated
        // fragment takes over the same polling. It is set here, before onResume calls resume.
        presenter = NoConnectionPresenterImpl.getInstance(this);
        initTips();
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()){
            case R.id.iv_dialog_cancle:
                dialog.dismiss();
                break;
            case R.id.tv_dialog_copy://复制密码
                ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(parsedPassword);
                ToastUtil.showToast(activity.getString(R.string.no_conncet_copied));
                break;
            case R.id.btn_connect_wifi:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dialog.dismiss();
                break;
            default:
                break;
        }

    }

    private String tipsText = "";
    private String clickableText = "";
    private int spanStart = 0;
    private int spanEnd = 0;
    private String currentLanguage = "";//当前语言
    private final String logTag = "devtag3";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.debug(logTag,"onCreateView");
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Cleared on each new view, so a fragment whose view is rebuilt lets the presenter poll
        // again.
        destroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Logger2.debug(logTag,"onDestroyView");
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Set after the unbind, so the presenter's next tick sees that the view is gone and
        // schedules nothing more.
        destroyed = true;
    }

    @Override
    public void onPause() {
        Logger2.debug(logTag,"onPause");
        super.onPause();
        if (presenter!=null)
            presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(logTag,"onResume");
        if (presenter!=null)
            presenter.resume();
    }

    @OnClick({R.id.tv_support, R.id.bt_manual_connec, R.id.bt_sweep_connec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_support:
                showSupportPopup();
                break;
            case R.id.bt_manual_connec:
                openWifiSettings();
                break;
            case R.id.bt_sweep_connec:
                // Wi-Fi is switched on before scanning if it is off; connectFromScan checks again
                // and waits 2 seconds if it is still off.
                final WifiConnector connector = new WifiConnector(activity);
                if (!connector.wifiManager.isWifiEnabled()) {
                    connector.ensureWifiEnabled();
                }
                QrScan.getInstance().startScanWithType(activity, new ScanCallback() {
                    @Override
                    public void onScanResult(Context context, String data) {
                        connectFromScan(data);
                    }
                }, 0);
                break;
        }
    }
}
