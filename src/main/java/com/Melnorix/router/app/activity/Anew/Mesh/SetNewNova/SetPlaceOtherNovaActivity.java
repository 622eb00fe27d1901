/*
 * Shows one step screen with a fixed title and a hidden menu. Its next button opens
 * SetPlugInNovaActivity with a slide-left transition, while the back icon or back key closes it
 * with a slide to the right. The activity is its own click listener, routing both buttons through
 * onClick by view id.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class SetPlaceOtherNovaActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.set_place_nova_next)
    Button setPlaceNovaNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_set_place_other_nova);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        tvTitleName.setText(R.string.look_for_title2);
        tvBarMenu.setVisibility(View.INVISIBLE);

        // Listeners are set by hand because the binder only assigns fields; this must run after
        // ButterKnife.bind, or the fields are still null.
        ivGrayBack.setOnClickListener(this);
        setPlaceNovaNext.setOnClickListener(this);
    }


    @Override
    protected void initView() {

    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity, and the override that follows gives the back
        // key the same right slide as the back icon.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
                break;
            case R.id.set_place_nova_next:
                openActivity(SetPlugInNovaActivity.class);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    /**
     * Starts clazz with no extras; onClick applies the transition right after this call.
     */
    private void openActivity(Class clazz) {
        Intent i = new Intent(context, clazz);
        startActivity(i);
    }
}
