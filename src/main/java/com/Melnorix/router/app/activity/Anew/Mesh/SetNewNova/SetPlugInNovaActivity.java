/*
 * Shows the screen after SetPlaceOtherNovaActivity, with the same title, hidden menu and back
 * handling. The next button picks the following screen at tap time: when
 * AppUtils.isCmdSupported(1707) is true it starts CaptureActivity with type 2, otherwise it opens
 * LookingForNovaActivity with a slide-left transition. Both buttons go through onClick, which the
 * activity registers itself in initData after binding.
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
import com.Melnorix.router.app.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd.LookingForNovaActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;

public class SetPlugInNovaActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.plug_in_next)
    Button plugInNext;

    private String label = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_set_plug_in_nova);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.look_for_title2);
        ivGrayBack.setOnClickListener(this);
        plugInNext.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity; the override after it replaces the exit
        // animation with the same right slide the back icon uses.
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
            case R.id.plug_in_next:
                // Type 2 is the value ManualAddResultActivity also passes to CaptureActivity on a
                // retry; this branch sets no transition, so the default animation plays.
                if (AppUtils.isCmdSupported(1707)) {
                    CaptureActivity.startWithType(context, 2);
                } else {
                    openActivity(LookingForNovaActivity.class);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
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

    @Override
    protected void initView() {

    }

}
