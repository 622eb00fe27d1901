/*
 * Personal center screen. It shows either the cloud account's name, ID and avatar or a
 * login/register prompt, links to the about, notification and feedback screens, and lets the user
 * clear a download cache directory. onCreate inflates the layout, binds the views and runs
 * initViews. initViews reads presenter, which initView assigns, and requests storage permissions;
 * a grant makes the cache size be measured again. The presenter drives the account display through
 * showAccountInfo and showLoggedOut, and the logout dialog hands off to presenter.logout.
 */
package com.Melnorix.router.app.activity.Anew.PersonalCenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.About.AboutActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.Melnorix.router.app.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.transform.UserImageTransformation;
import com.Melnorix.router.app.activity.Anew.NotificationSwitch.NotificationSwitchActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.permission.PermissionUtil;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.squareup.picasso.Picasso;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.util.Arrays;

public class PersonalCenterActivity extends BaseActivity<PersonalCenterContract.PersonalCenterPresenter> implements View.OnClickListener, PersonalCenterContract.PersonalCenterView {
    /**
     * A constant, so it can serve both as the requestPermissions code and as a case label in
     * onRequestPermissionsResult.
     */
    private final int cacheRequestCode = 1;
    /**
     * The cache directory is the app's external "download" files directory, or the internal one
     * when external storage is unavailable, resolved when the activity is constructed.
     */
    private final String cacheDirPath=resolveCacheDirPath();
    /**
     * Called during field initialization, before cacheDir below, which is built from its result.
     */
    private static String resolveCacheDirPath() {
        File dir = TenApplication.getInstance().getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(TenApplication.getInstance().getFilesDir(), "download");
        }
        return dir.getAbsolutePath();
    }
    /**
     * Not final: onRequestPermissionsResult rebuilds it from cacheDirPath when it is null.
     */
    private File cacheDir=new File(cacheDirPath);
    @Bind(R.id.personal_center_about_layout)
    RelativeLayout aboutLayout;
    @Bind(R.id.personal_center_notification_layout)
    RelativeLayout notificationLayout;
    @Bind(R.id.personal_center_feedback_layout)
    RelativeLayout feedbackLayout;
    @Bind(R.id.personal_center_clear_cache_layout)
    RelativeLayout clearCacheLayout;
    @Bind(R.id.personal_center_tv_cache_size)
    TextView cacheSizeTv;

    @Bind(R.id.personal_center_btn_logout)
    Button accountLogoutBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton btnBack;

    @Bind(R.id.personal_center_login_layout)
    RelativeLayout loginLayout;
    @Bind(R.id.personal_center_unlogin_layout)
    RelativeLayout unLoginLayout;
    @Bind(R.id.personal_center_ig_user)
    ImageView userImage;
    @Bind(R.id.personal_center_tx_account)
    TextView accountTx;
    //********************************底部按钮布局 ***********
    @Bind(R.id.personal_center_bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.personal_center_btn_cloud_login)
    Button accountLoginBtn;
    @Bind(R.id.personal_center_btn_cloud_register)
    Button registerBtn;
    @Bind(R.id.tv_support_type)
    TextView tvSupportType;
    @Bind(R.id.personal_center_tx_id)
    TextView personalCenterTxId;

    /**
     * Needs the ButterKnife fields to be bound and presenter to be set, since it uses both
     * directly.
     */
    private void initViews() {
        headerTitle.setText(R.string.personcenter_headertitle_personcenter);
        btnBack.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);

        accountLoginBtn.setOnClickListener(this);
        accountLogoutBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);

        // The size is measured now, even before any permission is granted, and measured again
        // after a grant.
        cacheSizeTv.setText(AppUtils.formatByteSize(presenter.getCacheSize(cacheDir)));

        // Only a non-null result leads to a request. The request goes out only on API 23 and
        // above, where runtime permissions exist.
        String[] deniedPermissions= PermissionUtil.getDeniedPermissions(this,getStoragePermissions());
        if (deniedPermissions != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(deniedPermissions, cacheRequestCode);
            }
        }

    }
    /**
     * Built lazily on the first logout tap and then reused, so the header text is set only once.
     */
    private com.orhanobut.dialogplus.DialogPlus settingsDialog;
    private void showUnLoginDialog(){

            if(settingsDialog==null){
                // Reuses the reset-router dialog layout, with its title and confirm text changed
                // to the logout wording.
                View headerView = LayoutInflater.from(context).inflate(R.layout.layout_reset_router_dialog, null);
                ((TextView) headerView.findViewById(R.id.reset_router_tv_title)).setText(R.string.personcenter_title_unlogincontent);
                ((TextView) headerView.findViewById(R.id.reset_router_tv_confirm)).setText(R.string.personcenter_title_unlogin);
                settingsDialog =com.orhanobut.dialogplus.DialogPlus.newDialog(context)
                        .setContentHolder(new ViewHolder(headerView))
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                                switch (view.getId()) {
                                    // Confirm puts the default avatar back before asking the
                                    // presenter to log out; cancel only dismisses.
                                    case R.id.reset_router_tv_confirm:
                                        dialog.dismiss();
                                        userImage.setImageResource(R.mipmap.ic_personal_user);
                                        presenter.logout();
                                        break;
                                    case R.id.reset_router_tv_cancel:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).create();
            }
         settingsDialog.show();
    }

    @Override
    protected void initView() {
        // The presenter is assigned here directly, which is why setPresenter below does nothing.
        presenter = new PersonalCenterPresenter(this);
    }

    @Override
    public void showError(int resultCode) {

    }



    @Override
    public void setPresenter(PersonalCenterContract.PersonalCenterPresenter personalCenterPresenter) {

    }

    @Override
    public void navigateTo(Class dest) {
        // Opens dest with an explicit intent and no extras.
        startActivity(new Intent(this, dest));
    }

   public  String[] getStoragePermissions(){//缓存目录所需的读写权限
        String[] permissions={
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // READ_EXTERNAL_STORAGE first appeared in API 16, so older devices request only write
        // access.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            permissions=new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        return permissions;
    }
    @Override
    public void showAccountInfo() {
        String cloudNiceName = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName);
        String cloudIcon = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon);

        // Without a third-party nickname, the account name takes its place and the ID line is
        // hidden. Otherwise the nickname is shown with a separate "ID：account" line.
        if (cloudNiceName.equals("")) {//没有thrid nickname则取account
            cloudNiceName = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount);
            personalCenterTxId.setVisibility(View.GONE);
        } else {
            String account=PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount);
            personalCenterTxId.setVisibility(View.VISIBLE);
            personalCenterTxId.setText("ID："+account);
        }
        // Any exception while filling the views is printed and swallowed, so the layouts may stay
        // in their previous state.
        try {
            accountTx.setText(cloudNiceName);

            // The avatar is loaded only for a non-empty icon URL. The default image covers both
            // loading and failure, and UserImageTransformation is applied.
            if (!TextUtils.isEmpty(cloudIcon)) {
                Picasso.with(context)
                        .load(cloudIcon)
                        .placeholder(R.mipmap.ic_personal_user)
                        .error(R.mipmap.ic_personal_user)
                        .transform(new UserImageTransformation())
                        .into(userImage);

            }
            // Layout visibility is not changed while the activity is finishing.
            if (!isFinishing()) {
                unLoginLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public void showLoggedOut() {
        // Clears the stored user name and router password, the router cache, the saved cloud
        // username, password and nickname. It then resets the device socket and switches to a
        // local link before swapping the layouts.
        try {
            app.setUserName("");
            app.setRouterPassword("");//需要清理
            AppUtils.clearRouterCache();
            PrefsUtils.putPref("cloud_login", "username", "");//清理username
            PrefsUtils.putPref("cloud_login", "password", "");//清理password
            PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, "");//清理nicename

            SocketManagerDevicesServer.getInstance().resetSocket();
            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);

            if (!isFinishing()) {
                loginLayout.setVisibility(View.GONE);
                unLoginLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // If the activity returned by getTheLastActvity(2) is either main screen, a normal back is
        // enough.
        Activity preActivity = ActivityStackManager.getTheLastActvity(2);
        if (preActivity != null && (preActivity instanceof MainActivity || preActivity instanceof MeshMainActivity)) {//若是main则直接finish
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            // Otherwise the main screen is chosen: the class NetWorkUtils reports, or else
            // MeshMainActivity for mesh devices and MainActivity for the rest.
            Class<?> clazz = NetWorkUtils.getInstence().getMainActivity();
            if (clazz == null) {
                if (NetWorkUtils.getInstence().isMeshDevices()) {
                    clazz = MeshMainActivity.class;
                } else {
                    clazz = MainActivity.class;
                }
            }
            Intent intent = new Intent(context, clazz);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of that main screen and
            // removes the activities above it, rather than stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right,R.anim.ms_activity_stay);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.personal_center_about_layout:
                navigateTo(AboutActivity.class);
                break;
            case R.id.personal_center_notification_layout:
                navigateTo(NotificationSwitchActivity.class);
                break;
            case R.id.personal_center_feedback_layout:
                navigateTo(HelpFeedBackActivity.class);
                break;
            case R.id.personal_center_btn_cloud_login:
                navigateTo(CloudAccountLoginActivity.class);
                break;
            case R.id.personal_center_btn_cloud_register:
                navigateTo(CloudAccountRegisterActivity.class);
                break;
            case R.id.personal_center_clear_cache_layout:
                // Compares the shown text with "0.00KB", the same text set after a successful
                // clear, so a second tap shows the no-cache tip instead of clearing again.
                if ("0.00KB".equals(cacheSizeTv.getText().toString())) {
                    ToastUtil.showToast((getString(R.string.personal_center_tip_no_cache)));
                } else {
                    // The text is reset to "0.00KB" only when clearCache reports success. On
                    // failure the old size stays.
                    if (presenter.clearCache(cacheDir)) {
                        ToastUtil.showById(R.string.personcenter_tip_clear);
                        cacheSizeTv.setText("0.00KB");
                    } else {
                        ToastUtil.showById(R.string.personcenter_tip_clearfailed);
                    }
                }

                break;
            case R.id.personal_center_btn_logout:
                showUnLoginDialog();
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and both must come before initViews,
        // which uses the bound fields.
        setContentView(R.layout.new_activity_personal_center);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Logger2.log(tag,"requestCode="+requestCode+"permissions="+ Arrays.toString(permissions)+"grantResults="+Arrays.toString(grantResults));

        // Any denied result cancels the follow-up. An empty grantResults array, as from an
        // interrupted request, counts as denied.
        boolean isGranted = grantResults.length > 0;
        // For example, {GRANTED, DENIED} gives false and {} stays false, so the size is only
        // measured again when every permission was granted.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED)
                isGranted = false;
        }

        if (isGranted) {//全同意则执行授权后的操作
            switch (requestCode) {
                case cacheRequestCode:
                    // Rebuilds the directory object from the saved path if the field was cleared.
                    if(cacheDir==null){
                        cacheDir=new File(cacheDirPath);
                    }
                    // Measures the cache again now that storage access is granted.
                    cacheSizeTv.setText(AppUtils.formatByteSize(presenter.getCacheSize(cacheDir)));
                    break;
                default:
                    break;
            }
        }
    }
}
