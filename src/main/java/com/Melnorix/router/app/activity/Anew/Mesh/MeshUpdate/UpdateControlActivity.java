/*
 * Lists mesh nodes with their firmware versions and drives a firmware upgrade through a
 * FirmwareUpdatePresenter, which calls back into the view methods here. Node data arrives in
 * handleUpgradeResponse and becomes deviceInfos. Version data arrives in showVersionInfos when
 * command 0x0184 is supported, or in handleVersionResponse on the old protocol; both set
 * hasNewVersion, which decides what the upgrade button asks the presenter for. One DialogPlus
 * progress dialog, built lazily by showMessage or showProgress, serves the download phase and
 * showLoading, whose 2.2 s timer advances an estimated install percentage and ends in
 * showUpgradeResult.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0324Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpdateControlActivity extends BaseActivity<MeshUpdateContract.MeshUpdateView> implements MeshUpdateContract.MeshUpdatePresenter {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.rv_dev_version_list)
    RecyclerView rvDevVersionList;
    @Bind(R.id.btn_upgrade)
    Button btnUpgrade;//点击升级

    /**
     * Upgrade view of the mesh nodes, rebuilt from meshNodes on each handleUpgradeResponse; it is
     * what onClick hands to the presenter when no new version is known.
     */
    private List<UcMOlUpgrade.fw_mesh_device_info_t> deviceInfos;
    /**
     * Nodes from the last node list whose role is not 2; stays null when the reply holds no such
     * node.
     */
    private List<Node.MxpInfo> meshNodes;
    private List<UcMOlUpgrade.version_info_t> versionInfos;
    private UpdateVersionAdapter versionAdapter;
    /**
     * Set only by a non-null handleVersionResponse and never cleared in this class; the
     * old-protocol detail click reads it.
     */
    private Protocal0324Parser newFwParser;//老版本协议
    /**
     * True once a version list or an old-protocol reply reports something newer; picks the
     * presenter call in onClick and the button label, and showUpgradeResult resets it.
     */
    private boolean hasNewVersion = false;
    /**
     * Set once in initVersionList to whether the phone was on the ssid network at start; gates the
     * timer's reconnect and check steps and the reconnect prompt.
     */
    private boolean isNeedReconnect;//表示重连
    /**
     * Result of the last connectivity check the timer makes at 80, 90 and 100 percent; stays false
     * if none ran.
     */
    private boolean isReconnectDone;//表示重连完成

    private List<UcMOlUpgrade.fw_mesh_device_info_t> upgradeDevices;//升级的列表设备

    private DialogPlus dialog;//升级过程中的弹窗

    private ImageView statusIcon;//图标

    private TextView percentText;

    private TextView tipsText;

    private TextView okText;

    private Subscription progressSubscription;

    private ImageView loadStatusIcon;

    /**
     * Estimated install percent, one step per 2.2 s tick; the values 101 and 102 act as end
     * markers in showLoading.
     */
    private int upgradeProgress;

    /**
     * Captured before the upgrade so the timer can rejoin this same network between 70 and 79
     * percent.
     */
    private int upgradeStep;//wifi的网络id

    private WifiConnector upgradeHelper;

    /**
     * Taken from app.getUserAccount() and compared with the connected network; an empty value
     * suppresses the reconnect prompt.
     */
    private String ssid = "";//wifi名字

    private TextView dialogName;//弹窗的wifi名字

    private Button connectButton;//连接按钮

    private LinearLayout reconnectLayout;

    private final String upgradeInfoKey="upgrade_info";

    /**
     * Devices whose sn appears in the last version list, in version-list order; this is what
     * onClick sends to showUpdatable.
     */
    private List<UcMOlUpgrade.fw_mesh_device_info_t> selectedDevices;

    /**
     * The presenter must be assigned before initViews runs, because initViews calls
     * presenter.showError.
     */
    @Override
    protected void initView() {
        presenter=new FirmwareUpdatePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ms_activity_updata_control);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the install timer so no tick touches views or the presenter after the screen is
        // gone.
        if(progressSubscription!=null&&!progressSubscription.isUnsubscribed()){
            progressSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initViews(){
        tvTitleName.setText(R.string.version_upgrade);
        tvBarMenu.setVisibility(View.INVISIBLE);
        showLoadingDialog2();
        presenter.showError();//刷新节点消息
        initVersionList();
    }

    private void initVersionList(){

        upgradeHelper=new WifiConnector(context);
        upgradeStep=upgradeHelper.getCurrentNetworkId();
        ssid=app.getUserAccount();
        // Records whether the phone is on the ssid network right now; only then does the upgrade
        // try to reconnect and later prompt for Wi-Fi settings.
        isNeedReconnect = WifiConnector.isConnectedToSsid(context, ssid);
        versionAdapter=new UpdateVersionAdapter(deviceInfos,context);
        rvDevVersionList.setAdapter(versionAdapter);
        rvDevVersionList.setLayoutManager(new LinearLayoutManager(context));
        versionAdapter.setOnItemClickListener(new UpdateVersionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(UcMOlUpgrade.version_info_t versionInfo) {
                // Support for 0x0184 selects the new protocol, where the detail screen gets the
                // tapped version_info_t. Otherwise it gets the old reply's version and localized
                // description, and nothing opens until such a reply has arrived.
                if(AppUtils.isCmdSupported(0x0184)){
                    if(versionInfo!=null){
                        Intent intent=new Intent(context, UpdateInfoActivity.class);
                        intent.putExtra("isOld",false);
                        intent.putExtra(upgradeInfoKey,versionInfo);
                        startActivity(intent);
                    }

                }else{
                    if(newFwParser!=null){
                        Intent intent=new Intent(context, UpdateInfoActivity.class);
                        intent.putExtra("isOld",true);
                        intent.putExtra("new_ver",newFwParser.new_fw_ver);
                        intent.putStringArrayListExtra("desc", AppUtils.getLocalizedList(newFwParser.description));
                        startActivity(intent);
                    }
                }
            }
        });


    }

    //点击事件
    @OnClick({R.id.iv_gray_back,R.id.btn_upgrade})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.btn_upgrade:
                //判断是不是使用了旧协议，若使用了旧协议，则按照旧的功能运行.老版本可升级则点击直接进行升级,老版本升级的流程与新版本不同
                if(AppUtils.isCmdSupported(0x0184)){
                    // New protocol: with versions known, upgrade the matched devices; otherwise
                    // pass the whole device list to the presenter.
                    if(hasNewVersion){
                        presenter.showUpdatable(selectedDevices);
                    }else{
                        presenter.showDevices(deviceInfos);
                    }
                }else{
                    // Old protocol: hideLoading when the old reply reported a version, else
                    // showEmpty.
                    if(hasNewVersion){
                        presenter.hideLoading();
                    }else{
                        presenter.showEmpty();
                    }
                }
                break;
            default:
                break;
        }
    }

    //更新mesh节点信息
    private void refreshMeshNodes(Protocal1700Parser parser) {
        if (parser != null) {
            // Cleared first so a reply without nodes leaves no stale list. A null parser skips
            // this block and reuses the previous meshNodes.
            meshNodes = null;
            Node.MeshNodeList meshNode = parser.getMeshNodeList();
            if (meshNode != null) {
                List<Node.MxpInfo> nodes = meshNode.getNodeList();
                if (nodes != null && !nodes.isEmpty()) {
                    meshNodes = new ArrayList<>();
                    for (int i = 0; i < nodes.size(); i++) {
                        Node.MxpInfo info = nodes.get(i);
                        // Nodes with role 2 are left out of both the list and the upgrade.
                        if (info.getRole() != 2) {
                            meshNodes.add(info);
                        }
                    }
                }
            }
        }
        deviceInfos = new ArrayList<>();
        if (meshNodes != null) {
            for (int i = 0; i < meshNodes.size(); i++) {
                Node.MxpInfo item = meshNodes.get(i);
                // Maps each node to the upgrade message: the serial number becomes sn, the mode
                // becomes product and fwversion becomes version.
                UcMOlUpgrade.fw_mesh_device_info_t deviceInfo = UcMOlUpgrade.fw_mesh_device_info_t.newBuilder()
                        .setSn(item.getSerialNum()).setProduct(item.getMode()).setVersion(item.getFwversion()).build();
                deviceInfos.add(deviceInfo);
            }
        }
        versionAdapter.setMxpInfos(meshNodes);
        versionAdapter.setDevices(deviceInfos);
        // With no nodes there is nothing to upgrade, so the button is disabled.
        if(deviceInfos.isEmpty()){
            btnUpgrade.setEnabled(false);
        }
        else{
            btnUpgrade.setEnabled(true);
        }
    }


    //收到mesh节点列表
    @Override
    public void handleUpgradeResponse(Protocal1700Parser parser) {
       // Replies that arrive while the activity is finishing are dropped, so views are not
       // updated.
       if(isFinishing()){
            return;
        }
        dismissLoadingDialog();
        refreshMeshNodes(parser);
    }


    @Override
    public void setPresenter(MeshUpdateContract.MeshUpdateView view) {

    }


    //显示版本信息
    @Override
    public void showVersionInfos(List<UcMOlUpgrade.version_info_t> versionInfos) {
        if(isFinishing()) {
            return ;
        }
        this.versionInfos=versionInfos;
        versionAdapter.setVersionInfos(this.versionInfos);
        // Example: two entries give hasNewVersion true and the update label. A null or empty list
        // gives the check label and leaves selectedDevices at its previous value.
        if(versionInfos!=null&&versionInfos.size()>0){
            hasNewVersion=true;
            btnUpgrade.setText(R.string.ms_upgrade_btn_text_update);
        }else{
            hasNewVersion=false;
            btnUpgrade.setText(R.string.ms_upgrade_btn_text_check);
        }
        if(this.versionInfos!=null&&!this.versionInfos.isEmpty()){
            refreshWithVersions(this.versionInfos);
            selectedDevices=new ArrayList<>();
            for(int i=0;i<this.versionInfos.size();i++){
                UcMOlUpgrade.version_info_t versionInfo=this.versionInfos.get(i);
                // For each version the first device with an equal sn is taken. A version without a
                // matching device adds nothing, so selectedDevices can be shorter than
                // versionInfos.
                for(int j=0;j<deviceInfos.size();j++){
                    UcMOlUpgrade.fw_mesh_device_info_t deviceInfo=deviceInfos.get(j);
                    String versionSn=versionInfo.getSn();
                    String deviceSn=deviceInfo.getSn();
                    if(versionSn.equals(deviceSn)){
                        selectedDevices.add(deviceInfo);
                        break;
                    }
                }
            }
        }
    }



    @Override
    public void navigateTo(Class targetClass) {

    }

    @Override
    public void showMessage(String tip) {
        // Builds the progress dialog once and caches its child views in fields. showProgress
        // builds the same dialog, so whichever runs first creates it. The dialog is not
        // cancelable, so it closes only where code dismisses it.
        if(dialog==null){
            View view=LayoutInflater.from(context).inflate(R.layout.ms_dialog_downloading,null);
            statusIcon=(ImageView)view.findViewById(R.id.down_load_status_icon);
            loadStatusIcon = (ImageView) view.findViewById(R.id.iv_load_status);
            okText = (TextView) view.findViewById(R.id.tv_grade_ok);
            percentText=(TextView)view.findViewById(R.id.down_load_percent);
            tipsText=(TextView)view.findViewById(R.id.down_load_tips);
            reconnectLayout = (LinearLayout) view.findViewById(R.id.reconnect_layout);
            dialogName = (TextView) view.findViewById(R.id.tv_dialog_name);
            connectButton = (Button) view.findViewById(R.id.btn_dialog_connect);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            statusIcon.startAnimation(animation);
            dialog=DialogPlus.newDialog(context).setContentHolder(new ViewHolder(view)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(AppUtils.dpToPx(context,38.0F),0,AppUtils.dpToPx(context,38.0F),0)
                    .setGravity(Gravity.CENTER).setCancelable(false).create();
        }
         // Text-only state: the percent is hidden and the tip is shown.
         if(percentText!=null&&tipsText!=null){
             percentText.setVisibility(View.INVISIBLE);
             tipsText.setText(tip);
        }
        Logger2.log("----------preparDownload","tip ="+"");
        dialog.show();
    }

    @Override
    public void showProgress(int percent, int remain) {
        Logger2.log("--------showDownloadInfo","progress="+percent+" left="+remain);
        if(dialog==null){
            View view= LayoutInflater.from(context).inflate(R.layout.ms_dialog_downloading,null);
            statusIcon=(ImageView)view.findViewById(R.id.down_load_status_icon);
            loadStatusIcon = (ImageView) view.findViewById(R.id.iv_load_status);
            okText = (TextView) view.findViewById(R.id.tv_grade_ok);
            percentText=(TextView)view.findViewById(R.id.down_load_percent);
            tipsText=(TextView)view.findViewById(R.id.down_load_tips);
            reconnectLayout = (LinearLayout) view.findViewById(R.id.reconnect_layout);
            dialogName = (TextView) view.findViewById(R.id.tv_dialog_name);
            connectButton = (Button) view.findViewById(R.id.btn_dialog_connect);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            statusIcon.startAnimation(animation);
            dialog=DialogPlus.newDialog(context).setContentHolder(new ViewHolder(view)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(AppUtils.dpToPx(context,38.0F),0,AppUtils.dpToPx(context,38.0F),0)
                    .setGravity(Gravity.CENTER).setCancelable(false).create();

        }

        // remain is split into minutes and seconds. For example, 125 gives 2 and 5 and uses the
        // minute form, while 45 gives 0 and 45 and uses the seconds-only form.
        int min = remain / 60;
        int second = remain % 60;
        if(percentText!=null&&tipsText!=null){
            percentText.setVisibility(View.VISIBLE);
            percentText.setText(getString(R.string.mesh_down_load_progress, percent));
            // A progress of 0 percent with 0 seconds remaining hides the time line.
            if (percent == 0 && remain == 0) {
                tipsText.setVisibility(View.GONE);
            } else {
                tipsText.setVisibility(View.VISIBLE);
                if(min==0){
                    tipsText.setText(getString(R.string.mesh_down_load_remain_second, second));
                }else{
                    tipsText.setText(getString(R.string.mesh_down_load_remain, min, second));
                }

            }
        }

        dialog.show();
    }


    //根据版本进行刷新
    public void refreshWithVersions(List<UcMOlUpgrade.version_info_t> versions) {
        if(isFinishing()){
            return;
        }
        // Rebuilds upgradeDevices in deviceInfos order. A device matched by sn gets the newest
        // firmware version as its version; the others are copied unchanged. For example, devices
        // A(1.0) and B(1.0) with a version for B of 2.0 give A(1.0), B(2.0).
        upgradeDevices=new ArrayList<>();
        for(int i=0;i<deviceInfos.size();i++){
            UcMOlUpgrade.fw_mesh_device_info_t item=deviceInfos.get(i);
            boolean flag=false;
            for(int k=0;k<versions.size();k++){
                UcMOlUpgrade.version_info_t info=versions.get(k);
                if(item.getSn().equals(info.getSn())){
                    UcMOlUpgrade.fw_mesh_device_info_t one=item.toBuilder().setSn(info.getSn()).setVersion(info.getNewestFwVer()).build();
                    upgradeDevices.add(one);
                    flag=true;
                    break;
                }
            }
            if(!flag){
                upgradeDevices.add(item);
            }
        }
    }




    @Override
    public void showError(int status) {


    }

    @Override
    public void showLoading() {
        // Restarts the estimate at 0. The timer starts only while the dialog from showMessage or
        // showProgress is showing; otherwise nothing else happens.
        upgradeProgress=0;
        if(dialog!=null&&dialog.isShowing()&&percentText!=null&&statusIcon!=null&&tipsText!=null){
            loadStatusIcon.setImageResource(R.mipmap.ic_up_grade);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(R.string.mesh_down_up_rade_waite);
            percentText.setText(getString(R.string.mesh_down_up_rade_progress,upgradeProgress));
            // Each tick adds one, so 100 percent is reached after about 220 s (100 × 2.2 s).
            progressSubscription=Observable.interval(2200L,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    upgradeProgress=upgradeProgress+1;
                    if(upgradeProgress<=100&&percentText!=null){
                        percentText.setText(getString(R.string.mesh_down_up_rade_progress,upgradeProgress));
                        if(upgradeProgress>=70&&upgradeProgress<80){
                            // Between 70 and 79 percent, at 70 and at 75, rejoins the network
                            // saved in upgradeStep.
                            if(upgradeProgress%5==0&&isNeedReconnect){
                                upgradeHelper.reconnectNetwork(upgradeStep);
                            }
                        }
                        if(upgradeProgress>=80){
                            // From 80 percent on, at 80, 90 and 100, records whether the ssid
                            // network is back; the last check decides the reconnect prompt.
                            if(upgradeProgress%10==0&&isNeedReconnect){
                                isReconnectDone = WifiConnector.isConnectedToSsid(context, ssid);
                            }
                        }
                    }
                    else{
                        // Tick 101 makes the same presenter.showError call that initViews makes.
                        // Tick 102 ends the run: it resets the estimate, stops the spinner, shows
                        // the result and stops the timer, about 224 s after start.
                        if(upgradeProgress==101){
                            presenter.showError();
                        }else{
                            upgradeProgress=0;
                            statusIcon.clearAnimation();
                            showUpgradeResult();
                            progressSubscription.unsubscribe();
                        }

                    }

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // On a timer error the dialog is closed and nulled, so the next showMessage or
                    // showProgress builds a fresh one.
                    if(dialog!=null&&dialog.isShowing()){
                        statusIcon.clearAnimation();
                        dialog.dismiss();
                        dialog=null;
                    }
                }
            });
        }
    }

    private void showUpgradeResult() {
        // The list is reset to plain device versions before the dialog checks, so it updates even
        // if the dialog is already gone.
        versionAdapter.setShowNewVersion(false);
        versionAdapter.setVersionInfos(null);
        versionAdapter.setDevices(deviceInfos);
        if(dialog==null||!dialog.isShowing()||percentText==null||statusIcon==null||tipsText==null) {
            return ;
        }
        //设置成功
        statusIcon.setImageResource(R.mipmap.ic_add_success);
        okText.setVisibility(View.VISIBLE);
        //进度隐藏
        percentText.setVisibility(View.GONE);
        tipsText.setVisibility(View.GONE);
        // Prompts only when the phone started on ssid, no later check found it back, and ssid is
        // known. The button closes the dialog and opens the system Wi-Fi settings.
        if (isNeedReconnect && !isReconnectDone && !TextUtils.isEmpty(ssid)) {
            //需要重连
            reconnectLayout.setVisibility(View.VISIBLE);
            dialogName.setText(ssid);
            connectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dialog!=null&&dialog.isShowing()){
                        dialog.dismiss();
                        dialog=null;
                    }
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
            });
        } else {
            // Otherwise the success state stays visible for 1.5 s before the dialog closes.
            Observable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }
        // Returns to the check state and calls presenter.onRetry, so the next button press takes
        // the no-new-version path.
        hasNewVersion=false;
        btnUpgrade.setText(R.string.ms_upgrade_btn_text_check);
        presenter.onRetry();
    }

    @Override
    public void startUpgrade() {
        if(isFinishing()){
            return;
        }
         // Shows the checking popup over the decor view; dismissCheckingPopup closes it.
         LoadingPopup.show(context,getWindow().getDecorView(),R.string.ms_upgrade_text_checking);
    }

    @Override
    public void loadDevices() {
        // Closes and drops the progress dialog, so a later showMessage or showProgress rebuilds
        // it.
        if((dialog!=null&&dialog.isShowing())&&!isFinishing()){
            dialog.dismiss();
            dialog=null;
        }
    }

    @Override
    public void dismissCheckingPopup() {
        if(isFinishing()) {
            return ;
        }
        LoadingPopup.dismiss();
    }

    //老版本协议返回的新版本信息,新版本无需使用
    @Override
    public void handleVersionResponse(Protocal0324Parser parser) {
        // Old protocol only. A non-null parser is kept for the detail screen and for
        // hideLoading.
        if(isFinishing()) {
            return ;
        }
        // A null reply clears the flag and hides the new-version display, but keeps any earlier
        // newFwParser.
        if(parser!=null){
            hasNewVersion=true;
            btnUpgrade.setText(R.string.ms_upgrade_btn_text_update);
            newFwParser=parser;
            versionAdapter.setShowNewVersion(true);
        }else{
            hasNewVersion=false;
            versionAdapter.setShowNewVersion(false);
            btnUpgrade.setText(R.string.ms_upgrade_btn_text_check);
        }
    }
}
