/*
 * Third step of adding another nova: it shows plug-in instructions with the title and menu hidden.
 * The next button opens DetemineByLightActivity with a slide transition, and the back arrow
 * finishes this screen.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

/**
 * 将其他的nova插入
 */

public class PlugInOtherNovaActivity extends BaseActivity {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_plus_in_nova_layout);
        ButterKnife.bind(this);
        // Both views are hidden only after ButterKnife.bind has filled the fields.
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setVisibility(View.GONE);

    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_plug_nova_next,R.id.iv_gray_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_plug_nova_next://下一步
                goToDetermineByLight();
                break;
            case R.id.iv_gray_back:
                // Closes this screen directly rather than through onBackPressed.
                finish();
                break;
        }
    }

    private void goToDetermineByLight() {
        startActivity(new Intent(context, DetemineByLightActivity.class));
        // This must run right after startActivity for the slide animation to replace the default
        // one.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
