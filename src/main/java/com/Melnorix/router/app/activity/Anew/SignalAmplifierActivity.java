/*
 * Promotional screen for adding a signal amplifier. It hides the header's save action, sets the
 * title, and handles two buttons in onClick: back returns to the previous screen, and buy opens a
 * fixed purchase web address in whatever app handles ACTION_VIEW.
 */
package com.Melnorix.router.app.activity.Anew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;

public class SignalAmplifierActivity extends BaseActivity {

    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signal_amplifier);
        ButterKnife.bind(this);

        // The save action in the shared header has no use on this screen, so it is hidden.
        tvSave.setVisibility(View.GONE);
        headerTitle.setText(R.string.signalamplifier_headertitle_addsignalamplifier);
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.btn_back, R.id.signal_amplifier_btn_buy})
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.signal_amplifier_btn_buy:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://api1.cloud.vendor.example/app/purchase_link/wireless_signal_amplifier/v1"));
                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task rather than on top
                    // of this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    // When no app can open the address, startActivity throws
                    // ActivityNotFoundException, and a toast is shown instead of the screen
                    // closing with an error.
                    ToastUtil.showById(R.string.about_focus_browser_failed);
                }
                break;
        }
    }
}
