/*
 * First step of adding another nova: it shows an instruction layout, and its next button opens
 * PlaceOtherNovaActivity with a slide-in transition. Back navigation is blocked unless the
 * launching intent carried a true "handle" extra. When that extra is true, the normal back
 * behaviour runs.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;

/**
 * 添加其他nova
 */

public class AddOtherNovaActivity extends BaseActivity {
    // one colour at alpha 0xFF, 0xE8, 0xC9 and 0x00
    private int[] fadeColors = {-4131683, -390007651, -910101347, 12645533};
    /**
     * Set once from the intent in onCreate. While it is false, a back press only shows a toast.
     */
    private boolean handled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_add_other_nova_layout);
        ButterKnife.bind(this);
        readHandleExtra();
    }


    @Override
    protected void initView() {

    }

    private void readHandleExtra() {
        Intent i = getIntent();
        // getBooleanExtra falls back to false when the extra is missing, so back is blocked by
        // default.
        handled = i.getBooleanExtra("handle", false);
    }


    @Override
    public void onBackPressed() {
        if(handled){
            super.onBackPressed();
        }else{
            ToastUtil.showById(R.string.collection_back_dialog_content);
        }
    }

    @OnClick({R.id.btn_add_nova_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_nova_next://下一步
                goToPlaceOtherNova();
                break;
        }
    }


    /**
     * 去放置其他的nova
     */
    private void goToPlaceOtherNova() {
        startActivity(new Intent(context, PlaceOtherNovaActivity.class));
        // This must directly follow startActivity so the slide animation applies to this
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
