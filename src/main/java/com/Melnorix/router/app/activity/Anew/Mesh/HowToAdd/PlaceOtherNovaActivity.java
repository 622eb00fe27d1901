/*
 * Second step of adding another nova: it shows placement instructions with the title and menu
 * hidden. The next button opens PlugInOtherNovaActivity with a slide transition, and the back
 * arrow closes this screen.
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
 * 放置其他的nova
 */

public class PlaceOtherNovaActivity extends BaseActivity {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_place_other_nova_layout);
        ButterKnife.bind(this);
        // These views must be bound first, because hiding them before ButterKnife.bind would hit
        // null fields.
        tvTitleName.setVisibility(View.GONE);
        tvBarMenu.setVisibility(View.GONE);
    }


    @Override
    protected void initView() {

    }


    @OnClick({R.id.btn_place_nova_next,R.id.iv_gray_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_place_nova_next://下一步
                goToPlugInOtherNova();
                break;
            case R.id.iv_gray_back://返回
                // finish() closes only this screen, returning to whatever started it, without
                // going through onBackPressed.
                finish();
                break;
        }
    }

    private void goToPlugInOtherNova() {
        startActivity(new Intent(context, PlugInOtherNovaActivity.class));
        // This is called right after startActivity so the slide-in/slide-out pair replaces the
        // default transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


}
