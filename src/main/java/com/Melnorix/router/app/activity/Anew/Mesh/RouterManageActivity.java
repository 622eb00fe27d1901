/*
 * Shows a router's icon and name and asks for its admin password before moving on to the main
 * screen. setupViews takes the router from the ROUTER extra, or builds one from the app's current
 * base info, then showRouterInfo picks the icon. Tapping manage sends a login for user admin with
 * the typed password. On success the password is saved under the router's serial, the router is
 * recorded as last managed, and MainActivity opens; on failure the error tip is shown or shaken.
 * The back key first closes the forgot-password popup if it is open.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class RouterManageActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.iv_router_icon)
    ImageView ivRouterIcon;
    @Bind(R.id.tv_router_name)
    TextView tvRouterName;
    @Bind(R.id.tv_error_tip)
    TextView tvErrorTip;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.btn_manager)
    Button btnManager;
    @Bind(R.id.dpe_password)
    DisplayPasswordEditText dpePassword;

    /**
     * Router being managed, set once in setupViews. Both the login callback and gotoMainActivity
     * read it.
     */
    private RouterData routerData;

    /**
     * Resource id of the icon. getIdentifier returns 0 when no resource has the computed name.
     */
    private int routerIconRes = 0;
    private String sn;
    private String ssid;
    /**
     * Created anew on each tap of the forgot text. onKeyDown checks it so that back closes the
     * popup before the screen.
     */
    private PopupWindow forgetPasswordPopup;

    @Override
    protected void initView() {

    }

    /**
     * <p>登录路由器</p>
     *
     * @param password
     */
    private void loginRouter(final String password) {
        requestService.requestLoginRouter("admin", password, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The typed password is stored in the login preferences under the router's serial
                // number before the main screen opens.
                PrefsUtils.putPref("login", routerData.getSn(), password);
                gotoMainActivity(routerData);
            }

            @Override
            public void onFailure(int code) {
                // The request may answer after the screen has started closing, so views are left
                // alone in that case. The first failure reveals the tip. Each later failure
                // restarts the shake animation, with clearAnimation stopping any shake still
                // running.
                if (!isFinishing()) {
                    if (tvErrorTip.getVisibility() == View.VISIBLE) {
                        tvErrorTip.clearAnimation();
                        Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
                        tvErrorTip.startAnimation(shakeAnimation);
                    } else {
                        tvErrorTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void gotoMainActivity(RouterData routerData) {
        PrefsUtils.saveLastManageRouter(routerData);
        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
        Intent it = new Intent(RouterManageActivity.this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity back to the top and
        // removes the activities above it, rather than stacking a second copy. finish then closes
        // this screen as well.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.putExtra("ROUTER", routerData);
        startActivity(it);
        overridePendingTransition(R.anim.ms_activity_stay, R.anim.ms_pop_scale_out);
        finish();
    }

    /**
     * 显示路由器信息
     *
     * @param firm
     * @param ssid
     */
    private void showRouterInfo(String firm, String ssid) {
        // A non-empty mesh value selects a mesh icon named from the model version. Otherwise the
        // name comes from the lowercased firm: for example, firm "AB12" looks up mipmap
        // ic_icon_small_ab12, and the unknown icon is used when no such resource exists.
        if (!TextUtils.isEmpty(routerData.getMesh())) {
            String version = AppUtils.resolveModelVersion(firm, sn);
            routerIconRes = getResources().getIdentifier("ic_mesh_cloud_" + version, "mipmap", getPackageName());
        } else {
            routerIconRes = getResources().getIdentifier("ic_icon_small_" + firm.toLowerCase(), "mipmap", getPackageName());
            if (routerIconRes == 0)
                routerIconRes = R.mipmap.ic_icon_small_unknow;
        }

        ivRouterIcon.setImageResource(routerIconRes);
        // An empty or null ssid hides the name but keeps its space in the layout, because
        // INVISIBLE does not collapse the view.
        tvRouterName.setVisibility(TextUtils.isEmpty(ssid) ? View.INVISIBLE : View.VISIBLE);
        tvRouterName.setText(ssid);
    }

    @OnClick({R.id.iv_gray_back, R.id.tv_forget, R.id.btn_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                closeActivity();
                break;
            case R.id.tv_forget:
                showForgetPasswordPopup();
                break;
            case R.id.btn_manager:
                // The text is sent exactly as typed. After any edit, afterTextChanged keeps this
                // button disabled while the field is empty.
                String password = dpePassword.getText().toString();
                loginRouter(password);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_router_manage);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvTitleName.setText(R.string.mesh_input_password);
        tvBarMenu.setVisibility(View.GONE);
        dpePassword.addTextChangedListener(this);

        Intent intent = getIntent();
        // ROUTER is read as a Serializable. When it is absent, the fallback fills in the serial,
        // the model, and the app's user account (stored in the ssid slot) from app state.
        routerData = (RouterData) intent.getSerializableExtra("ROUTER");

        // Without a router passed in, fall back to the currently connected one
        if (routerData == null) {
            routerData = new RouterData();
            routerData.setSn(app.getBaseInfo().sn);
            routerData.setFirm(app.getBaseInfo().model);
            routerData.setSsid(app.getUserAccount());
        }
        String firm = routerData.getFirm();
        this.sn = routerData.getSn();
        this.ssid = routerData.getSsid();
        showRouterInfo(firm, this.ssid);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the hardware back key, so the default back handling is skipped.
        // An open popup is dismissed first, and only a further press closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (forgetPasswordPopup != null && forgetPasswordPopup.isShowing()) {
                forgetPasswordPopup.dismiss();
            } else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish followed by overridePendingTransition plays the scale-out exit, the same transition
     * gotoMainActivity and onBackPressed use.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.ms_activity_stay, R.anim.ms_pop_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.ms_activity_stay, R.anim.ms_pop_scale_out);
    }

    /**
     * 显示忘记密码的弹窗
     */
    private void showForgetPasswordPopup() {
        View forgetPasswordPopupLayout = LayoutInflater.from(context).inflate(R.layout.ms_pop_forget_password, null);
        ImageView ivMenuClose = (ImageView) forgetPasswordPopupLayout.findViewById(R.id.support_close);
        forgetPasswordPopup = new PopupWindow(forgetPasswordPopupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the window and is centred on the decor view. Outside touches do not
        // close it, so the close icon and the back key are what dismiss it.
        forgetPasswordPopup.setBackgroundDrawable(new BitmapDrawable());
        forgetPasswordPopup.setOutsideTouchable(false);
        forgetPasswordPopup.setAnimationStyle(R.style.mesh_pop_anime);
        ivMenuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgetPasswordPopup.dismiss();
            }
        });
        forgetPasswordPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit sets the button's enabled state from the current length: any character enables
        // it, and an empty field disables it.
        boolean enable = editable.length() > 0 ? true : false;
        btnManager.setEnabled(enable);
    }
}
