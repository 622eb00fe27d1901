/*
 * Last instruction screen for adding another nova, showing an animated light and the colour
 * legends that match the connected router's model. On creation it picks nova or other artwork from
 * the model string and starts the frame animation. When a cloud login exists, it also sends a
 * cloud router-list request. The next button opens MeshMainActivity and the grey back arrow runs
 * the normal back handling. Both are wired by hand to this class's onClick, not by the binder.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

import java.util.ArrayList;

/**
 * 通过灯光颜色判断(其他nova)
 */

public class DetemineByLightActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the router model read in setupViewsAndRequestRouterList; it stays empty until then.
     */
    private String product = "";
    @Bind(R.id.mine_by_light_next)
    Button mNext;
    private AnimationDrawable animation;
    @Bind(R.id.anima_img)
    ImageView animaImg;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.light_blue_layout)
    LinearLayout lightBlueLayout;
    @Bind(R.id.light_green_layout)
    LinearLayout lightGreenLayout;
    @Bind(R.id.light_magenta_layout)
    LinearLayout lightMagentaLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_detemine_by_light);
        ButterKnife.bind(this);
        setupViewsAndRequestRouterList();
    }

    @Override
    protected void initView() {

    }

    private void setupViewsAndRequestRouterList() {
        tvTitleName.setVisibility(View.GONE);
        tvBarMenu.setVisibility(View.GONE);
        mNext.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
        product = app.getBaseInfo().model;
        Logger2.debug("kamisama","mApp.getmProduct() = "+product);
        // An empty or null model takes the nova branch. For example, a model containing "MW6v1"
        // shows the nova animation with the blue and magenta legends. Any model containing neither
        // "NOVA" nor "MW6v1" shows the other animation with only the green legend. The match is
        // case-sensitive.
        if (TextUtils.isEmpty(product) || product.contains("NOVA") || product.contains("MW6v1")) {
            animaImg.setImageResource(R.drawable.ms_anima_nova_light);
            lightBlueLayout.setVisibility(View.VISIBLE);
            lightGreenLayout.setVisibility(View.GONE);
            lightMagentaLayout.setVisibility(View.VISIBLE);
        } else {
            animaImg.setImageResource(R.drawable.ms_anima_other_light);
            lightBlueLayout.setVisibility(View.GONE);
            lightGreenLayout.setVisibility(View.VISIBLE);
            lightMagentaLayout.setVisibility(View.GONE);
        }
        // 获取 AnimationDrawable 对象和 开始播放动画
        animation = (AnimationDrawable) animaImg.getDrawable();
        // Both drawable resources chosen above must be animation lists for the preceding cast to
        // succeed; start() then plays their frames.
        animation.start();

        // The router list is requested only when a cloud login exists. The request uses an empty
        // argument array, and neither callback takes any action.
        if (AppUtils.hasCloudLogin()) {
            requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList<>().toArray(), new CloudICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                }

                @Override
                public void onFailure(int errorCode) {
                }
            });
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // next
            case R.id.mine_by_light_next:
                // Starts MeshMainActivity without finishing this screen, so this screen stays on
                // the back stack.
                startActivity(new Intent(context, MeshMainActivity.class));
                break;
            case R.id.iv_gray_back:
                onBackPressed();
                break;
        }

    }
}
